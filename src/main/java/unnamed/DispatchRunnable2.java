/*
 * Runs one of several deferred UI or cleanup actions, chosen by kind, on the object in target,
 * passing arg as its int input. The list constructor fixes kind 2 and the (int, String)
 * constructor fixes kind 16; the three-argument constructor takes any kind. Most kinds share one
 * sequence on a paged list: drop its last entry, tell the adapter which index went, then call
 * onLoadMore(arg, TRUE). Other kinds notify init callbacks, report a font failure, drive a
 * background pager, cancel a notification, or remove a database entry and delete its file. Each
 * branch casts target to its own expected type, so target must match the kind.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.work.impl.foreground.SystemForegroundService;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch in run(). Kinds 0 to 15 have their own cases. Every other value, including
     * the 16 set by the (int, String) constructor, takes the default cleanup branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required type differs per kind, and a mismatched
     * type fails with ClassCastException in run().
     */
    public final Object target;

    /**
     * The int handed to the branch: the status for kind 2, the failure value for kind 0, the item
     * index for kind 3, the notification id for kind 15, the database key for the default branch,
     * and otherwise the first argument to onLoadMore.
     */
    public final int arg;

    /**
     * Fixes kind 2 and snapshots the callbacks into a new ArrayList, so later changes to the
     * caller's list don't change who is notified.
     */
    public DispatchRunnable2(final List list, final int state, final Throwable throwable) {
        this.kind = 2;
        BitmapUtil.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.arg = state;
    }

    @Override
    public void run() {
        Object target = this.target;
        int arg = this.arg;
        switch (this.kind) {
            case 0:
                MultiCallback2 fontCallback = (MultiCallback2) target;
                FontRetrievedListener fontListener = (FontRetrievedListener) fontCallback.target;
                // With no listener attached, the failure is dropped without any call.
                if (fontListener != null) {
                    fontListener.onFontRetrievalFailed(arg);
                    return;
                }

                return;
            case 1:
                // The holder cast sits before the try, so a wrong target type escapes run(); only
                // failures inside the block are caught and logged.
                MultiPurposeHolder catalogHolder = (MultiPurposeHolder) target;
                // Removes the last entry, then notifies at the new size, which is the index the
                // entry held. With 11 items, index 10 is removed, size becomes 10 and
                // notifyItemRemoved(10) fires; notifying first would report 11. An empty list
                // makes remove(-1) throw into the catch, so onLoadMore is skipped.
                try {
                    ((CatalogHandler) catalogHolder.data).itemList.size();
                    ((CatalogHandler) catalogHolder.data).itemList.remove(((CatalogHandler) catalogHolder.data).itemList.size() - 1);
                    ((CatalogHandler) catalogHolder.data).itemAdapter.notifyItemRemoved(((CatalogHandler) catalogHolder.data).itemList.size());
                    ((CatalogHandler) catalogHolder.data).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                List callbacks = (List) target;
                int callbackCount = callbacks.size();
                // Status 1 calls onInitialized on every callback in list order. Any other value,
                // including 0 or a negative, calls onInitFailed instead.
                switch (arg) {
                    case 1:
                        for (int i = 0; i < callbackCount; i++) {
                            ((InitListener) callbacks.get(i)).onInitialized();
                        }
                        return;
                    default:
                        for (int i = 0; i < callbackCount; i++) {
                            ((InitListener) callbacks.get(i)).onInitFailed();
                        }
                        return;
                }
            case 3:
                ListenerHolder backgroundHolder = (ListenerHolder) target;
                // The parent of the CustomBackgroundFragment target is cast to BackgroundFragment.
                // A null parent skips to the final applyItem(arg, ""), which runs on every path of
                // this case.
                BackgroundFragment parentFragment = (BackgroundFragment) ((CustomBackgroundFragment) backgroundHolder.target).getParentFragment();
                if (parentFragment != null) {
                    // When AppPrefs reports ready, the pager's current page is driven directly.
                    // Otherwise an interstitial ad is shown, but only while the parent's activity
                    // is still alive.
                    if (AppPrefs.getInstance().isReady()) {
                        CatalogPagerAdapter pagerAdapter = parentFragment.pagerAdapter;
                        if (pagerAdapter != null) {
                            Fragment currentFragment = pagerAdapter.currentFragment;
                            // The two instanceof checks are independent, so a current page of any
                            // other type, or none, does nothing here.
                            if (currentFragment != null && currentFragment instanceof BackgroundListFragment) {
                                ((BackgroundListFragment) currentFragment).startCrop();
                            }

                            if (currentFragment != null && currentFragment instanceof CustomBackgroundFragment) {
                                ((CustomBackgroundFragment) currentFragment).selectItem(arg);
                            }
                        }
                    } else if (AppUtils.isContextAlive(parentFragment.activity)) {
                        AdManager.getInstance().showInterstitialAd(parentFragment.activity, parentFragment, AdPlacement.INSIDE_EDITOR, true);
                    }
                }

                ((CustomBackgroundFragment) backgroundHolder.target).applyItem(arg, "");
                return;
            case 4:
                CallbackHolder retryState = (CallbackHolder) target;
                // Same remove, notify and load-more sequence as kind 1, on the CatalogHandler that
                // a CallbackHolder holds.
                try {
                    ((CatalogHandler) retryState.target).itemList.size();
                    ((CatalogHandler) retryState.target).itemList.remove(((CatalogHandler) retryState.target).itemList.size() - 1);
                    ((CatalogHandler) retryState.target).itemAdapter.notifyItemRemoved(((CatalogHandler) retryState.target).itemList.size());
                    ((CatalogHandler) retryState.target).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                TagRemovedCallback sampleCallback = (TagRemovedCallback) target;
                // Same sequence on the host's sampleJsonList and bgImageAdapterNEW, then
                // host.onLoadMore.
                try {
                    sampleCallback.host.sampleJsonList.size();
                    sampleCallback.host.sampleJsonList.remove(sampleCallback.host.sampleJsonList.size() - 1);
                    sampleCallback.host.bgImageAdapterNEW.notifyItemRemoved(sampleCallback.host.sampleJsonList.size());
                    sampleCallback.host.onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                TagRemovedCallback tagCallback = (TagRemovedCallback) target;
                // Tag variant: trims host.tagList and calls onLoadMoreTag instead. It ends with
                // break rather than return, which leaves run() the same way.
                try {
                    tagCallback.host.tagList.size();
                    tagCallback.host.tagList.remove(tagCallback.host.tagList.size() - 1);
                    tagCallback.host.tagAdapter.notifyItemRemoved(tagCallback.host.tagList.size());
                    tagCallback.host.onLoadMoreTag(arg, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                MultiCallbackAdapter sampleAdapter = (MultiCallbackAdapter) target;
                // Same sequence on a FeaturedLayoutFragment target's sample list.
                try {
                    ((FeaturedLayoutFragment) sampleAdapter.target).sampleJsonList.size();
                    ((FeaturedLayoutFragment) sampleAdapter.target).sampleJsonList.remove(((FeaturedLayoutFragment) sampleAdapter.target).sampleJsonList.size() - 1);
                    ((FeaturedLayoutFragment) sampleAdapter.target).bgImageAdapterNEW.notifyItemRemoved(((FeaturedLayoutFragment) sampleAdapter.target).sampleJsonList.size());
                    ((FeaturedLayoutFragment) sampleAdapter.target).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                ListenerHolder listHolder = (ListenerHolder) target;
                // Same sequence on a PagedListFragment target.
                try {
                    ((PagedListFragment) listHolder.target).itemList.size();
                    ((PagedListFragment) listHolder.target).itemList.remove(((PagedListFragment) listHolder.target).itemList.size() - 1);
                    ((PagedListFragment) listHolder.target).itemAdapter.notifyItemRemoved(((PagedListFragment) listHolder.target).itemList.size());
                    ((PagedListFragment) listHolder.target).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                MultiTypeHolder gridHolder = (MultiTypeHolder) target;
                // Same sequence on a PagedGridFragment target.
                try {
                    ((PagedGridFragment) gridHolder.value).itemList.size();
                    ((PagedGridFragment) gridHolder.value).itemList.remove(((PagedGridFragment) gridHolder.value).itemList.size() - 1);
                    ((PagedGridFragment) gridHolder.value).itemAdapter.notifyItemRemoved(((PagedGridFragment) gridHolder.value).itemList.size());
                    ((PagedGridFragment) gridHolder.value).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                MultiTypeHolder downloadHolder = (MultiTypeHolder) target;
                try {
                    // Guarded: a null or empty list, or a missing adapter, returns without
                    // removing anything or loading more.
                    if (((DownloadFragment) downloadHolder.value).itemList != null && ((DownloadFragment) downloadHolder.value).itemList.size() > 0 && ((DownloadFragment) downloadHolder.value).itemAdapter != null) {
                        ((DownloadFragment) downloadHolder.value).itemList.size();
                        ((DownloadFragment) downloadHolder.value).itemList.remove(((DownloadFragment) downloadHolder.value).itemList.size() - 1);
                        ((DownloadFragment) downloadHolder.value).itemAdapter.notifyItemRemoved(((DownloadFragment) downloadHolder.value).itemList.size());
                        ((DownloadFragment) downloadHolder.value).onLoadMore(arg, Boolean.TRUE);
                        return;
                    }

                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                MultiPurposeHolder shapeHolder = (MultiPurposeHolder) target;
                try {
                    // Same guard as kind 10, applied to the shape list and its adapter.
                    if (((ObCShapeListActivity) shapeHolder.data).shapeList != null && ((ObCShapeListActivity) shapeHolder.data).shapeList.size() > 0 && ((ObCShapeListActivity) shapeHolder.data).shapeAdapter != null) {
                        ((ObCShapeListActivity) shapeHolder.data).shapeList.remove(((ObCShapeListActivity) shapeHolder.data).shapeList.size() - 1);
                        ((ObCShapeListActivity) shapeHolder.data).shapeAdapter.notifyItemRemoved(((ObCShapeListActivity) shapeHolder.data).shapeList.size());
                        ((ObCShapeListActivity) shapeHolder.data).onLoadMore(arg, Boolean.TRUE);
                        return;
                    }

                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                PdfParserAdapter fontHolder = (PdfParserAdapter) target;
                try {
                    // Only null is checked here. An empty fontFamilies makes remove(-1) throw; the
                    // catch logs it, and onLoadMore is then skipped.
                    if (((FontFragment) fontHolder.target).fontFamilies != null && ((FontFragment) fontHolder.target).obFontSearchFamilyAdapter != null) {
                        ((FontFragment) fontHolder.target).fontFamilies.remove(((FontFragment) fontHolder.target).fontFamilies.size() - 1);
                        ((FontFragment) fontHolder.target).obFontSearchFamilyAdapter.notifyItemRemoved(((FontFragment) fontHolder.target).fontFamilies.size());
                        ((FontFragment) fontHolder.target).onLoadMore(arg, Boolean.TRUE);
                        return;
                    }

                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                TagListCallback tagListCallback = (TagListCallback) target;
                try {
                    // Same sequence on the owner's tagList and adapter, with no guard; an empty
                    // list ends in the catch.
                    tagListCallback.owner.tagList.remove(tagListCallback.owner.tagList.size() - 1);
                    tagListCallback.owner.adapter.notifyItemRemoved(tagListCallback.owner.tagList.size());
                    tagListCallback.owner.onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                CallbackAdapter2 categoryHolder = (CallbackAdapter2) target;
                try {
                    ((CategoryBinding) categoryHolder.target).responseArrayList.size();
                    DebugLog.v();
                    ((CategoryBinding) categoryHolder.target).responseArrayList.remove(((CategoryBinding) categoryHolder.target).responseArrayList.size() - 1);
                    // A missing adapter only skips the notification. The entry is still removed
                    // and onLoadMore still runs.
                    if (((CategoryBinding) categoryHolder.target).obCategoryMusicListAdapter != null) {
                        ((CategoryBinding) categoryHolder.target).obCategoryMusicListAdapter.notifyItemRemoved(((CategoryBinding) categoryHolder.target).responseArrayList.size());
                    }

                    ((CategoryBinding) categoryHolder.target).onLoadMore(arg, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            // Cancels the notification whose id is arg, using the NotificationManager that the
            // SystemForegroundService target looks up.
            case 15:
                ((android.app.NotificationManager) ((SystemForegroundService) target).getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(arg);
                return;
            default:
                // Reached by kind 16 and by any kind without a case. Removes the database entry
                // keyed by arg, then deletes the file at the path in target if it exists; the
                // delete result is ignored.
                DownloadComponentHolder.instance.getDatabase().remove(arg);
                File file = new File((String) target);
                if (file.exists()) {
                    file.delete();
                }
        }

    }

    /**
     * Cleanup constructor: kind 16 has no case, so run() takes the default branch, with target
     * holding a file path.
     */
    public DispatchRunnable2(int arg, String target) {
        this.kind = 16;
        this.arg = arg;
        this.target = target;
    }

    /**
     * General constructor. arg comes first and kind second, so swapping them selects a different
     * branch.
     */
    public DispatchRunnable2(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
