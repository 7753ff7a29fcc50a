/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * action number, an owner and a payload, and onClick casts both objects to the types that action
 * needs before acting. Owners are adapters, fragments or activities whose listeners, item lists
 * and selected positions are read or updated here. Payloads are view holders, data items, anchor
 * images or one-element dialog arrays. Only the action value decides the casts, so a listener
 * built with a mismatched owner or payload throws ClassCastException when clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.PreviewActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared click listener; {@code action} selects which screen's click is handled.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
   /**
    * Picks the switch branch in onClick: 0 to 27 each have a case, and every other value runs the
    * default branch, which dismisses a dialog and opens accessibility settings.
    */
   public final int action;
   /**
    * Adapter, fragment or activity whose state the chosen branch reads or changes; the type it
    * must have depends on action.
    */
   public final Object owner;
   /**
    * Per-click data such as a view holder, an item, an anchor ImageView or a one-element dialog
    * array; it may be null only in branches that test it.
    */
   public final Object payload;

   public ClickDispatcher2(int action, Object owner, Object payload) {
      this.action = action;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      // Fallback image that case 23 gives a sticker when the saved template copy has no image at
      // the same index.
      String defaultImage = "";
      Object owner = this.owner;
      Object payload = this.payload;
      switch (this.action) {
         // Colour swatch: resets the previously selected card to normalColor, then reports the
         // clicked colour and marks the clicked card with selectedColor.
         case 0: {
            ColorAdapter colorAdapter = (ColorAdapter) owner;
            // The layout position of the clicked child is used as the index into colors, so list
            // rows and colour entries must stay aligned.
            int position = colorAdapter.recyclerView.getChildLayoutPosition(view);
            // The old holder is null when that row is not currently laid out, so only a visible
            // card is reset.
            ColorViewHolder previous = (ColorViewHolder) colorAdapter.recyclerView.findViewHolderForAdapterPosition(colorAdapter.selectedPosition);
            if (previous != null) {
               previous.cardView.setCardBackgroundColor(colorAdapter.normalColor);
            }

            ColorViewHolder current = (ColorViewHolder) payload;
            // Both branches notify the listener, store the position, colour the card and keep the
            // view, so the outcome is the same whether or not a view was selected before.
            if (colorAdapter.selectedView != null) {
               colorAdapter.listener.onColorSelected((Integer) colorAdapter.colors.get(position));
               colorAdapter.selectedPosition = position;
               current.cardView.setCardBackgroundColor(colorAdapter.selectedColor);
               colorAdapter.selectedView = view;
            } else {
               colorAdapter.listener.onColorSelected((Integer) colorAdapter.colors.get(position));
               colorAdapter.selectedPosition = position;
               current.cardView.setCardBackgroundColor(colorAdapter.selectedColor);
               colorAdapter.selectedView = view;
            }
            break;
         }
         // Ratio tiles: data holds the home feature fragment, and a holder already removed from
         // the adapter (position -1) is ignored.
         case 1: {
            RatioFeaturedAdapter ratioAdapter = (RatioFeaturedAdapter) owner;
            if (ratioAdapter.data != null) {
               RecyclerView.ViewHolder holder = (RatioViewHolder) payload;
               if (holder.getAdapterPosition() != -1) {
                  int position = holder.getAdapterPosition();
                  HomeFeatureFragment fragment = (HomeFeatureFragment) ratioAdapter.data;
                  // For signed-in users, row 0 opens the background editor with 0 by 0. Other
                  // users are sent to BaseFragmentActivity with the sign-up extra instead.
                  if (position == 0) {
                     if (AppPrefs.getInstance().isReady()) {
                        fragment.openBackgroundEditor(0.0F, 0.0F);
                     } else if (AppUtils.isContextAlive(fragment.activity)) {
                        Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                        fragment.startActivity(intent);
                     }
                  } else {
                     // Other rows read their size from customRatios at the same index; for
                     // example, row 3 holding a 9 by 16 entry opens the editor at 9 by 16, with
                     // the int values widened to float.
                     ArrayList ratios = fragment.customRatios;
                     // Checks that the list and the entry exist before reading width and height
                     // from the entry.
                     if (ratios != null && ratios.get(position) != null && position != -1) {
                        fragment.openBackgroundEditor(((RatioEntry) ratios.get(position)).getWidth().intValue(),
                              ((RatioEntry) ratios.get(position)).getHeight().intValue());
                     }
                  }
               }
            }
            break;
         }
         // Rewarded-ad unlock from the edit screen: when online and the activity is alive, it
         // shows a loaded rewarded ad or starts loading one; otherwise it shows a no-connection
         // snackbar anchored on the payload image.
         case 2: {
            boolean online = Analytics.isOnline();
            EditActivity activity = (EditActivity) owner;
            if (online && AppUtils.isContextAlive(activity)) {
               try {
                  if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                     AdManager.getInstance().showRewardedAd(activity, activity);
                  } else {
                     AdManager.getInstance().loadRewardedVideoAd(activity);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            } else {
               ImageView anchor = (ImageView) payload;
               if (anchor != null) {
                  AppUtils.showSnackbarText(activity, anchor, activity.getString(R.string.err_no_unable_to_connect));
               }
            }
            break;
         }
         // Sticker grid: passes the clicked item's image id and the whole item to the listener,
         // skipping holders at position -1.
         case 3: {
            StickerAdapter stickerAdapter = (StickerAdapter) owner;
            if (stickerAdapter.listener != null) {
               RecyclerView.ViewHolder holder = (ItemViewHolder3) payload;
               if (holder.getAdapterPosition() != -1) {
                  stickerAdapter.listener.onItemClick(((CatalogImageItem) stickerAdapter.items.get(holder.getAdapterPosition())).getImgId().intValue(),
                        stickerAdapter.items.get(holder.getAdapterPosition()));
               }
            }
            break;
         }
         // Same rewarded-ad flow as case 2, with the fragment as ad callback and its activity as
         // host; the snackbar also takes the fragment's anchorView.
         case 4: {
            boolean online = Analytics.isOnline();
            BackgroundFragment fragment = (BackgroundFragment) owner;
            if (online && AppUtils.isContextAlive(fragment.activity)) {
               try {
                  if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                     AdManager.getInstance().showRewardedAd(fragment, fragment.activity);
                  } else {
                     AdManager.getInstance().loadRewardedVideoAd(fragment);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            } else {
               ImageView anchor = (ImageView) payload;
               if (anchor != null) {
                  AppUtils.showSnackbarWithAnchor(fragment.activity, anchor, fragment.anchorView, fragment.getString(R.string.err_no_unable_to_connect));
               }
            }
            break;
         }
         // Same flow as case 4 for the sticker fragment.
         case 5: {
            boolean online = Analytics.isOnline();
            StickerFragment fragment = (StickerFragment) owner;
            if (online && AppUtils.isContextAlive(fragment.activity)) {
               try {
                  if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                     AdManager.getInstance().showRewardedAd(fragment, fragment.activity);
                  } else {
                     AdManager.getInstance().loadRewardedVideoAd(fragment);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            } else {
               ImageView anchor = (ImageView) payload;
               if (anchor != null) {
                  AppUtils.showSnackbarWithAnchor(fragment.activity, anchor, fragment.anchorView, fragment.getString(R.string.err_no_unable_to_connect));
               }
            }
            break;
         }
         // View-all button: forwards the holder's adapter position with an empty string; here a
         // position of -1 is passed on without a check.
         case 6: {
            ItemClickListener listener = (ItemClickListener) ((RatioFeaturedAdapter) owner).data;
            if (listener != null) {
               listener.onItemClick(((ViewAllHolder) payload).getAdapterPosition(), "");
            }
            break;
         }
         // Same as case 6, but the listener comes from the category adapter's extra field.
         case 7: {
            ItemClickListener listener = (ItemClickListener) ((CategoryAdapter) owner).extra;
            if (listener != null) {
               listener.onItemClick(((ViewAllHolder) payload).getAdapterPosition(), "");
            }
            break;
         }
         // Blog rows: sends the blog id and its parsed title, skipping a null blog, id -1 and a
         // title whose parsed value is null.
         case 8: {
            BlogListAdapter blogAdapter = (BlogListAdapter) owner;
            if (blogAdapter.listener != null) {
               BlogListResult blog = (BlogListResult) payload;
               if (blog != null && blog.getBlogId().intValue() != -1) {
                  TextValue title = BlogListAdapter.parseTitle(blog.getTitle());
                  if (title.getTextValue() != null) {
                     blogAdapter.listener.onBlogClick(blog.getBlogId(), title.getTextValue());
                  }
               }
            }
            break;
         }
         // Same as case 8, except the parsed title is passed on even when its value is null.
         case 9: {
            BlogListAdapter callbackHolder = (BlogListAdapter) owner;
            if (callbackHolder.listener != null) {
               BlogListResult blog = (BlogListResult) payload;
               if (blog != null && blog.getBlogId().intValue() != -1) {
                  TextValue title = BlogListAdapter.parseTitle(blog.getTitle());
                  callbackHolder.listener.onBlogClick(blog.getBlogId(), title.getTextValue());
               }
            }
            break;
         }
         // File rows: passes the position and the file's absolute path converted to a file URI
         // string by MediaFileUtils.
         case 10: {
            FileListAdapter fileAdapter = (FileListAdapter) owner;
            if (fileAdapter.listener != null) {
               RecyclerView.ViewHolder holder = (FileViewHolder) payload;
               if (holder.getAdapterPosition() != -1) {
                  fileAdapter.listener.onItemClick(holder.getAdapterPosition(),
                        MediaFileUtils.toFileUriString(((File) fileAdapter.files.get(holder.getAdapterPosition())).getAbsolutePath()));
               }
            }
            break;
         }
         // Footer row: reports the position stored in the footer holder, with 0 as the second
         // argument.
         case 11: {
            ItemClickListener listener = ((FileListAdapter) owner).listener;
            if (listener != null) {
               listener.onItemClick(((FileFooterHolder) payload).position, 0);
            }
            break;
         }
         // Design cards: reports the holder position as checked with Boolean.TRUE.
         case 12: {
            CardAdapter checkableAdapter = (CardAdapter) owner;
            if (checkableAdapter.helper != null) {
               RecyclerView.ViewHolder holder = (MyDesignViewHolder) payload;
               if (holder.getAdapterPosition() != -1) {
                  checkableAdapter.helper.onItemChecked(holder.getAdapterPosition(), Boolean.TRUE);
               }
            }
            break;
         }
         // Reorder list: uses the binding adapter position, which counts only within this adapter,
         // and forwards that position and its item to the home feature fragment reached through
         // the dispatcher's secondary search state.
         case 13: {
            RecyclerView.ViewHolder holder = (ReorderViewHolder) payload;
            Log.i("O1", "onClick: holder.getAdapterPosition : " + holder.getBindingAdapterPosition());
            ReorderAdapter reorderAdapter = (ReorderAdapter) owner;
            // Skips holders that are no longer bound (position -1) and adapters without a click
            // handler.
            if (reorderAdapter.clickHandler != null && holder.getBindingAdapterPosition() != -1) {
               Dispatcher dispatcher = (Dispatcher) reorderAdapter.clickHandler;
               int position = holder.getBindingAdapterPosition();
               Object item = reorderAdapter.items.get(holder.getBindingAdapterPosition());
               Log.i("oQ", "onClick: position : " + position);
               Log.i("oQ", "onClick: obj : " + item);
               HomeFeatureFragment featureFragment = (HomeFeatureFragment) ((SearchState) dispatcher.secondary).featureListener;
               if (featureFragment != null) {
                  ((ItemViewHolder2) dispatcher.primary).getBindingAdapterPosition();
                  featureFragment.onItemClick(position, item);
               }
            }
            break;
         }
         // Gradient colour options: clears the old selection mark, parses the clicked hex string,
         // updates the editor if its activity is alive, then marks the clicked card.
         case 14: {
            OptionsAdapter optionsAdapter = (OptionsAdapter) owner;
            int position = ((RecyclerView) optionsAdapter.host).getChildLayoutPosition(view);
            GradientViewHolder previous = (GradientViewHolder) ((RecyclerView) optionsAdapter.host).findViewHolderForAdapterPosition(optionsAdapter.selectedIndex);
            if (previous != null) {
               previous.selectRightView.setVisibility(View.GONE);
               previous.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
            }

            // Color.parseColor accepts #RRGGBB or #AARRGGBB, for example #FF0000 becomes
            // 0xFFFF0000, and throws IllegalArgumentException for any other string.
            int color = Color.parseColor((String) optionsAdapter.items.get(position));
            LoadingDialog2 editor = (LoadingDialog2) ((TaskDispatcher) optionsAdapter.context).target;
            if (Analytics2.isActivityAlive(editor.activity)) {
               try {
                  RecyclerView colorList = editor.colorList;
                  if (colorList != null) {
                     Analytics2.scrollToCenter(editor.activity, colorList, position);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               // Integer.toHexString gives the ARGB digits, for example ffff0000 for 0xFFFF0000,
               // and Analytics2.toColorHex converts them before they are stored as the selected
               // hex.
               editor.selectedColorHex = Analytics2.toColorHex(Integer.toHexString(color));
               editor.selectedColorIndex = position;
               Integer.toHexString(color);
               editor.onColorChanged(color, true, true);
            }

            // The selection index and the highlight are updated even when the editor's activity is
            // gone, so the list marks stay in step with the clicks.
            optionsAdapter.selectedIndex = position;
            GradientViewHolder current = (GradientViewHolder) payload;
            current.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
            current.selectRightView.setVisibility(View.VISIBLE);
            break;
         }
         // Audio rows: hands the recording's data, title and duration to the listener, which must
         // be a ProgressListener; the getter calls paired with the debug log calls do not change
         // the result.
         case 15: {
            RecordingItem audio = (RecordingItem) payload;
            audio.getData();
            DebugLog.logVerbose();
            MediaListAdapter mediaAdapter = (MediaListAdapter) owner;
            if (mediaAdapter.listener != null) {
               audio.getData();
               DebugLog.logVerbose();
               ((ProgressListener) mediaAdapter.listener).onAudioPicked(audio.getData(), audio.getTitle(), audio.getDuration());
            }
            break;
         }
         // Same as case 15, but the listener is the reorder adapter's audioListener.
         case 16: {
            RecordingItem audio = (RecordingItem) payload;
            audio.getData();
            DebugLog.logVerbose();
            ReorderAdapter reorderAdapter = (ReorderAdapter) owner;
            if (reorderAdapter.audioListener != null) {
               audio.getData();
               DebugLog.logVerbose();
               ((ProgressListener) reorderAdapter.audioListener).onAudioPicked(audio.getData(), audio.getTitle(), audio.getDuration());
            }
            break;
         }
         // Same handling as case 15 for a recording row.
         case 17: {
            RecordingItem recording = (RecordingItem) payload;
            recording.getData();
            DebugLog.logVerbose();
            MediaListAdapter mediaAdapter = (MediaListAdapter) owner;
            if (mediaAdapter.listener != null) {
               recording.getData();
               DebugLog.logVerbose();
               ((ProgressListener) mediaAdapter.listener).onAudioPicked(recording.getData(), recording.getTitle(), recording.getDuration());
            }
            break;
         }
         // Disables the clicked row before anything else, so further taps on it do nothing while
         // it stays disabled, then posts a TaskRunner for this dispatcher 100 ms later and asks
         // the pick fragment to start a pick.
         case 18: {
            ((ItemViewHolder) payload).itemView.setEnabled(false);
            (new Handler()).postDelayed(new TaskRunner(this, 29), 100L);
            BackgroundPickFragment pickListener = ((PresenterHolder) owner).listener;
            if (pickListener != null) {
               pickListener.onPickRequested();
            }
            break;
         }
         // Opens a web page through ACTION_VIEW, then dismisses the dialog held in the one-element
         // array only if it is set and still showing.
         case 19: {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/en/"));
            ((MUGImportUriFragment) owner).startActivity(intent);
            androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) payload;
            Dialog dialog = dialogs[0];
            if (dialog != null && dialog.isShowing()) {
               dialogs[0].dismiss();
            }
            break;
         }
         case 20: {
            TextTagListener tagListener = ((TextTagAdapter) owner).listener;
            if (tagListener != null) {
               String tag = (String) payload;
               if (tag != null) {
                  tagListener.onTagSelected(tag);
               }
            }
            break;
         }
         // Opens the same page as case 19 but dismisses the dialog without testing for null or
         // showing state.
         case 21: {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/en/"));
            ((AttributionFragment) owner).startActivity(intent);
            ((androidx.appcompat.app.AlertDialog[]) payload)[0].dismiss();
            break;
         }
         // Stored audio: passes id, data and title to onStoredAudioPicked; the lone getter calls
         // before it only sit beside debug log calls.
         case 22: {
            StoredAudioItem stored = (StoredAudioItem) payload;
            stored.getData();
            DebugLog.logVerbose();
            stored.getTitle();
            DebugLog.logVerbose();
            stored.getId();
            DebugLog.logVerbose();
            stored.getCreateTime();
            DebugLog.logVerbose();
            stored.getUpdateTime();
            DebugLog.logVerbose();
            ProgressListener listener = (ProgressListener) ((MediaListAdapter) owner).listener;
            if (listener != null) {
               listener.onStoredAudioPicked(stored.getId(), stored.getData(), stored.getTitle());
            }
            break;
         }
         // Removing a picked photo: lowers the selection count for its path, or drops the entry
         // when the count is 1, then restores any modified sticker that used that photo.
         case 23: {
            PhotoItem photoHolder = (PhotoItem) payload;
            String path = photoHolder.path;
            PickerPhotoAdapter pickerAdapter = (PickerPhotoAdapter) owner;
            ArrayList selected = pickerAdapter.selectedItems;
            // The loop breaks right after the remove call, so the for-each never continues over
            // the changed list and cannot hit ConcurrentModificationException.
            for (SelectedItem entry : (ArrayList<SelectedItem>) selected) {
               if (!entry.path.equals(path)) {
                  continue;
               }

               int count = entry.count;
               // For example, a photo picked 3 times drops to 2, and at 1 its entry is removed.
               if (count > 1) {
                  entry.count = count - 1;
               } else {
                  selected.remove(entry);
               }

               pickerAdapter.notifyDataSetChanged();
               break;
            }

            PresenterHolder callback = pickerAdapter.pickerHost;
            if (callback != null) {
               String removedPath = photoHolder.path;
               PhotoPickerActivity activity = (PhotoPickerActivity) callback.target;
               activity.imageStickers.toString();
               // Restores the original image of the first modified sticker that used the removed photo.
               for (int i = 0; i < activity.imageStickers.size(); i++) {
                  if (((ImageStickerJson) activity.imageStickers.get(i)).isModified()
                        && ((ImageStickerJson) activity.imageStickers.get(i)).getImageStickerImage().equals(MediaFileUtils.toFileUriString(removedPath))) {
                     ImageStickerJson sticker = (ImageStickerJson) activity.imageStickers.get(i);
                     // Reads the sticker at the same index i in the saved copy; if any link in
                     // that chain is null, the empty fallback is used.
                     FlyerTemplate original = activity.copiedJsonObj;
                     sticker.setImageStickerImage(original != null && original.getImageStickerJson() != null
                           && activity.copiedJsonObj.getImageStickerJson().get(i) != null
                           && activity.copiedJsonObj.getImageStickerJson().get(i).getImageStickerImage() != null
                           ? activity.copiedJsonObj.getImageStickerJson().get(i).getImageStickerImage() : defaultImage);
                     ((ImageStickerJson) activity.imageStickers.get(i)).setModified(false);
                     // Reloads stickers from selectedJsonObj and returns at once, so later
                     // matching stickers and the case's break are skipped.
                     activity.addImageStickers(activity.selectedJsonObj);
                     return;
                  }
               }
            }
            break;
         }
         // Same rewarded-ad flow as case 2 for the preview screen.
         case 24: {
            boolean online = Analytics.isOnline();
            PreviewActivity activity = (PreviewActivity) owner;
            if (online && AppUtils.isContextAlive(activity)) {
               try {
                  if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                     AdManager.getInstance().showRewardedAd(activity, activity);
                  } else {
                     AdManager.getInstance().loadRewardedVideoAd(activity);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            } else {
               ImageView anchor = (ImageView) payload;
               if (anchor != null) {
                  AppUtils.showSnackbarText(activity, anchor, activity.getString(R.string.err_no_unable_to_connect));
               }
            }
            break;
         }
         // Like case 3, but sends the item's compressed image instead of the item.
         case 25: {
            StickerAdapter stickerAdapter = (StickerAdapter) owner;
            if (stickerAdapter.listener != null) {
               RecyclerView.ViewHolder holder = (StickerImageViewHolder) payload;
               if (holder.getAdapterPosition() != -1) {
                  stickerAdapter.listener.onItemClick(((CatalogImageItem) stickerAdapter.items.get(holder.getAdapterPosition())).getImgId().intValue(),
                        ((CatalogImageItem) stickerAdapter.items.get(holder.getAdapterPosition())).getCompressedImg());
               }
            }
            break;
         }
         // Like case 4, but the snackbar is shown without the fragment's anchorView.
         case 26: {
            boolean online = Analytics.isOnline();
            StickerCategoryFragment fragment = (StickerCategoryFragment) owner;
            if (online && AppUtils.isContextAlive(fragment.activity)) {
               try {
                  if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                     AdManager.getInstance().showRewardedAd(fragment, fragment.activity);
                  } else {
                     AdManager.getInstance().loadRewardedVideoAd(fragment);
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            } else {
               ImageView anchor = (ImageView) payload;
               if (anchor != null) {
                  AppUtils.showSnackbarText(fragment.activity, anchor, fragment.getString(R.string.err_no_unable_to_connect));
               }
            }
            break;
         }
         // Quote pick: returns the payload string under selected_quote with result -1, which is
         // Activity.RESULT_OK, and finishes the host activity.
         case 27: {
            Intent intent = new Intent();
            intent.putExtra("selected_quote", (String) payload);
            QuoteAdapter quoteAdapter = (QuoteAdapter) owner;
            ((QuoteListFragment) quoteAdapter.fragment).getActivity().setResult(-1, intent);
            ((QuoteListFragment) quoteAdapter.fragment).getActivity().finish();
            break;
         }
         // Fallback for every other action value: dismisses the dialog if present, then opens the
         // system accessibility settings when the fragment's activity is alive.
         default: {
            Dialog dialog = (androidx.appcompat.app.AlertDialog) payload;
            if (dialog != null) {
               dialog.dismiss();
            }

            TextFragment fragment = (TextFragment) owner;
            if (AppUtils.isContextAlive(fragment.activity)) {
               Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
               fragment.activity.startActivity(intent);
            }
            break;
         }
      }
   }
}
