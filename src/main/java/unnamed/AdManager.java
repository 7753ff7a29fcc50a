/*
 * Keeps one shared ad configuration (unit ids, test device ids, the purchase flag) and lazily
 * builds one handler per format: interstitial, native, rewarded and the banner host fragment. The
 * banner, native, interstitial-show and rewarded-show paths check canRequestAds, which asks
 * ConsentManager for this.context. The banner, native and rewarded-show paths also check
 * isPurchased, and a failed check hides the banner or native container. Every banner load and the
 * cached request share one AdRequest, which initAdRequest builds on first use. Interstitials are
 * shown through a CountdownTimer held on the interstitial handler, and pauseTimer, resumeTimer and
 * cancelTimer act on that timer. Rewarded ads store the caller's listener on the handler before
 * loading or showing, and a retry flag set by showRetryRewardedAd lets one failed show call that
 * listener back.
 */
package unnamed;

import com.videoflyermaker.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public final class AdManager {

  /**
   * Set only by getInstance; the methods below that call getInstance() therefore read this same
   * object.
   */
  public static AdManager instance;

  /**
   * Must be set by the app before use: canRequestAds returns false while ActivityChecker finds it
   * not alive, initAdRequest passes it to isTestDevice, and the first getNativeAdHandler call
   * binds the native AdLoader.Builder to it.
   */
  public Context context;
  /**
   * Applied to the global MobileAds request configuration only on the first initAdRequest call,
   * and only when non-empty; later edits have no effect once adRequest is cached.
   */
  public ArrayList testDeviceIds;
  public boolean adsEnabled;
  public boolean requestInProgress;
  public boolean interstitialLoaded;
  public boolean retryRewardedOnShow;
  public boolean consentRequired;
  public String interstitialAdUnitId;
  public String rewardedAdUnitId;
  public String appOpenAdUnitId;
  /**
   * getAdvertise appends AdLauncher's ads here only while the size is below advertiseLimit.
   */
  public ArrayList advertiseList;
  public int advertiseLimit;
  /**
   * loadAdaptiveBannerAd hides the container instead of loading when this is null or empty.
   */
  public String bannerAdUnitId;
  /**
   * Read when the native handler's AdLoader.Builder is first created, and again on every native
   * load.
   */
  public String nativeAdUnitId;
  public String splashAdUnitId;
  public RewardedHandler rewardedHandler;
  public NativeAdManager nativeHandler;
  public AdHostFragment bannerHandler;
  public InterstitialAdManager interstitialHandler;
  /**
   * Cached by initAdRequest and reused by every banner load.
   */
  public AdRequest adRequest;
  public String rewardedLoadFailText;
  public String rewardedShowFailText;
  public boolean forceConsentForm;
  public String consentTestId;
  // Chooses between the test and the production ad unit ids.
  public boolean testAdEnabled;
  /**
   * Backs isPurchased, isAdFree and hasPurchasedPro alike.
   */
  public boolean purchaseAdFree;

  /**
   * Builds the shared ad request once the SDK is set up.
   */
  public void prepareAds() {
    // initAdRequest returns early once adRequest is cached, so repeated calls keep the
    // configuration from the first call.
    initAdRequest();
  }

  public boolean isAdFree() {
    return this.purchaseAdFree;
  }

  public boolean hasPurchasedPro() {
    return isPurchased();
  }

  public void loadBannerAd(FrameLayout container, Activity activity, AdPosition position) {
    loadAdaptiveBannerAd(container, activity, position);
  }

  public void loadInterstitialAd(AdPlacement placement) {
    requestNewInterstitialAd(placement);
  }

  public void loadRewardedAd(Activity activity, AdDisplayListener listener) {
    // When the activity is no longer alive, nothing is loaded and the listener is not stored on
    // the rewarded handler.
    if (ActivityChecker.isAlive(activity)) {
      loadRewardedVideoAd(listener);
    }
  }

  // The banner views live in their screens' layouts; nothing is kept here to pause or resume.
  public void pauseBannerAd() {
    Logger2.debug("nM", " pauseBannerAd : ");
  }

  public void resumeBannerAd() {
    Logger2.debug("nM", " resumeBannerAd : ");
  }

  public void pauseAds() {
    pauseBannerAd();
  }

  public void resumeAds() {
    resumeBannerAd();
  }

  public void destroyAds() {
    destroyBannerAd();
  }

  public void destroyBannerAd() {
    Logger2.debug("nM", " destroyBannerAd : ");
    // The next loadAdaptiveBannerAd creates a new AdHostFragment because it checks this field for
    // null.
    this.bannerHandler = null;
  }

  /**
   * Drops the interstitial ads held and stops the countdown.
   */
  public void destroyInterstitialAd() {
    Logger2.debug("nM", " destroyInterstitialAd : ");
    cancelTimer();
    // getInterstitialHandler creates the handler if needed, so the clears below never hit null.
    InterstitialAdManager handler = getInterstitialHandler();
    handler.saveAd = null;
    handler.editorAd = null;
    handler.cardClickAd = null;
    handler.interstitial4Ad = null;
    handler.interstitial5Ad = null;
    // homeAd is cleared too because showInterstitialAd copies one of the per-placement ads into
    // it.
    handler.homeAd = null;
  }

  public static AdManager getInstance() {
    // Defaults are written only when the instance is first created; later calls return the same
    // object with whatever values callers have set since.
    if (instance == null) {
      instance = new AdManager();
      instance.testDeviceIds = new ArrayList<>();
      instance.adsEnabled = true;
      instance.requestInProgress = false;
      instance.interstitialLoaded = false;
      instance.retryRewardedOnShow = false;
      instance.consentRequired = true;
      instance.interstitialAdUnitId = "";
      instance.rewardedAdUnitId = "";
      instance.appOpenAdUnitId = "";
      instance.advertiseList = new ArrayList();
      // With a limit of 1, getAdvertise pulls from AdLauncher only while advertiseList is empty.
      instance.advertiseLimit = 1;
      instance.bannerAdUnitId = "";
      instance.nativeAdUnitId = "";
      instance.splashAdUnitId = "";
    }
    return instance;
  }

  public boolean canRequestAds() {
    Log.i("nM", "canRequestAds: above 21 --> ");
    boolean canRequest = false;
    // No consent lookup is made while context is missing or not alive; the answer is then false.
    if (ActivityChecker.isAlive(this.context)) {
      ConsentManager consentManager = ConsentManager.getInstance(this.context);
      Logger2.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
      canRequest = consentManager.consentInformation.canRequestAds();
    }
    return canRequest;
  }

  public void cancelRetryRewardedAd() {
    Logger2.debug("nM", " cancelRetryRewardedAdShowing : ");
    // Clearing this flag means a later showRewardedAd that cannot show will not call
    // onRetryRequested.
    this.getRewardedHandler().directShowOnRetry = false;
  }

  public void cancelTimer() {
    Logger2.debug("nM", " cancelTimer : ");
    InterstitialAdManager obAdMobInterstitialHandler = this.getInterstitialHandler();
    Logger2.debug("vM", " cancelTimer : ");
    // Nothing to do when no timer has been set up or it was already cancelled.
    if (obAdMobInterstitialHandler.timer != null) {
      obAdMobInterstitialHandler.timer.handler.removeMessages(1);
      // Dropping the timer turns pauseTimer and resumeTimer into no-ops until showInterstitialAd
      // calls initTimer again.
      obAdMobInterstitialHandler.timer = null;
    }
  }

  public AdRequest initAdRequest() {
    // Built only once; test device ids and the global request configuration are applied on this
    // first call only.
    if (this.adRequest == null) {
      Logger2.debug("nM", "initAdRequest: ");
      Bundle extras = new Bundle();
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
      ArrayList deviceIds = this.testDeviceIds;
      if (deviceIds != null && deviceIds.size() > 0) {
        configBuilder.setTestDeviceIds(deviceIds);
      }
      // setRequestConfiguration is global to the Mobile Ads SDK, so the test ids apply to every
      // request the app makes.
      MobileAds.setRequestConfiguration(configBuilder.build());
      String message = " -*-*-*-*-*-*-*-*-*-*-*-*-*- initAdRequest isTestDevice == ";
      // A separate request is built only to ask isTestDevice for the log line; it is not the one
      // cached below.
      boolean isTestDevice = requestBuilder.build().isTestDevice(this.context);
      StringBuilder logBuilder = new StringBuilder(message);
      logBuilder.append(isTestDevice);
      logBuilder.append(" -*-*-*-*-*-*-*-*-*-*-*-*-*- ");
      Logger2.debug("nM", logBuilder.toString());
      // The extras bundle is empty; it is attached under AdMobAdapter, and the result becomes the
      // cached request.
      this.adRequest = requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
    return this.adRequest;
  }

  public ArrayList getAdvertise() {
    Logger2.debug("nM", " getAdvertise : ");
    // Example with the default limit of 1: an empty list takes everything AdLauncher returns,
    // which may be more than one ad, while a list already holding one or more is returned
    // unchanged.
    if (this.advertiseList != null && this.advertiseList.size() < this.advertiseLimit) {
      AdLauncher.getInstance().getAds();
      if (AdLauncher.getInstance().getAds().size() > 0) {
        this.advertiseList.addAll(AdLauncher.getInstance().getAds());
      }
    }
    return this.advertiseList;
  }

  public InterstitialAdManager getInterstitialHandler() {
    Logger2.debug("nM", " getObAdMobInterstitialHandler : ");
    // Created once and reused, so cached interstitials and the timer outlive any one screen; the
    // unit ids start empty and the loading flags false.
    if (this.interstitialHandler == null) {
      InterstitialAdManager handler = new InterstitialAdManager();
      handler.homeAd = null;
      handler.adConfig = null;
      handler.homeAdLoading = false;
      handler.cardClickAdUnitId = "";
      handler.cardClickAdLoading = false;
      handler.editorAdUnitId = "";
      handler.editorAdLoading = false;
      handler.saveAdUnitId = "";
      handler.saveAdLoading = false;
      handler.interstitial4AdUnitId = "";
      handler.interstitial4AdLoading = false;
      handler.interstitial5AdUnitId = "";
      handler.interstitial5AdLoading = false;
      this.interstitialHandler = handler;
    }
    return this.interstitialHandler;
  }


  public NativeAdManager getNativeAdHandler() {
    Logger2.debug("nM", " getObAdMobNativeAdHandler : ");
    if (this.nativeHandler == null) {
      // The builder captures context and nativeAdUnitId as they are now, so later changes to
      // either do not reach it, though loadNativeAd passes the current id to refreshAd.
      Context ctx = this.context;
      NativeAdManager nm = new NativeAdManager();
      nm.nativeAds = new ArrayList<>();
      nm.recentlyUpdated = new ArrayList<>();
      String adUnitId = this.nativeAdUnitId;
      nm.adLoaderBuilder = new AdLoader.Builder(ctx, adUnitId);
      this.nativeHandler = nm;
    }
    return this.nativeHandler;
  }

  public RewardedHandler getRewardedHandler() {
    Logger2.debug("nM", " getObAdMobRewardedHandler : ");
    // One handler serves all rewarded requests; each load or show call replaces its listener.
    if (this.rewardedHandler == null) {
      RewardedHandler handler = new RewardedHandler();
      handler.adLoading = false;
      handler.adShowing = false;
      handler.directShowOnRetry = false;
      handler.adUnitId = "";
      this.rewardedHandler = handler;
    }
    return this.rewardedHandler;
  }

  public boolean isAdLoadedRewardedAd() {
    Logger2.debug("nM", " isAdLoadedRewardedAd : ");
    return this.getRewardedHandler().isLoaded();
  }

  /**
   * The app's purchase state, as the application sets it. The banner, native and rewarded paths
   * below request or show ads only when this is false.
   */
  public boolean isPurchased() {
    return this.purchaseAdFree;
  }

  public void loadAdaptiveBannerAd(FrameLayout container, Activity activity, AdPosition position) {
    Logger2.debug("nM", " loadAdaptiveBannerAd : ");
    // When the activity is not alive nothing happens, and the container is not hidden either.
    if (ActivityChecker.isAlive(activity)) {
      Logger2.debug("nM", " getObAdMobBannerAdHandler : '");
      if (this.bannerHandler == null) {
        this.bannerHandler = new AdHostFragment();
      }
      String adUnitId = this.bannerAdUnitId;
      Logger2.debug("jM", " loadAdaptiveBanner : ");
      // All of these must hold before a load; otherwise the container, if there is one, is hidden.
      if (container != null && ActivityChecker.isAlive(activity) && AdManager.getInstance().canRequestAds() && adUnitId != null && !adUnitId.isEmpty()) {
        Logger2.debug("jM", " loadAdaptiveBanner : All Validation Approved..");
        if (!AdManager.getInstance().isPurchased()) {
          Logger2.debug("jM", " loadAdaptiveBanner : App is not Purchases!!");
          // Cleared first so a repeated call replaces the previous banner instead of stacking a
          // second one.
          container.removeAllViews();
          LayoutInflater inflater = activity.getLayoutInflater();
          if (inflater != null) {
            int layoutId = R.layout.ob_admob_ad_banner_view_fix_height;
            AdSize adSize = null;
            View bannerView = inflater.inflate(layoutId, null);
            if (bannerView != null) {
              container.addView(bannerView);

              AdView adView = new AdView(activity);
              adView.setDescendantFocusability(393216);
              adView.setAdUnitId(adUnitId);

              FrameLayout adViewContainer = (FrameLayout) bannerView.findViewById(R.id.adViewContainer);
              View dividerTop = bannerView.findViewById(R.id.dividerTop);
              View dividerBottom = bannerView.findViewById(R.id.dividerBottom);
              LinearLayout loadingView = (LinearLayout) bannerView.findViewById(R.id.layLoadingView);
              Logger2.debug("jM", " getAdSize : ");
              if (ActivityChecker.isAlive(activity)) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                  Display display = windowManager.getDefaultDisplay();
                  DisplayMetrics metrics = new DisplayMetrics();
                  display.getMetrics(metrics);
                  // Width in dp, truncated: a 1080 px wide screen at density 2.75 gives 392.7, so
                  // 392 dp is passed for the anchored adaptive size.
                  int adWidth = (int) ((float) metrics.widthPixels / metrics.density);
                  adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                }
              }
              // The holder is sized to the adaptive banner's exact pixel size, so the layout
              // reserves that space while the ad loads.
              adViewContainer.setLayoutParams(new RelativeLayout.LayoutParams(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
              adViewContainer.removeAllViews();
              adViewContainer.addView(adView);

              // The switch has no default, so any other position leaves both dividers as the
              // layout inflated them.
              switch (position) {
                case TOP:
                  dividerTop.setVisibility(View.VISIBLE);
                  dividerBottom.setVisibility(View.GONE);
                  break;
                case BOTTOM:
                  dividerTop.setVisibility(View.GONE);
                  dividerBottom.setVisibility(View.VISIBLE);
                  break;
                case BOTH:
                  dividerTop.setVisibility(View.VISIBLE);
                  dividerBottom.setVisibility(View.VISIBLE);
                  break;
              }
              // The loading view is shown here and handed to BannerAdListener together with the
              // AdView and the container.
              loadingView.setVisibility(View.VISIBLE);
              adView.setAdSize(adSize);
              adView.loadAd(AdManager.getInstance().initAdRequest());
              adView.setAdListener(new BannerAdListener(this.bannerHandler, loadingView, adView, container));
            } else {
              container.setVisibility(View.GONE);
            }
          } else {
            container.setVisibility(View.GONE);
          }
        } else {
          container.setVisibility(View.GONE);
        }
      } else if (container != null) {
        container.setVisibility(View.GONE);
      }
    }
  }

  public void loadNativeAd(Activity activity, FrameLayout container) {
    Logger2.debug("nM", " loadNativeAd frameLayout : ");
    if (ActivityChecker.isAlive(activity)) {
      NativeAdManager nativeAdManager = this.getNativeAdHandler();
      String adUnitId = this.nativeAdUnitId;
      Logger2.debug("zM", "loadNativeAd: " + adUnitId);
      // Passing these checks stores this activity on the shared native handler, replacing the
      // previous caller's; failing them hides the container, with no parent view to hide.
      if (ActivityChecker.isAlive(activity) && AdManager.getInstance().canRequestAds() && !AdManager.getInstance().isPurchased()) {
        Logger2.debug("zM", "loadNativeAd: All Validation Approved --> ");
        nativeAdManager.activity = activity;
        nativeAdManager.refreshAd(container, null, adUnitId, false);
      } else {
        NativeAdManager.hideNativeParentView(null, container);
      }
    }
  }

  public void loadNativeAdWithParent(Activity activity, FrameLayout container, LinearLayout parentView, boolean showParent) {
    Logger2.debug("nM", " loadNativeAd parentView : ");
    if (ActivityChecker.isAlive(activity)) {
      NativeAdManager nativeAdManager = this.getNativeAdHandler();
      String adUnitId = this.nativeAdUnitId;
      Logger2.debug("zM", "loadNativeAd with Parent View : " + adUnitId);
      if (ActivityChecker.isAlive(activity) && AdManager.getInstance().canRequestAds() && !AdManager.getInstance().isPurchased()) {
        Logger2.debug("zM", "loadNativeAd: All Validation Approved --> ");
        nativeAdManager.activity = activity;
        // Unlike loadNativeAd, this passes the parent layout and showParent flag to refreshAd, and
        // a failed check hides the parent as well.
        nativeAdManager.refreshAd(container, parentView, adUnitId, showParent);
      } else {
        NativeAdManager.hideNativeParentView(parentView, container);
      }
    }
  }

  public void loadRewardedVideoAd(AdDisplayListener listener) {
    Logger2.debug("nM", " loadRewardedVideoAd : ");
    RewardedHandler rewardedHandler = this.getRewardedHandler();
    Logger2.debug("CM", "loadRewardedVideoAd: ");
    Logger2.debug("CM", "setAdHandlerListener: ");
    // Replaces any listener stored by an earlier load or show call.
    rewardedHandler.listener = listener;
    rewardedHandler.load();
  }

  public void pauseTimer() {
    Logger2.debug("nM", " pauseTimer : ");
    InterstitialAdManager interstitialAdManager = this.getInterstitialHandler();
    Logger2.debug("vM", " pauseTimer : ");
    CountdownTimer timer = interstitialAdManager.timer;
    if (timer != null) {
      // A pausedTimeRemaining above zero marks a timer that is already paused, so a second pause
      // keeps the first value.
      long remaining = timer.pausedTimeRemaining;
      // only pause a timer that is currently running
      if (remaining <= 0L) {
        // Example: stopTime 10000 and elapsedRealtime 7500 store 2500 ms; an overdue timer stores
        // 0.
        remaining = timer.stopTime - SystemClock.elapsedRealtime();
        if (remaining < 0L) {
          remaining = 0L;
        }
        timer.pausedTimeRemaining = remaining;
        timer.handler.removeMessages(1);
      }
    }
  }

  public void removeRewardedCallbacks() {
    Logger2.debug("nM", " removeCallbacks : ");
    this.getRewardedHandler();
    Logger2.debug("CM", "removeCallbacks: ");
  }

  public void requestNewInterstitialAd(AdPlacement placement) {
    Logger2.debug("nM", " requestNewInterstitialAd : ");
    this.getInterstitialHandler().requestNewInterstitialAd(placement);
  }

  public void resumeTimer() {
    Logger2.debug("nM", " resumeTimer : ");
    InterstitialAdManager interstitialAdManager = this.getInterstitialHandler();
    Logger2.debug("vM", " resumeTimer : ");
    if (interstitialAdManager.timer != null) {
      interstitialAdManager.timer.resume();
    }
  }

  public void showInterstitialAd(Activity activity, AdListener2 listener, AdPlacement placement, boolean requireNew) {
    Logger2.debug("nM", " showInterstitialAd : ");
    if (ActivityChecker.isAlive(activity)) {
      InterstitialAdManager handler = this.getInterstitialHandler();
      Logger2.debug("vM", " showInterstitialAd : ");
      // Each call overwrites the activity, listener, placement and requireNew flag on the shared
      // handler, so they always belong to the latest call.
      handler.activity = activity;
      Logger2.debug("vM", " setInterstitialAdHandlerListener : ");
      handler.timerHandler = listener;
      handler.adConfig = placement;
      // requireNew is kept in homeAdLoading and decides below whether a fresh interstitial is
      // requested when none can be shown.
      handler.homeAdLoading = requireNew;
      String message = " showInterstitialAd : isRequiredNewInterstitial:";
      StringBuilder logBuilder = new StringBuilder(message);
      logBuilder.append(requireNew);
      Logger2.debug("vM", logBuilder.toString());
      // Copies the cached ad for this placement into homeAd; a placement with no case here keeps
      // whatever homeAd already held.
      switch (placement) {
        case INTERSTITIAL_5:
          Logger2.debug("vM", " showInterstitialAd : INTERSTITIAL_5");
          handler.homeAd = handler.interstitial5Ad;
          break;
        case INSIDE_EDITOR:
          Logger2.debug("vM", " showInterstitialAd : INSIDE_EDITOR");
          handler.homeAd = handler.editorAd;
          break;
        case SAVE:
          Logger2.debug("vM", " showInterstitialAd : SAVE");
          handler.homeAd = handler.saveAd;
          break;
        case INTERSTITIAL_4:
          Logger2.debug("vM", " showInterstitialAd : INTERSTITIAL_4");
          handler.homeAd = handler.interstitial4Ad;
          break;
        case CARD_CLICK:
          Logger2.debug("vM", " showInterstitialAd : CARD_CLICK");
          handler.homeAd = handler.cardClickAd;
      }

      // An ad counts as ready only with consent and a loaded cached ad; otherwise control falls
      // through to the request-and-continue path below.
      if (AdManager.getInstance().canRequestAds()) {
        InterstitialAd ad = handler.homeAd;
        if (ad != null && InterstitialAdManager.isAdLoaded(ad)) {
          if (listener != null) {
            Logger2.debug("vM", " showInterstitialAd : showProgressDialog");
            listener.showProgressDialog();
          }

          Logger2.debug("vM", " startTimer : ");
          // The ad is not shown directly in this method; this path ends once the timer is set up.
          handler.initTimer();
          CountdownTimer timer = handler.timer;
          if (timer != null) {
            synchronized (timer) {
              long duration = timer.duration;
              // A duration of 0 or less starts the timer at once. Otherwise the full duration goes
              // into pausedTimeRemaining, the same field pauseTimer fills, and the timer runs only
              // if resumeOnStart calls resume.
              if (duration <= 0L) timer.start();
              else timer.pausedTimeRemaining = duration;

              if (timer.resumeOnStart) timer.resume();
              return;
            }
          }
          // With no timer, the method returns without calling notLoadedYetGoAhead.
          return;
        }
      }

      Logger2.debug("vM", " showInterstitialAd : requestNewInterstitialAd CALL");
      // Example: SAVE with no loaded ad and requireNew true requests a new SAVE ad, and the caller
      // is still told to go ahead at once.
      if (handler.homeAdLoading) {
        Logger2.debug("vM", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
        handler.requestNewInterstitialAd(placement);
      }

      if (listener != null) {
        Logger2.debug("vM", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
        listener.notLoadedYetGoAhead();
      }
    } else {
      Logger2.debug("nM", "showInterstitialAd: Request not access  --> ");
    }
  }

  public void showRetryRewardedAd(AdDisplayListener listener) {
    Logger2.debug("nM", " showRetryRewardedAd : ");
    RewardedHandler rewardedHandler = this.getRewardedHandler();
    // A null listener makes this a no-op, and nothing is loaded.
    if (listener != null) {
      Logger2.debug("CM", "setAdHandlerListener: ");
      rewardedHandler.listener = listener;
      rewardedHandler.listener.onRetryPrepared();
      // Set before load, so that if the next showRewardedAd cannot show, it calls onRetryRequested
      // and clears the flag.
      rewardedHandler.directShowOnRetry = true;
      Logger2.debug("CM", "loadRewardedVideoAd: ");
      Logger2.debug("CM", "setAdHandlerListener: ");
      rewardedHandler.listener = listener;
      rewardedHandler.load();
    }
  }

  public void showRewardedAd(AdDisplayListener listener, Activity activity) {
    Logger2.debug("nM", " showRewardedAd : ");
    if (ActivityChecker.isAlive(activity)) {
      RewardedHandler rewardedHandler = this.getRewardedHandler();
      String message = "showRewardedAd FROM : ";
      StringBuilder logBuilder = new StringBuilder(message);
      // listener must not be null, since getClass is called on it before any check.
      String listenerName = listener.getClass().getName();
      logBuilder.append(listenerName);
      Logger2.debug("CM", logBuilder.toString());
      Logger2.debug("CM", "setAdHandlerListener: ");
      rewardedHandler.listener = listener;
      boolean purchased = AdManager.getInstance().isPurchased();
      // All must hold to show; rewardedAd must be non-null as well as loaded.
      if (!purchased && ActivityChecker.isAlive(activity) && AdManager.getInstance().canRequestAds() && rewardedHandler.rewardedAd != null && rewardedHandler.isLoaded()) {
        RewardedAd rewardedAd = rewardedHandler.rewardedAd;
        if (rewardedHandler.callback == null) {
          // One callback adapter is created on the first show and reused by later shows.
          rewardedHandler.callback = new MultiCallbackAdapter(rewardedHandler, 28);
        }
        rewardedAd.show(activity, rewardedHandler.callback);
      } else {
        // Only the first failing reason in this order is logged, and logging is the only effect of
        // this chain.
        if (AdManager.getInstance().isPurchased()) {
          Logger2.warn("CM", "ALREADY PRO USER.");
        } else if (!rewardedHandler.isLoaded()) {
          Logger2.warn("CM", "AD NOT LOADED YET.");
        } else if (rewardedHandler.callback == null) {
          Logger2.warn("CM", "rewardedAdCallback GETTING NULL.");
        } else if (!AdManager.getInstance().canRequestAds()) {
          Logger2.debug("CM", "CAN'T REQUEST ADS");
        } else {
          Logger2.warn("CM", "ACTIVITY GETTING NULL.");
        }

        String retryMessage = "showRewardedAd: isDirectRewardedAdShowOnRetry --> ";
        StringBuilder retryBuilder = new StringBuilder(retryMessage);
        boolean directShowOnRetry = rewardedHandler.directShowOnRetry;
        retryBuilder.append(directShowOnRetry);
        Logger2.debug("CM", retryBuilder.toString());
        // The flag is cleared before the callback, so a second failed show does not call
        // onRetryRequested again unless the flag is set anew.
        if (rewardedHandler.directShowOnRetry) {
          rewardedHandler.directShowOnRetry = false;
          listener.onRetryRequested(AdManager.getInstance().rewardedAdUnitId);
        }
      }
    }
  }
}
