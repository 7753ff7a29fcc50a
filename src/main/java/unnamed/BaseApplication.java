package unnamed;

import android.app.Application;

/**
 * Base of the app's Application class.
 */
public class BaseApplication extends Application {
}
