package unnamed;

import android.view.View;
import android.widget.RadioButton;

/**
 * The "with audio" (mode 0) and "without audio" (mode 1) choices of VideoToolsFragment: the
 * clicked one is checked, the other cleared, and the fragment remembers the choice and takes it
 * as Save's reverse mode (1 keeps the sound, 0 drops it).
 */
public final class RadioClickListener implements View.OnClickListener {
    public final VideoToolsFragment fragment;
    public final RadioButton selected;
    public final RadioButton other;
    public final int mode;

    public RadioClickListener(VideoToolsFragment fragment, RadioButton selected, RadioButton other, int mode) {
        this.fragment = fragment;
        this.selected = selected;
        this.other = other;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        selected.setChecked(true);
        selected.setSelected(true);
        other.setChecked(false);
        other.setSelected(false);
        fragment.check_selected_mix_duration = mode == 1;
        fragment.i = mode == 1 ? 0 : 1;
    }
}
