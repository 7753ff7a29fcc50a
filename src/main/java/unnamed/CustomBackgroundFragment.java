/*
 * onCreate reads the arguments once, and onCreateView wires both pick buttons to one
 * ListenerHolder that posts option index 0 or 1. applyItem starts a CameraTask whose results go to
 * pickerCallback; for the camera route it keeps the photo's target path in imagePath right away. A
 * successful picker result comes back through onActivityResult to the task's submit. updatePreview
 * then sends the path, the image size and the orientation to the hosting activity and finishes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * "Pick Your Own" page of BackgroundFragment's pager (arguments: orientation, sample_width,
 * sample_height): the user takes a background image from the gallery (option 0) or the camera
 * (option 1) (ListenerHolder -> DispatchRunnable2 kind 3); the picked image (MultiTypeHolder,
 * BackgroundTask2 kind 17) is checked (jpg/png, at most 20 MB) and handed back to the editor as
 * the background ("img_path").
 */
public class CustomBackgroundFragment extends Fragment {
    public FragmentActivity activity;
    public View rootView;
    public FrameLayout rootLayout;
    public LinearLayout anchorLayout;
    public LinearLayout anchorView;
    /**
     * Set here only by takePicture; updatePreview returns early while it is null or empty.
     */
    public String imagePath = "";
    /**
     * Filled from sample_width and sample_height; both stay 0 when the arguments lack them.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Defaults to 1 when the argument is absent, and is passed back unchanged in the result.
     */
    public int orientation = 1;
    public int selectedPosition = -1;
    public CameraTask pickerTask;
    /**
     * Built once with this fragment and kind 0; applyItem points every new CameraTask at its
     * onImagesPickedAlt.
     */
    public final MultiTypeHolder pickerCallback = new MultiTypeHolder(this, 0);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.orientation = args.getInt("orientation", 1);
            this.imageWidth = args.getFloat("sample_width", 0f);
            this.imageHeight = args.getFloat("sample_height", 0f);
        }
        this.anchorLayout = this.anchorView;
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_pick_your_own, container, false);
        this.rootView = view;
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) view;
        // One holder serves both buttons; only the posted index tells gallery from camera.
        final ListenerHolder options = new ListenerHolder(this, 0);
        view.findViewById(com.videoflyermaker.R.id.btnPickGallery).setOnClickListener(v -> options.postDelayedIndex(0));
        view.findViewById(com.videoflyermaker.R.id.btnPickCamera).setOnClickListener(v -> options.postDelayedIndex(1));
        return view;
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
    }

    public void selectItem(int position) {
        selectPosition(position);
    }

    /** Option 0 picks from the gallery, 1 takes a picture. */
    public void applyItem(int position, String path) {
        if (this.activity == null || !isAdded()) {
            return;
        }
        // The task kind is the reverse of the option: camera (1) uses kind 0, and gallery (0) or
        // any other position uses kind 1.
        this.pickerTask = new CameraTask(this.activity, position == 1 ? 0 : 1);
        this.pickerTask.callback = this.pickerCallback::onImagesPickedAlt;
        if (position == 1) {
            // The returned path is stored before the camera has written the photo.
            this.imagePath = this.pickerTask.takePicture();
        } else {
            this.pickerTask.pickImage();
        }
    }

    /** Hands the picked image back to the editor as its background. */
    public void updatePreview(float width, float height) {
        if (this.activity == null || this.imagePath == null || this.imagePath.isEmpty()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image's size, with no bitmap allocated; on a decode failure outWidth and
        // outHeight are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.imagePath, options);
        Intent intent = new Intent();
        intent.putExtra("img_path", this.imagePath);
        // The ternary makes both extras floats. A width of 0 with a 1080x1920 file gives 1080.0
        // and 1920.0.
        intent.putExtra("image_ratio_width", width > 0 ? width : options.outWidth);
        intent.putExtra("image_ratio_height", height > 0 ? height : options.outHeight);
        intent.putExtra("orientation", this.orientation);
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the task while one exists; a cancelled pick is dropped.
        if (resultCode == -1 && this.pickerTask != null) {
            this.pickerTask.submit(data);
        }
    }
}
