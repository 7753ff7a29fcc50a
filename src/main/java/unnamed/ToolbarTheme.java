package unnamed;

/**
 * Colours of the gallery picker's toolbar; 0 leaves a part as the layout has it.
 */
public final class ToolbarTheme {
    public int titleTextColor;
    public int navigationIconRes;
}
