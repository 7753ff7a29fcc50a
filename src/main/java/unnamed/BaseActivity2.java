package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity2 extends AppCompatActivity {
}
