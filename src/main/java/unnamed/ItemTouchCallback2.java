/*
 * Handles swipe removal for three lists chosen by kind: 0 casts rows to AudioTrackHolder, 1 to
 * RecordingViewHolder, and any other value to TtsViewHolder. onChildDraw hands only the row's
 * foregroundCard to ItemTouchDrawer, and clearView later puts that card back to rest.
 * deleteSwipedItem reaches the owning fragment through the holder field, removes the row from the
 * fragment's adapter at once, and then asks for confirmation in a dialog whose EditorActionHandler
 * carries the item and its former position. holder must be set to the wrapper type that matches
 * kind before any row is deleted.
 */
package unnamed;

import com.videoflyermaker.R;

import android.graphics.Canvas;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemTouchCallback2 extends ItemTouchCallback {
    /**
     * Not set by the constructor; deleteSwipedItem casts it to MultiCallback2, CallbackAdapter2 or
     * TaskDispatcher according to kind and reads its target, so a mismatched type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public Object holder;
    /**
     * Selects the branch in each switch below and fixes which view holder type every callback
     * casts to; a holder of another type throws ClassCastException.
     */
    public final int kind;
    public final int defaultValue;
    public final int dragFlags;

    /**
     * Only kind varies between instances; defaultValue is always 4 and dragFlags always 0, and
     * getDefaultMovementFlags passes both to makeMovementFlags.
     */
    public ItemTouchCallback2(int kind) {
        super();
        this.kind = kind;
        this.defaultValue = 4;
        this.dragFlags = 0;
    }

    private final void onMoveStart(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    }

    private final void onMoveEnd(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    }

    private final void onMoveCancel(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    }

    /**
     * Puts the row's foregroundCard back to rest: restores the elevation kept under the
     * item_touch_helper_previous_elevation tag, clears that tag and zeroes both translations.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder current) {
        switch (this.kind) {
            case 0:
                DebugLog.verbose();
                AudioTrackHolder catalogViewHolder = (AudioTrackHolder) current;
                View view = catalogViewHolder.foregroundCard;
                int previousElevationKey = R.id.item_touch_helper_previous_elevation;
                // Restore the elevation stored on the card while it was dragged
                Object tag = view.getTag(previousElevationKey);
                // A missing or non-Float tag leaves the elevation unchanged; the tag is cleared in
                // either case, so a later clearView cannot restore a value left over from an
                // earlier one.
                if (tag instanceof Float) {
                    float floatValue = ((Float) tag).floatValue();
                    WeakHashMap weakHashMap = ViewTagCompat.viewMap;
                    ViewCompat.setElevation(view, floatValue);
                }
                view.setTag(previousElevationKey, null);
                // Both translations go back to 0, so the card returns to its layout position
                // whatever offset it was left at.
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                return;
            // Kind 1 repeats the kind-0 steps on a RecordingViewHolder's card, and the default
            // branch repeats them on a TtsViewHolder's card.
            case 1:
                DebugLog.verbose();
                RecordingViewHolder mediaViewHolder = (RecordingViewHolder) current;
                View view2 = mediaViewHolder.foregroundCard;
                int previousElevationKey2 = R.id.item_touch_helper_previous_elevation;
                Object tag2 = view2.getTag(previousElevationKey2);
                if (tag2 instanceof Float) {
                    float floatValue2 = ((Float) tag2).floatValue();
                    WeakHashMap weakHashMap2 = ViewTagCompat.viewMap;
                    ViewCompat.setElevation(view2, floatValue2);
                }
                view2.setTag(previousElevationKey2, null);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                return;
            default:
                DebugLog.verbose();
                TtsViewHolder speechViewHolder2 = (TtsViewHolder) current;
                View view3 = speechViewHolder2.foregroundCard;
                int previousElevationKey3 = R.id.item_touch_helper_previous_elevation;
                Object tag3 = view3.getTag(previousElevationKey3);
                if (tag3 instanceof Float) {
                    float floatValue3 = ((Float) tag3).floatValue();
                    WeakHashMap weakHashMap3 = ViewTagCompat.viewMap;
                    ViewCompat.setElevation(view3, floatValue3);
                }
                view3.setTag(previousElevationKey3, null);
                view3.setTranslationX(0.0f);
                view3.setTranslationY(0.0f);
                return;
        }
    }

    /**
     * Every kind delegates unchanged to the superclass, so the result always equals the base
     * implementation's.
     */
    @Override
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        switch (this.kind) {
            case 0:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            case 1:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            default:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }

    /**
     * Returns makeMovementFlags(0, 4) for every instance, since both arguments are final fields
     * fixed by the constructor.
     */
    @Override
    public final int getDefaultMovementFlags() {
        return ItemTouchCallback.makeMovementFlags(this.dragFlags, this.defaultValue);
    }

    /**
     * Only the row's foregroundCard is drawn, with f, f2 and z passed through unchanged; the
     * canvas and i are not forwarded to ItemTouchDrawer.
     */
    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder current, float f, float f2, int i, boolean z) {
        switch (this.kind) {
            case 0:
                ItemTouchDrawer.INSTANCE.onDraw(recyclerView, ((AudioTrackHolder) current).foregroundCard, f, f2, z);
                return;
            case 1:
                ItemTouchDrawer.INSTANCE.onDraw(recyclerView, ((RecordingViewHolder) current).foregroundCard, f, f2, z);
                return;
            default:
                ItemTouchDrawer.INSTANCE.onDraw(recyclerView, ((TtsViewHolder) current).foregroundCard, f, f2, z);
                return;
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                CardView catalogCard = ((AudioTrackHolder) viewHolder).foregroundCard;
                return;
            case 1:
                CardView mediaCard = ((RecordingViewHolder) viewHolder).foregroundCard;
                return;
            default:
                CardView speechCard = ((TtsViewHolder) viewHolder).foregroundCard;
                return;
        }
    }

    @Override
    public final void onMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemReleased(RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                if (viewHolder != null) {
                    AudioTrackHolder catalogViewHolder = (AudioTrackHolder) viewHolder;
                    return;
                }
                return;
            case 1:
                if (viewHolder != null) {
                    RecordingViewHolder mediaViewHolder = (RecordingViewHolder) viewHolder;
                    return;
                }
                return;
            default:
                if (viewHolder != null) {
                    TtsViewHolder speechViewHolder = (TtsViewHolder) viewHolder;
                    return;
                }
                return;
        }
    }

    /**
     * Removes the swiped row from the owning fragment's adapter straight away, then shows a delete
     * confirmation dialog when the fragment's activity is alive and the fragment is added. The
     * EditorActionHandler set as the dialog listener receives the fragment, the item, its position
     * and the constant 6, 7 or 8 according to kind.
     */
    @Override
    public final void deleteSwipedItem(RecyclerView.ViewHolder current) {
        switch (this.kind) {
            case 0:
                DebugLog.verbose();
                current.getAdapterPosition();
                MyDownloadAudioFragment myDownloadAudioFragment = (MyDownloadAudioFragment) ((MultiCallback2) this.holder).target;
                // The item and its position are captured before notifyItemRemoved, after which the
                // holder's adapter position may no longer refer to this row.
                RecordingItem audioTrack = (RecordingItem) myDownloadAudioFragment.musicList.get(current.getAdapterPosition());
                int adapterPosition = current.getAdapterPosition();
                MediaListAdapter mediaListAdapter = myDownloadAudioFragment.adapter;
                int removedPosition = current.getAdapterPosition();
                mediaListAdapter.items.remove(removedPosition);
                mediaListAdapter.notifyItemRemoved(removedPosition);
                // getString needs an attached fragment, so the dialog is only built behind this
                // check; otherwise the method returns with the row already gone from the adapter
                // and no dialog shown.
                if (ActivityState.isAlive(myDownloadAudioFragment.activity) && myDownloadAudioFragment.isAdded()) {
                    PermissionDialog create = PermissionDialog.create(myDownloadAudioFragment.getString(R.string.obaudiopicker_title_delete_song), myDownloadAudioFragment.getString(R.string.obaudiopicker_dialog_msg), myDownloadAudioFragment.getString(R.string.obaudiopicker_dialog_yes), myDownloadAudioFragment.getString(R.string.obaudiopicker_dialog_no));
                    create.listener = new EditorActionHandler(myDownloadAudioFragment, audioTrack, adapterPosition, 6);
                    PermissionDialog.show(create, myDownloadAudioFragment.activity);
                    return;
                }
                return;
            case 1:
                DebugLog.verbose();
                current.getAdapterPosition();
                // Kind 1 follows the same sequence with the recording list, but passes
                // getActivity() to show rather than the activity field.
                RecordingFragment recordingFragment = (RecordingFragment) ((CallbackAdapter2) this.holder).target;
                RecordingItem recordingItem = (RecordingItem) recordingFragment.recordingList.get(current.getAdapterPosition());
                int adapterPosition2 = current.getAdapterPosition();
                MediaListAdapter mediaListAdapter2 = recordingFragment.adapter;
                int removedPosition2 = current.getAdapterPosition();
                mediaListAdapter2.items.remove(removedPosition2);
                mediaListAdapter2.notifyItemRemoved(removedPosition2);
                if (ActivityState.isAlive(recordingFragment.activity) && recordingFragment.isAdded()) {
                    PermissionDialog create2 = PermissionDialog.create(recordingFragment.getString(R.string.obaudiopicker_title_delete_recording), recordingFragment.getString(R.string.obaudiopicker_dialog_msg), recordingFragment.getString(R.string.obaudiopicker_dialog_yes), recordingFragment.getString(R.string.obaudiopicker_dialog_no));
                    create2.listener = new EditorActionHandler(recordingFragment, recordingItem, adapterPosition2, 7);
                    PermissionDialog.show(create2, recordingFragment.getActivity());
                    return;
                }
                return;
            default:
                DebugLog.verbose();
                current.getAdapterPosition();
                // The default kind reads a StoredAudioItem from speechList without a cast and uses
                // the speech deletion title.
                TextToSpeechFragment speechFragment = (TextToSpeechFragment) ((TaskDispatcher) this.holder).target;
                StoredAudioItem speechItem = speechFragment.speechList.get(current.getAdapterPosition());
                int adapterPosition3 = current.getAdapterPosition();
                MediaListAdapter mediaListAdapter3 = speechFragment.adapter;
                int removedPosition3 = current.getAdapterPosition();
                mediaListAdapter3.items.remove(removedPosition3);
                mediaListAdapter3.notifyItemRemoved(removedPosition3);
                if (ActivityState.isAlive(speechFragment.activity) && speechFragment.isAdded()) {
                    PermissionDialog create3 = PermissionDialog.create(speechFragment.getString(R.string.obaudiopicker_title_delete_speech), speechFragment.getString(R.string.obaudiopicker_dialog_msg), speechFragment.getString(R.string.obaudiopicker_dialog_yes), speechFragment.getString(R.string.obaudiopicker_dialog_no));
                    create3.listener = new EditorActionHandler(speechFragment, speechItem, adapterPosition3, 8);
                    PermissionDialog.show(create3, speechFragment.activity);
                    return;
                }
                return;
        }
    }
}
