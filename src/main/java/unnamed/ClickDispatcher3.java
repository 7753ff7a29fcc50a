/*
 * Routes one View click to a target chosen at construction: type selects a switch case, and object
 * is cast to that case's class, so a wrong pairing fails with ClassCastException at click time.
 * Most cases forward a stored value to an optional callback, show a progress view before reloading
 * a list, or close an activity. Others dispatch dialog button messages, open or close a floating
 * menu with staggered item animations, or update a font selection. Because type is final, each
 * listener instance only ever runs its one case.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

public final class ClickDispatcher3 implements View.OnClickListener {
  /**
   * Fixed at construction; types 0 to 29 pick a case, and anything else falls to the default
   * retry.
   */
  public final int type;
  public final Object object;

  /**
   * Generic constructor; holder stays null here, so type 29 must come from the adapter-and-holder
   * constructor, or the click throws NullPointerException.
   */
  public ClickDispatcher3(Object obj, int i) {
    this.type = i;
    this.object = obj;
  }

  @Override
  public void onClick(View view) {
    int i = this.type;
    Object obj = this.object;
    switch (i) {
      case 0:
        ((ActionCallback) obj).execute();
        break;
      case 1:
        AlertController controller = (AlertController) obj;
        // The clicked view is compared with the first, second and third buttons in turn. The
        // matching button's stored message, if any, is copied with Message.obtain and the copy is
        // sent, leaving the stored one for later clicks. No match, or no message, gives null.
        Message obtain = view == controller.firstButton && controller.firstMessage != null ? Message.obtain(controller.firstMessage) : view == controller.secondButton && controller.secondMessage != null ? Message.obtain(controller.secondMessage) : view == controller.thirdButton && controller.thirdMessage != null ? Message.obtain(controller.thirdMessage) : null;
        if (obtain != null) {
          obtain.sendToTarget();
        }
        // Message 1 carrying the dialog is sent on every click, even when no button message
        // matched.
        controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
        break;
      case 2:
        CatalogFragment catalogFragment = (CatalogFragment) obj;
        // The progress view is made visible before the reload starts, so it shows during the
        // request; cases 7, 8, 13, 16 and 18 follow the same order.
        catalogFragment.loadingView.setVisibility(View.VISIBLE);
        catalogFragment.loadCatalog();
        break;
      case 3:
        ((BaseFragmentActivity) obj).finishAfterTransition();
        break;
      case 4:
        ((BaseFragmentTutorialVideoActivity) obj).finishAfterTransition();
        break;
      case 5:
        BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) obj;
        Intent intent = new Intent(businessCardMainActivity, (Class<?>) BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 7);
        businessCardMainActivity.startActivity(intent);
        break;
      case 6:
        OptionItemHolder optionItemHolder = (OptionItemHolder) obj;
        ItemValueCallback valueCallback = optionItemHolder.callback;
        // Without a callback the click does nothing; the same null check guards cases 14, 15, 17
        // and 26.
        if (valueCallback != null) {
          valueCallback.accept(optionItemHolder.value);
          break;
        }
        break;
      case 7:
        BackgroundListFragment backgroundListFragment = (BackgroundListFragment) obj;
        backgroundListFragment.errorViewProgressBar.setVisibility(View.VISIBLE);
        backgroundListFragment.requestBackgroundList();
        break;
      case 8:
        StickerListFragment stickerListFragment = (StickerListFragment) obj;
        stickerListFragment.errorProgressBar.setVisibility(View.VISIBLE);
        stickerListFragment.fetchStickerList();
        break;
      case 9:
        FloatingActionButton floatingActionButton = (FloatingActionButton) obj;
        View.OnClickListener onClickListener = floatingActionButton.x;
        if (onClickListener != null) {
          // The button's own listener is called with the button itself as the view, not the
          // clicked view.
          onClickListener.onClick(floatingActionButton);
          break;
        }
        break;
      case 10:
        FloatingActionMenu floatingActionMenu = (FloatingActionMenu) obj;
        boolean animate = floatingActionMenu.T;
        boolean opened = floatingActionMenu.p;
        // When opened is true, the menu's a method runs with animate and nothing else happens.
        if (opened) {
          floatingActionMenu.a(animate);
          break;
        } else if (!opened) {
          int delay = 0;
          if (floatingActionMenu.j0 != 0) {
            floatingActionMenu.h0.start();
          }
          if (floatingActionMenu.d0) {
            AnimatorSet animatorSet = floatingActionMenu.c;
            if (animatorSet != null) {
              animatorSet.start();
            } else {
              floatingActionMenu.b.cancel();
              floatingActionMenu.a.start();
            }
          }
          floatingActionMenu.r = true;
          // Each visible button is shown one step later than the one before it
          int count = 0;
          for (int childCount = floatingActionMenu.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = floatingActionMenu.getChildAt(childCount);
            if ((childAt instanceof FloatingActionButton) && childAt.getVisibility() != 8) {
              count++;
              floatingActionMenu.t.postDelayed(new ItemAnimationRunnable(floatingActionMenu, (FloatingActionButton) childAt, animate, 0), delay);
              // With Q of 50 and three visible buttons, the posted delays are 0, 50 and 100; GONE
              // children are skipped and add no step.
              delay += floatingActionMenu.Q;
            }
          }
          // The closing runnable waits one step past the last button: with Q of 50 and three
          // buttons it runs at 50 times 4, which is 200. With no visible buttons it still runs
          // after one step.
          floatingActionMenu.t.postDelayed(new MenuAnimationRunnable(floatingActionMenu, 0), floatingActionMenu.Q * (count + 1));
          break;
        } else {
          return;
        }
      case 11:
        // Fails fast when the host is missing
        ((ComponentHost) ((HostedComponent) obj).host).getClass();
        break;
      case 12:
        ((ItemActionHolder) obj).owner.onItemAction();
        break;
      case 13:
        CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
        categoryListFragment.errorProgressBar.setVisibility(View.VISIBLE);
        categoryListFragment.getAllLiveCategory(false);
        break;
      case 14:
        CardItemHolder cardItemHolder = (CardItemHolder) obj;
        ItemValueCallback valueCallback2 = cardItemHolder.callback;
        if (valueCallback2 != null) {
          valueCallback2.accept(cardItemHolder.value);
          break;
        }
        break;
      case 15:
        ChipItemHolder chipItemHolder = (ChipItemHolder) obj;
        ItemValueCallback valueCallback3 = chipItemHolder.callback;
        if (valueCallback3 != null) {
          valueCallback3.accept(chipItemHolder.value);
          break;
        }
        break;
      case 16:
        ItemListPage itemListPage = (ItemListPage) obj;
        itemListPage.progressView.setVisibility(View.VISIBLE);
        itemListPage.loadList();
        break;
      case 17:
        TileItemHolder tileItemHolder = (TileItemHolder) obj;
        ItemValueCallback valueCallback4 = tileItemHolder.callback;
        if (valueCallback4 != null) {
          valueCallback4.accept(tileItemHolder.value);
          break;
        }
        break;
      case 18:
        ContentListPage contentListPage = (ContentListPage) obj;
        contentListPage.progressView.setVisibility(View.VISIBLE);
        contentListPage.loadList();
        break;
      case 19:
        AdPage adPage = (AdPage) obj;
        adPage.progressView.setVisibility(View.VISIBLE);
        adPage.updateState(true);
        break;
      case 20:
        SheetControllerTwo sheetControllerTwo = (SheetControllerTwo) obj;
        sheetControllerTwo.progressView.setVisibility(View.VISIBLE);
        sheetControllerTwo.updateState(true);
        break;
      case 21:
        PanelController panelController = (PanelController) obj;
        panelController.progressView.setVisibility(View.VISIBLE);
        panelController.updateState(true);
        break;
      case 22:
        ((ObAdsMainActivity) obj).finishAfterTransition();
        break;
      case 23:
        ObAudioPickerMainActivity obAudioPickerMainActivity = (ObAudioPickerMainActivity) obj;
        // A purchase or disabled ads closes the activity at once. Otherwise an interstitial is
        // shown only while the activity is valid, and an invalid activity leaves the click with no
        // effect.
        if (AdsManager.getInstance().purchased || !AdsManager.getInstance().adsEnabled) {
          obAudioPickerMainActivity.finish();
          break;
        } else if (ActivityUtils.isActivityValid(obAudioPickerMainActivity)) {
          AdManager.getInstance().showInterstitialAd(obAudioPickerMainActivity, obAudioPickerMainActivity, AdPlacement.INSIDE_EDITOR, true);
          break;
        }
        break;
      case 24:
        ((ObBaseAudioActivity) obj).finish();
        break;
      case 25:
        // The callback is cast to ObCShapeMainActivity, so any other implementation throws
        // ClassCastException.
        ShapeEditorCallback shapeEditorCallback = ((ShapeHolder) obj).callback;
        if (shapeEditorCallback != null) {
          ((ObCShapeMainActivity) shapeEditorCallback).setMode(3);
          break;
        }
        break;
      case 26:
        ShapeOptionHolder shapeOptionHolder = (ShapeOptionHolder) obj;
        ValueCallbackTwo valueCallbackTwo = shapeOptionHolder.callback;
        if (valueCallbackTwo != null) {
          valueCallbackTwo.accept(shapeOptionHolder.value);
          break;
        }
        break;
      case 27:
        ShapeImageAdapter shapeImageAdapter = (ShapeImageAdapter) obj;
        ValueCallbackTwo valueCallbackTwo2 = shapeImageAdapter.imageConfig;
        if (valueCallbackTwo2 != null) {
          // Here the adapter itself holds the callback and passes along its imgId.
          valueCallbackTwo2.accept(shapeImageAdapter.imgId);
          break;
        }
        break;
      case 28:
        CategoryTabHolder categoryTabHolder = (CategoryTabHolder) obj;
        CallbackAdapter2 callbackAdapter2 = categoryTabHolder.listController;
        // Both branches log. Only when a list controller exists is a DispatchRunnable2 for this
        // position posted to the category RecyclerView, to run on a later pass of its message
        // queue.
        if (callbackAdapter2 != null) {
          int position = categoryTabHolder.position;
          DebugLog.verbose();
          ((CategoryBinding) callbackAdapter2.target).recyclerCategoryView.post(new DispatchRunnable2(position, 14, callbackAdapter2));
          return;
        } else {
          DebugLog.verbose();
          return;
        }
      // A font row of an OptionsAdapter in font mode: it becomes the selected font.
      case 29: {
        OptionsAdapter optionsAdapter = (OptionsAdapter) obj;
        // getAdapterPosition returns -1, RecyclerView.NO_POSITION, while the row is removed or its
        // position is pending, so such clicks are ignored.
        int position = this.holder.getAdapterPosition();
        if (position != -1) {
          optionsAdapter.selectedIndex = position;
          // The item is cast to FontItem, so the adapter's list must hold FontItem entries in this
          // mode; a null entry still moves the selection but sets no font path.
          FontItem fontItem = (FontItem) optionsAdapter.items.get(position);
          if (optionsAdapter.host instanceof FontPickerHolder2 && fontItem != null) {
            ((FontPickerHolder2) optionsAdapter.host).selectedFontPath = fontItem.fontName;
          }
          // Every row is rebound so each can redraw against the new selectedIndex.
          optionsAdapter.notifyDataSetChanged();
        }
        break;
      }
      default:
        ((RetryablePage) obj).retry();
        break;
    }
  }

  /** The font row whose click this is (type 29). */
  public FontViewHolder holder;

  /**
   * This is the only constructor that sets holder, which type 29 requires.
   */
  public ClickDispatcher3(OptionsAdapter adapter, FontViewHolder holder) {
    this.type = 29;
    this.object = adapter;
    this.holder = holder;
  }

  /**
   * Builds the type 11 listener; only the component is kept.
   */
  public ClickDispatcher3(HostedComponent component, ComponentConfig config) {
    this.type = 11;
    this.object = component;
  }
}
