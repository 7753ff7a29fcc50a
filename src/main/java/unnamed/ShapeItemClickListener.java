package unnamed;

import android.view.View;

/**
 * A tapped shape of the shape list goes to the list's screen, with its position at bind time.
 */
public final class ShapeItemClickListener implements View.OnClickListener {
    public final ShapeImageAdapter adapter;
    public final int position;
    public final ShapeListResponse.ShapeItem item;

    public ShapeItemClickListener(ShapeImageAdapter adapter, int position, ShapeListResponse.ShapeItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.shareHandler != null) {
            adapter.shareHandler.onShapeSelected(position, item);
        }
    }
}
