/*
 * Runs a premium purchase screen that offers a one-time ad-free product and up to four
 * subscription periods, using the shared BillingStateManager singleton for billing and AppPrefs
 * for the stored purchase. onCreate loads product ids, fallback prices and label formats from
 * resources, onCreateView binds the views, and onViewCreated wires clicks, draws the default
 * selection, applies any stored purchase and requests product details. Purchase lists go through
 * updatePurchaseStatus, which either records an owned purchase with handlePurchaseResult (saved as
 * JSON in AppPrefs) or clears it with setUserNotPurchased and redraws the selection UI. Every
 * drawing method reads the shared fields SUBSCRIPTION_TYPE, CURRANT_PURCHASE_TYPE, the configured
 * ACTIVE_* ids and the shown LIVE_* ids, so these must be set before a redraw. Card and button
 * clicks change the selection and may launch a billing flow or open the subscription management
 * page.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingResult;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.StrikeTextView;
import com.videoflyermaker.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumFragment extends BaseFragment2 implements View.OnClickListener, BillingCallback {

    /**
     * Plan codes held in SUBSCRIPTION_TYPE and defaultPurchaseSelection. The values are not in
     * period order (weekly is 5, lifetime 4), so the code only ever compares them for equality.
     * TYPE_INAPP and TYPE_LIFE_TIME both stand for the one-time product: onClick sets TYPE_INAPP
     * when the one-time card is tapped, while the configured default uses TYPE_LIFE_TIME.
     */
    private static final int TYPE_WEEKLY = 5;
    private static final int TYPE_TWELVE_MONTHS = 3;
    private static final int TYPE_SIX_MONTHS = 2;
    private static final int TYPE_MONTHLY = 1;
    private static final int TYPE_INAPP = 0;
    private static final int TYPE_LIFE_TIME = 4;
    /**
     * Static, so every instance shares it and it outlives the fragment. onCreate overwrites it
     * from the DEFAULT_PURCHASE_SELECTION string with Integer.parseInt, which throws
     * NumberFormatException if that string is not a whole number.
     */
    public static int defaultPurchaseSelection;
    /**
     * Handler and runnable behind the feature-card auto-scroll. onCreateView posts the runnable
     * one second after the view is built; releaseResources removes it and nulls both fields, after
     * which autoScrollCards, startAutoScroll and stopAutoScroll all do nothing.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Horizontal strip of feature cards, built in onViewCreated and emptied in onDestroyView.
     */
    RecyclerView listAllPremium;
    /**
     * Latest retry snackbar from showRetrySnackbar. The field is replaced on each call, so the
     * success paths (product details, purchase list, a launch) dismiss only the most recent one.
     */
    Snackbar snackbar;
    /**
     * Created lazily by getGson and nulled by releaseResources; a later getGson call simply builds
     * a new instance.
     */
    private Gson gson;
    /**
     * Configured in onCreate to at most two fraction digits and dropped in releaseResources.
     */
    private DecimalFormat decimalFormat;
    /**
     * View fields bound in onCreateView. onDestroyView nulls most of them, and every drawing
     * method tests its views for null, so billing callbacks that arrive after the view is gone
     * change nothing instead of throwing.
     */
    private androidx.core.widget.NestedScrollView scrollView;
    private android.widget.LinearLayout layOneTime;
    private android.widget.ImageView rdOneTime;
    private android.widget.ImageView rdOneMonth;
    private android.widget.TextView txtSixMonthFullPrice;
    private android.widget.ImageView rdSixMonths;
    private android.widget.TextView txtTwelveMonthFullPrice;
    private android.widget.TextView txtSixMonthPriceDesc;
    private android.widget.TextView txtTwelveMonthPriceDesc;
    private android.widget.TextView txtOneMonthOfferLabel;
    private android.widget.LinearLayout layOneMonths;
    private android.widget.LinearLayout laySixMonths;
    private android.widget.LinearLayout layTwelveMonths;
    private android.widget.RelativeLayout layInAppPurchase;
    private android.widget.LinearLayout layOneWeeks;
    private android.widget.RelativeLayout laySubsPurchase;
    private android.widget.RelativeLayout containerSubPurchase;
    private android.widget.ImageView rdOneWeek;
    private android.widget.ImageView rdTwelveMonths;
    private StrikeTextView txtOneTimePriceOriginal;
    private android.widget.ImageView imgArrowOneTime;
    private android.widget.TextView txtOneTimeDiscountPriceText;
    private android.widget.RelativeLayout layBtnConsume;
    private android.widget.TextView btnConsume;
    private android.widget.TextView txtOneTimeHeaderText;
    private android.widget.TextView txtOneTimePurchaseDesc;
    private android.widget.TextView txtOneWeekPrice;
    private android.widget.TextView txtOneMonthPrice;
    private android.widget.TextView sixMonthsOfferLable;
    private android.widget.TextView keywordTwelveMonths;
    private android.widget.ImageView btnClose;
    private android.widget.TextView tempButton;
    private android.widget.RelativeLayout containerOneTimePurchase;
    private android.widget.TextView txtYearlyPrice;
    private android.widget.TextView txtSixMonthlyPrice;
    private android.widget.TextView txtMonthlyPrice;
    private android.widget.TextView txtWeeklyPrice;
    private android.widget.TextView txtAppNamePro;
    private android.widget.TextView txtSubsDescription;
    private android.widget.LinearLayout containerSubsDetails;
    private android.widget.LinearLayout laySuccessOneTimePurchased;
    private android.widget.LinearLayout relativeWhiteSimmerBg;
    private android.widget.TextView txtViewTermsOfUseLink;
    private android.widget.LinearLayout containerLinkClick;
    private android.widget.TextView txtViewPrivacyPolicyLink;
    private android.widget.LinearLayout viewAllPurchase;
    private android.widget.TextView txtOneWeekActivePlan;
    private android.widget.TextView txtTwaleMonthActivePlan;
    private android.widget.TextView txtOneMonthActivePlan;
    private android.widget.TextView txtSixMonthActivePlan;
    private android.widget.TextView btnInAppPurchase;
    private android.widget.TextView btnSubsPurchase;
    private android.widget.TextView txtViewRestorePurchase;
    private android.widget.TextView txtViewNoCommitTagLine;
    private android.widget.RelativeLayout layTwelveMonthOfferLabel;
    private android.widget.RelativeLayout laySixMonthOfferLabel;
    private android.widget.RelativeLayout layOneMonthOfferLabel;
    private android.widget.TextView txtPerMonthPrice;
    private ShimmerFrameLayout shimmerEffect;
    private PremiumCardAdapter premiumAdapter;
    /**
     * Asset paths of the feature cards shown in listAllPremium. Filled in onViewCreated, cleared
     * in onDestroyView and set to null in releaseResources; once null, onViewCreated skips
     * building the card list.
     */
    private ArrayList<String> premiumCardList = new ArrayList<>();
    /**
     * Restore messages loaded in onCreate: shown after a restore that found nothing, one that
     * found a purchase, and one that failed.
     */
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    private String purchase_restore_try_again = "";
    /**
     * Selected plan as a TYPE_* code. It decides which LIVE_* id
     * getLivePurchaseIdForSubscriptionType returns and which card is highlighted. It starts at 0
     * (TYPE_INAPP) until onCreate copies defaultPurchaseSelection.
     */
    private int SUBSCRIPTION_TYPE = 0;
    /**
     * Formatted into the header texts by updateSubsPriceByCurrency2 and sent with error reports.
     * onCreate replaces the initial value from resources; releaseResources sets it to null.
     */
    private String appNAME = "CardMaker";
    /**
     * Product id of the one-time ad-free purchase, read from resources in onCreate.
     * updatePurchaseStatus checks it before every subscription id.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    /**
     * Product ids currently on sale for each period, read from resources. An empty id hides that
     * period's card in updateSubsVisibility and drops the period from the smallest-plan search.
     */
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Older product ids still honoured for each period, loaded from string arrays in onCreate. An
     * owner of one of these keeps it as that period's LIVE_* id, and a missing array leaves its
     * list empty.
     */
    private ArrayList<String> SUBS_INACTIVE_WEEKLY_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_SIX_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_MONTHLY_IDS_LIST = new ArrayList<>();
    private String QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = "";
    /**
     * Product id shown, priced and compared for each period. It equals the ACTIVE_* id unless the
     * user owns an older id for that period, in which case updatePurchaseStatus or onViewCreated
     * puts that older id here so the owned plan is highlighted and managed. setUserNotPurchased
     * and syncLivePurchaseIds put the ACTIVE_* ids back.
     */
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Fallback price texts from resources. They are shown as they are when no live price is
     * available, and are otherwise passed with the live formatted price to PriceUtils.formatPrice.
     */
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";
    /**
     * Resource texts for the one-time card's struck original price and offer price, used when no
     * one-time offer details are loaded; the discount text is also fed to formatPrice when they
     * are.
     */
    private String LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT_WITH_CURRENCY = "";
    private String LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY = "";
    /**
     * Fixed per-period hint texts used by the fallback branches of the price methods when the
     * store price of the six-month or twelve-month plan is not available.
     */
    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_MONTH_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_WEEKLY_OF_MONTH = "";
    private String ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY = "";
    /**
     * Suffixes appended to computed per-period prices, for example the per-week tag after the
     * rounded weekly price.
     */
    private String price_tag_per_week = "";
    private String price_tag_per_month = "";
    private String price_tag_per_six_month = "";
    /**
     * Offer label format strings, each filled with either a computed saving percent or the
     * matching default offer text below.
     */
    private String ACTIVE_MONTH_OFFER_LABEL = "";
    private String ACTIVE_SIX_MONTH_OFFER_LABEL = "";
    private String ACTIVE_TWELVE_MONTH_OFFER_LABEL = "";
    private String ACTIVE_DEFAULT_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_SIX_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "";
    /**
     * Resource names of the three purchase kinds. APPLICATION_PURCHASE_TYPE (what the app sells)
     * and CURRANT_PURCHASE_TYPE (the kind now selected) are compared with these using equals. If
     * APPLICATION_PURCHASE_TYPE matches none of them, displayPurchaseSelectionUI2 draws nothing.
     */
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";
    private String APPLICATION_PURCHASE_TYPE = "";
    private String CURRANT_PURCHASE_TYPE = "";

    /**
     * Read from the "come_from" argument in onCreate; it becomes null when the arguments bundle
     * lacks that key.
     */
    private String COME_FROM = "";
    private boolean isPurchaseButtonClick = false;
    /**
     * Raised just before a purchase flow is launched and cleared on any failure callback or once
     * the dialog is shown. handlePurchaseResult shows the celebration dialog only while it is
     * true, so purchases found by a routine sync do not trigger it.
     */
    private boolean isCelebrationDialogShow = false;
    /**
     * Button labels from resources: the subscribe button reads continue, manage or resubscribe
     * depending on the stored purchase.
     */
    private String btnContinue = "";
    private String btnManageSubscriptions = "";
    private String btnResubscribe = "";
    private String btnConsume_ = "";
    /**
     * Fallback currency sign used when the store's formatted price and currency code give none.
     */
    private String PRICE_CURRENCY = "";
    /**
     * Format strings that take the app name or a formatted price, filled with String.format in the
     * price methods.
     */
    private String app_subs_description = "";
    private String app_name_pro = "";
    private String app_subs_description_weekly_price = "";
    private String app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String errNoUnableToConnect = "";
    /**
     * Terms and privacy links from resources, opened in a custom tab by onClick.
     */
    private String terms_of_use_link = "";
    private String privacy_policy_link = "";
    /**
     * Price in micros (1,000,000 per currency unit) of the shortest plan that has a LIVE_* id, set
     * by setAvailableSmallestPlanPrice. It stays 0 until a price is found, and the one-time card's
     * original price computed from it is then 0 before rounding.
     */
    private long smallest_plan_price_amount_in_micros = 0L;
    /**
     * Message of the retry snackbar shown when product details or a billing retry fail.
     */
    private String msgQueryInventoryFailed = "";
    /**
     * One-shot switch for the duplicate-payment dialog: updatePurchaseStatus clears it the first
     * time the dialog is shown, so each fragment instance shows it at most once.
     */
    private boolean isShowMultiplePaymentDialog = true;

    /**
     * Applies the purchases returned by the billing client to the screen state.
     */
    public static void updatePurchaseStatus(PremiumFragment fragment,
                                            List<Purchase> purchases,
                                            PurchaseSource purchaseSource,
                                            String trace) {
        // A null or empty list skips everything and ends in setUserNotPurchased(false, ...), which
        // clears the stored purchase but keeps the user's current selection instead of re-reading
        // the default.
        if (purchases != null && purchases.size() > 0) {
            purchases.size();
            // A first pass runs only when more than one purchase is reported. It counts purchased
            // subscription items, ad-free items and auto-renewing purchases so the end of the
            // method can decide whether to warn about paying twice.
            boolean hasMultiplePurchases = purchases.size() > 1;
            boolean hasPendingPurchase = false;
            int subsPurchaseCount = 0;
            int autoRenewingCount = 0;
            int adFreePurchaseCount = 0;
            if (hasMultiplePurchases) {
                boolean isPurchased = false;
                for (int index = 0; index < purchases.size(); index++) {
                    Purchase purchase = purchases.get(index);
                    // In the billing library's Purchase.PurchaseState, 1 is PURCHASED and 2 is
                    // PENDING.
                    if (purchase != null && purchase.getPurchaseState() == 1) {
                        if (purchase.getProducts().size() > 0) {
                            for (String productId : purchase.getProducts()) {
                                if (productId != null && !productId.isEmpty()) {
                                    // The break leaves only the product-id loop, so each purchase
                                    // adds at most one to either adFreePurchaseCount or
                                    // subsPurchaseCount, with the ad-free id checked first.
                                    if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)) {
                                        adFreePurchaseCount++;
                                        break;
                                    }
                                    if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.isInactiveWeeklyId(productId)
                                            || fragment.isInactiveMonthlyId(productId)
                                            || fragment.isInactiveSixMonthlyId(productId)
                                            || fragment.isInactiveTwelveMonthlyId(productId)) {
                                        subsPurchaseCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        isPurchased = true;
                    } else if (purchase != null && purchase.getPurchaseState() == 2) {
                        hasPendingPurchase = true;
                    } else {
                        // isPurchased is carried from one purchase to the next: an entry that is
                        // neither purchased nor pending resets it, a pending one leaves it
                        // unchanged.
                        isPurchased = false;
                    }
                    if (isPurchased && purchase != null && purchase.isAutoRenewing()) {
                        autoRenewingCount++;
                    }
                }
                // Any pending purchase in the list cancels the duplicate-payment warning for this
                // call.
                if (hasPendingPurchase) {
                    hasMultiplePurchases = false;
                }
            }

            // Second pass walks the list in order and stops right after the first PURCHASED entry.
            // Only that entry's first non-empty product id is matched, and pending entries met
            // before it are remembered, the last one winning.
            Purchase pendingPurchase = null;
            boolean isPurchased = false;
            for (int index = 0; index < purchases.size(); index++) {
                Purchase purchase = purchases.get(index);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == 1) {
                        if (purchase.getProducts().size() > 0) {
                            List<String> productIds = purchase.getProducts();
                            productIds.toString();
                            String productId = null;
                            for (String id : productIds) {
                                if (id != null && !id.isEmpty()) {
                                    productId = id;
                                    break;
                                }
                            }
                            if (productId != null) {
                                // The ad-free id is matched before any subscription id; passing
                                // true makes handlePurchaseResult show the one-time purchased UI.
                                if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)) {
                                    fragment.handlePurchaseResult(purchase, true, purchaseSource);
                                } else if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)) {
                                    // For a current id, the period's LIVE_* id is set to its
                                    // ACTIVE_* id and syncLivePurchaseIds resets the other three
                                    // periods. Whether the assignment comes before or after that
                                    // call does not matter, because syncLivePurchaseIds never
                                    // touches the period it is given.
                                    fragment.syncLivePurchaseIds(TYPE_WEEKLY);
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = fragment.ACTIVE_WEEKLY_PURCHASE_ID;
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(TYPE_MONTHLY);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(TYPE_SIX_MONTHS);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(TYPE_TWELVE_MONTHS);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.isInactiveWeeklyId(productId)) {
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = productId;
                                    fragment.syncLivePurchaseIds(TYPE_WEEKLY);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.isInactiveMonthlyId(productId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePurchaseIds(TYPE_MONTHLY);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.isInactiveSixMonthlyId(productId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePurchaseIds(TYPE_SIX_MONTHS);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                } else if (fragment.isInactiveTwelveMonthlyId(productId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePurchaseIds(TYPE_TWELVE_MONTHS);
                                    fragment.handlePurchaseResult(purchase, false, purchaseSource);
                                }
                            }
                        }
                        // Set even when the id matched nothing known, so such a purchase still
                        // counts as owned: no setUserNotPurchased call follows, and the screen is
                        // left as it was.
                        isPurchased = true;
                    } else if (purchase.getPurchaseState() == 2) {
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    }
                }
                if (isPurchased) {
                    break;
                }
            }
            // Only the last pending purchase recorded before the loop stopped is handed to
            // BillingStateManager.
            if (hasPendingPurchase && pendingPurchase != null) {
                BillingStateManager.getInstance().handlePendingPurchase(pendingPurchase);
            }
            // The warning fires when more than one subscription is purchased and more than one
            // purchase auto-renews, or when a subscription and the ad-free product are both owned.
            // Example: monthly and yearly both renewing gives subs 2 and renewing 2, so the dialog
            // is shown once.
            if (hasMultiplePurchases) {
                if (subsPurchaseCount > 1 && autoRenewingCount > 1) {
                    if (fragment.isShowMultiplePaymentDialog) {
                        fragment.isShowMultiplePaymentDialog = false;
                        BillingStateManager.getInstance().showMultiplePaymentDialog();
                    }
                } else if (subsPurchaseCount > 0 && adFreePurchaseCount > 0 && fragment.isShowMultiplePaymentDialog) {
                    fragment.isShowMultiplePaymentDialog = false;
                    BillingStateManager.getInstance().showMultiplePaymentDialog();
                }
            }
            // A non-empty list with no PURCHASED entry (only pending ones, for example) is treated
            // as not purchased, and canSync true re-reads the default selection.
            if (!isPurchased) {
                fragment.setUserNotPurchased(true, purchaseSource, trace + "> IF 1 > updatePurchaseStatus() \n");
            }
            return;
        }
        fragment.setUserNotPurchased(false, purchaseSource, trace + "> ELSE 2 updatePurchaseStatus() \n");
    }

    /**
     * Same tag string that the Log calls in this class use directly.
     */
    public static String getLogTag() {
        return "T00";
    }

    public static void openBrowserUsingCustomTab(Activity activity, String link) {
        try {
            // Returns without doing anything when the activity is no longer alive.
            if (!AppUtils.isContextAlive(activity))
                return;

            TabIntentBuilder builder = new TabIntentBuilder();
            builder.enableUrlBarHiding();
            builder.enableShowTitle();
            // The OR with 0xff000000 forces full alpha, so a translucent colour resource still
            // gives an opaque toolbar.
            int color = ContextCompat.getColor(activity, R.color.colorStart) | 0xff000000;

            Bundle bundle = new Bundle();
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            builder.colorSchemeBundle = bundle;
            TabIntent customTabLauncher = builder.build();

            Uri uri = Uri.parse(link);
            Log.i("T00", "openBrowserUsingCustomTab:link " + uri);

            Intent intent = (Intent) customTabLauncher.intent;
            // Store links go to the store package when it is enabled; otherwise the browser
            // package named below is tried when enabled, and failing both the tab launches with no
            // package set so the system chooses a handler.
            boolean isGooglePlayUrl = link.startsWith("http://play.google.com/") || link.startsWith("https://play.google.com/");
            if (isGooglePlayUrl && AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                intent.setPackage("com.android.vending");
                customTabLauncher.launchUrl(activity, uri);
            } else if (AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                intent.setPackage("com.android.chrome");
                customTabLauncher.launchUrl(activity, uri);
            } else
                customTabLauncher.launchUrl(activity, uri);
        } catch (android.content.ActivityNotFoundException exception) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from both onDestroy and onDetach, so it can run twice; each step checks for null
     * first. Afterwards getGson still works by creating a new Gson, while appNAME stays null and
     * the auto-scroll and click-gate runnables are gone for good.
     */
    public final void releaseResources() {
        if (gson != null)
            gson = null;
        if (decimalFormat != null)
            decimalFormat = null;
        if (purchaseToConsume != null)
            purchaseToConsume = null;
        if (appNAME != null)
            appNAME = null;
        if (premiumCardList != null) {
            premiumCardList.clear();
            premiumCardList = null;
        }
        if (shimmerEffect != null) {
            // Runs the shimmer layout's own detach handling before the reference is dropped.
            shimmerEffect.onDetachedFromWindow();
            shimmerEffect = null;
        }
        // Pending posts are removed only when both the handler and its runnable exist; otherwise a
        // queued auto-scroll or gate runnable could still fire on the released fragment.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
        if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
            handlerLaunchPurchaseFlow.removeCallbacks(runnableLaunchPurchaseFlow);
            handlerLaunchPurchaseFlow = null;
            runnableLaunchPurchaseFlow = null;
        }
    }

    /**
     * Hides the one-time buy button and the consume button.
     */
    public final void hideInAppViews() {
        if (layInAppPurchase != null) layInAppPurchase.setVisibility(View.GONE);
        if (layBtnConsume != null) layBtnConsume.setVisibility(View.GONE);
    }


    /**
     * Hides both the one-time success panel and the one-time offer card.
     */
    public final void hideOneTimeViews() {
        if (laySuccessOneTimePurchased != null) laySuccessOneTimePurchased.setVisibility(View.GONE);
        if (containerOneTimePurchase != null) containerOneTimePurchase.setVisibility(View.GONE);
    }

    /**
     * Hides the subscription details block and the plan container.
     */
    public final void hideSubsViews() {
        if (containerSubsDetails != null) containerSubsDetails.setVisibility(View.GONE);
        if (containerSubPurchase != null) containerSubPurchase.setVisibility(View.GONE);
    }

    /**
     * Shows the restore link and the no-commitment tag line while the user can still buy;
     * showPurchasedOneTimeUI hides both again.
     */
    public final void showRestoreViews() {
        if (laySuccessOneTimePurchased != null)
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        if (txtViewRestorePurchase != null)
            txtViewRestorePurchase.setVisibility(View.VISIBLE);
        if (txtViewNoCommitTagLine != null)
            txtViewNoCommitTagLine.setVisibility(View.VISIBLE);
    }

    /**
     * A period's card and its description line are shown only when that period's configured
     * ACTIVE_* id is non-empty, so a build can drop a period by leaving its id string empty.
     * LIVE_* ids are not consulted here.
     */
    public final void updateSubsVisibility() {
        if (ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            if (layOneWeeks != null) layOneWeeks.setVisibility(View.VISIBLE);
            if (txtWeeklyPrice != null) txtWeeklyPrice.setVisibility(View.VISIBLE);
        } else {
            if (layOneWeeks != null) layOneWeeks.setVisibility(View.GONE);
            if (txtWeeklyPrice != null) txtWeeklyPrice.setVisibility(View.GONE);
        }
        if (ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layOneMonths != null) layOneMonths.setVisibility(View.VISIBLE);
            if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.VISIBLE);
        } else {
            if (layOneMonths != null) layOneMonths.setVisibility(View.GONE);
            if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.GONE);
        }
        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (laySixMonths != null) laySixMonths.setVisibility(View.VISIBLE);
            if (txtSixMonthlyPrice != null) txtSixMonthlyPrice.setVisibility(View.VISIBLE);
        } else {
            if (laySixMonths != null) laySixMonths.setVisibility(View.GONE);
            if (txtSixMonthlyPrice != null) txtSixMonthlyPrice.setVisibility(View.GONE);
        }
        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layTwelveMonths != null) layTwelveMonths.setVisibility(View.VISIBLE);
            if (txtYearlyPrice != null) txtYearlyPrice.setVisibility(View.VISIBLE);
        } else {
            if (layTwelveMonths != null) layTwelveMonths.setVisibility(View.GONE);
            if (txtYearlyPrice != null) txtYearlyPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the selection screen for APPLICATION_PURCHASE_TYPE: in-app shows only the one-time
     * card, subs only the plans, both shows everything and keeps the buy button of
     * CURRANT_PURCHASE_TYPE. In each branch prices are filled before the selection is drawn. In
     * the both case updateSubsPurchaseUI makes laySubsPurchase visible, so the closing
     * CURRANT_PURCHASE_TYPE check must stay last to hide it again when in-app is current.
     */
    public final void displayPurchaseSelectionUI2(String logTrace) {
        if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            // Each step appends its name to logTrace, which ends up in purchase issue reports if a
            // price lookup fails.
            logTrace = CrashReporter.concat(logTrace
                    , "displayPurchaseSelectionUI() \n> ");
            if (viewAllPurchase != null)
                viewAllPurchase.setVisibility(View.VISIBLE);
            if (relativeWhiteSimmerBg != null)
                relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            hideSubsViews();
            if (laySubsPurchase != null)
                laySubsPurchase.setVisibility(View.GONE);
            if (containerSubsDetails != null)
                containerSubsDetails.setVisibility(View.GONE);
            if (containerOneTimePurchase != null)
                containerOneTimePurchase.setVisibility(View.VISIBLE);
            showInAppViews();
            showRestoreViews();
            // Price text first; resetOneTimeSelection then hides the buy button and clears the
            // highlight, and showOneTimeSelected redraws the card as selected and shows the button
            // again.
            updateInAppPriceByCurrency2(logTrace + "lunchInAppPurchaseUI() \n> ");
            resetOneTimeSelection();
            showOneTimeSelected();
        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
            logTrace = CrashReporter.concat(logTrace
                    , "displayPurchaseSelectionUI() \n> ");
            if (viewAllPurchase != null)
                viewAllPurchase.setVisibility(View.VISIBLE);
            if (relativeWhiteSimmerBg != null)
                relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            hideOneTimeViews();
            hideInAppViews();
            showRestoreViews();
            if (containerSubsDetails != null)
                containerSubsDetails.setVisibility(View.VISIBLE);
            if (containerSubsDetails != null)
                containerSubsDetails.setVisibility(View.VISIBLE);
            if (containerSubPurchase != null)
                containerSubPurchase.setVisibility(View.VISIBLE);
            if (laySubsPurchase != null)
                laySubsPurchase.setVisibility(View.VISIBLE);
            updateSubsVisibility();
            updateSubsPriceByCurrency2(logTrace + "lunchSubsPurchaseUI() \n> ");
            updateSubsPurchaseUI();
        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
            logTrace = CrashReporter.concat(logTrace
                    , "displayPurchaseSelectionUI() \n> ");
            if (viewAllPurchase != null)
                viewAllPurchase.setVisibility(View.VISIBLE);
            if (relativeWhiteSimmerBg != null)
                relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            if (containerOneTimePurchase != null)
                containerOneTimePurchase.setVisibility(View.VISIBLE);
            showRestoreViews();
            updateInAppPriceByCurrency2(logTrace + "lunchBothPurchaseUI() \n> ");
            resetOneTimeSelection();
            // The one-time card is highlighted only when it is the configured default or the
            // current kind; otherwise it stays in the unselected look left by
            // resetOneTimeSelection.
            if (defaultPurchaseSelection == TYPE_LIFE_TIME
                    || CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP))
                showOneTimeSelected();
            if (containerSubsDetails != null)
                containerSubsDetails.setVisibility(View.VISIBLE);
            if (containerSubsDetails != null)
                containerSubsDetails.setVisibility(View.VISIBLE);
            if (containerSubPurchase != null)
                containerSubPurchase.setVisibility(View.VISIBLE);
            updateSubsVisibility();
            updateSubsPriceByCurrency2(logTrace + "lunchBothPurchaseUI() \n> ");
            updateSubsPurchaseUI();
            // With neither kind current (CURRANT_PURCHASE_TYPE not yet set), both buttons keep
            // whatever visibility the steps above left.
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                showInAppViews();
                if (laySubsPurchase != null) laySubsPurchase.setVisibility(View.GONE);
            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                if (laySubsPurchase != null) laySubsPurchase.setVisibility(View.VISIBLE);
                hideInAppViews();
            }
        }
    }

    /**
     * Shows the one-time buy button and keeps the consume button hidden.
     */
    public final void showInAppViews() {
        if (layInAppPurchase != null) layInAppPurchase.setVisibility(View.VISIBLE);
        if (layBtnConsume != null) layBtnConsume.setVisibility(View.GONE);
    }

    /**
     * Returns the first non-empty product id of the purchase JSON saved by handlePurchaseResult.
     * It returns "" when prefs are not ready, nothing is stored (setUserNotPurchased stores ""),
     * the JSON does not parse, or the purchase has no non-empty id.
     */
    public final String getStoredPurchaseId() {
        String purchaseId = "";
        if (AppPrefs.getInstance().isReady()
                && AppPrefs.getInstance().getPurchasedDetail() != null
                && !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(
                        AppPrefs.getInstance().getPurchasedDetail(),
                        Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null && purchase.getProducts().size() > 0) {
                String productIdsAsString = purchase.getProducts().toString();
                for (String id : purchase.getProducts()) {
                    if (id != null && id.length() > 0) {
                        purchaseId = id;
                        break;
                    }
                }
            }
        }
        return purchaseId;
    }

    /**
     * Same lookup as getStoredPurchaseId; this variant is the one used where the stored id is
     * compared with the LIVE_* ids.
     */
    public final String getStoredPurchaseSku() {
        String sku = "";

        if (AppPrefs.getInstance().isReady() &&
                AppPrefs.getInstance().getPurchasedDetail() != null &&
                !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {

            Purchase purchase = null;

            try {
                purchase = getGson().fromJson(
                        AppPrefs.getInstance().getPurchasedDetail(),
                        Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (purchase != null && purchase.getProducts().size() > 0) {
                String productIdsAsString = purchase.getProducts().toString();
                for (String id : purchase.getProducts()) {
                    if (id != null && id.length() > 0) {
                        sku = id;
                        break;
                    }
                }
            }
        }

        return sku;
    }

    /**
     * Token of the stored purchase, or "" in each case where no purchase can be read; the launch
     * methods pass it along with the old product id.
     */
    public final String getStoredPurchaseToken() {
        if (AppPrefs.getInstance().isReady() &&
                AppPrefs.getInstance().getPurchasedDetail() != null &&
                !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(
                        AppPrefs.getInstance().getPurchasedDetail(),
                        Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null && purchase.getPurchaseToken() != null &&
                    !purchase.getPurchaseToken().isEmpty())
                return purchase.getPurchaseToken();
        }
        return "";
    }

    /**
     * Lazily creates the Gson used to save and read the stored purchase.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Maps a TYPE_* code to its LIVE_* id. TYPE_INAPP, TYPE_LIFE_TIME and unknown codes give "",
     * which callers treat as no plan.
     */
    public final String getLivePurchaseIdByType(int subscriptionType) {

        String purchaseId = "";

        switch (subscriptionType) {

            case TYPE_TWELVE_MONTHS:
                purchaseId = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;

            case TYPE_SIX_MONTHS:
                purchaseId = LIVE_SIX_MONTHLY_PURCHASE_ID;
                break;

            case TYPE_WEEKLY:
                purchaseId = LIVE_WEEKLY_PURCHASE_ID;
                break;

            case TYPE_MONTHLY:

                purchaseId = LIVE_MONTHLY_PURCHASE_ID;
                break;
        }

        return purchaseId;
    }

    /**
     * Applies the same mapping to SUBSCRIPTION_TYPE. With the one-time product selected it returns
     * "", which then reaches hasPurchaseChanged and the subscription-page links.
     */
    public final String getLivePurchaseIdForSubscriptionType() {
        String purchaseId = "";

        switch (SUBSCRIPTION_TYPE) {

            case TYPE_TWELVE_MONTHS:
                purchaseId = getLivePurchaseIdByType(TYPE_TWELVE_MONTHS);
                break;

            case TYPE_SIX_MONTHS:
                purchaseId = getLivePurchaseIdByType(TYPE_SIX_MONTHS);
                break;

            case TYPE_WEEKLY:
                purchaseId = getLivePurchaseIdByType(TYPE_WEEKLY);
                break;

            case TYPE_MONTHLY:
                purchaseId = getLivePurchaseIdByType(TYPE_MONTHLY);
                break;
        }
        return purchaseId;
    }

    /**
     * True only when the stored purchase's id is in the older six-month list; the monthly,
     * six-month and twelve-month fallbacks use it to skip the weekly-based hints for those owners.
     */
    public final boolean isInActiveSixMonthlyPurchasedByUser() {
        String purchaseId = getStoredPurchaseSku();
        Log.i("T00", "isInActiveSixMonthlyPurchasedByUser: purchaseId".concat(purchaseId));
        return isInactiveSixMonthlyId(purchaseId);
    }

    /**
     * Tells whether the selected plan differs from the stored purchase. True when prefs are not
     * ready, the stored purchase has no id, or its id differs from the selected LIVE_* id; false
     * when nothing is stored, the JSON does not parse, or the ids match. Example: stored monthly,
     * user taps yearly, ids differ, so onClick starts handleSubsPurchaseClick.
     */
    public final boolean hasPurchaseChanged() {
        String livePurchaseId = getLivePurchaseIdForSubscriptionType();
        if (AppPrefs.getInstance().isReady()) {
            if (AppPrefs.getInstance().getPurchasedDetail() != null &&
                    !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {
                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(
                            AppPrefs.getInstance().getPurchasedDetail(),
                            Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchase != null) {
                    String purchasedId = "";
                    if (purchase.getProducts().size() > 0) {
                        for (String id : purchase.getProducts()) {
                            if (id != null && id.length() > 0) {
                                purchasedId = id;
                                break;
                            }
                        }
                    }

                    return purchasedId.isEmpty() || !livePurchaseId.equals(purchasedId);
                }
            }
        } else
            return true;
        return false;
    }

    /**
     * Linear search of the older monthly ids. A null or empty list gives false, and a null
     * purchaseId gives false because String.equals(null) is false.
     */
    public final boolean isInactiveMonthlyId(String purchaseId) {
        if (SUBS_INACTIVE_MONTHLY_IDS_LIST == null || SUBS_INACTIVE_MONTHLY_IDS_LIST.size() == 0)
            return false;
        else {
            for (String id : SUBS_INACTIVE_MONTHLY_IDS_LIST) {
                if (id.equals(purchaseId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same lookup against the older six-month ids.
     */
    public final boolean isInactiveSixMonthlyId(String purchaseId) {
        if (SUBS_INACTIVE_SIX_MONTHS_IDS_LIST == null || SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.size() == 0)
            return false;
        else {
            for (String id : SUBS_INACTIVE_SIX_MONTHS_IDS_LIST) {
                if (id.equals(purchaseId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same lookup against the older twelve-month ids.
     */
    public final boolean isInactiveTwelveMonthlyId(String purchaseId) {
        if (SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST == null || SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.size() == 0)
            return false;
        else {
            for (String id : SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST) {
                if (id.equals(purchaseId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same lookup against the older weekly ids.
     */
    public final boolean isInactiveWeeklyId(String purchaseId) {
        if (SUBS_INACTIVE_WEEKLY_IDS_LIST == null || SUBS_INACTIVE_WEEKLY_IDS_LIST.size() == 0)
            return false;
        else {
            for (String id : SUBS_INACTIVE_WEEKLY_IDS_LIST) {
                if (id.equals(purchaseId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Estimates offline whether a subscription period is still running, for
     * onQueryPurchasesFailed. It adds the plan's period to purchaseTime (milliseconds since the
     * epoch) and reports active while that end is not before now. Calendar.MONTH clamps the day,
     * so a monthly plan bought on the 31st ends on the 30th when the next month has 30 days.
     */
    public final Boolean isPurchaseStillActive(String purchaseId, Long purchaseTime) {

        // purchaseTime must be non-null, since it is unboxed for the comparison; a time of 0 or an
        // empty or null id mean not active.
        if (purchaseTime == 0 || purchaseId == null || purchaseId.equals("")) {
            return Boolean.FALSE;
        }

        Date purchaseDate = new Date(purchaseTime);
        Date now = new Date();

        DateFormat formatter =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                        Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchaseDate);

        // Current ids are matched before the older-id lists, so an id found in both would take the
        // current branch; the branches differ only in the period added.
        if (purchaseId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {

            calendar.add(Calendar.MONTH, 1);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (purchaseId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {

            calendar.add(Calendar.MONTH, 6);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (purchaseId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {

            calendar.add(Calendar.YEAR, 1);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (purchaseId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {

            // Adding one to WEEK_OF_MONTH moves the date forward seven days, rolling into the next
            // month when needed.
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            Date date = calendar.getTime();
            return !date.before(now);

        } else if (isInactiveTwelveMonthlyId(purchaseId)) {

            calendar.add(Calendar.YEAR, 1);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (isInactiveMonthlyId(purchaseId)) {

            calendar.add(Calendar.MONTH, 1);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (isInactiveSixMonthlyId(purchaseId)) {

            calendar.add(Calendar.MONTH, 6);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else if (isInactiveWeeklyId(purchaseId)) {

            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            Date date = calendar.getTime();
            formatter.format(date);
            return !date.before(now);

        } else {
            // Any id outside these lists, the ad-free id included, counts as not active.
            return Boolean.FALSE;
        }
    }

    /**
     * Starts the one-time purchase, but only when CURRANT_PURCHASE_TYPE is already in-app, so
     * callers set it first.
     */
    public final void launchInAppPurchase() {
        if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            // With no product details loaded, the connection is nudged before launching, and the
            // launch goes ahead either way. A client in any state other than 0 or 3 keeps its
            // current retry delay.
            if (BillingStateManager.getInstance().productDetailsMap == null
                    || BillingStateManager.getInstance().productDetailsMap.isEmpty()) {
                // a closed connection (state 3) is restarted; a missing or disconnected one only resets the retry delay
                BillingStateManager billingStateManager = BillingStateManager.getInstance();
                BillingConnection billingClient = billingStateManager.billingClient;
                boolean resetRetryDelay;
                if (billingClient != null && billingClient.connectionState != 0) {
                    BillingConnection currentClient = billingStateManager.billingClient;
                    if ((currentClient != null ? currentClient.connectionState : -1) != 3) {
                        resetRetryDelay = false;
                    } else {
                        billingStateManager.reconnect();
                        resetRetryDelay = true;
                    }
                } else {
                    resetRetryDelay = true;
                }
                if (resetRetryDelay) {
                    billingStateManager.retryDelayMillis = 1000L;
                }
            }
            // Any stored purchase's token is passed with an empty old product id.
            // isCelebrationDialogShow is raised before launching so a success that reaches
            // handlePurchaseResult shows the dialog.
            String purchaseToken = getStoredPurchaseToken();
            isCelebrationDialogShow = true;
            BillingStateManager.getInstance().launchPurchaseFlow(baseActivity
                    , "inapp"
                    , ACTIVE_PURCHASE_ID_AD_FREE
                    , ""
                    , purchaseToken
                    , PurchaseSource.PURCHASE_IN_APP
                    , PurchaseOfferType.ONE_TIME);
        }
    }

    /**
     * Decides what the subscribe button does. When the stored purchase is already the selected
     * plan it opens the subscription management page for that id (the auto-renewing branch also
     * clears isCelebrationDialogShow); otherwise it launches a purchase for the selected plan, but
     * only while CURRANT_PURCHASE_TYPE is subscription.
     */
    public final void handleSubsPurchaseClick() {
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) {
            return;
        }

        Purchase currentActivePurchase = null;

        try {
            // A missing or unparsable stored value leaves currentActivePurchase null, which goes
            // to the launch branch at the end.
            currentActivePurchase = getGson().fromJson(
                    AppPrefs.getInstance().getPurchasedDetail(),
                    Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (currentActivePurchase != null) {
            String purchasedId = "";

            if (currentActivePurchase.getProducts().size() > 0) {
                for (String id : currentActivePurchase.getProducts()) {
                    if (id != null && id.length() > 0) {
                        purchasedId = id;
                        break;
                    }
                }
            }

            if (!purchasedId.isEmpty() &&
                    getLivePurchaseIdForSubscriptionType().equals(purchasedId)) {

                if (currentActivePurchase.isAutoRenewing() &&
                        AppUtils.isContextAlive(baseActivity) && isAdded()) {

                    isCelebrationDialogShow = false;

                    // Page address built from the selected LIVE_* id and this app's package name.
                    BillingStateManager.getInstance().openSubscriptionPage(baseActivity,
                            Uri.parse("https://play.google.com/store/account/subscriptions?" +
                                    "sku=" + getLivePurchaseIdForSubscriptionType() +
                                    "&package=" + baseActivity.getPackageName()));

                } else {
                    BillingStateManager.getInstance().openSubscriptionPage(baseActivity,
                            Uri.parse("https://play.google.com/store/account/subscriptions?" +
                                    "sku=" + getLivePurchaseIdForSubscriptionType() +
                                    "&package=" + baseActivity.getPackageName()));
                }
            } else {

                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                    launchSubsPurchaseFlow(getLivePurchaseIdForSubscriptionType());
                }
            }

        } else {
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                launchSubsPurchaseFlow(getLivePurchaseIdForSubscriptionType());
            }
        }
    }

    /**
     * Launches a subscription purchase for purchaseId. When a purchase is stored its id is passed
     * as the old product so the billing side receives both; otherwise the old id is empty. The
     * stored token, possibly "", is passed in both cases, and both raise isCelebrationDialogShow
     * first.
     */
    public final void launchSubsPurchaseFlow(String purchaseId) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        // Same connection handling as launchInAppPurchase; the launch below runs whatever the
        // connection state.
        if (BillingStateManager.getInstance().productDetailsMap == null
                || BillingStateManager.getInstance().productDetailsMap.isEmpty()) {
            // a closed connection (state 3) is restarted; a missing or disconnected one only resets the retry delay
            BillingStateManager billingStateManager = BillingStateManager.getInstance();
            BillingConnection billingClient = billingStateManager.billingClient;
            boolean resetRetryDelay;
            if (billingClient != null && billingClient.connectionState != 0) {
                BillingConnection currentClient = billingStateManager.billingClient;
                if ((currentClient != null ? currentClient.connectionState : -1) != 3) {
                    resetRetryDelay = false;
                } else {
                    billingStateManager.reconnect();
                    resetRetryDelay = true;
                }
            } else {
                resetRetryDelay = true;
            }
            if (resetRetryDelay) {
                billingStateManager.retryDelayMillis = 1000L;
            }
        }

        String oldPurchaseId = getStoredPurchaseId();
        String purchaseToken = getStoredPurchaseToken();

        if (oldPurchaseId.isEmpty() == false) {
            isCelebrationDialogShow = true;
            BillingStateManager.getInstance().launchPurchaseFlow(baseActivity
                    , "subs"
                    , purchaseId
                    , oldPurchaseId
                    , purchaseToken
                    , PurchaseSource.PURCHASE_SUBS
                    , PurchaseOfferType.BASE_PLAN);
        } else {
            isCelebrationDialogShow = true;
            BillingStateManager.getInstance().launchPurchaseFlow(baseActivity
                    , "subs"
                    , purchaseId
                    , ""
                    , purchaseToken
                    , PurchaseSource.PURCHASE_SUBS
                    , PurchaseOfferType.BASE_PLAN);
        }
    }

    /**
     * Marks the SUBSCRIPTION_TYPE card as owned: green price text, success background, active-plan
     * label and success check. It runs after resetSubsSelection inside updateSubsPurchaseUI, so
     * only one card has the owned look. TYPE_INAPP and TYPE_LIFE_TIME match no case, leaving only
     * the one-time views hidden.
     */
    public final void showActiveSubsPlan() {

        hideOneTimeViews();
        hideInAppViews();

        switch (SUBSCRIPTION_TYPE) {

            case TYPE_MONTHLY:
                if (txtOneMonthPrice != null &&
                        layOneMonths != null &&
                        txtOneMonthActivePlan != null &&
                        rdOneMonth != null) {

                    txtOneMonthPrice.setTextColor(ContextCompat
                            .getColor(baseActivity, R.color.color_light_green_purchase));
                    layOneMonths.setBackground(ContextCompat
                            .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                    txtOneMonthActivePlan.setVisibility(View.VISIBLE);
                    rdOneMonth.setImageDrawable(ContextCompat
                            .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                }
                break;

            case TYPE_SIX_MONTHS:
                if (txtSixMonthFullPrice != null &&
                        laySixMonths != null &&
                        txtSixMonthActivePlan != null &&
                        rdSixMonths != null) {

                    txtSixMonthFullPrice.setTextColor(ContextCompat
                            .getColor(baseActivity, R.color.color_light_green_purchase));
                    laySixMonths.setBackground(ContextCompat
                            .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                    txtSixMonthActivePlan.setVisibility(View.VISIBLE);
                    rdSixMonths.setImageDrawable(ContextCompat
                            .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                }
                break;

            case TYPE_WEEKLY:
                if (txtOneWeekPrice != null &&
                        layOneWeeks != null &&
                        txtOneWeekActivePlan != null &&
                        rdOneWeek != null) {

                    txtOneWeekPrice.setTextColor(ContextCompat
                            .getColor(baseActivity, R.color.color_light_green_purchase));
                    layOneWeeks.setBackground(ContextCompat
                            .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                    txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                    rdOneWeek.setImageDrawable(ContextCompat
                            .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                }
                break;

            case TYPE_TWELVE_MONTHS:
                if (txtTwelveMonthFullPrice != null &&
                        layTwelveMonths != null &&
                        txtTwaleMonthActivePlan != null &&
                        rdTwelveMonths != null) {

                    txtTwelveMonthFullPrice.setTextColor(ContextCompat
                            .getColor(baseActivity, R.color.color_light_green_purchase));
                    layTwelveMonths.setBackground(ContextCompat
                            .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                    txtTwaleMonthActivePlan.setVisibility(View.VISIBLE);
                    rdTwelveMonths.setImageDrawable(ContextCompat
                            .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                }
                break;
        }
    }

    /**
     * Puts the LIVE_* ids of the three periods other than actualPlanType back to their ACTIVE_*
     * ids and leaves the given period for the caller to set. Example: TYPE_SIX_MONTHS resets
     * weekly, monthly and twelve-month; codes with no case change nothing.
     */
    public final void syncLivePurchaseIds(int actualPlanType) {
        switch (actualPlanType) {
            case TYPE_TWELVE_MONTHS:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case TYPE_SIX_MONTHS:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case TYPE_MONTHLY:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case TYPE_WEEKLY:
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
        }
    }

    /**
     * Highlights the one-time card and shows its buy button. showInAppViews runs regardless, but
     * the colour and image changes need the fragment attached and all seven views present.
     */
    public final void showOneTimeSelected() {
        showInAppViews();
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (rdOneTime != null && txtOneTimeDiscountPriceText != null && layOneTime != null) {
                if (txtOneTimePriceOriginal != null &&
                        imgArrowOneTime != null &&
                        txtOneTimeHeaderText != null &&
                        txtOneTimePurchaseDesc != null) {
                    txtOneTimePriceOriginal.setTextColor(getResources().getColor(R.color.purchase_selection_color));
                    txtOneTimeDiscountPriceText.setTextColor(getResources().getColor(R.color.purchase_selection_color));
                    txtOneTimeHeaderText.setTextColor(getResources().getColor(R.color.purchase_selection_color));
                    txtOneTimePurchaseDesc.setTextColor(getResources().getColor(R.color.purchase_selection_color));
                    imgArrowOneTime.setImageResource(R.drawable.ic_right_arrow_black);
                    layOneTime.setBackground(ContextCompat
                            .getDrawable(baseActivity, R.drawable.bg_purchase_subs_select));

                    rdOneTime.setImageResource(R.drawable.ic_round_chk_select);
                }
            }
        }
    }

    /**
     * Id of the shortest plan with a non-empty LIVE_* id, set by setAvailableSmallestPlanPrice.
     * The price methods compare it with the LIVE_* ids to choose how per-period hints, saving
     * labels and the lifetime original price are derived. It keeps its old value when every LIVE_*
     * id is empty.
     */
    private String current_available_smallest_plan_id = "";

    /**
     * Picks the first non-empty LIVE_* id in the order weekly, monthly, six months, twelve months
     * and stores its price in micros. Example: no weekly id, monthly priced 4.99 gives the monthly
     * id and 4,990,000. A null PriceInfo keeps the previous amount. The price methods read both
     * fields, so this must run before them.
     */
    public final void setAvailableSmallestPlanPrice(String oldTrace) {

        if (getLivePurchaseIdByType(TYPE_WEEKLY) != null &&
                !getLivePurchaseIdByType(TYPE_WEEKLY).isEmpty())
            current_available_smallest_plan_id = getLivePurchaseIdByType(TYPE_WEEKLY);
        else if (getLivePurchaseIdByType(TYPE_MONTHLY) != null &&
                !getLivePurchaseIdByType(TYPE_MONTHLY).isEmpty())
            current_available_smallest_plan_id = getLivePurchaseIdByType(TYPE_MONTHLY);
        else if (getLivePurchaseIdByType(TYPE_SIX_MONTHS) != null &&
                !getLivePurchaseIdByType(TYPE_SIX_MONTHS).isEmpty())
            current_available_smallest_plan_id = getLivePurchaseIdByType(TYPE_SIX_MONTHS);
        else if (getLivePurchaseIdByType(TYPE_TWELVE_MONTHS) != null &&
                !getLivePurchaseIdByType(TYPE_TWELVE_MONTHS).isEmpty())
            current_available_smallest_plan_id = getLivePurchaseIdByType(TYPE_TWELVE_MONTHS);


        String productId = current_available_smallest_plan_id;

        oldTrace = CrashReporter.concat(oldTrace, "> setAvailableSmallestPlanPriceAmountInMicros() \n");

        if (productId != null && !productId.isEmpty()) {

            oldTrace = CrashReporter.concat(oldTrace, "> getPriceAmountInMicros() \n");

            PriceInfo priceInfo = PriceUtils.getPriceInfo(baseActivity,
                    productId, oldTrace);

            if (priceInfo != null) {
                smallest_plan_price_amount_in_micros = priceInfo.priceAmountMicros;
            }
        }
    }


    public final void updateCurrentPurchaseType(boolean canSync) {
        // With canSync false nothing changes; callers pass false when the user's current choice
        // must be kept.
        if (canSync) {
            // SUBSCRIPTION_TYPE: selected plan (TYPE_INAPP, TYPE_MONTHLY, TYPE_SIX_MONTHS,
            // TYPE_TWELVE_MONTHS, TYPE_WEEKLY).
            // CURRANT_PURCHASE_TYPE: selected purchase kind (in-app or subscription);
            // for "both" it follows the default selection.

            SUBSCRIPTION_TYPE = defaultPurchaseSelection;
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP))
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB))
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                // In the both case, TYPE_WEEKLY, TYPE_INAPP or any other code leaves
                // CURRANT_PURCHASE_TYPE at its previous value, which starts as "".
                switch (defaultPurchaseSelection) {
                    case TYPE_TWELVE_MONTHS:
                    case TYPE_MONTHLY:
                    case TYPE_SIX_MONTHS:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                        break;
                    case TYPE_LIFE_TIME:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        break;
                }
            }
        }
    }


    /**
     * Fallback for the monthly card when no usable live price exists. It writes the resource
     * amount, and shows the per-week hint and offer label only when a weekly plan exists (current
     * or older ids) and the user does not hold an older six-month id; otherwise both are hidden.
     * Any exception is printed and leaves the views as they were.
     */
    public final void updateMonthlyPriceLabels() {
        try {
            if (txtPerMonthPrice != null && layOneMonthOfferLabel != null) {
                if (txtOneMonthPrice != null &&
                        txtOneMonthOfferLabel != null &&
                        txtMonthlyPrice != null) {

                    txtOneMonthPrice.setText(ACTIVE_MONTHLY_PURCHASE_AMOUNT);
                    txtMonthlyPrice.setText(String
                            .format(app_subs_description_monthly_price, ACTIVE_MONTHLY_PURCHASE_AMOUNT));

                    if ((ACTIVE_WEEKLY_PURCHASE_ID != null &&
                            !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) ||
                            (SUBS_INACTIVE_WEEKLY_IDS_LIST != null &&
                                    SUBS_INACTIVE_WEEKLY_IDS_LIST.size() > 0)) {

                        if (!isInActiveSixMonthlyPurchasedByUser()) {
                            txtPerMonthPrice.setVisibility(View.VISIBLE);
                            layOneMonthOfferLabel.setVisibility(View.VISIBLE);
                            txtPerMonthPrice.setText(ACTIVE_PER_WEEKLY_OF_MONTH +
                                    price_tag_per_week);
                            txtOneMonthOfferLabel.setText(String.format(ACTIVE_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_MONTH_OFFER));
                            // Returning here skips the two lines below that would hide the hint
                            // and label again.
                            return;
                        }
                    }
                    txtPerMonthPrice.setVisibility(View.GONE);
                    layOneMonthOfferLabel.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isCelebrationDialogShow first, so each launched purchase shows the dialog at most
     * once, then opens FeedbackFragment full screen with its rating and feedback parts switched
     * off.
     */
    public final void showCelebrationDialog() {
        isCelebrationDialogShow = false;
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            FragmentManager manager = baseActivity.getSupportFragmentManager();
            if (manager != null) {
                BaseFragmentActivity activity = baseActivity;
                FeedbackFragment dialogFragment = new FeedbackFragment();
                dialogFragment.showRating = false;
                dialogFragment.showFeedback = false;
                dialogFragment.selectedItems = new ArrayList<>();
                dialogFragment.activity = activity;
                dialogFragment.setStyle(FeedbackFragment.STYLE_NORMAL
                        , android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialogFragment.show(manager, FeedbackFragment.class.getName());
            }
        }
    }

    /**
     * Shows a snackbar anchored on layBtnConsume; a null or empty message, a detached fragment or
     * a missing view show nothing.
     */
    public final void showConsumeMessage(final String showMessage) {
        try {
            if (showMessage != null && !showMessage.isEmpty()) {
                if (layBtnConsume != null &&
                        AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    AppUtils.showSnackbarText(baseActivity,
                            layBtnConsume, showMessage);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Indefinite snackbar on btnClose with a Retry action; ClickDispatcher4 carries the failed
     * query type and the purchase source. Nothing is shown once the activity is gone or the
     * fragment is detached.
     */
    public final void showRetrySnackbar(String showMessage,
                                        final BillingQueryType invalidStatus,
                                        final PurchaseSource purchaseSource) {

        try {
            if (btnClose != null &&
                    AppUtils.isActivityAlive(baseActivity) && isAdded()) {

                snackbar = Snackbar.make(btnClose,
                        showMessage, Snackbar.LENGTH_INDEFINITE);
                if (snackbar != null) {
                    snackbar.setAction("Retry", new ClickDispatcher4(this, 19, invalidStatus, purchaseSource));
                    snackbar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the purchase as JSON, which every getStored* method reads back, then may show the
     * celebration dialog and a restore message, and finally draws the purchased UI. The dialog
     * needs isCelebrationDialogShow plus either an auto-renewing purchase or the one-time product,
     * so a subscription that no longer renews shows none.
     */
    public final void handlePurchaseResult(Purchase currentPurchase,
                                           boolean isInApp,
                                           PurchaseSource purchaseSource) {

        AppPrefs.getInstance().setPurchasedDetail(getGson()
                .toJson(currentPurchase, Purchase.class));

        if (isCelebrationDialogShow) {
            if (currentPurchase.isAutoRenewing()) {
                showCelebrationDialog();
            } else if (isInApp) {
                showCelebrationDialog();
            }
        }

        if (purchaseSource == PurchaseSource.RESTORE) {
            showConsumeMessage(purchase_text_restored_successfully);
        }

        if (isInApp) {
            showPurchasedOneTimeUI();
        } else {
            showPurchasedSubsUI();
        }
    }

    /**
     * Puts the one-time card back to its unselected look: hides the buy button, grey arrow,
     * unselected background and check, default text colours. Only the check image waits for an
     * attached fragment.
     */
    public final void resetOneTimeSelection() {
        hideInAppViews();
        if (layOneTime != null) {
            layOneTime.setBackground(ContextCompat
                    .getDrawable(baseActivity, R.drawable.bg_purchase_card_unselect));
        }
        if (rdOneTime != null) {
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                rdOneTime.setImageResource(R.drawable.ic_round_chk_unselect);
            }
        }
        if (txtOneTimePriceOriginal != null) {
            txtOneTimePriceOriginal.setTextColor(getResources().getColor(R.color.purchase_default_color));
        }
        if (imgArrowOneTime != null) {
            imgArrowOneTime.setImageResource(R.drawable.ic_right_arrow_grey);
        }
        if (txtOneTimeDiscountPriceText != null) {
            txtOneTimeDiscountPriceText.setTextColor(getResources().getColor(R.color.purchase_default_color));
        }
        if (txtOneTimeHeaderText != null) {
            txtOneTimeHeaderText.setTextColor(getResources().getColor(R.color.purchase_default_color));
        }
        if (txtOneTimePurchaseDesc != null) {
            txtOneTimePurchaseDesc.setTextColor(getResources().getColor(R.color.purchase_default_color));
        }
    }

    /**
     * Hides the subscribe button and returns every plan card to unselected: default price colour,
     * unselected background and check, active label hidden. A card changes only when all four of
     * its views exist and the fragment is attached.
     */
    public final void resetSubsSelection() {
        if (laySubsPurchase != null) {
            laySubsPurchase.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (txtOneWeekPrice != null &&
                    layOneWeeks != null &&
                    txtOneWeekActivePlan != null &&
                    rdOneWeek != null) {

                txtOneWeekPrice.setTextColor(ContextCompat
                        .getColor(baseActivity, R.color.purchase_default_color));
                layOneWeeks.setBackground(ContextCompat
                        .getDrawable(baseActivity, R.drawable.bg_purchase_card_unselect));
                rdOneWeek.setImageResource(R.drawable.ic_round_chk_unselect);
                txtOneWeekActivePlan.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (txtOneMonthPrice != null &&
                    layOneMonths != null &&
                    txtOneMonthActivePlan != null &&
                    rdOneMonth != null) {

                txtOneMonthPrice.setTextColor(ContextCompat
                        .getColor(baseActivity, R.color.purchase_default_color));
                layOneMonths.setBackground(ContextCompat
                        .getDrawable(baseActivity, R.drawable.bg_purchase_card_unselect));
                rdOneMonth.setImageResource(R.drawable.ic_round_chk_unselect);
                txtOneMonthActivePlan.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (txtSixMonthFullPrice != null &&
                    laySixMonths != null &&
                    txtSixMonthActivePlan != null &&
                    rdSixMonths != null) {

                txtSixMonthFullPrice.setTextColor(ContextCompat
                        .getColor(baseActivity, R.color.purchase_default_color));
                laySixMonths.setBackground(ContextCompat
                        .getDrawable(baseActivity, R.drawable.bg_purchase_card_unselect));
                rdSixMonths.setImageResource(R.drawable.ic_round_chk_unselect);
                txtSixMonthActivePlan.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (txtTwelveMonthFullPrice != null &&
                    layTwelveMonths != null &&
                    txtTwaleMonthActivePlan != null &&
                    rdTwelveMonths != null) {

                txtTwelveMonthFullPrice.setTextColor(ContextCompat
                        .getColor(baseActivity, R.color.purchase_default_color));
                layTwelveMonths.setBackground(ContextCompat
                        .getDrawable(baseActivity, R.drawable.bg_purchase_card_unselect));
                rdTwelveMonths.setImageDrawable(ContextCompat
                        .getDrawable(baseActivity, R.drawable.ic_round_chk_unselect));
                txtTwaleMonthActivePlan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the one-time card with a struck original price and the offer price. With live one-time
     * offer details the original is derived from the smallest plan's price; otherwise both texts
     * come from resources. Missing details are reported through AppUtils only when billing is
     * ready and the device is online.
     */
    public final void updateInAppPriceByCurrency2(String trace) {

        if (btnInAppPurchase != null) {
            btnInAppPurchase.setText(btnContinue);
        }

        String productId = ACTIVE_PURCHASE_ID_AD_FREE;

        trace = CrashReporter.concat(trace, "> updateInAppPriceByCurrency() \n");

        BaseFragmentActivity context = this.baseActivity;

        OneTimeOfferDetails oneTimeOfferProductDetails = null;

        // A failed lookup or a product without one-time offer details is reported and falls back
        // to the resource prices further down.
        if (BillingStateManager.getInstance().productDetailsMap != null &&
                !BillingStateManager.getInstance().productDetailsMap.isEmpty() &&
                BillingStateManager.getInstance().productDetailsMap.get(productId) != null) {

            ProductDetailsWrapper productDetails = null;
            try {
                productDetails = (ProductDetailsWrapper) BillingStateManager.getInstance().productDetailsMap.get(productId);
                if (productDetails != null && productDetails.getOneTimeOfferDetails() != null) {
                    oneTimeOfferProductDetails = productDetails.getOneTimeOfferDetails();
                } else {
                    String report = trace +
                            "> getOneTimeOfferProductDetails() \n" +
                            " > Product Id:" + productId +
                            "\n > Product Details:" +
                            (productDetails != null ? productDetails.toString() : "")
                            + "\n ";
                    AppUtils.reportPurchaseIssue(context, report);
                }
            } catch (Throwable e) {
                e.printStackTrace();

                String report = trace +
                        "> getOneTimeOfferProductDetails() \n" +
                        " > Product Id:" + productId +
                        "\n > Product Details:" +
                        (productDetails != null ? productDetails.toString() : "") +
                        "\n > Exception: " + e.getMessage();
                AppUtils.reportPurchaseScreen(context, report);
                oneTimeOfferProductDetails = null;
            }
        } else {
            if (BillingStateManager.getInstance().isBillingReady() && AppUtils.isOnline(context)) {
                String err = trace +
                        " getOneTimeOfferProductDetails()\n" +
                        " Product ID:" + productId + "\n";

                AppUtils.reportPurchaseScreenIfNeeded(context, err);

            }
        }

        if (oneTimeOfferProductDetails != null) {

            long offerPriceMicros = oneTimeOfferProductDetails.priceAmountMicros;
            float originalPrice;

            // original lifetime price = smallest plan price scaled to two years
            if (current_available_smallest_plan_id.equals(getLivePurchaseIdByType(TYPE_WEEKLY))) {
                originalPrice = (float) (smallest_plan_price_amount_in_micros / 1000000f * 104.28576000000001);
                PriceUtils.calculateDiscount((long) (smallest_plan_price_amount_in_micros * 104.28576000000001),
                        offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePurchaseIdByType(TYPE_MONTHLY))) {
                // Example: smallest plan monthly at 4,990,000 micros gives 4.99 × 24 = 119.76; a
                // weekly plan at 1,990,000 would give 1.99 × 104.28576 ≈ 207.53. When the id
                // matches no live id (for instance ""), the original is 0.
                originalPrice = (float) (smallest_plan_price_amount_in_micros / 1000000f * 24.0);
                PriceUtils.calculateDiscount((long) (smallest_plan_price_amount_in_micros * 24.0),
                        offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePurchaseIdByType(TYPE_SIX_MONTHS))) {
                originalPrice = (float) (smallest_plan_price_amount_in_micros / 1000000f * 4.0);
                PriceUtils.calculateDiscount((long) (smallest_plan_price_amount_in_micros * 4.0),
                        offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePurchaseIdByType(TYPE_TWELVE_MONTHS))) {
                originalPrice = (float) (smallest_plan_price_amount_in_micros / 1000000f * 2.0);
                PriceUtils.calculateDiscount((long) (smallest_plan_price_amount_in_micros * 2.0),
                        offerPriceMicros);
            } else {
                originalPrice = 0.0f;
            }

            String unit = oneTimeOfferProductDetails.formattedPrice;
            if (txtOneTimePriceOriginal != null) {
                // The ceiling is cast to int before roundPrice, so 119.76 becomes 120 first.
                long integerAmount = PriceUtils.roundPrice((int) Math.ceil(originalPrice));
                String currencySign = PRICE_CURRENCY;
                String matchedSign = null;
                // the currency sign is the non-numeric part of the formatted price
                Matcher matcher = Pattern.compile("[^\\d._,]+").matcher(unit);
                if (matcher.find()) {
                    matchedSign = matcher.group();
                }
                // Examples: "$4.99" matches "$"; "12,99 €" matches " €" with its leading space,
                // which then prefixes the amount. With no match the store's currency code is used,
                // and if that is empty too PRICE_CURRENCY stays.
                if (matchedSign != null && !matchedSign.isEmpty()) {
                    currencySign = matchedSign;
                } else {
                    String currencyCode = oneTimeOfferProductDetails.currencyCode;
                    if (currencyCode != null && !currencyCode.isEmpty()) {
                        currencySign = currencyCode;
                    }
                }
                txtOneTimePriceOriginal.setText(currencySign + "" + integerAmount);
            }

            if (txtOneTimeDiscountPriceText != null) {
                // The offer text goes through PriceUtils.formatPrice with the resource amount and
                // the live formatted price.
                txtOneTimeDiscountPriceText.setText(PriceUtils.formatPrice(LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY
                        , unit));
            }
        } else {
            if (txtOneTimePriceOriginal != null) {
                txtOneTimePriceOriginal
                        .setText(LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT_WITH_CURRENCY);
            }

            if (txtOneTimeDiscountPriceText != null) {
                txtOneTimeDiscountPriceText
                        .setText(LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY);
            }
        }
    }

    /**
     * Fills the price, description and offer label of each period that has a LIVE_* id, in the
     * order weekly, monthly, six months, twelve months. A live PriceInfo gives texts computed from
     * its micros; a null one falls back to resource strings. Hints and saving labels depend on
     * current_available_smallest_plan_id, so setAvailableSmallestPlanPrice must run first. The app
     * name is formatted into the header texts at the end.
     */
    public final void updateSubsPriceByCurrency2(String trace) {
        PriceInfo orginalProductPriceInfo = null;

        // Each period builds its own trace from the caller's trace so reports from different
        // periods stay separate.
        String weeklyTrace = CrashReporter.concat(trace, "> updateSubsPriceByCurrency() \n");

        if (getLivePurchaseIdByType(TYPE_WEEKLY) != null
                && !getLivePurchaseIdByType(TYPE_WEEKLY).isEmpty()) {
            String pid = getLivePurchaseIdByType(TYPE_WEEKLY);
            weeklyTrace = CrashReporter.concat(weeklyTrace, " setWeeklyPriceDetails() ");
            orginalProductPriceInfo = PriceUtils.getPriceInfo(baseActivity, pid, weeklyTrace);
            if (orginalProductPriceInfo != null) {
                if (txtOneWeekPrice != null && txtWeeklyPrice != null) {
                    String price = ACTIVE_WEEKLY_PURCHASE_AMOUNT;
                    String priceAmount = orginalProductPriceInfo.formattedPrice;
                    txtOneWeekPrice.setText(PriceUtils.formatPrice(price, priceAmount));
                    txtWeeklyPrice.setText(String.format(app_subs_description_weekly_price
                            , PriceUtils.formatPrice(ACTIVE_WEEKLY_PURCHASE_AMOUNT, priceAmount)));
                }
            } else {
                try {
                    if (txtOneWeekPrice != null && txtWeeklyPrice != null) {
                        String price = ACTIVE_WEEKLY_PURCHASE_AMOUNT;
                        txtOneWeekPrice.setText(price);
                        txtWeeklyPrice.setText(String.format(app_subs_description_weekly_price, price));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        String monthlyTrace = CrashReporter.concat(trace, "> updateSubsPriceByCurrency() \n");
        if (getLivePurchaseIdByType(TYPE_MONTHLY) != null
                && !getLivePurchaseIdByType(TYPE_MONTHLY).isEmpty()) {
            String pid = getLivePurchaseIdByType(TYPE_MONTHLY);
            monthlyTrace = CrashReporter.concat(monthlyTrace, " setMonthlyPriceDetails()");
            orginalProductPriceInfo = PriceUtils.getPriceInfo(baseActivity, pid, monthlyTrace);
            if (orginalProductPriceInfo != null) {
                if (txtOneMonthPrice != null &&
                        txtMonthlyPrice != null &&
                        txtOneMonthActivePlan != null) {

                    String priceAmount = orginalProductPriceInfo.formattedPrice;

                    if (priceAmount != null && !priceAmount.isEmpty()) {
                        PriceUtils.getCurrencySign(orginalProductPriceInfo, PRICE_CURRENCY);
                        txtOneMonthPrice.setText(PriceUtils.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT, priceAmount));
                        txtMonthlyPrice.setText(String.format(app_subs_description_monthly_price,
                                PriceUtils.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT, priceAmount)));

                        if (txtOneMonthActivePlan != null)
                            txtOneMonthActivePlan.setVisibility(View.GONE);
                    } else {
                        // An empty formatted price, missing views or a null PriceInfo all fall
                        // back to updateMonthlyPriceLabels.
                        updateMonthlyPriceLabels();
                    }
                } else {
                    updateMonthlyPriceLabels();
                }
            } else {
                updateMonthlyPriceLabels();
            }
        }

        long originalPrice;
        String currencySign;
        String sixMonthTrace = CrashReporter.concat(trace, "> updateSubsPriceByCurrency() \n");
        if (getLivePurchaseIdByType(TYPE_SIX_MONTHS) != null
                && !getLivePurchaseIdByType(TYPE_SIX_MONTHS).isEmpty()) {
            String pid = getLivePurchaseIdByType(TYPE_SIX_MONTHS);
            sixMonthTrace = CrashReporter.concat(sixMonthTrace, " setSixMonthPriceByCurrency() ");
            orginalProductPriceInfo = PriceUtils.getPriceInfo(baseActivity, pid, sixMonthTrace);
            if (orginalProductPriceInfo != null) {

                originalPrice = orginalProductPriceInfo.priceAmountMicros;

                // Example: 29,990,000 micros gives a total of 29.99 and 4.998 per month, shown
                // rounded up as 5 with the per-month tag.
                float totalPrice = originalPrice / 1000000f;
                float perMonthPrice = totalPrice / 6f;

                if (txtSixMonthPriceDesc != null &&
                        txtSixMonthFullPrice != null &&
                        txtSixMonthlyPrice != null &&
                        sixMonthsOfferLable != null &&
                        txtSixMonthActivePlan != null &&
                        laySixMonthOfferLabel != null) {

                    currencySign = PriceUtils.getCurrencySign(orginalProductPriceInfo, PRICE_CURRENCY);

                    String priceAmount = orginalProductPriceInfo.formattedPrice;
                    txtSixMonthFullPrice.setText(PriceUtils.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, priceAmount));
                    txtSixMonthlyPrice.setText(String.format(app_subs_description_six_monthly_price
                            , PriceUtils.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, priceAmount)));
                    if (txtSixMonthActivePlan != null) {
                        txtSixMonthActivePlan.setVisibility(View.GONE);
                    }
                    if (current_available_smallest_plan_id
                            .equals(getLivePurchaseIdByType(TYPE_WEEKLY))) {

                        txtSixMonthPriceDesc.setVisibility(View.VISIBLE);
                        laySixMonthOfferLabel.setVisibility(View.VISIBLE);

                        // Example: 29.99 / 26.0715 ≈ 1.150, rounded up to 2 and followed by the
                        // per-week tag.
                        txtSixMonthPriceDesc
                                .setText(currencySign + "" + (int) Math.ceil(totalPrice / 26.0715F) + price_tag_per_week);

                        // calculateSavingPercent returns an int, so Math.ceil leaves it unchanged;
                        // the label receives text such as "40%".
                        int savingPercent = PriceUtils.calculateSavingPercent(TYPE_WEEKLY, TYPE_SIX_MONTHS,
                                smallest_plan_price_amount_in_micros, originalPrice);

                        sixMonthsOfferLable
                                .setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL,
                                        (int) Math.ceil(savingPercent) + "%"));

                    } else if (current_available_smallest_plan_id
                            .equals(getLivePurchaseIdByType(TYPE_MONTHLY))) {

                        txtSixMonthPriceDesc.setVisibility(View.VISIBLE);
                        laySixMonthOfferLabel.setVisibility(View.VISIBLE);

                        txtSixMonthPriceDesc.setText(currencySign + "" + (int) Math.ceil(perMonthPrice) + price_tag_per_month);

                        int savingPercent = PriceUtils.calculateSavingPercent(TYPE_MONTHLY, TYPE_SIX_MONTHS,
                                smallest_plan_price_amount_in_micros, originalPrice);

                        sixMonthsOfferLable.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL,
                                (int) Math.ceil(savingPercent) + "%"));
                    } else {
                        txtSixMonthPriceDesc.setVisibility(View.GONE);
                        laySixMonthOfferLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    if (txtSixMonthPriceDesc != null &&
                            txtSixMonthFullPrice != null &&
                            txtSixMonthlyPrice != null &&
                            sixMonthsOfferLable != null) {

                        txtSixMonthFullPrice.setText(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
                        txtSixMonthlyPrice.setText(String.format(app_subs_description_six_monthly_price,
                                ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT));

                        // Without a live price, the fixed per-week text is used when a weekly plan
                        // exists and the user does not hold an older six-month id; otherwise the
                        // per-month text when a monthly plan exists; otherwise both views are
                        // hidden.
                        if (((ACTIVE_WEEKLY_PURCHASE_ID != null &&
                                !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) ||
                                (SUBS_INACTIVE_WEEKLY_IDS_LIST != null &&
                                        SUBS_INACTIVE_WEEKLY_IDS_LIST.size() > 0))
                                && !isInActiveSixMonthlyPurchasedByUser()) {

                            txtSixMonthPriceDesc.setVisibility(View.VISIBLE);
                            sixMonthsOfferLable.setVisibility(View.VISIBLE);
                            txtSixMonthPriceDesc.setText(ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY +
                                    price_tag_per_week);
                            sixMonthsOfferLable.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_SIX_MONTH_OFFER));

                        } else if ((ACTIVE_MONTHLY_PURCHASE_ID != null &&
                                !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) ||
                                (SUBS_INACTIVE_MONTHLY_IDS_LIST != null &&
                                        SUBS_INACTIVE_MONTHLY_IDS_LIST.size() > 0)) {

                            txtSixMonthPriceDesc.setVisibility(View.VISIBLE);
                            sixMonthsOfferLable.setVisibility(View.VISIBLE);
                            txtSixMonthPriceDesc.setText(ACTIVE_PER_MONTH_OF_SIX_MONTHLY
                                    + price_tag_per_month);
                            sixMonthsOfferLable.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_SIX_MONTH_OFFER));
                        } else {
                            sixMonthsOfferLable.setVisibility(View.GONE);
                            txtSixMonthPriceDesc.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        String twelveMonthTrace = CrashReporter.concat(trace, "> updateSubsPriceByCurrency() \n");
        if (getLivePurchaseIdByType(TYPE_TWELVE_MONTHS) != null
                && !getLivePurchaseIdByType(TYPE_TWELVE_MONTHS).isEmpty()) {

            String pid = getLivePurchaseIdByType(TYPE_TWELVE_MONTHS);
            twelveMonthTrace = CrashReporter.concat(twelveMonthTrace, " setTwelveMonthPriceByCurrency() ");
            orginalProductPriceInfo = PriceUtils.getPriceInfo(baseActivity, pid, twelveMonthTrace);

            if (orginalProductPriceInfo != null) {
                originalPrice = orginalProductPriceInfo.priceAmountMicros;

                // Example: 59,990,000 micros gives 59.99; per month 4.999 shows 5, per half year
                // 29.995 shows 30, and 59.99 / 52.1429 ≈ 1.150 shows 2 per week.
                float totalPrice = originalPrice / 1000000f;
                float perMonthPrice = totalPrice / 12f;
                float perSixMonthPrice = totalPrice / 2f;

                if (txtTwelveMonthPriceDesc != null &&
                        txtTwelveMonthFullPrice != null &&
                        txtYearlyPrice != null &&
                        keywordTwelveMonths != null &&
                        txtTwaleMonthActivePlan != null &&
                        layTwelveMonthOfferLabel != null) {

                    currencySign = PriceUtils.getCurrencySign(orginalProductPriceInfo, PRICE_CURRENCY);

                    String priceAmount = orginalProductPriceInfo.formattedPrice;
                    txtTwelveMonthFullPrice
                            .setText(PriceUtils.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, priceAmount));

                    txtYearlyPrice.setText(String.format(app_subs_description_yearly_price,
                            PriceUtils.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, priceAmount)));

                    if (txtTwaleMonthActivePlan != null) {
                        txtTwaleMonthActivePlan.setVisibility(View.GONE);
                    }

                    if (current_available_smallest_plan_id
                            .equals(getLivePurchaseIdByType(TYPE_WEEKLY))) {

                        txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                        keywordTwelveMonths.setVisibility(View.VISIBLE);

                        txtTwelveMonthPriceDesc.setText(currencySign + "" + (int) Math.ceil(totalPrice / 52.1429F) +
                                price_tag_per_week);

                        int savingPercent = PriceUtils.calculateSavingPercent(TYPE_WEEKLY, TYPE_TWELVE_MONTHS
                                , smallest_plan_price_amount_in_micros, originalPrice);

                        keywordTwelveMonths
                                .setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL
                                        , (int) Math.ceil(savingPercent) + "%"));
                    } else if (current_available_smallest_plan_id
                            .equals(getLivePurchaseIdByType(TYPE_MONTHLY))) {

                        txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                        keywordTwelveMonths.setVisibility(View.VISIBLE);

                        txtTwelveMonthPriceDesc.setText(currencySign + "" + (int) Math.ceil(perMonthPrice) + price_tag_per_month);

                        int savingPercent = PriceUtils.calculateSavingPercent(TYPE_MONTHLY, TYPE_TWELVE_MONTHS,
                                smallest_plan_price_amount_in_micros, originalPrice);

                        keywordTwelveMonths
                                .setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL,
                                        (int) Math.ceil(savingPercent) + "%"));
                    } else if (current_available_smallest_plan_id
                            .equals(getLivePurchaseIdByType(TYPE_SIX_MONTHS))) {

                        txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                        layTwelveMonthOfferLabel.setVisibility(View.VISIBLE);
                        keywordTwelveMonths.setVisibility(View.VISIBLE);

                        txtTwelveMonthPriceDesc
                                .setText(currencySign + "" + (int) Math.ceil(perSixMonthPrice) + price_tag_per_six_month);

                        // Reached when the six-month plan is the smallest; it compares the
                        // six-month and yearly prices in micros.
                        int savingPercent = PriceUtils.calculateSavingPercent(TYPE_SIX_MONTHS, TYPE_TWELVE_MONTHS,
                                smallest_plan_price_amount_in_micros, originalPrice);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL,
                                (int) Math.ceil(savingPercent) + "%"));
                    } else {
                        txtTwelveMonthPriceDesc.setVisibility(View.GONE);
                        layTwelveMonthOfferLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    if (txtTwelveMonthPriceDesc != null &&
                            txtTwelveMonthFullPrice != null &&
                            txtYearlyPrice != null &&
                            keywordTwelveMonths != null) {

                        txtTwelveMonthFullPrice
                                .setText(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
                        txtYearlyPrice.setText(String.format(app_subs_description_yearly_price,
                                ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT));

                        // Same fallback order as the six-month card, with a third step: the
                        // per-six-month text when a six-month plan exists.
                        if (((ACTIVE_WEEKLY_PURCHASE_ID != null &&
                                !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) ||
                                (SUBS_INACTIVE_WEEKLY_IDS_LIST != null &&
                                        SUBS_INACTIVE_WEEKLY_IDS_LIST.size() > 0))
                                && !isInActiveSixMonthlyPurchasedByUser()) {

                            txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                            keywordTwelveMonths.setVisibility(View.VISIBLE);

                            txtTwelveMonthPriceDesc.setText(ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY
                                    + price_tag_per_week);
                            keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                        } else if ((ACTIVE_MONTHLY_PURCHASE_ID != null &&
                                !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) ||
                                (SUBS_INACTIVE_MONTHLY_IDS_LIST != null &&
                                        SUBS_INACTIVE_MONTHLY_IDS_LIST.size() > 0)) {

                            txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                            keywordTwelveMonths.setVisibility(View.VISIBLE);

                            txtTwelveMonthPriceDesc.setText(ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY
                                    + price_tag_per_month);

                            keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                        } else if ((ACTIVE_SIX_MONTHLY_PURCHASE_ID != null &&
                                !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) ||
                                (SUBS_INACTIVE_SIX_MONTHS_IDS_LIST != null &&
                                        SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.size() > 0)) {

                            txtTwelveMonthPriceDesc.setVisibility(View.VISIBLE);
                            keywordTwelveMonths.setVisibility(View.VISIBLE);

                            txtTwelveMonthPriceDesc.setText(ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY
                                    + price_tag_per_six_month);

                            keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL,
                                    ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));
                        } else {
                            txtTwelveMonthPriceDesc.setVisibility(View.GONE);
                            keywordTwelveMonths.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // After releaseResources appNAME is null, which String.format writes as "null".
        if (txtAppNamePro != null)
            txtAppNamePro.setText(String.format(app_name_pro, appNAME));
        if (txtSubsDescription != null)
            txtSubsDescription.setText(String.format(app_subs_description, appNAME));
    }

    /**
     * Redraws the plans in three passes: reset all cards and highlight the SUBSCRIPTION_TYPE card;
     * mark the card whose LIVE_* id equals the stored purchase as owned; set the subscribe button
     * text and shimmer from whether the stored purchase is the selected plan. Example: stored
     * monthly, selected yearly gives a highlighted yearly card, an owned monthly card and the
     * continue label.
     */
    public final void updateSubsPurchaseUI() {
        resetSubsSelection();
        if (laySubsPurchase != null) {
            laySubsPurchase.setVisibility(View.VISIBLE);
        }
        switch (SUBSCRIPTION_TYPE) {

            case TYPE_TWELVE_MONTHS:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtTwelveMonthFullPrice != null &&
                            rdTwelveMonths != null &&
                            layTwelveMonths != null) {

                        txtTwelveMonthFullPrice.setTextColor(ContextCompat
                                .getColor(baseActivity, R.color.purchase_selection_color));
                        layTwelveMonths.setBackground(ContextCompat
                                .getDrawable(baseActivity, R.drawable.bg_purchase_subs_select));
                        rdTwelveMonths.setImageResource(R.drawable.ic_round_chk_select);
                    }
                }
                break;

            case TYPE_SIX_MONTHS:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtSixMonthFullPrice != null &&
                            rdSixMonths != null &&
                            laySixMonths != null) {

                        txtSixMonthFullPrice.setTextColor(ContextCompat
                                .getColor(baseActivity, R.color.purchase_selection_color));
                        laySixMonths.setBackground(ContextCompat
                                .getDrawable(baseActivity, R.drawable.bg_purchase_subs_select));
                        rdSixMonths.setImageResource(R.drawable.ic_round_chk_select);
                    }
                }
                break;

            case TYPE_MONTHLY:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtOneMonthPrice != null &&
                            layOneMonths != null &&
                            rdOneMonth != null) {

                        txtOneMonthPrice.setTextColor(ContextCompat
                                .getColor(baseActivity, R.color.purchase_selection_color));
                        layOneMonths.setBackground(ContextCompat
                                .getDrawable(baseActivity, R.drawable.bg_purchase_subs_select));
                        rdOneMonth.setImageResource(R.drawable.ic_round_chk_select);
                    }
                }
                break;

            case TYPE_WEEKLY:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtOneWeekPrice != null &&
                            layOneWeeks != null &&
                            rdOneWeek != null) {

                        txtOneWeekPrice.setTextColor(ContextCompat
                                .getColor(baseActivity, R.color.purchase_selection_color));
                        layOneWeeks.setBackground(ContextCompat
                                .getDrawable(baseActivity, R.drawable.bg_purchase_subs_select));
                        rdOneWeek.setImageResource(R.drawable.ic_round_chk_select);
                    }
                }
                break;
        }

        // Second pass: the stored id is compared with each LIVE_* id, so a user who holds an older
        // id is matched only after that id has been copied into LIVE_*.
        String purchasedId = getStoredPurchaseSku();
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (!purchasedId.isEmpty()) {
                if (purchasedId.equals(getLivePurchaseIdByType(TYPE_WEEKLY))) {
                    if (txtOneWeekActivePlan != null && txtOneWeekPrice != null) {
                        if (layOneWeeks != null) {

                            layOneWeeks.setBackground(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                            txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                            txtOneWeekPrice.setTextColor(ContextCompat
                                    .getColor(baseActivity, R.color.color_light_green_purchase));
                        }
                    }

                    if (rdOneMonth != null) {
                        if (SUBSCRIPTION_TYPE == TYPE_MONTHLY) {
                            rdOneMonth.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                        } else
                            rdOneMonth.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_unselect));
                    }

                } else if (purchasedId.equals(getLivePurchaseIdByType(TYPE_MONTHLY))) {
                    if (txtOneMonthActivePlan != null && txtOneMonthPrice != null) {
                        if (layOneMonths != null) {
                            layOneMonths.setBackground(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                            txtOneMonthActivePlan.setVisibility(View.VISIBLE);

                            txtOneMonthPrice.setTextColor(ContextCompat
                                    .getColor(baseActivity, R.color.color_light_green_purchase));
                        }
                    }

                    // The owned card's check shows success only when it is also the selected plan;
                    // otherwise it goes back to unselected while the card keeps its owned
                    // background.
                    if (rdOneMonth != null) {
                        if (SUBSCRIPTION_TYPE == TYPE_MONTHLY)
                            rdOneMonth.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                        else
                            rdOneMonth.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_unselect));
                    }

                } else if (purchasedId.equals(getLivePurchaseIdByType(TYPE_SIX_MONTHS))) {
                    if (txtSixMonthActivePlan != null && laySixMonths != null) {
                        if (txtSixMonthFullPrice != null) {

                            laySixMonths.setBackground(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                            txtSixMonthActivePlan.setVisibility(View.VISIBLE);
                            txtSixMonthFullPrice.setTextColor(ContextCompat
                                    .getColor(baseActivity, R.color.color_light_green_purchase));
                        }
                    }

                    if (rdSixMonths != null) {
                        if (SUBSCRIPTION_TYPE == TYPE_SIX_MONTHS)
                            rdSixMonths.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                        else
                            rdSixMonths.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_unselect));
                    }

                } else if (purchasedId.equals(getLivePurchaseIdByType(TYPE_TWELVE_MONTHS))) {
                    if (txtTwaleMonthActivePlan != null && layTwelveMonths != null) {
                        if (txtTwelveMonthFullPrice != null) {

                            layTwelveMonths.setBackground(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.bg_purchase_subs_success));
                            txtTwaleMonthActivePlan.setVisibility(View.VISIBLE);
                            txtTwelveMonthFullPrice.setTextColor(ContextCompat
                                    .getColor(baseActivity, R.color.color_light_green_purchase));
                        }
                    }

                    if (rdTwelveMonths != null) {
                        if (SUBSCRIPTION_TYPE == TYPE_TWELVE_MONTHS)
                            rdTwelveMonths.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_success));
                        else
                            rdTwelveMonths.setImageDrawable(ContextCompat
                                    .getDrawable(baseActivity, R.drawable.ic_round_chk_unselect));
                    }
                }
            }
        }

        // Third pass works from the selected plan's LIVE_* id, which is "" when the one-time
        // product is selected, so no stored purchase can match then.
        String purchaseId = getLivePurchaseIdForSubscriptionType();

        if (AppPrefs.getInstance().isReady()) {
            Purchase currentActivePurchase = null;

            try {
                currentActivePurchase = getGson().fromJson(
                        AppPrefs.getInstance().getPurchasedDetail(),
                        Purchase.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (currentActivePurchase != null) {

                String purchasedId3 = "";
                if (currentActivePurchase.getProducts().size() > 0) {
                    for (String id : currentActivePurchase.getProducts()) {
                        if (id != null && id.length() > 0) {
                            purchasedId3 = id;
                            break;
                        }
                    }
                }

                // Stored purchase is the selected plan: renewing shows the manage label and stops
                // the shimmer, not renewing shows resubscribe with shimmer; both mark the card
                // owned through showActiveSubsPlan.
                if (!purchasedId3.isEmpty() && purchaseId.equals(purchasedId3)) {
                    if (currentActivePurchase.isAutoRenewing()) {

                        if (btnSubsPurchase != null) {
                            btnSubsPurchase.setText(btnManageSubscriptions);
                        }
                        if (shimmerEffect != null) {
                            shimmerEffect.hideShimmer();
                        }

                        showActiveSubsPlan();
                    } else {
                        if (btnSubsPurchase != null) {
                            btnSubsPurchase.setText(btnResubscribe);
                        }
                        if (shimmerEffect != null) {
                            shimmerEffect.showShimmer(true);
                        }

                        showActiveSubsPlan();
                    }
                } else {

                    // Another plan or no id gives the continue label with shimmer. When nothing is
                    // stored, Gson returns null for the empty string and the button keeps its
                    // current text.
                    if (btnSubsPurchase != null) {
                        btnSubsPurchase.setText(btnContinue);
                        if (shimmerEffect != null) {
                            shimmerEffect.showShimmer(true);
                        }
                    }
                }
            }
        } else {
            if (btnSubsPurchase != null) {
                btnSubsPurchase.setText(btnContinue);
                if (shimmerEffect != null) {
                    shimmerEffect.showShimmer(true);
                }
            }
        }
    }

    /**
     * Clears the stored purchase and both ad-free flags, puts every LIVE_* id back to its ACTIVE_*
     * id, optionally re-reads the default selection, then recomputes the smallest plan and
     * rebuilds the selection UI. Order matters: the LIVE_* ids must be reset before
     * setAvailableSmallestPlanPrice reads them, and that price must be set before
     * displayPurchaseSelectionUI2 draws prices.
     */
    public final void setUserNotPurchased(boolean canSync,
                                          PurchaseSource purchaseSource,
                                          String trace) {
        AppPrefs.getInstance().setPurchasedDetail("");
        AppPrefs.getInstance().setPurchasedAdFree(false);
        AppPrefs.getInstance().setPurchaseAdFreeGlobal(false);
        updateCurrentPurchaseType(canSync);
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        if (purchaseSource == PurchaseSource.RESTORE) {
            showConsumeMessage(purchase_text_nothing_to_restore);
        }

        setAvailableSmallestPlanPrice(trace + "> userHasNotPurchase() \n");
        updateSubsVisibility();
        displayPurchaseSelectionUI2(trace + "> userHasNotPurchase() \n> ");
    }

    /**
     * Sets both ad-free flags, hides every purchase control, the restore link and the tag line,
     * and shows only the success panel. Nothing here brings the plans back, so the screen stays
     * this way until displayPurchaseSelectionUI2 runs again.
     */
    public final void showPurchasedOneTimeUI() {
        AppPrefs.getInstance().setPurchasedAdFree(true);
        AppPrefs.getInstance().setPurchaseAdFreeGlobal(true);

        hideInAppViews();
        hideOneTimeViews();
        if (laySubsPurchase != null)
            laySubsPurchase.setVisibility(View.GONE);
        hideSubsViews();
        if (containerSubsDetails != null) containerSubsDetails.setVisibility(View.GONE);
        if (viewAllPurchase != null) viewAllPurchase.setVisibility(View.GONE);
        if (relativeWhiteSimmerBg != null) relativeWhiteSimmerBg.setVisibility(View.GONE);
        if (laySuccessOneTimePurchased != null)
            laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
        if (txtViewRestorePurchase != null)
            txtViewRestorePurchase.setVisibility(View.GONE);
        if (txtViewNoCommitTagLine != null)
            txtViewNoCommitTagLine.setVisibility(View.GONE);
        String baseUrl = ApiConstants.BASE_URL;
        if (layBtnConsume != null) layBtnConsume.setVisibility(View.GONE);
    }

    /**
     * Sets the ad-free flags but keeps the plans visible so the owner can switch or manage. The
     * smallest plan price is recomputed before the prices are redrawn and updateSubsPurchaseUI
     * marks the owned card.
     */
    public final void showPurchasedSubsUI() {
        AppPrefs.getInstance().setPurchasedAdFree(true);
        AppPrefs.getInstance().setPurchaseAdFreeGlobal(true);
        setAvailableSmallestPlanPrice("userHasPurchasedPremiumSubs() \n");

        if (containerSubsDetails != null)
            containerSubsDetails.setVisibility(View.VISIBLE);
        if (containerSubsDetails != null)
            containerSubsDetails.setVisibility(View.VISIBLE);
        if (containerSubPurchase != null)
            containerSubPurchase.setVisibility(View.VISIBLE);

        updateSubsPriceByCurrency2("userHasPurchasedPremiumSubs() \n> ");
        updateSubsPurchaseUI();
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
    }

    /**
     * Reports the trace when there is one, cancels any pending celebration and shows a Retry
     * snackbar that carries the failed query type. A restore whose purchase query failed also
     * shows the restore try-again message.
     */
    @Override
    public void onBillingClientRetryFailed(String trace_old
            , BillingQueryType invalidStatus
            , PurchaseSource purchaseSource) {
        if (trace_old != null && !trace_old.isEmpty()) {
            String report = trace_old.concat("> onBillingClientRetryFailed() \n");
            AppUtils.reportBillingState(baseActivity, "PURCHASE_SCREEN_V1", report);
        }
        isCelebrationDialogShow = false;
        if (AppUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, invalidStatus, purchaseSource);
        }
        switch (invalidStatus) {
            case QUERY_PURCHASE:
                if (purchaseSource == PurchaseSource.RESTORE) {
                    showConsumeMessage(purchase_restore_try_again);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Purchase cards and buttons pass through isPurchaseFlowLaunch: the first click clears it and
     * acts, later clicks do nothing until it is true again, and every click posts
     * runnableLaunchPurchaseFlow after a delay whether or not it acted. Close, the links and
     * restore are not gated.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    baseActivity.finish();
                }
                break;
            case R.id.layBtnConsume: {
                String baseUrl = ApiConstants.BASE_URL;
                break;
            }
            case R.id.layInAppPurchase:
                // Sets the kind to in-app first so launchInAppPurchase passes its own check.
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    launchInAppPurchase();

                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow
                            , delayInMillisForPurchaseBtn);
                break;
            // Tapping a card that is not selected selects it and redraws. If the stored purchase
            // differs from the new selection, handleSubsPurchaseClick starts at once and the delay
            // becomes 1000 ms, otherwise 0. Tapping the card already selected only posts the
            // runnable with the last delay.
            case R.id.layOneMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;

                    if (SUBSCRIPTION_TYPE != TYPE_MONTHLY) {
                        SUBSCRIPTION_TYPE = TYPE_MONTHLY;
                        resetOneTimeSelection();
                        updateSubsPurchaseUI();
                        if (hasPurchaseChanged()) {
                            delayInMillis = 1000;
                            handleSubsPurchaseClick();
                        } else
                            delayInMillis = 0;
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow
                            , delayInMillis);
                break;
            // Acts only when switching from another kind to in-app: both selections are reset, the
            // one-time card is highlighted and the purchase starts. A tap while in-app is already
            // current does nothing else.
            case R.id.layOneTime:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;

                    if (!CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        SUBSCRIPTION_TYPE = TYPE_INAPP;
                        resetSubsSelection();
                        resetOneTimeSelection();
                        showOneTimeSelected();
                        launchInAppPurchase();
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow
                            , delayInMillisForPurchaseBtn);
                break;
            case R.id.laySixMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != TYPE_SIX_MONTHS) {
                        SUBSCRIPTION_TYPE = TYPE_SIX_MONTHS;
                        resetOneTimeSelection();
                        updateSubsPurchaseUI();
                        if (hasPurchaseChanged()) {
                            delayInMillis = 1000;
                            handleSubsPurchaseClick();
                        } else
                            delayInMillis = 0;
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow
                            , delayInMillis);
                break;
            // Subscribe button: handles the selected plan as it stands, launching or opening the
            // management page.
            case R.id.laySubsPurchase:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    handleSubsPurchaseClick();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow
                            , delayInMillisForPurchaseBtn);
                break;
            // Same selection logic as the monthly card, for the yearly plan.
            case R.id.layTwelveMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != TYPE_TWELVE_MONTHS) {

                        SUBSCRIPTION_TYPE = TYPE_TWELVE_MONTHS;
                        resetOneTimeSelection();
                        updateSubsPurchaseUI();
                        if (hasPurchaseChanged()) {
                            delayInMillis = 1000;
                            handleSubsPurchaseClick();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null)
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                break;
            // Opens the privacy policy link from resources in a custom tab, only while the
            // fragment is attached.
            case R.id.txtViewPrivacyPolicyLink:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    try {
                        openBrowserUsingCustomTab(baseActivity, privacy_policy_link);
                    } catch (android.content.ActivityNotFoundException exception) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Queries purchases with source RESTORE; the callbacks then show the restored,
            // nothing-to-restore or try-again message.
            case R.id.txtViewRestorePurchase:
                BillingStateManager.getInstance().queryPurchases(false, PurchaseSource.RESTORE);
                break;
            case R.id.txtViewTermsOfUseLink:

                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    try {
                        openBrowserUsingCustomTab(baseActivity, terms_of_use_link);
                    } catch (android.content.ActivityNotFoundException exception) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the failure message as a snackbar on the consume button.
     */
    public void onConsumeFailed(String msg, PurchaseSource purchaseSource) {
        showConsumeMessage(msg);
    }

    /**
     * Shows the success message only while attached, then posts TaskRunnable(4) on the UI thread
     * while the activity is alive.
     */
    public void onConsumeFinished(String msg
            , int responseCode
            , PurchaseSource purchaseSource) {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            showConsumeMessage(getString(R.string.purchase_success));
        }
        if (AppUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new TaskRunnable(4, this, purchaseSource));
        }
    }

    /**
     * Restored from the saved state in onCreate.
     */
    private boolean isNeedToCallQueryInvatoryAgain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After a recreation (onSaveInstanceState always writes true) with no product details
        // loaded, QUERY_INVENTORY becomes BillingStateManager's pending query type so the
        // inventory is fetched again.
        if (savedInstanceState != null) {

            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");

            if (isNeedToCallQueryInvatoryAgain
                    && (BillingStateManager.getInstance().productDetailsMap == null
                    || BillingStateManager.getInstance().productDetailsMap.size() == 0)) {
                BillingStateManager billingStateManager = BillingStateManager.getInstance();
                BillingQueryType invalidStatus = BillingQueryType.QUERY_INVENTORY;
                billingStateManager.pendingQueryType = invalidStatus;
            }

            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            COME_FROM = arguments.getString("come_from");
        }

        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        appNAME = getString(com.karumi.dexter.R.string.app_name);

        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each older-id list is cleared before loading, so a repeated onCreate on the same
        // instance does not duplicate entries; a missing array only prints the error and leaves
        // the list empty.
        SUBS_INACTIVE_MONTHLY_IDS_LIST.clear();
        try {
            SUBS_INACTIVE_MONTHLY_IDS_LIST.addAll(Arrays.asList(getResources()
                    .getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.clear();
        try {
            SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources()
                    .getStringArray(R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.clear();
        try {
            SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources()
                    .getStringArray(R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            SUBS_INACTIVE_WEEKLY_IDS_LIST.clear();
            SUBS_INACTIVE_WEEKLY_IDS_LIST.addAll(Arrays.asList(getResources()
                    .getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Every period starts with its current id until a stored or queried purchase says
        // otherwise.
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);

        // purchase kind offered by the application (in-app, subscription or both)
        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);

        // default plan selection, one of the TYPE_* values
        defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);

        ACTIVE_WEEKLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        ACTIVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);

        ACTIVE_PER_MONTH_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);

        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);

        ACTIVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_MONTH_OFFER_LABEL);
        ACTIVE_SIX_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_SIX_MONTH_OFFER_LABEL);
        ACTIVE_TWELVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_TWELVE_MONTH_OFFER_LABEL);

        ACTIVE_DEFAULT_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_MONTH_OFFER);
        ACTIVE_DEFAULT_SIX_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);
        ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);

        price_tag_per_six_month = getString(R.string.price_tag_per_six_month);
        price_tag_per_month = getString(R.string.price_tag_per_month);
        price_tag_per_week = getString(R.string.price_tag_per_week);
        ACTIVE_PER_WEEKLY_OF_MONTH = getString(R.string.ACTIVE_PER_WEEKLY_OF_MONTH);
        ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_WEEKLY_OF_SIX_MONTHLY);
        ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_WEEKLY_OF_TWELVE_MONTHLY);

        // Selection starts from the default; updateCurrentPurchaseType(true) below sets it again
        // along with CURRANT_PURCHASE_TYPE.
        SUBSCRIPTION_TYPE = defaultPurchaseSelection;

        btnContinue = getString(R.string.btnContinue);
        btnManageSubscriptions = getString(R.string.btnManageSubscriptions);
        btnResubscribe = getString(R.string.btnResubscribe);
        btnConsume_ = getString(R.string.btnConsume);

        LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY = getString(R.string.LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY);

        LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT_WITH_CURRENCY = getString(R.string.LIFE_TIME_PURCHASE_DISCOUNT_AMOUNT_WITH_CURRENCY_ORIGNAL);

        app_subs_description = getString(R.string.app_subs_description);
        app_name_pro = getString(R.string.app_name_pro);
        app_subs_description_weekly_price = getString(R.string.app_subs_description_weekly_price);
        app_subs_description_monthly_price = getString(R.string.app_subs_description_monthly_price);
        app_subs_description_six_monthly_price = getString(R.string.app_subs_description_six_monthly_price);
        app_subs_description_yearly_price = getString(R.string.app_subs_description_yearly_price);

        errNoUnableToConnect = getString(R.string.err_no_unable_to_connect);

        terms_of_use_link = getString(R.string.terms_of_use_link);
        privacy_policy_link = getString(R.string.privacy_policy_link);

        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);

        msgQueryInventoryFailed = getString(R.string.msg_query_inventory_failed);

        updateCurrentPurchaseType(true);

        // Runs before any view exists; it needs only the LIVE_* ids set above and whatever price
        // data PriceUtils can already reach.
        setAvailableSmallestPlanPrice("onCreate() \n");

    }

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the view fields that the drawing methods use and
        // onDestroyView later clears.
        View view = inflater.inflate(R.layout.fragment_premium_redesign,
                container, false);
        scrollView = view.findViewById(R.id.layParentScrollView);
        sixMonthsOfferLable = view.findViewById(R.id.sixMonthsOfferLable);
        keywordTwelveMonths = view.findViewById(R.id.keywordTwelveMonths);
        txtOneMonthOfferLabel = view.findViewById(R.id.txtOneMonthOfferLabel);
        rdOneTime = view.findViewById(R.id.rdOneTime);
        txtOneTimeHeaderText = view.findViewById(R.id.txtOneTimePurchase);
        txtOneTimePurchaseDesc = view.findViewById(R.id.txtOneTimePurchaseDesc);
        txtOneTimePriceOriginal = view.findViewById(R.id.txtOneTimePriceOriginal);
        layOneMonths = view.findViewById(R.id.layOneMonths);
        layOneWeeks = view.findViewById(R.id.layOneWeeks);
        txtOneMonthPrice = view.findViewById(R.id.txtOneMonthPrice);
        txtOneWeekPrice = view.findViewById(R.id.txtOneWeekPrice);
        txtOneMonthActivePlan = view.findViewById(R.id.txtOneMonthActivePlan);
        txtOneWeekActivePlan = view.findViewById(R.id.txtOneWeekActivePlan);
        laySixMonths = view.findViewById(R.id.laySixMonths);
        txtSixMonthFullPrice = view.findViewById(R.id.txtSixMonthFullPrice);
        txtSixMonthPriceDesc = view.findViewById(R.id.txtSixMonthPriceDesc);
        txtSixMonthActivePlan = view.findViewById(R.id.txtSixMonthActivePlan);
        txtPerMonthPrice = view.findViewById(R.id.txtPerMonthPrice);
        layTwelveMonths = view.findViewById(R.id.layTwelveMonths);
        txtTwelveMonthFullPrice = view.findViewById(R.id.txtTwelveMonthFullPrice);
        txtTwelveMonthPriceDesc = view.findViewById(R.id.txtTwelveMonthPriceDesc);
        txtTwaleMonthActivePlan = view.findViewById(R.id.txtTwaleMonthActivePlan);
        layInAppPurchase = view.findViewById(R.id.layInAppPurchase);
        btnInAppPurchase = view.findViewById(R.id.btnInAppPurchase);
        layBtnConsume = view.findViewById(R.id.layBtnConsume);
        btnConsume = view.findViewById(R.id.btnConsume);
        laySubsPurchase = view.findViewById(R.id.laySubsPurchase);
        btnSubsPurchase = view.findViewById(R.id.btnSubsPurchase);
        containerSubPurchase = view.findViewById(R.id.containerSubPurchase);
        containerOneTimePurchase = view.findViewById(R.id.containerOneTimePurchase);
        txtOneTimeDiscountPriceText = view.findViewById(R.id.txtOneTimeDiscountPriceText);
        layOneTime = view.findViewById(R.id.layOneTime);
        layTwelveMonthOfferLabel = view.findViewById(R.id.layTwelveMonthOfferLabel);
        laySixMonthOfferLabel = view.findViewById(R.id.laySixMonthOfferLabel);
        layOneMonthOfferLabel = view.findViewById(R.id.layOneMonthOfferLabel);
        listAllPremium = view.findViewById(R.id.listAllPremium);
        btnClose = view.findViewById(R.id.btnClose);
        tempButton = view.findViewById(R.id.tempButton);
        shimmerEffect = view.findViewById(R.id.shimmer_view_container);
        txtYearlyPrice = view.findViewById(R.id.txtYearlyPrice);
        txtSixMonthlyPrice = view.findViewById(R.id.txtSixMonthlyPrice);
        txtMonthlyPrice = view.findViewById(R.id.txtMonthlyPrice);
        txtWeeklyPrice = view.findViewById(R.id.txtWeeklyPrice);
        txtAppNamePro = view.findViewById(R.id.txtAppNamePro);
        txtSubsDescription = view.findViewById(R.id.txtSubsDescription);
        containerSubsDetails = view.findViewById(R.id.containerSubsDetails);
        laySuccessOneTimePurchased = view.findViewById(R.id.laySuccessOneTimePurchased);
        relativeWhiteSimmerBg = view.findViewById(R.id.relativeWhiteSimmerBg);
        txtViewTermsOfUseLink = view.findViewById(R.id.txtViewTermsOfUseLink);
        txtViewPrivacyPolicyLink = view.findViewById(R.id.txtViewPrivacyPolicyLink);
        containerLinkClick = view.findViewById(R.id.containerLinkClick);
        viewAllPurchase = view.findViewById(R.id.viewAllPurchase);
        txtViewRestorePurchase = view.findViewById(R.id.txtViewRestorePurchase);
        txtViewNoCommitTagLine = view.findViewById(R.id.txtViewNoCommitTagLine);
        imgArrowOneTime = view.findViewById(R.id.imgArrowOneTime);
        rdTwelveMonths = view.findViewById(R.id.rdTwelveMonths);
        rdSixMonths = view.findViewById(R.id.rdSixMonths);
        rdOneMonth = view.findViewById(R.id.rdOneMonth);
        rdOneWeek = view.findViewById(R.id.rdOneWeek);

        // Starts the card auto-scroll one second after the view is built; PremiumTask 0 then keeps
        // calling autoScrollCards.
        handler = new Handler();
        handler.postDelayed(runnable = new PremiumTask(this, 0), 1000L);

        // Created here but not posted; onClick posts it after each purchase click.
        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new PremiumTask(this, 1);

        return view;
    }

    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    /**
     * Delay in milliseconds before runnableLaunchPurchaseFlow runs after clicks on the buy buttons
     * and the one-time card.
     */
    private final int delayInMillisForPurchaseBtn = 800;
    private Purchase purchaseToConsume = null;

    /**
     * Resets the shared BillingStateManager: releases its connection, drops any pending purchase
     * request, clears both running flags and puts the retry delay back to 1000 ms, so the next
     * screen starts from a clean manager; then releases this fragment's resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingStateManager billingStateManager = BillingStateManager.getInstance();
        billingStateManager.release();
        billingStateManager.pendingPurchaseRequest = null;
        billingStateManager.isQueryRunning = false;
        billingStateManager.isPurchaseFlowRunning = false;
        billingStateManager.retryDelayMillis = 1000L;
        releaseResources();
    }

    /**
     * Drops listeners and view references once the view hierarchy is gone. Some fields, such as
     * btnClose and shimmerEffect, are not cleared here. premiumCardList is only emptied, so a new
     * view on the same instance refills it in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (layOneTime != null) {
            layOneTime.setOnClickListener(null);
            layOneTime = null;
        }
        if (scrollView != null) {
            // removeAllViews also detaches the container's children from it.
            scrollView.removeAllViews();
            scrollView = null;
        }
        if (listAllPremium != null) {
            listAllPremium.setAdapter(null);
            listAllPremium.removeAllViews();
            listAllPremium = null;
        }
        if (rdOneTime != null) {
            rdOneTime = null;
        }
        if (viewAllPurchase != null) {
            viewAllPurchase.removeAllViews();
            viewAllPurchase = null;
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase.removeAllViews();
            containerOneTimePurchase = null;
        }

        if (rdSixMonths != null) {
            rdSixMonths = null;
        }
        if (rdTwelveMonths != null) {
            rdTwelveMonths = null;
        }
        if (rdOneMonth != null) {
            rdOneMonth = null;
        }
        if (rdOneWeek != null) {
            rdOneWeek = null;
        }
        if (premiumAdapter != null) {
            premiumAdapter = null;
        }
        if (premiumCardList != null) {
            premiumCardList.clear();
        }
        if (tempButton != null) {
            tempButton.setOnClickListener(null);
            tempButton = null;
        }
        if (layTwelveMonths != null) {
            layTwelveMonths.setOnClickListener(null);
            layTwelveMonths.removeAllViews();
            layTwelveMonths = null;
        }
        if (laySixMonths != null) {
            laySixMonths.setOnClickListener(null);
            laySixMonths.removeAllViews();
            laySixMonths = null;
        }
        if (layOneMonths != null) {
            layOneMonths.setOnClickListener(null);
            layOneMonths.removeAllViews();
            layOneMonths = null;
        }
        if (layOneWeeks != null) {
            layOneWeeks.setOnClickListener(null);
            layOneWeeks = null;
        }
        if (txtOneTimeHeaderText != null) {
            txtOneTimeHeaderText = null;
        }
        if (txtOneTimePurchaseDesc != null) {
            txtOneTimePurchaseDesc = null;
        }
        if (txtTwelveMonthPriceDesc != null) {
            txtTwelveMonthPriceDesc = null;
        }
        if (txtTwelveMonthFullPrice != null) {
            txtTwelveMonthFullPrice = null;
        }
        if (txtSixMonthPriceDesc != null) {
            txtSixMonthPriceDesc = null;
        }
        if (txtSixMonthFullPrice != null) {
            txtSixMonthFullPrice = null;
        }
        if (txtOneMonthPrice != null) {
            txtOneMonthPrice = null;
        }
        if (txtOneWeekPrice != null) {
            txtOneWeekPrice = null;
        }
        if (keywordTwelveMonths != null) {
            keywordTwelveMonths = null;
        }
        if (sixMonthsOfferLable != null) {
            sixMonthsOfferLable = null;
        }
        if (laySubsPurchase != null) {
            laySubsPurchase.setOnClickListener(null);
            laySubsPurchase = null;
        }
        if (layInAppPurchase != null) {
            layInAppPurchase.setOnClickListener(null);
            layInAppPurchase = null;
        }
        if (btnSubsPurchase != null) {
            btnSubsPurchase = null;
        }
        if (btnInAppPurchase != null) {
            btnInAppPurchase = null;
        }
        if (btnConsume != null) {
            btnConsume = null;
        }
        if (containerSubsDetails != null) {
            containerSubsDetails = null;
        }
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.removeAllViews();
            laySuccessOneTimePurchased = null;
        }
        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg.removeAllViews();
            relativeWhiteSimmerBg = null;
        }
        if (layBtnConsume != null) {
            layBtnConsume.setOnClickListener(null);
            layBtnConsume = null;
        }
        if (containerSubPurchase != null) {
            containerSubPurchase.removeAllViews();
            containerSubPurchase = null;
        }
        if (layTwelveMonthOfferLabel != null) {
            layTwelveMonthOfferLabel.removeAllViews();
            layTwelveMonthOfferLabel = null;
        }
        if (laySixMonthOfferLabel != null) {
            laySixMonthOfferLabel.removeAllViews();
            laySixMonthOfferLabel = null;
        }
        if (layOneMonthOfferLabel != null) {
            layOneMonthOfferLabel.removeAllViews();
            layOneMonthOfferLabel = null;
        }
        if (txtAppNamePro != null) {
            txtAppNamePro = null;
        }
        if (txtSubsDescription != null) {
            txtSubsDescription = null;
        }
        if (txtMonthlyPrice != null) {
            txtMonthlyPrice = null;
        }
        if (txtWeeklyPrice != null) {
            txtWeeklyPrice = null;
        }
        if (txtSixMonthlyPrice != null) {
            txtSixMonthlyPrice = null;
        }
        if (txtYearlyPrice != null) {
            txtYearlyPrice = null;
        }
        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(null);
            txtViewTermsOfUseLink = null;
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(null);
            txtViewRestorePurchase = null;
        }
        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine = null;
        }
        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(null);
            txtViewPrivacyPolicyLink = null;
        }
        if (containerLinkClick != null) {
            containerLinkClick = null;
        }
        if (txtOneMonthActivePlan != null) {
            txtOneMonthActivePlan = null;
        }
        if (txtSixMonthActivePlan != null) {
            txtSixMonthActivePlan = null;
        }
        if (txtOneWeekActivePlan != null) {
            txtOneWeekActivePlan = null;
        }
        if (txtTwaleMonthActivePlan != null) {
            txtTwaleMonthActivePlan = null;
        }
        if (txtOneTimePriceOriginal != null) {
            txtOneTimePriceOriginal = null;
        }
        if (txtOneTimeDiscountPriceText != null) {
            txtOneTimeDiscountPriceText = null;
        }
    }

    /**
     * releaseResources also runs from onDestroy; its null checks make this second call skip fields
     * that are already released.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    public void onPriceChangeConfirmationFailed(String msg, PurchaseSource purchaseSource) {
    }

    /**
     * After a price-change confirmation, opens the subscription management page for the selected
     * plan while the activity is alive.
     */
    public void onPriceChangeConfirmationResult(PurchaseSource purchaseSource) {
        if (AppUtils.isContextAlive(baseActivity)) {
            BillingStateManager.getInstance().openSubscriptionPage(baseActivity,
                    Uri.parse("https://play.google.com/store/account/subscriptions?" +
                            "sku=" + getLivePurchaseIdForSubscriptionType() +
                            "&package=" + baseActivity.getPackageName()));
        }
    }

    /**
     * Reports the trace when present and offers a Retry snackbar tied to QUERY_INVENTORY.
     */
    @Override
    public void onProductDetailsFailed(BillingResult invalidState, String trace_old, PurchaseSource purchaseSource) {
        if (trace_old != null && !trace_old.isEmpty()) {
            String report = trace_old.concat("> onProductDetailsFailed() \n");
            AppUtils.reportBillingState(baseActivity, "PURCHASE_SCREEN_V1", report);
        }

        if (AppUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, BillingQueryType.QUERY_INVENTORY, purchaseSource);
        }
    }

    /**
     * Product details arrived: dismisses the retry snackbar, recomputes the smallest plan price
     * from the new details, asks BillingStateManager for purchases with the same source, and posts
     * PremiumTask 2 on the UI thread.
     */
    @Override
    public void onProductDetailsResponse(List<ProductDetailsWrapper> productDetailsList
            , PurchaseSource purchaseSource, boolean isCalledFromInAppBillingResume) {
        productDetailsList.size();
        productDetailsList.toString();
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        setAvailableSmallestPlanPrice(" onProductDetailsResponse() \n");

        BillingStateManager.getInstance().queryPurchases(isCalledFromInAppBillingResume, purchaseSource);

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new PremiumTask(this, 2));
        }
    }

    /**
     * Cancels any pending celebration and shows the launch error as a snackbar.
     */
    @Override
    public void onPurchaseFlowLaunchingFailed(String showMessage, PurchaseSource purchaseSource) {
        isCelebrationDialogShow = false;
        showConsumeMessage(showMessage);
    }

    /**
     * Handles a failed purchase query or launch by billing response code. A restore shows its
     * try-again message and stops. Listed codes without handling fall through to showing
     * errorMessage, user cancel does nothing, ITEM_ALREADY_OWNED shows the purchased UI of the
     * current kind, other codes are logged to Crashlytics, and BILLING_UNAVAILABLE checks the
     * stored purchase offline.
     */
    @Override
    public void onQueryPurchasesFailed(int responseCode
            , String errorMessage
            , int from
            , PurchaseSource purchaseSource) {
        isCelebrationDialogShow = false;

        if (purchaseSource == PurchaseSource.RESTORE) {
            showConsumeMessage(purchase_restore_try_again);
            return;
        }

        String errInfo = "";
        String errMethod = "";
        String errMethodName = "";

        String purchaseId = "";
        long purchaseTime = 0;

        // from only picks the wording of the error report: 0 for connection or launch, 1 for the
        // purchase query; other values leave the three texts empty.
        switch (from) {
            case 0:
                errMethod = "establishConnection ";
                errMethodName = "onPurchasesUpdated()";
                errInfo = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                errMethod = "queryPurchasesAsync ";
                errMethodName = "onQueryPurchasesResponse()";
                errInfo = "Error occurred while QueryPurchase failed.";
                break;
        }

        String err = AppUtils.buildCallbackErrorReport("InAppBilling", errMethod, errMethodName, errInfo, responseCode, appNAME, errorMessage);
        switch (responseCode) {
            case -2: // FEATURE_NOT_SUPPORTED
            case -1: // SERVICE_DISCONNECTED
            case 2:  // SERVICE_UNAVAILABLE
            case 4:  // ITEM_UNAVAILABLE
            case 8:  // ITEM_NOT_OWNED
            case 12: // NETWORK_ERROR
                break;
            case 1:  // USER_CANCELED
                return;
            // With billing unavailable, a stored subscription is kept while isPurchaseStillActive
            // says its period has not ended and cleared with setUserNotPurchased(false, ...) once
            // it has. A stored purchase with no id or time, or an empty stored value, is cleared
            // at once. Example: yearly bought thirteen months ago ends before now and is cleared.
            // If prefs are not ready nothing changes.
            case 3:  // BILLING_UNAVAILABLE
                if (FirebaseCrashlytics.getInstance() != null) {
                    CrashReporter.logError(err, FirebaseCrashlytics.getInstance());
                }

                if (AppPrefs.getInstance().isReady()) {
                    if (AppPrefs.getInstance().getPurchasedDetail() != null &&
                            !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {

                        Purchase currentActivePurchase = null;

                        try {
                            // This path uses the shared ContextOperatorsKt.gson, created on first
                            // use, rather than this fragment's getGson.
                            if (ContextOperatorsKt.gson == null) {
                                ContextOperatorsKt.gson = new GsonBuilder().create();
                            }
                            currentActivePurchase = ContextOperatorsKt.gson.fromJson(
                                    AppPrefs.getInstance().getPurchasedDetail(),
                                    Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (currentActivePurchase != null) {
                            if (currentActivePurchase.getProducts().size() > 0) {
                                for (String id : currentActivePurchase.getProducts()) {
                                    if (id != null && id.length() > 0) {
                                        purchaseId = id;
                                        break;
                                    }
                                }
                            }
                        }

                        purchaseTime = (currentActivePurchase != null &&
                                currentActivePurchase.getPurchaseTime() != 0) ?
                                currentActivePurchase.getPurchaseTime() : 0;

                        // The ad-free id matches none of the branches below, so a stored one-time
                        // purchase is kept.
                        if (!purchaseId.isEmpty() && purchaseTime != 0) {
                            if (ACTIVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {

                                Long purchaseTimeM = currentActivePurchase.getPurchaseTime();
                                Boolean isActive = isPurchaseStillActive(
                                        ACTIVE_MONTHLY_PURCHASE_ID, purchaseTimeM);

                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(purchaseId)) {

                                Long purchaseTimeM = currentActivePurchase.getPurchaseTime();
                                Boolean isActive = isPurchaseStillActive(
                                        ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseTimeM);

                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {

                                Long purchaseTimeM = currentActivePurchase.getPurchaseTime();
                                Boolean isActive = isPurchaseStillActive(
                                        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTimeM);

                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(purchaseId)) {

                                Long purchaseTimeW = currentActivePurchase.getPurchaseTime();
                                Boolean isActive = isPurchaseStillActive(
                                        ACTIVE_WEEKLY_PURCHASE_ID, purchaseTimeW);

                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (isInactiveWeeklyId(purchaseId)) {

                                Boolean isActive = isPurchaseStillActive(purchaseId
                                        , currentActivePurchase.getPurchaseTime());
                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (isInactiveMonthlyId(purchaseId)) {

                                Boolean isActive = isPurchaseStillActive(purchaseId
                                        , currentActivePurchase.getPurchaseTime());
                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (isInactiveSixMonthlyId(purchaseId)) {

                                Boolean isActive = isPurchaseStillActive(purchaseId
                                        , currentActivePurchase.getPurchaseTime());
                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            } else if (isInactiveTwelveMonthlyId(purchaseId)) {

                                Boolean isActive = isPurchaseStillActive(purchaseId
                                        , currentActivePurchase.getPurchaseTime());
                                if (!isActive)
                                    setUserNotPurchased(false, purchaseSource,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + purchaseId + "\n");
                            }
                            return;
                        } else {
                            setUserNotPurchased(false, purchaseSource,
                                    "onQueryPurchasesFailed() \n" +
                                            " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                            " > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                        }
                    } else {
                        setUserNotPurchased(false, purchaseSource,
                                "onQueryPurchasesFailed() \n" +
                                        " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                        " > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                    }
                }
                return;
            // Already owned: draws the purchased UI for the kind currently selected without
            // touching the stored purchase.
            case 7:  // ITEM_ALREADY_OWNED
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    showPurchasedOneTimeUI();
                } else {
                    showPurchasedSubsUI();
                }
                return;
            default:
                if (FirebaseCrashlytics.getInstance() != null) {
                    CrashReporter.logError(err, FirebaseCrashlytics.getInstance());
                }
                return;
        }
        showConsumeMessage(errorMessage);
    }

    /**
     * Dismisses the retry snackbar and hands the purchase list to DelegateRunnable (mode 4) on the
     * UI thread while the activity is alive.
     */
    @Override
    public void onQueryPurchasesResponse(List<Purchase> queryPurchases, PurchaseSource purchaseSource) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        if (AppUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new DelegateRunnable(this, queryPurchases, purchaseSource,
                    4, false));
        }
    }

    /**
     * Click gate for purchase actions; true while a click may act, and onClick clears it.
     */
    boolean isPurchaseFlowLaunch = true;
    /**
     * Auto-scroll step: 6 px every 50 ms, about 120 px per second.
     */
    int dx = 6;
    int durationInMS = 50;

    /** Moves the feature cards on by dx and comes again after durationInMS (PremiumTask 0). */
    public final void autoScrollCards() {
        if (listAllPremium != null && handler != null && runnable != null) {
            listAllPremium.scrollBy(dx, 0);
            handler.postDelayed(runnable, durationInMS);
        }
    }

    /**
     * Cancels the next scroll step; handler and runnable stay, so startAutoScroll can resume.
     */
    public final void stopAutoScroll() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Removing first ensures a resume never leaves two scroll chains running, which would double
     * the speed.
     */
    public final void startAutoScroll() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, durationInMS);
        }
    }
    /**
     * Delay for runnableLaunchPurchaseFlow after plan-card clicks; starts at 0 and is set to 1000
     * or 0 by the last card click that changed the selection.
     */
    private int delayInMillis = 0;

    /**
     * Registers this fragment as BillingStateManager's activity and callback. Unless a query is
     * already running, it queries purchases right away when product details are cached, or
     * otherwise restores the connection if needed and fetches product details first.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            BillingStateManager billingStateManager = BillingStateManager.getInstance();
            billingStateManager.activity = baseActivity;
            billingStateManager.callback = this;
        }
        if (!BillingStateManager.getInstance().isQueryRunning) {

            if (BillingStateManager.getInstance().productDetailsMap != null &&
                    BillingStateManager.getInstance().productDetailsMap.size() != 0) {
                BillingStateManager.getInstance()
                        .queryPurchases(false, PurchaseSource.AUTO_SYNC);
            } else {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                // a closed connection (state 3) is restarted; a missing or disconnected one only resets the retry delay
                BillingStateManager billingStateManager = BillingStateManager.getInstance();
                BillingConnection billingClient = billingStateManager.billingClient;
                // Same connection handling as the purchase launches, written with resetRetryDelay
                // starting false.
                boolean resetRetryDelay = false;
                if (billingClient != null && billingClient.connectionState != 0) {
                    BillingConnection currentClient = billingStateManager.billingClient;
                    if ((currentClient != null ? currentClient.connectionState : -1) == 3) {
                        billingStateManager.reconnect();
                        resetRetryDelay = true;
                    }
                } else {
                    resetRetryDelay = true;
                }
                if (resetRetryDelay) {
                    billingStateManager.retryDelayMillis = 1000L;
                }
                BillingStateManager.getInstance().queryProductDetails(true,
                        PurchaseSource.AUTO_SYNC);
            }
        }
    }

    /**
     * Always saves true, so every recreated instance checks in onCreate whether the product
     * details must be fetched again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("need_to_call_query_inventory", true);
    }

    /**
     * Sets the screen up once the view exists: scrolls to the top panel, fills the feature cards,
     * sets click listeners, draws the default selection, overrides it from the stored purchase,
     * then registers with BillingStateManager and requests product details.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (scrollView != null && relativeWhiteSimmerBg != null) {
            // Asking the scroll view to focus relativeWhiteSimmerBg brings that panel into view.
            scrollView.requestChildFocus(relativeWhiteSimmerBg, relativeWhiteSimmerBg);
        }

        if (listAllPremium != null && AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (premiumCardList != null) {

                // Card assets in display order; premiumCardList is emptied in onDestroyView, so a
                // recreated view starts from an empty list instead of appending duplicates.
                premiumCardList.add("premium_card/img_premium_templates.webp");
                premiumCardList.add("premium_card/img_premium_remove_ads.webp");
                premiumCardList.add("premium_card/img_premium_remove_watermark.webp");
                premiumCardList.add("premium_card/img_premium_custom_size.webp");
                premiumCardList.add("premium_card/img_premium_unlimited_graphics.webp");
                premiumCardList.add("premium_card/img_premium_unlimited_fonts.webp");
                premiumCardList.add("premium_card/img_premium_unlimited_music.webp");
                premiumCardList.add("premium_card/img_premium_shape_cropping.webp");
                premiumCardList.add("premium_card/img_premium_hd_exporting.webp");
                premiumCardList.add("premium_card/img_premium_saving_option.webp");
                premiumCardList.add("premium_card/img_premium_priority_support.webp");

                ImageLoader loader = new ImageLoader(baseActivity);
                ArrayList<String> itemList = premiumCardList;
                PremiumCardAdapter adapter = new PremiumCardAdapter();
                adapter.imageLoader = loader;
                adapter.items = itemList;
                premiumAdapter = adapter;
                // A one-row horizontal grid acts as a horizontal strip, which autoScrollCards
                // moves by dx pixels per step.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 1, RecyclerView.HORIZONTAL, false);
                listAllPremium.setLayoutManager(gridLayoutManager);
                listAllPremium.setAdapter(premiumAdapter);
                listAllPremium.addOnItemTouchListener(new PremiumTouchListener(this, 1));
                listAllPremium.addOnScrollListener(new PremiumScrollListener(this, 1));
            }
        }

        if (btnClose != null) btnClose.setOnClickListener(this);
        if (layOneTime != null) layOneTime.setOnClickListener(this);
        if (layOneMonths != null) layOneMonths.setOnClickListener(this);
        if (laySixMonths != null) laySixMonths.setOnClickListener(this);
        if (layTwelveMonths != null) layTwelveMonths.setOnClickListener(this);
        if (layInAppPurchase != null) layInAppPurchase.setOnClickListener(this);
        if (layBtnConsume != null) layBtnConsume.setOnClickListener(this);
        if (laySubsPurchase != null) laySubsPurchase.setOnClickListener(this);
        if (tempButton != null) tempButton.setOnClickListener(this);
        if (txtViewTermsOfUseLink != null) txtViewTermsOfUseLink.setOnClickListener(this);
        if (txtViewPrivacyPolicyLink != null) txtViewPrivacyPolicyLink.setOnClickListener(this);
        if (txtViewRestorePurchase != null) txtViewRestorePurchase.setOnClickListener(this);
        displayPurchaseSelectionUI2("onViewCreated() \n> ");

        // The stored purchase sets the starting selection before billing answers: the ad-free id
        // shows the success panel, and each subscription id selects its period, with an older id
        // also becoming that period's LIVE_* id.
        String purchaseId = getStoredPurchaseId();
        if (!purchaseId.isEmpty()) {
            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                if (laySuccessOneTimePurchased != null)
                    laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
                if (txtViewRestorePurchase != null)
                    txtViewRestorePurchase.setVisibility(View.GONE);
                if (txtViewNoCommitTagLine != null)
                    txtViewNoCommitTagLine.setVisibility(View.GONE);

                if (viewAllPurchase != null)
                    viewAllPurchase.setVisibility(View.GONE);
                if (relativeWhiteSimmerBg != null)
                    relativeWhiteSimmerBg.setVisibility(View.GONE);
                hideSubsViews();

                try {
                    if (ContextOperatorsKt.gson == null) {
                        ContextOperatorsKt.gson = new GsonBuilder().create();
                    }
                    Purchase currentActivePurchase = ContextOperatorsKt.gson.fromJson(
                            AppPrefs.getInstance().getPurchasedDetail(),
                            Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String baseUrl = ApiConstants.BASE_URL;
                if (layBtnConsume != null) layBtnConsume.setVisibility(View.GONE);

            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = TYPE_WEEKLY;
                updateSubsPurchaseUI();

            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = TYPE_MONTHLY;
                updateSubsPurchaseUI();

            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = TYPE_SIX_MONTHS;
                updateSubsPurchaseUI();

            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = TYPE_TWELVE_MONTHS;
                updateSubsPurchaseUI();

            } else if (isInactiveWeeklyId(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = purchaseId;
                SUBSCRIPTION_TYPE = TYPE_WEEKLY;
                updateSubsPurchaseUI();

            } else if (isInactiveMonthlyId(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = purchaseId;
                SUBSCRIPTION_TYPE = TYPE_MONTHLY;
                updateSubsPurchaseUI();

            } else if (isInactiveSixMonthlyId(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = purchaseId;
                SUBSCRIPTION_TYPE = TYPE_SIX_MONTHS;
                updateSubsPurchaseUI();
                // For an older six-month id the six-month card is forced visible even if its
                // current id is empty, and the weekly card is hidden.
                if (txtSixMonthlyPrice != null) {
                    txtSixMonthlyPrice.setVisibility(View.VISIBLE);
                }
                if (laySixMonths != null) {
                    laySixMonths.setVisibility(View.VISIBLE);
                }
                if (txtWeeklyPrice != null) {
                    txtWeeklyPrice.setVisibility(View.GONE);
                }
                if (layOneWeeks != null) {
                    layOneWeeks.setVisibility(View.GONE);
                }

            } else if (isInactiveTwelveMonthlyId(purchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = purchaseId;
                SUBSCRIPTION_TYPE = TYPE_TWELVE_MONTHS;
                updateSubsPurchaseUI();

            }
        }
        // Registration happens before the product query below, after the stored purchase has been
        // drawn.
        BillingStateManager.getInstance().setCallback(PremiumFragment.this
                , baseActivity);

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (BillingStateManager.getInstance().productDetailsMap != null &&
                    BillingStateManager.getInstance().productDetailsMap.isEmpty() == false) {
                BillingStateManager.getInstance()
                        .queryProductDetails(false, PurchaseSource.AUTO_SYNC);
            } else {
                BillingStateManager.getInstance().queryProductDetails(true,
                        PurchaseSource.AUTO_SYNC);
            }
        }
    }
}
