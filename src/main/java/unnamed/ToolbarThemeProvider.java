package unnamed;

/**
 * The toolbar theme the gallery picker's caller set, or null for the layout's own look.
 */
public final class ToolbarThemeProvider {
    public static ToolbarTheme toolbarTheme;

    private ToolbarThemeProvider() {
    }

    public static ToolbarTheme getToolbarTheme() {
        return toolbarTheme;
    }
}
