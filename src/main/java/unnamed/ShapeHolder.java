/*
 * Binds a list of gradient swatches: a null entry becomes the "add gradient" tile, and every other
 * entry draws its colours from left to right. A tap on an unlocked swatch records it as selected
 * and rebinds the list to move the check mark. The gradient is then handed to the shape screen,
 * which callback must be.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gradient swatches of the shape editor (GradientColor). Slot 0 holds null and opens the custom
 * gradient editor (ClickDispatcher3 case 25); any other swatch becomes the selected gradient and
 * is applied to the shape, unless it is locked (not free and not premium).
 */
public final class ShapeHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;
    public ShapeEditorCallback callback;
    public GradientColor selectedGradient;
    /**
     * Adapter position of the checked swatch; -1 means no swatch is checked.
     */
    public int selectedPosition = -1;

    public ShapeHolder(Activity activity, ArrayList items, ShapeEditorCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Same type and same colours; two nulls count as the same.
     */
    public static boolean isSameGradient(GradientColor first, GradientColor second) {
        // If either side is null, the result is true only when both are null, which also keeps the
        // calls below off null.
        if (first == null || second == null) {
            return first == second;
        }
        return Arrays.equals(first.getColorArray(), second.getColorArray())
                && (first.getGradientType() == null ? second.getGradientType() == null : first.getGradientType().equals(second.getGradientType()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gradient_color, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GradientViewHolder viewHolder = (GradientViewHolder) holder;
        // The views are looked up once per holder and kept, because holders are reused for other
        // rows.
        if (viewHolder.gradientView == null) {
            viewHolder.gradientView = (ImageView) viewHolder.itemView.findViewById(R.id.layGradient);
            viewHolder.selectRightView = (ImageView) viewHolder.itemView.findViewById(R.id.imgSelectRight);
        }
        final GradientColor gradient = (GradientColor) items.get(position);
        if (gradient == null) {
            viewHolder.gradientView.setImageResource(R.drawable.ic_add_gradient);
            viewHolder.selectRightView.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new ClickDispatcher3(this, 25));
            // Returning here skips the selection listener, so the add tile never becomes the
            // selected swatch.
            return;
        }
        viewHolder.gradientView.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getColorArray()));
        viewHolder.selectRightView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time, since rows may have
                // moved; -1 means the row is no longer in the adapter.
                int current = viewHolder.getAdapterPosition();
                if (current == -1) {
                    return;
                }
                // A swatch whose free flag is not 1 does nothing unless the user is premium.
                if (gradient.getIsFree() != 1 && !AppConfigHolder.getInstance().isPremium) {
                    return;
                }
                selectedGradient = gradient;
                selectedPosition = current;
                // A full rebind is used because both the previously checked row and the new one
                // must redraw.
                notifyDataSetChanged();
                if (callback != null) {
                    Analytics.selectedGradient = gradient;
                    // The cast requires callback to be the shape screen itself; any other
                    // implementation throws here.
                    ObCShapeMainActivity shapeActivity = (ObCShapeMainActivity) callback;
                    shapeActivity.applyBackground(null, -11, gradient);
                    ObCShapeMainActivity.refreshBackground(shapeActivity);
                }
            }
        });
    }
}
