package unnamed;

import android.view.View;

import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Click listener bound to a view of a screen; the target's type and kind pick the action. On the
 * trim screen (kinds 0 to 2: filter, play/pause, back) the click goes to the screen's onClick.
 * On the photo picker (kind 17, toolbar navigation) it goes back. On the home feature page
 * kind 0 (featured error view) reloads the featured catalogs and kind 1 (category error view)
 * reloads the categories, each showing its progress bar in place of the error view.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.target instanceof TrimVideoActivity) {
            ((TrimVideoActivity) this.target).onClick(view);
        } else if (this.target instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) this.target).onBackPressed();
        } else if (this.target instanceof HomeFeatureFragment) {
            HomeFeatureFragment fragment = (HomeFeatureFragment) this.target;
            if (this.kind == 1) {
                if (fragment.errorCategoryView != null && fragment.errorCategoryProgress != null) {
                    fragment.errorCategoryView.setVisibility(View.GONE);
                    fragment.errorCategoryProgress.setVisibility(View.VISIBLE);
                }
                fragment.getAllLiveCategory(true);
            } else {
                if (fragment.errorView != null && fragment.errorProgress != null) {
                    fragment.errorView.setVisibility(View.GONE);
                    fragment.errorProgress.setVisibility(View.VISIBLE);
                }
                fragment.loadFeaturedCatalogs(false);
            }
        }
    }
}
