package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The state of the colour picker panel: its activity and colour list, the chosen colour (its hex
 * text and place in the list), the page to open once the catalog is online (pendingPosition, -1
 * for none) and the panel's display state.
 */
public class LoadingDialog2 {
    /** The page opened when none was asked for. */
    public static int defaultIndex = 0;

    public Activity activity;
    public RecyclerView colorList;
    public String selectedColorHex;
    public int selectedColorIndex = -1;
    public int selectedColor;
    public int pendingPosition = -1;
    public boolean isReady;
    public Object currentItem;
    public int currentState;

    /** Opens the page at the position; the pending request is then done. */
    public void selectPosition(int position) {
        currentItem = position;
        pendingPosition = -1;
    }

    /** Takes the colour as the chosen one. */
    public void onColorChanged(int color, boolean fromUser, boolean notify) {
        selectedColor = color;
    }

    /** Shows the panel in the given state. */
    public void applyState(int state, boolean animate) {
        currentState = state;
    }
}
