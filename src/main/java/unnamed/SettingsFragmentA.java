package unnamed;

/**
 * A screen whose permission dialog (ObjectTagHolder type 12) sends the user to the app's
 * settings page and gets the result back with the holder's request code.
 */
public class SettingsFragmentA extends BaseFragment3 {
}
