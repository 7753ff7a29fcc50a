package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Selection state of a colour list: a clicked row gets the selected colour, the row selected
 * before gets the normal one again (ClickDispatcher2 action 0).
 */
public final class ColorAdapter {
    /** Receives the colour of a clicked row. */
    public interface Listener {
        void onColorSelected(Integer color);
    }

    public RecyclerView recyclerView;
    public List colors;
    public Listener listener;
    public int selectedPosition = -1;
    public View selectedView;
    public int normalColor;
    public int selectedColor;
}
