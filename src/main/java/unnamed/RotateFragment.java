package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Rotation tool: turns the edited view by 45 degree steps chosen in a dialog and shows the angle.
 * currentRotation holds 360 minus the angle shown.
 */
public class RotateFragment extends Fragment {
    public static int DEFAULT_ANGLE = 0;
    public int selectedAngle = DEFAULT_ANGLE;
    public int currentRotation = 360;
    public TextView txtAngle;
    public View targetView;

    public static void rotateBy(RotateFragment fragment, int degrees) {
        if (fragment.targetView != null) {
            fragment.targetView.setRotation((fragment.targetView.getRotation() + degrees) % 360);
        }
    }
}
