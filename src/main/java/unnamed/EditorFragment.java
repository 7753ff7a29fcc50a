package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * An editor with layers and tabs: a seek bar scales the target view (SeekBarListener kind 4), a
 * confirmed delete removes the selected layer and its view, keeping at least minLayers
 * (MultiCallback), and a tab click selects its page (ClickDispatcher kind 9).
 */
public class EditorFragment extends Fragment {
    public static int tabMode = 0;
    public final ArrayList layers = new ArrayList();
    public Object selectedLayer;
    public ViewGroup layerContainer;
    public int minLayers = 1;
    public View targetView;
    public int seekProgress;
    public float scaleFactor = 1.0f;
    public boolean seeking;
    public androidx.viewpager.widget.ViewPager pager;
    public ArrayList tabs;
    public EditorLayer selectedTab;
    public String selectedTabTitle;

    /** progress 0..100 maps to a scale from 0.5 to 1.5 of the view's size. */
    public static float calculateScale(int progress, int width, int height) {
        if (width <= 0 || height <= 0) {
            return 1.0f;
        }
        return 0.5f + progress / 100.0f;
    }

    public static void onSeekStarted(EditorFragment fragment) {
        fragment.seeking = true;
    }

    public static void onSeekStopped(EditorFragment fragment) {
        fragment.seeking = false;
        fragment.applyScale();
    }

    public void applyScale() {
        if (this.targetView != null) {
            this.targetView.setScaleX(this.scaleFactor);
            this.targetView.setScaleY(this.scaleFactor);
        }
    }

    public void refreshLayers() {
        if (this.layerContainer == null) {
            return;
        }
        int index = this.layers.indexOf(this.selectedLayer);
        for (int i = 0; i < this.layerContainer.getChildCount(); i++) {
            this.layerContainer.getChildAt(i).setSelected(i == index);
        }
    }

    public void updateControls() {
        if (this.layerContainer != null) {
            this.layerContainer.setEnabled(this.layers.size() > this.minLayers);
        }
    }

    public void onTabSelected(String title) {
        this.selectedTabTitle = title;
    }
}
