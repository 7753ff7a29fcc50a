/*
 * Serves many screens with one click listener class: the id fixed at construction picks a case,
 * and target is cast to the type that case expects. A mismatched id and target pair fails with a
 * ClassCastException on click. Several cases share patterns: retry buttons show a progress bar and
 * then reload, help pages clear their error flag and reload a web page, and list adapters forward
 * an index to a listener after a null check. Any id without its own case falls to the video list
 * reload.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;
import com.ui.fragment.PrivacyPolicyFragment;
import com.ui.fragment.TutorialVideoFragment;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;


    public ClickDispatcher(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Forwards the tap to the holder's item view, so the item's own click listener runs.
            case 0:
                ((ClickableItemHolder) this.target).itemView.performClick();
                return;
            case 1: {
                // The progress bar is made visible before reloading, so it shows while the data is
                // fetched again.
                ShareFragment shareFragment = (ShareFragment) this.target;
                shareFragment.errorProgressBar.setVisibility(View.VISIBLE);
                shareFragment.reloadData();
                return;
            }
            case 2: {
                // The error flag is cleared and the progress bar shown before a fixed help page is
                // reloaded; cases 3, 4, 8, 18 and 25 repeat this sequence with other pages.
                ObFontHowToUseGboardFragment fragment = (ObFontHowToUseGboardFragment) this.target;
                fragment.isShowErrorWiew = false;
                fragment.showProgressBarWithoutHide();
                fragment.webView.loadUrl("https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                return;
            }
            case 3: {
                ObFontHowToUseSamsungFragment fragment = (ObFontHowToUseSamsungFragment) this.target;
                fragment.isShowErrorWiew = false;
                fragment.showProgressBarWithoutHide();
                fragment.webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                return;
            }
            case 4: {
                ObFontHowToUseSwiftFragment fragment = (ObFontHowToUseSwiftFragment) this.target;
                fragment.isShowErrorWiew = false;
                fragment.showProgressBarWithoutHide();
                fragment.webView.loadUrl("https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");
                return;
            }
            case 5: {
                ErrorHandlingFragment errorFragment = (ErrorHandlingFragment) this.target;
                errorFragment.errorProgressBar.setVisibility(View.VISIBLE);
                errorFragment.reloadData();
                return;
            }
            case 6: {
                // Passes the adapter's pageIndex to the listener; without a listener the miss is
                // reported through Analytics rather than only logged.
                FontPageAdapter pageAdapter = (FontPageAdapter) this.target;
                ItemBinder binder = pageAdapter.pageAppendListener;
                if (binder != null) {
                    binder.onPageAppendClick(pageAdapter.pageIndex);
                    return;
                }
                Analytics.reportMissingListener();
                return;
            }
            case 7: {
                // Same as case 6, but it reports selectedIndex and only writes a log line when the
                // binder is missing.
                FontSearchAdapter searchAdapter = (FontSearchAdapter) this.target;
                ItemBinder binder = searchAdapter.itemBinder;
                if (binder != null) {
                    binder.onPageAppendClick(searchAdapter.selectedIndex);
                    return;
                }
                Log.i("NR", "pageAppendListener getting null.");
                return;
            }
            case 8: {
                ObFontTutorialVideoFragment fragment = (ObFontTutorialVideoFragment) this.target;
                fragment.isShowErrorWiew = false;
                fragment.showProgressBarWithoutHide();
                fragment.webView.loadUrl("https://www.youtube.com/watch?v=a8ShdflDmIc");
                return;
            }
            case 9: {
                // Tab bar selection, which does nothing unless both pager and tabs exist. Every
                // tab is visited: the one whose viewId equals the clicked view's id becomes
                // selectedTab, shows its indicator, moves the pager without animation and reports
                // its title. Every other tab hides its indicator. For example, with tabs whose
                // viewIds are 10, 11 and 12, a click on view 11 shows only the indicator of 11. A
                // click that matches no tab hides all indicators and keeps the previous
                // selectedTab.
                EditorFragment editor = (EditorFragment) this.target;
                if (editor.pager != null) {
                    ArrayList tabs = editor.tabs;
                    if (tabs != null) {
                        for (EditorLayer layer : (ArrayList<EditorLayer>) tabs) {
                            if (view.getId() == layer.viewId) {
                                editor.selectedTab = layer;
                                layer.indicatorView.setVisibility(View.VISIBLE);
                                editor.pager.setCurrentItem(editor.selectedTab.pageIndex, false);
                                int tabMode = EditorFragment.tabMode;
                                EditorLayer selectedTab = editor.selectedTab;
                                int e = selectedTab.position;
                                editor.onTabSelected(selectedTab.title);
                            } else {
                                layer.indicatorView.setVisibility(View.GONE);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                MusicCategoryFragment2 musicCategoryFragment = (MusicCategoryFragment2) this.target;
                musicCategoryFragment.fetchAllCategories();
                return;
            }
            case 11: {
                // Writes a trace entry, then retries the category load through the binding's
                // static helper.
                CategoryBinding categoryBinding = (CategoryBinding) this.target;
                DebugLog.trace();
                CategoryBinding.retryLoadCategories(categoryBinding);
                return;
            }
            case 12: {
                MyMusicAudioFragment musicAudioFragment = (MyMusicAudioFragment) this.target;
                // Clears the search text; if the view is not bound, the click is ignored.
                TextView textView = musicAudioFragment.searchEditText;
                if (textView != null) {
                    textView.setText("");
                    return;
                }
                return;
            }
            case 13: {
                int slideDelay = AdSliderFragment.slideDelay;
                // Tapping a slide stops auto-scrolling by removing the pending scroll runnable
                // from the owning slider's handler; the adapter's owner must be an
                // AdSliderFragment.
                AdPagerAdapter adPagerAdapter = (AdPagerAdapter) this.target;
                Log.i("cT", "onClick: imageView ****** ");
                AdSliderFragment sliderFragment = (AdSliderFragment) adPagerAdapter.owner;
                sliderFragment.handler.removeCallbacks(sliderFragment.autoScrollRunnable);
                return;
            }
            case 14: {
                SoundCategoryFragment soundCategoryFragment = (SoundCategoryFragment) this.target;
                soundCategoryFragment.fetchAllCategories();
                return;
            }
            case 15: {
                // The holder's position is handed to a DispatchRunnable2 posted on the
                // InfoFragment's root view, so it runs later on the UI thread. Nothing happens if
                // the root view is gone, and a warning is logged if no dispatcher is set.
                PositionHolder holder = (PositionHolder) this.target;
                TaskDispatcher dispatcher = holder.dispatcher;
                if (dispatcher != null) {
                    int intValue = holder.position;
                    View rootView = ((InfoFragment) dispatcher.target).rootView;
                    if (rootView != null) {
                        rootView.post(new DispatchRunnable2(intValue, 0, dispatcher));
                        return;
                    }
                    return;
                }
                android.util.Log.w("ClickDispatcher", "The position holder has no dispatcher.");
                return;
            }
            case 16:
                ((Dialog) this.target).dismiss();
                return;
            case 17:
                ((PhotoPickerActivity) this.target).onBackPressed();
                return;
            case 18: {
                // Same reload sequence as the help pages, but the address comes from a string
                // resource.
                PrivacyPolicyFragment fragment3 = (PrivacyPolicyFragment) this.target;
                fragment3.isShowErrorWiew = false;
                fragment3.showProgressBarWithoutHide();
                fragment3.webView.loadUrl(fragment3.getString(R.string.privacy_policy_link));
                return;
            }
            case 19: {
                // Forwards the adapter's tagId to the callback as a boxed Integer; without a
                // callback the click is dropped. Case 20 does the same with imageIndex.
                TagAdapter tagAdapter = (TagAdapter) this.target;
                Integer i = tagAdapter.tagId;
                IntCallback callback = tagAdapter.callback;
                if (callback != null) {
                    callback.onValue(i);
                    return;
                }
                return;
            }
            case 20: {
                SampleImageAdapter adapter = (SampleImageAdapter) this.target;
                Integer k = adapter.imageIndex;
                IntCallback callback = adapter.callback;
                if (callback != null) {
                    callback.onValue(k);
                    return;
                }
                return;
            }
            case 21: {
                SignupStepEightFragment fragment2 = (SignupStepEightFragment) this.target;
                // A blogId of -1 means there is nothing to open, so the click is ignored.
                if (fragment2.blogId != -1) {
                    fragment2.openBlog(fragment2.blogId);
                    return;
                }
                return;
            }
            case 22: {
                StickerListFragment2 stickerFragment = (StickerListFragment2) this.target;
                stickerFragment.progressBar.setVisibility(View.VISIBLE);
                stickerFragment.fetchStickerList();
                return;
            }
            case 23:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 24: {
                TooltipPopup popup = (TooltipPopup) this.target;
                // The popup's action runs first, and the window is dismissed afterwards only when
                // dismissOnClick is set, so a popup can react without closing.
                CacheContext action = popup.clickAction;
                if (action != null) {
                    action.perform();
                }
                if (popup.dismissOnClick) {
                    popup.window.dismiss();
                    return;
                }
                return;
            }
            case 25: {
                TutorialVideoFragment fragment4 = (TutorialVideoFragment) this.target;
                fragment4.isShowErrorView = false;
                fragment4.showProgressBarWithoutHide();
                fragment4.webView.loadUrl(ApiConstants.tutorialVideoUrl);
                return;
            }
            default: {
                // Any id not handled above, including negative ones, ends here and reloads the
                // video catalog.
                VideoListFragment videoList = (VideoListFragment) this.target;
                videoList.errorProgressBar.setVisibility(View.VISIBLE);
                videoList.fetchCatalogVideos();
                return;
            }
        }
    }
}
