/*
 * Acts as one shared adapter for many callback interfaces. Each instance pairs a kind number with
 * a target object, and every callback casts that target to the type it expects, switching on kind
 * where one callback serves several owners. Menu callbacks forward to a popup holder's callback
 * for kind 2, or to the app-compat activity's panel methods otherwise. Hover callbacks schedule
 * and cancel delayed runnables on a popup's handler, keyed by menu. Dialog, click and result
 * callbacks act on fragments and activities, often after checking they are still valid. The int
 * and String constructors build the target themselves, so kind and target type must match or a
 * cast fails when a callback fires.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.ump.FormError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.videoflyermaker.R;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ListenerHolder implements MenuPresenter.Callback, PermissionRequestErrorListener, ClickListener2, MenuItemHoverListener,
        StickerListener, PlayerListener, AdClickListener, ResultCallback3, ResultCallback2, ItemClickListener, ValueCallback,
        ConsentFormListener, IndexListener, OnDialogClickListener, TargetProvider, ResultListener, ButtonClickCallback {

    /**
     * Lazily created singleton returned by getInstance; it is kind 0, so its target is a
     * ListenerState.
     */
    public static ListenerHolder instance;
    /**
     * Fallback factory placed in the composite when the kind 1 constructor can't load the
     * descriptor factory by reflection.
     */
    public static final BasicInfoFactory emptyFactory = new BasicInfoFactory(1);
    /**
     * Selects which branch each switching callback takes; it is set once at construction.
     */
    public final int kind;
    /**
     * Owner the callbacks act on; its runtime type depends on kind, for example a MenuPopupHolder
     * for kind 2 menu calls or a FragmentManager for kind 15 results.
     */
    public final Object target;
    public ItemClickListener listener;

    public ListenerHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The lock and second null check make only the first caller that finds the field empty build
     * the instance; later calls return the same object without locking.
     */
    public static ListenerHolder getInstance() {
        if (instance == null) {
            synchronized (ListenerHolder.class) {
                if (instance == null) {
                    instance = new ListenerHolder(0);
                }
            }
        }
        return instance;
    }

    private final void onItemToggled(int i, Boolean bool) {
    }

    private final void onItemSwitched(int i, Boolean bool) {
    }

    private final void onItemViewClicked(int i, View view) {
    }

    private final void onItemViewLongClicked(int i, View view) {
    }

    private final void onItemTextChanged(int i, String s) {
    }

    private final void onItemViewSelected(int i, View view) {
    }

    private final void onItemTextSubmitted(int i, String s) {
    }

    private final void onItemViewShown(int i, View view) {
    }

    private final void onItemTextCleared(int i, String s) {
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying, ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        // Kind 2 routes to a popup holder; every other kind treats the target as an app-compat
        // activity.
        switch (this.kind) {
            case 2: {
                MenuPopupHolder popupHolder = (MenuPopupHolder) this.target;
                androidx.appcompat.view.menu.MenuBuilder ownMenu = popupHolder.menu;
                boolean handled = false;
                // Opening the holder's own menu returns false without recording anything.
                if (menuBuilder != ownMenu) {
                    // Any other menu is cast to a submenu, so the id of the item that opened it is
                    // stored before the holder's callback decides the result.
                    popupHolder.subMenuItemId = ((androidx.appcompat.view.menu.SubMenuBuilder) menuBuilder).getItem().getItemId();
                    MenuPresenter.Callback callback = popupHolder.callback;
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menuBuilder);
                    }
                }
                return handled;
            }
            default:
                // Only a root menu notifies the window callback, and only when an action bar
                // exists and the activity isn't destroyed.
                if (menuBuilder == menuBuilder.getRootMenu()) {
                    // The delegate and its flags are internal to appcompat; its activity owns the same
                    // window, action bar and destroyed state.
                    androidx.appcompat.app.AppCompatActivity toolbarHolder = (androidx.appcompat.app.AppCompatActivity) this.target;
                    if (toolbarHolder.getSupportActionBar() != null) {
                        Window.Callback callback = toolbarHolder.getWindow().getCallback();
                        // 108 is the feature id of the support action bar
                        if (callback != null && !toolbarHolder.isDestroyed()) {
                            callback.onMenuOpened(108, menuBuilder);
                        }
                    }
                }
                // The default branch reports the menu as handled whether or not the window
                // callback was told.
                return true;
        }
    }

    @Override
    public void onVideoSelected(ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public void onAdClick(AppInfo adsObj) {
        // The target must be the ad sheet controller; its context both opens the link and shows
        // the error toast.
        SheetControllerTwo nativeAdsManager = (SheetControllerTwo) this.target;
        // A click counts only with an ad id and a URL longer than one character; for example a URL
        // of "x" is ignored entirely, with no open and no log.
        if (adsObj.getAdsId() != null && adsObj.getUrl() != null && adsObj.getUrl().length() > 1) {
            try {
                ContextOperatorsKt.openUrl(nativeAdsManager.context, adsObj.getUrl());
            } catch (ActivityNotFoundException e) {
                Toast.makeText(nativeAdsManager.context, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            // The event is logged after any open attempt, including one that ended in the no-app
            // toast; an exception other than ActivityNotFoundException propagates and skips the
            // log.
            AdLauncher.getInstance().logEvent(adsObj.getAdsId(), 7, true);
        }
    }

    public void onPermissionResult(Object obj) {
        // Resets the fragment's previous selection and stores the chosen font, then either routes
        // through an interstitial ad or applies the font at once.
        PreviewFragment fragment = (PreviewFragment) this.target;
        PreviewFragment.resetSelection(fragment);
        FontItem2 fontItem = (FontItem2) obj;
        fragment.selectedFont = fontItem;
        // A null font only logs, and the selection stays cleared.
        if (fontItem == null) {
            Analytics.debug();
        } else {
            // The ad path needs a user who is not ad-free, a valid host activity and an attached
            // fragment; failing any of these falls through to applying the font directly.
            if (!AppPaths.getInstance().isAdFree) {
                if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                    Analytics.debug();
                    ObFontMainActivity fontActivity = (ObFontMainActivity) fragment.activity;
                    Analytics.debug();
                    // On this path the font is not applied here; instead the activity is marked
                    // with pending action 1 and then either shows the interstitial or runs
                    // applySelection.
                    fontActivity.pendingAction = 1;
                    // The ad-free flag is read again; if it changed since the first check,
                    // applySelection runs instead of the ad. An invalid activity at this point
                    // returns without applying anything.
                    if (!AppPaths.getInstance().isAdFree) {
                        if (ActivityUtils.isActivityValid(fontActivity)) {
                            AdManager.getInstance().showInterstitialAd(fontActivity, fontActivity, AdPlacement.INSIDE_EDITOR, false);
                        }
                        return;
                    }
                    fontActivity.applySelection();
                    return;
                }
            }
            // Reached when the user is ad-free, or when the host activity is gone or the fragment
            // is detached.
            Analytics.debug();
            fragment.applyFont(fragment.selectedFont);
        }
    }

    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i) {
        // i is the dialog button: -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE;
        // any other value does nothing in every kind.
        Object obj = this.target;
        switch (this.kind) {
            case 6:
                if (i == -1) {
                    // The positive button in kinds 6, 10 and the default closes the dialog, then
                    // opens this app's system details settings page; only the request code differs
                    // (1, 123 and 101).
                    dialogInterface.cancel();
                    int defaultValue = BaseFragmentTutorialVideoActivity.DEFAULT_VALUE;
                    BaseFragmentTutorialVideoActivity baseFragmentTutorialVideoActivity = (BaseFragmentTutorialVideoActivity) obj;
                    // getClass() throws a NullPointerException here if the target is null, before
                    // any intent is built.
                    baseFragmentTutorialVideoActivity.getClass();
                    Intent tutorialIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    tutorialIntent.setData(Uri.fromParts("package", baseFragmentTutorialVideoActivity.getPackageName(), null));
                    baseFragmentTutorialVideoActivity.startActivityForResult(tutorialIntent, 1);
                    return;
                }
                return;
            case 10:
                if (i == -1) {
                    dialogInterface.cancel();
                    int defaultFlag = EditActivity.DEFAULT_FLAG;
                    EditActivity editActivity = (EditActivity) obj;
                    editActivity.getClass();
                    // Kind 10 launches only while the activity is still valid; otherwise the
                    // dialog is just cancelled.
                    if (ActivityUtils.isValid(editActivity)) {
                        Intent editIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        editIntent.setData(Uri.fromParts("package", editActivity.getPackageName(), null));
                        editActivity.startActivityForResult(editIntent, 123);
                        return;
                    }
                    return;
                }
                return;
            case 25:
                // Kind 25 never cancels the dialog itself; the positive button dismisses the whole
                // dialog fragment instead.
                if (i == -2) {
                    DebugLog.verbose();
                    return;
                } else if (i == -1) {
                    DebugLog.verbose();
                    AudioRecordDialogFragment audioRecordDialogFragment = (AudioRecordDialogFragment) obj;
                    if (ActivityUtils.isActivityValid(audioRecordDialogFragment.activity) && audioRecordDialogFragment.isAdded()) {
                        // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                        // dismiss throws after the host has saved its state.
                        audioRecordDialogFragment.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // In the default kind the null checks allow a call without a dialog, and the
                // negative button only cancels.
                if (i == -2) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                        return;
                    }
                    return;
                } else if (i == -1) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    String tag = ObFontMainActivity.TAG;
                    ObFontMainActivity fontActivity = (ObFontMainActivity) obj;
                    fontActivity.getClass();
                    // Failures while checking the activity or launching settings are printed and
                    // swallowed rather than thrown back into the dialog.
                    try {
                        if (ActivityUtils.isActivityValid(fontActivity)) {
                            Intent fontIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            fontIntent.setData(Uri.fromParts("package", fontActivity.getPackageName(), null));
                            fontActivity.startActivityForResult(fontIntent, 101);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onItemClick(View view, int i) {
        int kind = this.kind;
    }

    /**
     * Posts the index to the list fragment's handler, wrapped with kind 8 and this holder, so the
     * work runs later on that handler's thread instead of inside the caller.
     */
    @Override
    public void postIndex(int i) {
        ((ListFragment) this.target).handler.post(new DispatchRunnable2(i, 8, this));
    }

    @Override
    public void onToggled(boolean enabled) {
    }

    @Override
    public void onVideoFocused(int i, ExoPlayerTextureView exoPlayerTextureView) {
        // Tapping a video sticker either switches the active sticker or, when the tapped one is
        // already active, deselects it; the touch-seek flag is cleared in both cases.
        VideoToImageFragment fragment = (VideoToImageFragment) this.target;
        fragment.currentVideoSticker = exoPlayerTextureView;
        // A switch needs a different id and more than one video sticker; with a single sticker
        // only currentVideoSticker changes.
        if (fragment.imgId != i) {
            if (VideoToImageFragment.countVideoStickers(fragment) > 1) {
                fragment.pauseVideoStickers();
                VideoToImageFragment.selectVideoSticker(fragment, i);
                fragment.imgId = i;
                if (!(fragment.currentVideoSticker == null || fragment.currentVideoSticker.getPlayer() == null)) {
                    // The seek bar's max becomes the player's duration narrowed to int; for
                    // example a duration of 15000 gives a max of 15000.
                    fragment.seekSetVideoImage.setMax((int) fragment.currentVideoSticker.getPlayer().getDuration());
                }
                // Progress is divided by 1000 with integer division, so a progress of 12500 passes
                // 12.
                fragment.setVideoFrameTimeText(fragment.seekSetVideoImage.getProgress() / 1000);
            }
        } else if (fragment.imgId == i) {
            fragment.hideTextFragment();
            fragment.pauseVideoStickers();
            fragment.currentVideoSticker = null;
            fragment.imgId = -1;
        }
        fragment.isTouchSeek = false;
    }

    @Override
    public void postDelayedIndex(int i) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the runnable carries kind 3 and is queued without delay.
        new Handler().post(new DispatchRunnable2(i, 3, this));
    }

    @Override
    public void onResult2(Object obj) {
        // Kind 15 routes activity results to fragments through a FragmentManager; every other kind
        // reads speech recognition results for a search fragment.
        Object owner = this.target;
        switch (this.kind) {
            case 15: {
                ActivityResult activityResult = (ActivityResult) obj;
                FragmentManager fragmentManager = (FragmentManager) owner;
                // Recorded launches are consumed first in, first out, so each result is matched
                // with the oldest launch still recorded.
                LaunchedFragmentInfo permissionRequest = LaunchedFragmentInfo.launched(fragmentManager).pollFirst();
                // With no recorded launch the result has no owner, so it is dropped with a
                // warning.
                if (permissionRequest == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                int requestCode = permissionRequest.b;
                String who = permissionRequest.a;
                // A fragment removed since the launch can't be found by its tag, so the result is
                // logged and dropped.
                Fragment fragment = fragmentManager.findFragmentByTag(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    return;
                } else {
                    // The result goes to the fragment found by the tag stored at launch, with the request
                    // code saved when the request started.
                    fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
                    return;
                }
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled or failed recognition leaves the search
                // field untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // Only the first recognized phrase is used; an empty list, an empty phrase
                        // or a missing search field changes nothing.
                        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                            String spokenText = stringArrayListExtra.get(0);
                            if (!spokenText.isEmpty()) {
                                SearchTagFragment searchTagFragment = (SearchTagFragment) owner;
                                if (searchTagFragment.searchTagText != null) {
                                    searchTagFragment.searchTagText.setText(spokenText);
                                    // The cursor moves to the end of the new text, e.g. position 9
                                    // for "red flyer", before the query runs and the dropdown
                                    // closes.
                                    searchTagFragment.searchTagText.setSelection(spokenText.length());
                                    SearchTagFragment.applySearchQuery(searchTagFragment, spokenText);
                                    SearchTagFragment.dismissSearchDropDown(searchTagFragment);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onItemLoaded(Sticker sticker) {
    }

    @Override
    public void onItemHoverExit(androidx.appcompat.view.menu.MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onItemRemoved(Sticker sticker) {
    }

    @Override
    public void onItemUpdated(Sticker sticker) {
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        switch (this.kind) {
            case 2:
                // In kind 2, closing a submenu closes its whole root menu before the holder's
                // callback is told.
                if (menuBuilder instanceof androidx.appcompat.view.menu.SubMenuBuilder) {
                    menuBuilder.getRootMenu().close(false);
                }
                MenuPresenter.Callback callback = ((MenuPopupHolder) this.target).callback;
                if (callback != null) {
                    callback.onCloseMenu(menuBuilder, allMenusAreClosing);
                    return;
                }
                return;
            default:
                // In the default kind, closing a submenu is handled as closing its root menu.
                androidx.appcompat.view.menu.MenuBuilder rootMenu = menuBuilder.getRootMenu();
                boolean isSubMenu = rootMenu != menuBuilder;
                if (isSubMenu) {
                    menuBuilder = rootMenu;
                }
                // The delegate's panel states are internal to appcompat; publicly a panel is its
                // feature id on the activity, and the options panel is the one that holds a menu.
                androidx.appcompat.app.AppCompatActivity toolbarHolder = (androidx.appcompat.app.AppCompatActivity) this.target;
                // The loop picks the first non-null entry; with only the options panel listed,
                // that panel is always chosen.
                Integer[] panels = {Window.FEATURE_OPTIONS_PANEL};
                int length = panels != null ? panels.length : 0;
                int index = 0;
                Integer panel;
                while (true) {
                    if (index < length) {
                        panel = panels[index];
                        if (panel != null) {
                            break;
                        }
                        index++;
                    } else {
                        panel = null;
                        break;
                    }
                }
                if (panel != null) {
                    // Closing a submenu reports the root menu closed to the activity even if other
                    // menus stay open, then closes the options menu.
                    if (isSubMenu) {
                        toolbarHolder.onPanelClosed(panel, rootMenu);
                        toolbarHolder.closeOptionsMenu();
                        return;
                    }
                    // The panel closes either way; its callback hears of it only when all menus close.
                    if (allMenusAreClosing) {
                        toolbarHolder.onPanelClosed(panel, menuBuilder);
                    }
                    toolbarHolder.closeOptionsMenu();
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemFinished(Sticker sticker) {
    }

    @Override
    public void onError(DexterError dexterError) {
        // Any permission request error is handed to the picker's own handler.
        VideoBackgroundPicker.handlePermissionError((VideoBackgroundPicker) this.target);
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
        // Kinds 16 and 19 ignore the check, kind 17 opens the design actions sheet, and every
        // other kind asks the user to confirm a card deletion.
        switch (this.kind) {
            case 16:
                return;
            case 17:
                Controller controller = (Controller) this.target;
                // -1 means no position, so the previously selected template stays as it is.
                if (i != -1) {
                    try {
                        ArrayList templates = controller.templates;
                        // An out-of-range index or a failed clone is caught and printed, leaving
                        // the previous selection in place.
                        if (!(templates == null || templates.size() <= 0 || controller.templates.get(i) == null)) {
                            controller.selectedTemplate = ((FlyerTemplate) controller.templates.get(i)).clone();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // The sheet is built and shown even when no template was selected.
                View sheetView = controller.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null);
                ImageView shareButton = (ImageView) sheetView.findViewById(R.id.btnShare);
                ImageView deleteButton = (ImageView) sheetView.findViewById(R.id.btnDelete);
                ImageView duplicateButton = (ImageView) sheetView.findViewById(R.id.btnDuplicate);
                ImageView previewButton = (ImageView) sheetView.findViewById(R.id.btnPreview);
                ImageView reEditButton = (ImageView) sheetView.findViewById(R.id.btnReEdit);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(controller.activity);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
                // Each button gets the same controller and dialog with its own action number from
                // 0 to 4, in the order re-edit, delete, duplicate, share, preview.
                reEditButton.setOnClickListener(new DesignActionListener(controller, bottomSheetDialog, 0));
                deleteButton.setOnClickListener(new DesignActionListener(controller, bottomSheetDialog, 1));
                duplicateButton.setOnClickListener(new DesignActionListener(controller, bottomSheetDialog, 2));
                shareButton.setOnClickListener(new DesignActionListener(controller, bottomSheetDialog, 3));
                previewButton.setOnClickListener(new DesignActionListener(controller, bottomSheetDialog, 4));
                return;
            case 19:
                return;
            default:
                try {
                    // The confirm dialog reports back through an ObjectTagHolder holding the
                    // position, kind 7 and this holder.
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Alert!!", "Are you sure you want to delete this card? ", "Yes", "No");
                    confirmDialog.listener = new ObjectTagHolder(i, 7, this);
                    FragmentActivity activity = ((SignupStepFourFragment) this.target).getActivity();
                    // Nothing shows when the fragment is detached from its activity or the dialog
                    // can't be created; any exception is printed.
                    if (activity != null) {
                        Dialog dialog = confirmDialog.createDialog(activity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        AdapterHost adapterHost = (AdapterHost) this.target;
        // The adapter is redrawn only if one exists, but refresh(true) runs either way.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = adapterHost.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        adapterHost.refresh(true);
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public void onVideoReleased(ExoPlayerTextureView exoPlayerTextureView) {
    }

    @Override
    public void onItemClick(int i, Object obj) {
        // Each kind expects a different item type; an item of the wrong type is ignored and
        // exceptions are printed.
        Object owner = this.target;
        switch (this.kind) {
            case 16:
                obj.toString();
                try {
                    if (obj instanceof CatalogItem2) {
                        CatalogItem2 catalogItem = (CatalogItem2) obj;
                        String name = catalogItem.getName();
                        int catalogId = catalogItem.getCatalogId();
                        // A catalog opens only with a non-empty name and a non-negative id; for
                        // example id 5 named "Sale" calls openFragmentActivity(13, 5, "Sale"),
                        // while id -1 is ignored.
                        if (!name.isEmpty() && catalogId >= 0) {
                            HomeFeatureFragment homeFeatureFragment = (HomeFeatureFragment) owner;
                            int defaultZero = HomeFeatureFragment.defaultZero;
                            homeFeatureFragment.openFragmentActivity(13, catalogId, name);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 17:
                try {
                    if (obj != null && (obj instanceof FlyerTemplate)) {
                        obj.toString();
                        FlyerTemplate templateObj = (FlyerTemplate) obj;
                        Controller controller = (Controller) owner;
                        controller.selectedTemplate = templateObj;
                        // The template and the edit option are stored on the controller before the
                        // host activity's onCardClick is called.
                        controller.selectedOption = controller.optionEdit;
                        ((NEWBusinessCardMainActivity) controller.activity).onCardClick();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 19: {
                CardObj cardObj;
                int isFree;
                try {
                    if (obj == null || !(obj instanceof CardObj)) {
                        return;
                    }
                    obj.toString();
                    cardObj = (CardObj) obj;
                    cardObj.toString();
                    isFree = cardObj.getIsFree();
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                FeaturedLayoutFragment fragment = (FeaturedLayoutFragment) owner;
                try {
                    // A card opens when isFree is not 0 or the prefs report ready; with isFree 0
                    // and prefs not ready, BaseFragmentActivity starts instead, with an empty
                    // bundle and EXTRA_FRAGMENT_SIGNUP set to 4.
                    if (isFree != 0 || AppPrefs.getInstance().isReady()) {
                        fragment.selectedJsonListObj = cardObj;
                        fragment.showItemClickAd();
                        return;
                    }
                    Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                    intent.putExtra("bundle", new Bundle());
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    fragment.startActivity(intent);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            default:
                // Other kinds store a clicked template on the signup step fragment and show its
                // item click ad; a null or non-template item does nothing.
                SignupStepFourFragment signupStepFourFragment = (SignupStepFourFragment) owner;
                if (obj != null) {
                    try {
                        if (obj instanceof FlyerTemplate) {
                            obj.toString();
                            FlyerTemplate selectedTemplate = (FlyerTemplate) obj;
                            signupStepFourFragment.selectedJsonListObj = selectedTemplate;
                            signupStepFourFragment.showItemClickAd();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onUnsupported(String str) {
        throw null;
    }

    @Override
    public void onConsentFormResult(FormError formError) {
        // A form error only adds log lines; whether ads may be requested is checked either way and
        // only logged.
        if (formError != null) {
            Logger2.debug("nM", " ** consentGatheringComplete: Getting Error  --> ");
            Logger2.debug("nM", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = ConsentManager.getInstance(((AdManager) this.target).context);
        consentManager.getClass();
        Logger2.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            Logger2.debug("nM", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger2.debug("nM", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public void onIndexSelected(int i) {
    }

    @Override
    public void onItemStarted(Sticker sticker) {
    }

    @Override
    public void onItemHoverEnter(androidx.appcompat.view.menu.MenuBuilder menuBuilder, MenuItem menuEntry) {
        int foundIndex;
        // Hovering an item cancels every pending hover runnable, then schedules one for this menu
        // 200 ms ahead.
        CascadingPopup popup = (CascadingPopup) this.target;
        // A null token removes all callbacks and messages on the handler, not just the ones for
        // this menu.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList<PopupMenuInfo> menuInfos = popup.menuInfos;
        int size = menuInfos.size();
        int index = 0;
        // Searches by identity for the popup that shows this menu; when no open popup matches, the
        // index is -1 and nothing is scheduled.
        while (true) {
            if (index < size) {
                if (menuBuilder == menuInfos.get(index).menu) {
                    foundIndex = index;
                    break;
                }
                index++;
            } else {
                foundIndex = -1;
                break;
            }
        }
        if (foundIndex != -1) {
            int nextIndex = foundIndex + 1;
            // The runnable gets the popup after the found one, or null when the match is the last;
            // for example, with three popups and a match at index 1 it gets index 2, and with a
            // match at index 2 it gets null.
            PopupMenuInfo nextInfo = nextIndex < menuInfos.size() ? menuInfos.get(nextIndex) : null;
            HoverRunnable hoverRunnable = new HoverRunnable(this, nextInfo, menuEntry, menuBuilder, 0);
            // The menu serves as the token so onItemHoverExit can cancel exactly this runnable.
            popup.handler.postAtTime(hoverRunnable, menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void onItemClick(int i, String str) {
        int kind = this.kind;
        // Only kind 16 reacts to this click; the position and string are not used.
        if (kind != 16) {
            switch (kind) {
                default:
                    return;
            }
        } else {
            // Opens with code 14, id 0 and an empty name.
            int defaultZero = HomeFeatureFragment.defaultZero;
            ((HomeFeatureFragment) this.target).openFragmentActivity(14, 0, "");
        }
    }

    @Override
    public void onItemPaused(Sticker sticker) {
    }

    @Override
    public void onItemResumed(Sticker sticker) {
    }

    @Override
    public void onItemReleased(Sticker sticker) {
    }

    /**
     * Builds the target from kind alone: kind 1 gets a composite info factory, kind 9 a
     * main-thread Handler, and every other kind a new ListenerState.
     */
    public ListenerHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            case 1:
                InfoFactory[] factories = new InfoFactory[2];
                InfoFactory descriptorFactory;
                try {
                    // The descriptor factory is looked up by reflection, so the class needn't be
                    // present; any failure to find or call getInstance falls back to emptyFactory.
                    Method declaredMethod = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]);
                    descriptorFactory = (InfoFactory) declaredMethod.invoke((Object) null, new Object[0]);
                } catch (Exception e) {
                    descriptorFactory = emptyFactory;
                }
                // The basic factory goes first, followed by the descriptor factory or the
                // fallback.
                factories[0] = BasicInfoFactory.INSTANCE;
                factories[1] = descriptorFactory;
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                this.target = compositeFactory;
                return;
            case 9:
                // Handler on the main looper, so work posted through it runs on the UI thread
                // whatever thread posts it.
                this.target = new android.os.Handler(Looper.getMainLooper());
                return;
            default:
                this.target = new ListenerState();
                return;
        }
    }

    /**
     * Kind 12: prepares a MediaMetadataRetriever for a local file path and stores it as the
     * target.
     */
    public ListenerHolder(String str) {
        this.kind = 12;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            // A null or empty path, or a file that doesn't exist, throws a RuntimeException that
            // is caught at once and printed, leaving the target null.
            if (TextUtils.isEmpty(str)) {
                throw new RuntimeException("path must be not null !");
            }
            File file = new File(str);
            if (!file.exists()) {
                throw new RuntimeException("path file   not exists !");
            }
            // The retriever is assigned before setDataSource, so if that call throws a
            // RuntimeException the target is a retriever without a data source.
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        this.target = mediaMetadataRetriever;
    }
}
