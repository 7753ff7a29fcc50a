package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * A list of card sizes: row 0 is a custom size, the others preset ratios (RatioEntry). A choice
 * goes back to the calling activity as the result "width"/"height" and the screen closes.
 */
public class BlogsFragment extends Fragment {
    public FragmentActivity activity;
    public ArrayList ratioList = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public void selectRatio(float width, float height) {
        if (this.activity != null && isAdded()) {
            Intent intent = new Intent();
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }

    public void selectRatio(int width, int height) {
        selectRatio((float) width, (float) height);
    }
}
