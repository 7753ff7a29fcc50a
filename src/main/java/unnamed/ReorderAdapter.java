package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.videoflyermaker.R;

/**
 * Rows of device audio (RecordingItem). filteredItems is the full list given (shared with the
 * fragment) and items the rows shown, so filter can narrow and restore them. A click hands the
 * audio to audioListener, or to listener when that is not set (ClickDispatcher2 case 16).
 * ListReorderCallback moves rows of items; the editors list their layers (Layer) here too.
 */
public final class ReorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList filteredItems;
    public final ArrayList items;
    public Object listener;
    public Object audioListener;
    public Object clickHandler;
    /** Set by the flyer editor: its layer rows get a hide and a lock toggle. */
    public LayerToggleListener layerToggles;

    public ReorderAdapter(ArrayList list) {
        this.filteredItems = list;
        this.items = new ArrayList(list);
    }

    /**
     * Shows the rows whose title contains the text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        String query = text == null ? "" : text.toLowerCase();
        items.clear();
        for (Object item : filteredItems) {
            if (query.isEmpty()) {
                items.add(item);
            } else if (item instanceof RecordingItem) {
                String title = ((RecordingItem) item).getTitle();
                if (title != null && title.toLowerCase().contains(query)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReorderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_audio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReorderViewHolder viewHolder = (ReorderViewHolder) holder;
        if (items.get(position) instanceof Layer) {
            // A layer of an editor's layer list: a long press starts dragging it.
            Layer layer = (Layer) items.get(position);
            viewHolder.titleText.setText(viewHolder.itemView.getContext().getString(R.string.card_editor_layer, layer.id));
            viewHolder.itemView.setOnLongClickListener(v -> {
                ((ItemTouchHelper) clickHandler).startDrag(viewHolder);
                return true;
            });
            viewHolder.layerToggles.setVisibility(layerToggles != null ? View.VISIBLE : View.GONE);
            if (layerToggles != null) {
                viewHolder.hiddenBox.setChecked(!layer.sticker.visible);
                viewHolder.hiddenBox.setOnClickListener(v -> {
                    layer.sticker.visible = !viewHolder.hiddenBox.isChecked();
                    layerToggles.onStickerPositioned(layer.sticker);
                });
                viewHolder.lockedBox.setChecked(layer.sticker.locked);
                viewHolder.lockedBox.setOnClickListener(v -> {
                    layer.sticker.locked = viewHolder.lockedBox.isChecked();
                    layerToggles.onStickerAltered(layer.sticker);
                });
            }
            return;
        }
        RecordingItem audio = (RecordingItem) items.get(position);
        viewHolder.titleText.setText(audio.getTitle());
        viewHolder.durationText.setText(audio.getDuration());
        if (audioListener == null) {
            audioListener = listener;
        }
        viewHolder.itemView.setOnClickListener(new ClickDispatcher2(16, this, audio));
    }
}
