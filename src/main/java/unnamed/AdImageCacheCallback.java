/*
 * Marks an in-house ad's cached image on its database row once Glide delivers the bitmap, so the
 * same image is not fetched again. The ad row is found through the repository's resolver holder,
 * and the matching flag on the AppInfo object is set to 1 at the same time. The bitmap itself is
 * not kept.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.database.providers.BusinessCardContentProvider;

/**
 * Target of an ad image load: once the image is in the cache, the ad's row is marked so that it
 * is not loaded again (kind 0 the banner image, kind 1 the logo).
 */
public final class AdImageCacheCallback extends CustomTarget<Bitmap> {
    public final AdRepository repository;
    public final AppInfo appInfo;
    public final int kind;

    public AdImageCacheCallback(AdRepository repository, AppInfo appInfo, int kind) {
        this.repository = repository;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        ResolverHolder holder = repository.resolverHolder;
        // With no resolver or no ad id, nothing is marked: neither the row nor the AppInfo object
        // changes.
        if (holder == null || holder.contentResolver == null || appInfo.getAdsId() == null) {
            return;
        }
        try {
            ContentResolver resolver = holder.contentResolver;
            ContentValues values = new ContentValues();
            // Kind 0 sets the banner flag; any other kind, for example 2, sets the logo flag.
            if (kind == 0) {
                values.put("is_banner_cache", 1);
                appInfo.setIsBannerCache(1);
            } else {
                values.put("is_logo_cache", 1);
                appInfo.setIsLogoCache(1);
            }
            // The ad id is passed as its string form, for example 42 becomes "42", to match
            // adv_id. The AppInfo flag is already set before this call runs.
            resolver.update(BusinessCardContentProvider.ADVERTISE_CONTENT_URI, values, "adv_id = ?",
                    new String[]{String.valueOf(appInfo.getAdsId())});
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * No bitmap is held, so there is nothing to release here.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
