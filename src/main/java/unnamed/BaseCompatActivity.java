package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.videoflyermaker.R;

/**
 * Base of the gallery library's screen: an AppCompat activity whose content view, the photo
 * picker layout, is set in onCreate (ComponentActivity's content layout).
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    public BaseCompatActivity() {
        super(R.layout.obgallerylib_activity_photo_picker);
    }
}
