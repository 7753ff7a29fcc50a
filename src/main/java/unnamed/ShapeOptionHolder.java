package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one shape option: a click hands its value to the callback (ClickDispatcher3 type 26).
 */
public final class ShapeOptionHolder extends RecyclerView.ViewHolder {
    public ValueCallbackTwo callback;
    public Object value;

    public ShapeOptionHolder(View v) {
        super(v);
        v.setOnClickListener(new ClickDispatcher3(this, 26));
    }
}
