package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose click runs its owner's item action (ClickDispatcher3 type 12).
 */
public final class ItemActionHolder extends RecyclerView.ViewHolder {
    /** What a click on the item does. */
    public interface Owner {
        void onItemAction();
    }

    public final Owner owner;

    public ItemActionHolder(Owner owner, View v) {
        super(v);
        this.owner = owner;
        v.setOnClickListener(new ClickDispatcher3(this, 12));
    }
}
