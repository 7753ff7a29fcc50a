package unnamed;

/**
 * One tile of the filter strip: the filter's shown name.
 */
public final class EffectItem {
    public String name;
}
