/*
 * Routes clicks from many lists and screens through one View.OnClickListener class: the integer
 * type set at construction picks a branch, and that branch casts owner, object and model to the
 * adapter, view holder, item or other argument it expects. Most branches check that the owner has
 * a callback and, often, that the holder's position is not -1 before passing the position and item
 * on. Other branches update shared font selection state, expand or collapse a row, open a web
 * page, or start billing queries. A type paired with the wrong argument kinds fails with
 * ClassCastException when clicked, not when constructed.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * 클릭 디스패처
 */
public final class ClickDispatcher4 implements View.OnClickListener {
  public final int type;
  public final Object owner;
  public final Object object;
  public final Object model;
  
  /**
   * Owner comes first and type second, unlike the field order; which of object and model holds the
   * view holder differs by branch (cases 9, 10, 15 and 16 put the holder in model).
   */
  public ClickDispatcher4(Object owner, int type, Object object, Object model) {
    this.type = type;
    this.owner = owner;
    this.object = object;
    this.model = model;
  }
  
  @Override
  public void onClick(View view) {
    switch (type) {
      case 0: {
        CardAdapter cardAdapter = ((CardAdapter) owner);
        if (cardAdapter.helper != null) {
          BackgroundViewHolder viewHolder = ((BackgroundViewHolder) object);
          if (viewHolder.getAdapterPosition() != -1) {
            CatalogImageItem item = ((CatalogImageItem) model);
            // Only content type 2 is forwarded. The bound model decides whether the click counts,
            // but the image id and item sent to the helper are read again from items at the
            // holder's current position, so they reflect the list as it is now.
            if (item.getContentType() != null && item.getContentType() == 2) {
              cardAdapter.helper.onItemClick(((CatalogImageItem) cardAdapter.items.get(viewHolder.getAdapterPosition())).getImgId(), cardAdapter.items.get(viewHolder.getAdapterPosition()));
            }
          }
        }
      }
      break;
      
      case 1: {
        SearchViewHolder viewHolder = ((SearchViewHolder) object);
        if (viewHolder.getAdapterPosition() != -1) {
          CatalogItem2 item = ((CatalogItem2) model);
          // The click is dropped when the item has no catalog id or the holder has no position;
          // the item passed on comes from the adapter's list at the current position, not from the
          // bound model.
          if (item.getCatalogId() != null) {
            item.getName();
            item.getCatalogId();
  
            SearchAdapter searchAdapter = ((SearchAdapter) owner);
            if (searchAdapter.listener != null) {
              searchAdapter.listener.onItemClick(viewHolder.getAdapterPosition(), searchAdapter.items.get(viewHolder.getAdapterPosition()));
            }
          }
        }
      }
      break;
   
      case 2: {
        FlyerAdapter flyerAdapter = ((FlyerAdapter) owner);
        if (flyerAdapter.listener != null) {
          // Cases 2 to 7 make no position check, so the position is forwarded exactly as
          // getAdapterPosition returns it.
          flyerAdapter.listener.onItemClick(((FlyerViewHolder) object).getAdapterPosition(), ((FlyerTemplate) model));
        }
      }
      break;
  
      case 3: {
        ListenerHolder listenerHolder = ((ListenerHolder) owner);
        if (listenerHolder.listener != null) {
          listenerHolder.listener.onItemClick(((PhotoViewHolder) object).getAdapterPosition(), ((CardObj) model));
        }
      }
      break;
 
      case 4: {
        RatioFeaturedAdapter featuredAdapter = ((RatioFeaturedAdapter) owner);
        // The adapter's generic data field is cast to ItemClickListener here, so this branch
        // requires that the adapter was given that listener type.
        if ((ItemClickListener) featuredAdapter.data != null) {
          ((ItemClickListener) featuredAdapter.data).onItemClick(((AspectRatioViewHolder) object).getAdapterPosition(), ((JsonItem) model));
        }
      }
      break;
      
      case 5: {
        CollectionListAdapter adapter = ((CollectionListAdapter) owner);
        if (adapter.sizer != null) {
          adapter.sizer.onItemClick(((CollectionViewHolder) object).getAdapterPosition(), ((CatalogItem2) model));
        }
      }
      break;
      
      case 6: {
        CategoryAdapter adapter = ((CategoryAdapter) owner);
        // CategoryAdapter.extra is cast to ItemClickListener here but to CatalogClickListener in
        // cases 15 and 16, so the branch chosen must match the kind of listener stored in extra.
        if ((ItemClickListener) adapter.extra != null) {
          ((ItemClickListener) adapter.extra).onItemClick(((CatalogItemHolder) object).getAdapterPosition(), ((CatalogItem2) model));
        }
      }
      break;
      
      case 7: {
        StateHolder stateHolder = ((StateHolder) owner);
        if (stateHolder.listener != null) {
          stateHolder.listener.onItemClick(((ItemViewHolder4) object).getAdapterPosition(), ((CardObj) model));
        }
      }
      break;
      
      case 8: {
        CardAdapter cardAdapter = ((CardAdapter) owner);
        if (cardAdapter.helper != null) {
          MyDesignViewHolder viewHolder = ((MyDesignViewHolder) object);
          if (viewHolder.getAdapterPosition() != -1) {
            cardAdapter.helper.onItemClick(viewHolder.getAdapterPosition(), (FlyerTemplate) model);
          }
        }
      }
      break;

      case 9: {
        CatalogClickDispatcher categoryAdapter2 = (CatalogClickDispatcher) owner;
        if (categoryAdapter2.listener != null) {
          DownloadCatalog item = (DownloadCatalog) object;
          int id = item.getCatalogId();
          String displayName = item.getName();
          // Here the downloaded catalog item is in object and the view holder in model; the
          // listener receives position, catalog id and name as separate values.
          categoryAdapter2.listener.onItemClick(((CatalogViewHolder) model).getAdapterPosition(), id, displayName);
        }
      }
      break;

      case 10: {
        FontItem2 item = (FontItem2) object;
        TextViewHolder2 viewHolder = (TextViewHolder2) model;
        Typeface typeface;
        // If reading the typeface throws, the stack trace is printed and the click is ignored
        // completely.
        try {
          typeface = item.getTypeface();
        } catch (Throwable e) {
          e.printStackTrace();
          return;
        }
        
        SearchState fontAdapter2 = (SearchState) owner;
        try {
          // A non-null typeface is fetched again from the item; a null one makes the code load a
          // typeface from the item's font URL, and nothing happens if that also gives null.
          Typeface typeface2 = typeface != null ? item.getTypeface() : SearchState.loadTypeface(fontAdapter2.context, item.getFontUrl());
          if (typeface2 != null) {
            if ((FontSelectionHost) fontAdapter2.listener != null) {
              if (viewHolder.getAdapterPosition() != -1) {
                item.getFontFile();
                item.getFontFile();
                ((FontSelectionHost) fontAdapter2.listener).onFontSelected(viewHolder.getAdapterPosition(), ((FontItem2) fontAdapter2.items.get(viewHolder.getAdapterPosition())).getFontUrl(), typeface2);
                viewHolder.label.setTextColor(ContextCompat.getColor(fontAdapter2.context, R.color.colorAccent));
                // The outer row position, taken from the adapter's holder, and this inner row
                // position are stored in static fields, with the font URL in SharedState, so they
                // persist after this click.
                ColorState.selectedPosition = ((FontViewHolder) fontAdapter2.holder).getAdapterPosition();
                ColorState.selectedChildPosition = viewHolder.getAdapterPosition();
                SharedState.fontUrl = ((FontItem2) fontAdapter2.items.get(viewHolder.getAdapterPosition())).getFontUrl();
                if (fontAdapter2.recyclerView != null) {
                  RecyclerView.Adapter adapter = fontAdapter2.recyclerView.getAdapter();
                  if (adapter != null) {
                    // Every row of the outer list is rebound, not only the clicked one.
                    adapter.notifyDataSetChanged();
                  }
                }
              }
            }
          }
        } catch (Throwable th2) {
          // Anything thrown while loading or selecting the font is printed and not passed on.
          th2.printStackTrace();
        }
      }
      break;
      
      case 11: {
        FamilyViewHolder viewHolder;
        
        DownloadClickHandler clickHandler = ((DownloadClickHandler) owner);
        FontCategory fontFamily = ((FontCategory) object);
        if (fontFamily != null) {
          String str = clickHandler.title;
        }
        // Premium users and families with isFree equal to 1 go to the click listener; any other
        // family starts a download on the target instead, and only when a target exists and the
        // activity is valid.
        if (AppPaths.getInstance().premium || fontFamily.getIsFree() == 1) {
          if (clickHandler.clickListener != null && (viewHolder = ((FamilyViewHolder) model)).getBindingAdapterPosition() != -1) {
            clickHandler.clickListener.onItemClick(viewHolder.getBindingAdapterPosition(), fontFamily);
          }
        } else if (clickHandler.target != null && BitmapUtil.isValidActivity(clickHandler.activity)) {
          DownloadTarget downloadTarget = clickHandler.target;
          BaseActivity2 baseActivity2 = ((BaseActivity2) clickHandler.activity);
          // Throws NullPointerException when the catalog id is null, so the download is not
          // started in that case.
          fontFamily.getCatalogId().getClass();
          fontFamily.getName();
          ((SharedState) downloadTarget).startDownload(baseActivity2);
        }
      }
      break;
      
      case 12: {
        SearchState fontAdapter = (SearchState) owner;
        ItemViewHolder2 viewHolder2 = (ItemViewHolder2) object;
        
        int bindingAdapterPosition = viewHolder2.getBindingAdapterPosition();
        
        if ((FontPickHandler) fontAdapter.holder != null && bindingAdapterPosition != -1) {
          FontCategory family = ((FontCategory) model);
          // A family with exactly one font is picked directly instead of being expanded; the font
          // is read from the adapter's list at the current position, and the early return skips
          // the toggle below.
          if (family.getFontList() != null && family.getFontList().size() == 1) {
            viewHolder2.getBindingAdapterPosition();
            ((FontPickHandler) fontAdapter.holder)
              .onPermissionResult(((FontCategory) fontAdapter.items.get(bindingAdapterPosition)).getFontList().get(0));
            return;
          }
        }
        // Flips the expanded flag on the adapter's own item and animates the arrow 0 to 90 degrees
        // over 200 ms, or back again when collapsing.
        if (bindingAdapterPosition != -1 && fontAdapter.items != null) {
          FontCategory item = ((FontCategory) fontAdapter.items.get(bindingAdapterPosition));
          item.setExpand(!item.isExpand());
          if (item.isExpand()) {
            viewHolder2.expandView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewHolder2.arrow, View.ROTATION, 0.0f, 90.0f).setDuration(200L).start();
            // Scrolls so the row above stays visible; for the last row, for example position 4 of
            // 5 items, a second scroll to 4 follows so the expanded content comes into view.
            if (bindingAdapterPosition > 0 && fontAdapter.recyclerView != null) {
              fontAdapter.recyclerView.smoothScrollToPosition(bindingAdapterPosition - 1);
            }
            if (bindingAdapterPosition == fontAdapter.items.size() - 1 && fontAdapter.recyclerView != null) {
              fontAdapter.recyclerView.smoothScrollToPosition(bindingAdapterPosition);
            }
          } else {
            viewHolder2.expandView.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(viewHolder2.arrow, View.ROTATION, 90.0f, 0.0f).setDuration(200L).start();
          }
          // Rebinds only the toggled row so its state matches the new expand flag.
          fontAdapter.notifyItemChanged(bindingAdapterPosition);
        }
      }
      break;
      
      case 13: {
        PremiumViewHolder viewHolder;
        
        PremiumClickHandler clickHandler = ((PremiumClickHandler) owner);
        FontCategory fontFamily = ((FontCategory) object);
        if (fontFamily != null) {
          clickHandler.getClass();
        }
        if (AppPaths.getInstance().premium || fontFamily.getIsFree() == 1) {
          if (clickHandler.clickListener != null && (viewHolder = ((PremiumViewHolder) model)).getBindingAdapterPosition() != -1) {
            clickHandler.clickListener.onItemClick(viewHolder.getBindingAdapterPosition(), fontFamily);
          }
        } else if (clickHandler.target != null && BitmapUtil.isValidActivity(clickHandler.activity)) {
          DownloadTarget downloadTarget = clickHandler.target;
          BaseActivity2 baseActivity2 = ((BaseActivity2) clickHandler.activity);
          fontFamily.getCatalogId().getClass();
          fontFamily.getName();
          ((SharedState) downloadTarget).startDownload(baseActivity2);
        }
      }
      break;
      
      case 14: {
        TagHandler tagHandler = ((TagHandler) owner);
        if (tagHandler.listener != null) {
          TagViewHolder viewHolder = ((TagViewHolder) object);
          if (viewHolder.getBindingAdapterPosition() != -1) {
            String tag = ((String) model);
            // An empty tag is ignored, as is a holder with no binding position.
            if (!tag.isEmpty()) {
              tagHandler.listener.onTagItemClick(viewHolder.getBindingAdapterPosition(), tag);
            }
          }
        }
      }
      break;
      
      case 15: {
        CategoryAdapter categoryAdapter = ((CategoryAdapter) owner);
        // Cases 15 and 16 differ only in the view holder type held in model; both pass position,
        // catalog id and name.
        if ((CatalogClickListener) categoryAdapter.extra != null) {
          DownloadCatalog item = (DownloadCatalog) object;
          int id = item.getCatalogId();
          String name = item.getName();
          ((CatalogClickListener) categoryAdapter.extra).onItemClick(((DownloadViewHolder) model).getAdapterPosition(), id, name);
        }
      }
      break;
      
      case 16: {
        CategoryAdapter categoryAdapter = ((CategoryAdapter) owner);
        if ((CatalogClickListener) categoryAdapter.extra != null) {
          DownloadCatalog item2 = (DownloadCatalog) object;
          int id = item2.getCatalogId();
          String name2 = item2.getName();
          ((CatalogClickListener) categoryAdapter.extra).onItemClick(((CategoryViewHolder) model).getAdapterPosition(), id, name2);
        }
      }
      break;
      
      case 17: {
        MediaHit mediaHit = (MediaHit) object;
        // Builds a Pixabay user page address from the hit's user name and user id joined by a
        // hyphen, so name abc with id 42 gives the segment abc-42, and opens it with a VIEW
        // intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/users/" + mediaHit.getUser() + "-" + mediaHit.getUserId()));
        ((BackgroundPickFragment) owner).startActivity(intent);
        // The dialog is read from element 0 of an array when the click happens, so the array can
        // be filled after this listener is built; it is dismissed only when present and showing.
        androidx.appcompat.app.AlertDialog[] progressDialogHolderArr = (androidx.appcompat.app.AlertDialog[]) model;
        if (progressDialogHolderArr[0] != null && progressDialogHolderArr[0].isShowing()) {
          progressDialogHolderArr[0].dismiss();
        }
      }
      break;
      
      case 18: {
        // Same as case 17, except that element 0 is dismissed with no null or showing check, so
        // the array must hold a dialog by then.
        MediaHit mediaHit = (MediaHit) object;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/users/" + mediaHit.getUser() + "-" + mediaHit.getUserId()));
        ((InfoFragment) owner).startActivity(intent);
        ((androidx.appcompat.app.AlertDialog[]) model)[0].dismiss();
      }
      break;
      
      case 19: {
        PremiumFragment.getLogTag();
        BillingStateManager billingStateManager = BillingStateManager.getInstance();
        
        // A missing or idle client only gets the retry delay reset; a closed one (state 3) is disconnected first.
        boolean resetDelay = false;
        if (billingStateManager.clientState != null && billingStateManager.clientState.connectionState != 0) {
          // This check repeats the outer null test, so the -1 fallback is never used; nonzero
          // states other than 3 keep the current retry delay.
          if ((billingStateManager.clientState != null ? billingStateManager.clientState.connectionState : -1) == 3) {
            billingStateManager.disconnect();
            resetDelay = true;
          }
        } else {
          resetDelay = true;
        }
        
        if (resetDelay) {
          billingStateManager.retryDelay = 1000L;
        }
        
        PremiumFragment premiumFragment = ((PremiumFragment) owner);
        // Hides any snackbar still shown before the new billing action starts.
        if (premiumFragment.snackbar != null) {
          premiumFragment.snackbar.dismiss();
        }
        
        // The action depends on the enum's ordinal: 0 queries subscriptions, 1 queries in-app
        // products, 3 starts an in-app purchase, 4 starts a subscription purchase, and 2 starts
        // neither, so reordering BillingQueryType constants changes what each click does.
        int clickType = ((BillingQueryType) object).ordinal();
        PurchaseSource purchaseSource = (PurchaseSource) model;
        switch (clickType) {
          case 1: {
            BillingStateManager.getInstance().queryInApp(true, purchaseSource);
          } break;
          case 0: {
            BillingStateManager.getInstance().querySubs(true, purchaseSource);
          } break;
          case 3: {
            premiumFragment.launchInAppPurchase();
          } break;
          case 4: {
            premiumFragment.handleSubsPurchaseClick();
          } break;
          case 2: {
            PremiumFragment.getLogTag();
          } break;
          default:
            break;
        }
      }
      break;
      
      case 20: {
        // The listener receives the tag item's value rather than the item itself.
        ItemClickListener listener = ((TagAdapter) owner).listener;
        if (listener != null) {
          listener.onItemClick(((TagButtonHolder) object).getAdapterPosition(), ((TagItem) model).getValue());
        }
      }
      break;
      
      case 21: {
        ItemClickListener listener = ((SampleImageAdapter) owner).listener;
        if (listener != null) {
          listener.onItemClick(((SampleImageViewHolder) object).getAdapterPosition(), ((FlyerTemplate) model));
        }
      }
      break;
   
      // Any type outside 0 to 21 behaves exactly like case 0.
      default: {
        CardAdapter cardAdapter = ((CardAdapter) owner);
        if (cardAdapter.helper != null) {
          BackgroundViewHolder viewHolder = ((BackgroundViewHolder) object);
          if (viewHolder.getAdapterPosition() != -1) {
            CatalogImageItem item = ((CatalogImageItem) model);
            if (item.getContentType() != null && item.getContentType() == 2) {
              cardAdapter.helper.onItemClick(((CatalogImageItem) cardAdapter.items.get(viewHolder.getAdapterPosition())).getImgId(), cardAdapter.items.get(viewHolder.getAdapterPosition()));
            }
          }
        }
      }
    }
  }
}
