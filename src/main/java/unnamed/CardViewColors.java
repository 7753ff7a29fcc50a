package unnamed;

// Color resource ids of the card view.
public abstract class CardViewColors {

    /**
     * These are compile-time constants, so callers get the values inlined.
     */
    public static final int cardview_dark_background = 2131099712;

    public static final int cardview_light_background = 2131099713;

    public static final int cardview_shadow_start_color = 2131099715;

    public static final int cardview_shadow_end_color = 2131099714;
}
