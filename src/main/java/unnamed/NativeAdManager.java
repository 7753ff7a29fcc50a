/*
 * Shows an ad in a FrameLayout placeholder. The ad is either a house ad built from an AppInfo
 * taken from AdManager's advertise list, or a live NativeAd from the Google Mobile Ads SDK.
 * refreshAd shows the house ad first and, unless told to stop, swaps in a cached live ad and calls
 * requestNewNativeAd to load more. Cached ads live in nativeAds, and recentlyUpdated holds indices
 * into that list, which are shown once each from the front. displayLiveNative picks a layout by ad
 * type and kind, and the static populate methods bind the ad's assets into it. On failure the
 * placeholder and its prompt view are hidden.
 */
package unnamed;

import com.videoflyermaker.R;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class NativeAdManager {
    /**
     * Layout id 0. displayLiveNative uses it when the ad type matches no layout, and because no
     * resource has id 0, inflating it fails.
     */
    public static final int NO_ADS_FLAG = 0;
    /**
     * Host activity. It supplies the layout inflater and the context for image loading, and
     * refreshAd returns early when ActivityChecker rejects it.
     */
    public Activity activity;
    /**
     * Raw lists. nativeAds holds NativeAd objects and recentlyUpdated holds Integer indices into
     * nativeAds. refreshAd shows and removes the first index, and requestNewNativeAd loads only
     * while fewer than 3 indices are queued.
     */
    public ArrayList nativeAds, recentlyUpdated;
    /**
     * Builder reused by every requestNewNativeAd call, which sets its ad listener, options and
     * request again before each build. While it is null, no ad is requested.
     */
    public AdLoader.Builder adLoaderBuilder;


    /**
     * Hides the placeholder and the prompt view, and either may be null. Every failure path uses
     * it so that no empty ad frame stays on screen.
     */
    public static void hideNativeParentView(View llPrompt, FrameLayout fl_adplaceholder) {
        Logger2.log("zM", " hideNativeParentView : ");
        if (fl_adplaceholder != null)
            fl_adplaceholder.setVisibility(View.GONE);
        if (null != llPrompt) {
            llPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a NativeAd into the large layouts (types 2 and 3). Unlike the small variants it does
     * not null-check the views it looks up, so the layout must contain every id used here. A
     * missing id throws, and displayLiveNative catches that and hides the placeholder.
     */
    public static void populateCommonUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnimate) {
        Logger2.log("zM", " populateCommonUnifiedNativeAdView : ");
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Only video ads hand their media content to the MediaView. For other ads the view is
        // still registered below but gets no content here.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            Logger2.log("zM", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());

        } else {
            Logger2.log("zM", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");

        }
        RelativeLayout layout = adView.findViewById(R.id.layNativeLogo);
        ProgressBar progressBar = adView.findViewById(R.id.progressBar);
        // Each asset view is registered with the NativeAdView before setNativeAd at the end, so
        // that the views are in place when the ad is bound.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_text_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The layout's loading spinner is hidden as soon as the texts are set.
        progressBar.setVisibility(View.GONE);

        // With no icon, both the icon and its logo container are set to GONE, so the other views
        // close the gap.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }

        // Price, store and star rating are optional in a native ad, and each is shown only when
        // present. The store view gets a fixed badge drawable, not the store name.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Logger2.log("zM", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            Logger2.log("zM", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) adView.getStoreView()).setImageResource(R.drawable.ob_admob_ad_google_play);
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            Logger2.log("zM", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            Logger2.log("zM", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());

            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The animation starts before setNativeAd binds the ad.
        if (isAnimate)
            loadRandomAnimation(adView);

        adView.setNativeAd(nativeAd);
    }

    // Fills the inflated ad view according to the native ad type (1: small, 2: large, 3: large v2).
    public static void populateNativeAds(int nativeAdType, boolean isInstalledAd, NativeAd nativeAd, NativeAdView adView, boolean isAnimate) {
        Logger2.log("zM", " populateNativeAds : ");
        // Type 1 chooses between the install and content small binders. Types 2 and 3 use the
        // common binder for both kinds, and any other type binds nothing.
        switch (nativeAdType) {
            case 1:

                if (isInstalledAd)
                    populateSmallInstallNativeAdView(nativeAd, adView, isAnimate);
                else
                    populateSmallContentNativeAdView(nativeAd, adView, isAnimate);

                break;
            case 2:
            case 3:
                if (isInstalledAd)
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnimate);
                else
                    populateCommonUnifiedNativeAdView(nativeAd, adView, isAnimate);

                break;

        }
    }

    /**
     * Binds an install-style ad into the small layout. Every view is null-checked, so the layout
     * may leave out any asset, and only the views that exist are registered. It shows the store
     * badge and star rating, which the content variant does not.
     */
    private static void populateSmallInstallNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnimate) {
        Logger2.log("zM", " populateSmallInstallNativeAdView : ");
        RelativeLayout layout = adView.findViewById(R.id.layNativeLogo);

        TextView headlineView = adView.findViewById(R.id.ad_text_headline);
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        }
        TextView bodyView = adView.findViewById(R.id.ad_text_body);
        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        }
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }

        // A missing icon sets the logo container to GONE but only makes the icon INVISIBLE, so the
        // icon's slot keeps its space.
        if (nativeAd.getIcon() == null) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }

            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                layout.setVisibility(View.VISIBLE);
            }
        }


        // When the store is missing its view keeps its space (INVISIBLE). When the rating is
        // missing its view is removed from layout (GONE).
        if (nativeAd.getStore() == null) {
            ImageView storeView = adView.findViewById(R.id.ad_store);
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView storeView = adView.findViewById(R.id.ad_store);
            if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
                storeView.setImageResource(R.drawable.ob_admob_ad_google_play);
                adView.setStoreView(adView.findViewById(R.id.ad_store));
            }
        }

        if (nativeAd.getStarRating() == null) {
            RatingBar ratingView = adView.findViewById(R.id.ad_stars);
            if (ratingView != null) {
                ratingView.setVisibility(View.GONE);
            }
        } else {
            RatingBar ratingView = adView.findViewById(R.id.ad_stars);
            if (ratingView != null) {
                ratingView.setVisibility(View.VISIBLE);
                ratingView.setRating(nativeAd.getStarRating().floatValue());
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            }
        }

        if (isAnimate)
            loadRandomAnimation(adView);

        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds a content-style ad into the small layout. It uses the same null-tolerant pattern as
     * the install variant, but shows the advertiser name in place of store and rating.
     */
    private static void populateSmallContentNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isAnimate) {
        Logger2.log("zM", " populateSmallContentNativeAdView : ");
        RelativeLayout layout = adView.findViewById(R.id.layNativeLogo);

        TextView headlineView = adView.findViewById(R.id.ad_text_headline);
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(R.id.ad_text_headline));
        }
        TextView bodyView = adView.findViewById(R.id.ad_text_body);
        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(R.id.ad_text_body));
        }
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }

        if (nativeAd.getIcon() == null) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }

            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }

        } else {
            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                layout.setVisibility(View.VISIBLE);
            }

        }


        // When called from displayLiveNative, this branch runs only for ads that have an
        // advertiser, because ads without one go to the install variant. An empty advertiser view
        // keeps its space.
        if (nativeAd.getAdvertiser() == null) {
            TextView advertiserView = adView.findViewById(R.id.ad_text_advertiser);
            if (advertiserView != null) {
                advertiserView.setVisibility(View.INVISIBLE);
            }
        } else {
            TextView advertiserView = adView.findViewById(R.id.ad_text_advertiser);
            if (advertiserView != null) {
                advertiserView.setVisibility(View.VISIBLE);
                advertiserView.setText(nativeAd.getAdvertiser());
                adView.setAdvertiserView(adView.findViewById(R.id.ad_text_advertiser));
            }
        }

        if (isAnimate)
            loadRandomAnimation(adView);

        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns a random int in the inclusive range min..max. For example, randInt(1, 8) calls
     * nextInt(8), which gives 0..7, and adding 1 gives 1..8. max must be at least min, because
     * nextInt rejects a bound below 1. A new Random is made on each call.
     */
    public static int randInt(int min, int max) {
        Logger2.log("zM", " randInt : ");
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Plays one of eight YoYo effects, chosen by randInt(1, 8). Each lasts 700 ms and repeats once
     * or twice depending on the effect.
     */
    public static void loadRandomAnimation(NativeAdView adView) {
        Logger2.log("zM", " loadRandomAnimation : ");
        try {
            switch (randInt(1, 8)) {
                case 1:
                    YoYo.with(Techniques.Flash)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;

                case 2:
                    YoYo.with(Techniques.FadeIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;

                case 3:
                    YoYo.with(Techniques.Landing)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;

                case 4:
                    YoYo.with(Techniques.FlipInX)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView);
                    break;

                case 5:
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;

                case 6:
                    YoYo.with(Techniques.BounceIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;

                case 7:
                    YoYo.with(Techniques.RubberBand)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;

                case 8:
                    YoYo.with(Techniques.StandUp)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView);
                    break;

            }
        } catch (Throwable throwable) {
            // Any animation error is only printed, so a failed effect never stops ad binding.
            throwable.printStackTrace();
        }
    }

    /**
     * Inflates a layout for a live NativeAd, binds the ad into it and makes it the only child of
     * the placeholder. It then shows the placeholder and the optional prompt view, and any
     * throwable along the way hides both instead.
     */
    public final void displayLiveNative(FrameLayout fl_adplaceholder, View llPrompt, NativeAd nativeAd, int nativeAdType, boolean isAnimate) {
        Logger2.log("zM", " displayLiveNative : ");
        try {

            // An ad without an advertiser counts as an install ad, and one with an advertiser
            // counts as content; a null ad counts as content. Only type 1 has different layouts
            // for the two kinds.
            boolean isInstalledAd = nativeAd != null && nativeAd.getAdvertiser() == null;
            Logger2.log("zM", " isInstallNativeAd : ");
            int nativeAdLayout;
            Logger2.log("zM", " getNativeAdLayout : ");
            // 1: small, 2: large, 3: large v2
            switch (nativeAdType) {
                case 1:
                    if (isInstalledAd)
                        nativeAdLayout = R.layout.ob_admob_ad_small_install_native;
                    else
                        nativeAdLayout = R.layout.ob_admob_ad_small_content_native;
                    break;
                case 2:
                    if (isInstalledAd)
                        nativeAdLayout = R.layout.ob_admob_ad_large_native;
                    else
                        nativeAdLayout = R.layout.ob_admob_ad_large_native;
                    break;
                case 3:
                    if (isInstalledAd)
                        nativeAdLayout =R.layout.ob_admob_ad_large_native_v2;
                    else
                        nativeAdLayout = R.layout.ob_admob_ad_large_native_v2;
                    break;

                // Any other type leaves id NO_ADS_FLAG (0). That id names no layout, so the
                // inflate below throws and the catch hides the placeholder.
                default:
                    nativeAdLayout = NO_ADS_FLAG;
                    break;
            }

            // Inflated with no parent, so the root's XML layout parameters are not applied; the
            // placeholder gives the view default ones on addView.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(nativeAdLayout, null);
            ShimmerFrameLayout shimmerFrameLayout = adView.findViewById(R.id.shimmer_view_container);
            // The shimmer effect stops only when AdManager reports that consent is not required;
            // otherwise it keeps running over the bound ad.
            if (shimmerFrameLayout != null)
                if (!AdManager.getInstance().consentRequired) {
                    Logger2.log("zM", " >>> displayLiveNative <<< : HideShimmer -> ");
                    shimmerFrameLayout.hideShimmer();
                }

            populateNativeAds(nativeAdType, isInstalledAd, nativeAd, adView, isAnimate);
            // Binding happens before the view is attached. removeAllViews drops any earlier house
            // ad or live ad so that only this one shows.
            fl_adplaceholder.removeAllViews();
            fl_adplaceholder.addView(adView);
            Logger2.log("zM", " showNativeParentView : ");
            fl_adplaceholder.setVisibility(View.VISIBLE);
            if (llPrompt != null) {
                llPrompt.setVisibility(View.VISIBLE);
            }

        } catch (Throwable th) {
            // The error is only printed and is not passed on to the caller.
            hideNativeParentView(llPrompt, fl_adplaceholder);
            th.printStackTrace();
        }
    }

    /**
     * Fills an inflated house-ad layout from an AppInfo. It hides the stars, price and store
     * views, loads the icon and banner through ImageLoader at IMMEDIATE priority with a progress
     * bar for each, sets the texts and wires five views to one click target. Nothing is
     * null-checked, so the layout must contain all these ids.
     */
    public final void populateLargeHomeNativeAdView(View view, AppInfo appInfo) {
        Logger2.log("zM", " populateLargeHomeNativeAdView : ");
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ProgressBar progressBarBanner = view.findViewById(R.id.progressBarBanner);
        ImageView icon = view.findViewById(R.id.ad_app_icon);
        ImageView image = view.findViewById(R.id.ad_image);
        TextView textHeadline = view.findViewById(R.id.ad_text_headline);
        TextView textBody = view.findViewById(R.id.ad_text_body);
        Button button = view.findViewById(R.id.ad_call_to_action);

        view.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        view.findViewById(R.id.ad_text_price).setVisibility(View.GONE);
        view.findViewById(R.id.ad_store).setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        new ImageLoader(activity).newSession(icon, appInfo.getAppLogoThumbnailImg(), new ImageLoadCallback2(progressBar, icon), Priority.IMMEDIATE);

        // Content type 2 shows the GIF feature graphic, anything else the compressed image.
        String imageUrl = null;
        // getContentType is compared only after its null check, so a null type takes the
        // compressed-image branch. If the chosen URL is empty, imageUrl stays null; for example,
        // type 2 with an empty GIF URL passes null to the loader.
        if (appInfo.getContentType() != null && appInfo.getContentType() == 2) {
            if (appInfo.getFeatureGraphicGif() != null && appInfo.getFeatureGraphicGif().length() > 0)
                imageUrl = appInfo.getFeatureGraphicGif();
        } else if (appInfo.getFgCompressedImg() != null && appInfo.getFgCompressedImg().length() > 0)
            imageUrl = appInfo.getFgCompressedImg();

        progressBarBanner.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = new ImageLoader(activity);
        imageLoader.newSession(image, imageUrl, new ImageLoadCallback2(image, progressBarBanner), Priority.IMMEDIATE);

        textHeadline.setText(appInfo.getName());
        textBody.setText(appInfo.getAppDescription());
        // The headline is capped at 2 lines and the body at 3, each ending with an ellipsis when
        // cut.
        textHeadline.setMaxLines(2);
        textHeadline.setEllipsize(TextUtils.TruncateAt.END);
        textBody.setMaxLines(3);
        textBody.setEllipsize(TextUtils.TruncateAt.END);
        // Each clickable view gets its own HouseAdClickListener, all with the same ads id and URL.
        // A tap on the headline, body, icon, banner or button is therefore handled the same way.
        textHeadline.setOnClickListener(new HouseAdClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        textBody.setOnClickListener(new HouseAdClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        icon.setOnClickListener(new HouseAdClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        image.setOnClickListener(new HouseAdClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        button.setOnClickListener(new HouseAdClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
    }

    /**
     * Entry point for filling the placeholder, where caller is only logged. An invalid activity or
     * a null placeholder does nothing. It first shows a house ad and stops there when
     * refreshSmallLargeNative is true. Otherwise it replaces the house ad with a cached live ad,
     * if one exists, and requests more.
     */
    public final void refreshAd(FrameLayout fl_adplaceholder, LinearLayout llPrompt, final String caller, boolean refreshSmallLargeNative) {
        Logger2.log("zM", "refreshAd: " + caller + "\tnativeAdType: 2");
        if (!ActivityChecker.isValid(activity) || fl_adplaceholder == null)
            return;

        try {
            Logger2.log("zM", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE ");
            int home_res = R.layout.ob_admob_ad_large_home_native;
            // This inner try stops a failure in the house-ad step from skipping the live-ad step
            // below.
            try {
                if (home_res != 0) {
                    Logger2.log("zM", " refreshAd : home_res !=0 ");
                    // The house-ad layout is attached before its data is checked. If the advertise
                    // list is empty or its first entry is null, the whole placeholder is then
                    // hidden.
                    fl_adplaceholder.removeAllViews();
                    View view = activity.getLayoutInflater().inflate(home_res, null);
                    fl_adplaceholder.addView(view);
                    ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
                    if (shimmerFrameLayout != null)
                        if (!AdManager.getInstance().consentRequired)
                            shimmerFrameLayout.hideShimmer();
                    if (AdManager.getInstance().getAdvertise() != null && AdManager.getInstance().getAdvertise().size() > 0) {
                        Logger2.log("zM", "refreshAd 1 : getAdvertise size : " + AdManager.getInstance().getAdvertise().size());
                        // Shuffling the list from getAdvertise and taking element 0 picks a random
                        // house ad on each refresh.
                        Collections.shuffle(AdManager.getInstance().getAdvertise());
                        if (AdManager.getInstance().getAdvertise().get(0) != null) {
                            Logger2.log("zM", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                            populateLargeHomeNativeAdView(view, (AppInfo) AdManager.getInstance().getAdvertise().get(0));
                            Logger2.log("zM", " showNativeParentView : ");
                            fl_adplaceholder.setVisibility(View.VISIBLE);
                            if (null != llPrompt) {
                                llPrompt.setVisibility(View.VISIBLE);
                            }

                        } else {
                            Logger2.log("zM", "refreshAd 2 : appList size : 0");
                            hideNativeParentView(llPrompt, fl_adplaceholder);
                        }
                    } else {
                        Logger2.log("zM", "refreshAd 2 : appList size : 0");
                        hideNativeParentView(llPrompt, fl_adplaceholder);
                    }

                } else
                    Logger2.log("zM", " refreshAd : home_res is Zero");

            } catch (Throwable th) {
                th.printStackTrace();
            }

            // With refreshSmallLargeNative true, the house ad stays and no live ad is shown or
            // requested.
            if (refreshSmallLargeNative) {
                Logger2.log("zM", "refreshAd: *********** ELSE ");
                return;
            }

            Logger2.log("zM", " refreshAd : isShowHomeAdOnly = FALSE");
            // The first queued index is used once when it is within nativeAds. For example,
            // nativeAds of size 3 with recentlyUpdated [2, 0] shows nativeAds[2] and leaves [0].
            // With an empty queue or an index of 3 or more, a random cached ad is shown again and
            // the queue stays unchanged.
            if (nativeAds != null && !nativeAds.isEmpty()) {
                Logger2.log("zM", " UnifiedNativeAd List Size : " + nativeAds.size());
                if (recentlyUpdated != null && recentlyUpdated.size() > 0 && nativeAds.size() > (Integer) recentlyUpdated.get(0)) {
                    Logger2.log("zM", "UnifiedNativeAd recentlyUpdated Before Selection : " + recentlyUpdated.toString());
                    // Live ads here always use type 2, the large layout, without animation.
                    displayLiveNative(fl_adplaceholder, llPrompt, (NativeAd) nativeAds.get((Integer) recentlyUpdated.get(0)), 2, false);
                    recentlyUpdated.remove(0);
                    Logger2.log("zM", "UnifiedNativeAd recentlyUpdated After Selection : " + recentlyUpdated.toString());
                } else {
                    Logger2.log("zM", "refreshAd : recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                    Logger2.log("zM", "refreshAd : Used native ad will show");
                    displayLiveNative(fl_adplaceholder, llPrompt, (NativeAd) nativeAds.get(randInt(0, nativeAds.size() - 1)), 2, false);
                }
            }
            // Runs whether or not a live ad was shown, so an empty cache still starts a load.
            requestNewNativeAd(fl_adplaceholder, llPrompt);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Starts one ad load when recentlyUpdated exists and has fewer than 3 entries and
     * adLoaderBuilder is set; otherwise nothing is loaded. Both listeners receive this manager and
     * the same placeholder and prompt views.
     */
    public final void requestNewNativeAd(FrameLayout fl_adplaceholder, LinearLayout llPrompt) {
        Logger2.log("zM", " requestNewNativeAd : ");
        if (recentlyUpdated != null && recentlyUpdated.size() < 3) {
            Logger2.log("zM", " requestNewNativeAd : List size is less then 3");
            if (adLoaderBuilder != null) {
                Logger2.log("zM", " requestNewNativeAd : Builder obj getting ..");
                adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(this, fl_adplaceholder, llPrompt));
                // Video starts muted, and multiple images and the custom mute-this-ad option are
                // also requested.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestMultipleImages(true).setRequestCustomMuteThisAd(true).build());
                // Each call builds a new AdLoader from the shared builder and loads the request
                // returned by AdManager.initAdRequest.
                adLoaderBuilder.withAdListener(new AdLoadListener2(this, fl_adplaceholder, llPrompt)).build().loadAd(AdManager.getInstance().initAdRequest());
                return;
            }
            return;
        }
        Logger2.log("zM", " requestNewNativeAd : Already loaded native ad count : " + (recentlyUpdated != null ? recentlyUpdated.size() : 0));
    }
}
