package unnamed;

/**
 * A screen whose permission dialog (ObjectTagHolder type 13) sends the user to the app's
 * settings page and gets the result back with the holder's request code.
 */
public class SettingsFragmentB extends BaseFragment3 {
}
