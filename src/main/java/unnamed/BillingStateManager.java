package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's in-app purchase state: which products it sells (ad free, weekly to yearly
 * subscriptions, and the retired subscription ids), what the store reports as bought, and the
 * purchase and restore flows of the premium screen.
 *
 * No store billing service is reachable here (the billing library is not part of the build), so
 * the store connection never opens: purchase queries answer with no purchases, product details
 * are unavailable and a purchase can't be launched. The callers' own failure paths run for each.
 */
public final class BillingStateManager {
    /** BillingResult response codes (Play Billing's BillingResponseCode). */
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_BILLING_UNAVAILABLE = 3;
    /** Connection states of the store client: disconnected, connecting, connected, closed. */
    private static final int STATE_DISCONNECTED = 0;

    private static BillingStateManager instance;

    public Context context;
    public Activity activity;
    /** The premium screen that waits for query and purchase results. */
    public BillingCallback callback;
    /** The home screen, told about purchase queries made at its start. */
    public BillingListener billingListener;
    /** The store client; null while no connection is open. clientState is the same client. */
    public BillingConnection billingClient;
    public BillingConnection clientState;

    public String pleaseWaitText;
    public String appTitle;
    public String inAppType;
    public String subsType;
    public String bothType;
    public String queryType;
    public String restoreRetryText;
    public String pendingTitle;
    public String pendingMessage;
    /** Parts of the store's public key; none is held here. */
    public String keyA;
    public String keyB;
    public String keyC;

    public String adFreeId;
    public String weeklyId;
    public String monthlyId;
    public String sixMonthId;
    public String twelveMonthId;
    public final ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    public final ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    public final ArrayList<String> inactiveSixIds = new ArrayList<>();
    public final ArrayList<String> inactiveTwelveIds = new ArrayList<>();

    /** Product details by product id, as the store gave them. */
    public HashMap productDetailsMap = new HashMap();
    /** Purchases from the last query. */
    public List purchases = new ArrayList();
    public BillingResult lastError;
    public String productId;
    public String productType;

    public boolean isConnected;
    public boolean isRetrying;
    public boolean processStatus;
    public boolean isQueryRunning;
    public boolean isPurchaseFlowRunning;
    public boolean inProgress;
    public boolean purchaseInProgress;
    public long retryDelayMillis = 1000L;
    public long retryDelay = 1000L;
    /** A purchase request waiting for the connection, and a query to run once it opens. */
    public Object pendingPurchaseRequest;
    public BillingQueryType pendingQueryType;

    /** Which product types the purchase queries cover (from the configured query type). */
    private boolean queryInAppProducts;
    private boolean querySubsProducts;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingStateManager() {
    }

    public static synchronized BillingStateManager getInstance() {
        if (instance == null) {
            instance = new BillingStateManager();
        }
        return instance;
    }

    /** Whether purchases can be made at all on this device: needs a context. */
    public static boolean isSupported(Context context) {
        return context != null;
    }

    /** Whether the store can be shown from this activity. */
    public static boolean isBillingAvailable(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public void activateAdFree() {
        queryInAppProducts = true;
    }

    public void activateSubscription() {
        querySubsProducts = true;
    }

    /** True while a purchase request waits to be sent. */
    public boolean hasPendingPurchase() {
        return pendingPurchaseRequest != null;
    }

    public void setCallback(BillingCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /** Starts the store connection for the home screen; its results go to listener. */
    public void initBillingClient(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.billingListener = listener;
        connect();
    }

    /** Opens the store connection. There is no store service, so it stays disconnected. */
    private void connect() {
        setClient(null);
        isConnected = false;
        processStatus = false;
    }

    private void setClient(BillingConnection client) {
        this.billingClient = client;
        this.clientState = client;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /** Billing is ready once the store is connected and the product details are known. */
    public boolean isBillingReady() {
        return isConnected && productDetailsMap != null && !productDetailsMap.isEmpty();
    }

    public String getConnectionState() {
        int state = billingClient != null ? billingClient.connectionState : STATE_DISCONNECTED;
        switch (state) {
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "CLOSED";
            default:
                return "DISCONNECTED";
        }
    }

    /** "id: product" for each product the store described. */
    public ArrayList<String> getProductPriceList() {
        ArrayList<String> list = new ArrayList<>();
        if (productDetailsMap != null) {
            for (Object entry : productDetailsMap.entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                list.add(mapEntry.getKey() + ": " + mapEntry.getValue());
            }
        }
        return list;
    }

    /** Closes the current connection and opens a new one. */
    public void reconnect() {
        endConnection();
        connect();
    }

    /** Drops the current connection; the next query opens a new one. */
    public void disconnect() {
        endConnection();
    }

    public void endConnection() {
        setClient(null);
        isConnected = false;
    }

    public void removeCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Forgets the premium screen that is going away. */
    public void release() {
        removeCallbacks();
        callback = null;
        activity = null;
    }

    public void queryPurchases(boolean isCalledFromResume, PurchaseSource purchaseSource) {
        queryPurchases(isCalledFromResume, BillingQueryType.QUERY_PURCHASE, purchaseSource);
    }

    /**
     * Asks the store for the app's purchases of the configured product types. Without a store
     * the answer is a successful one with no purchases: the user has bought nothing.
     */
    public void queryPurchases(boolean isCalledFromResume, BillingQueryType queryType, PurchaseSource purchaseSource) {
        if (queryInAppProducts || !querySubsProducts) {
            queryInApp(isCalledFromResume, purchaseSource);
        }
        if (querySubsProducts) {
            querySubs(isCalledFromResume, purchaseSource);
        }
    }

    public void queryInApp(boolean isCalledFromResume, PurchaseSource purchaseSource) {
        answerPurchaseQuery(inAppType, purchaseSource);
    }

    public void querySubs(boolean isCalledFromResume, PurchaseSource purchaseSource) {
        answerPurchaseQuery(subsType, purchaseSource);
    }

    private void answerPurchaseQuery(String type, PurchaseSource purchaseSource) {
        isQueryRunning = true;
        productType = type;
        BillingResult result = BillingResult.newBuilder().setResponseCode(RESPONSE_OK).build();
        // The purchases listener stores the (empty) list and hands it to processPurchases.
        new MultiTypeHolder2(7, purchaseSource, this).onFilesLoaded(result, Collections.emptyList());
    }

    /**
     * Reports a purchase query's result: the purchases on success, the response code and message
     * on failure. The premium screen hears of it, else the home screen.
     */
    public void processPurchases(String productId, String productType, BillingResult result, List purchases, PurchaseSource purchaseSource) {
        isQueryRunning = false;
        List found = purchases != null ? new ArrayList(purchases) : new ArrayList();
        if (result == null || result.getResponseCode() == RESPONSE_OK) {
            if (callback != null) {
                callback.onQueryPurchasesResponse(found, purchaseSource);
            } else if (billingListener != null) {
                billingListener.onQueryPurchasesResponse(found, purchaseSource);
            }
        } else {
            if (callback != null) {
                callback.onQueryPurchasesFailed(result.getResponseCode(), result.getDebugMessage(), 1, purchaseSource);
            } else if (billingListener != null) {
                billingListener.onQueryPurchasesFailed(result.getResponseCode(), result.getDebugMessage(), 1, purchaseSource);
            }
        }
    }

    /**
     * Asks the store for the details (titles, prices) of the products. Without a store they are
     * unavailable.
     */
    public void queryProductDetails(boolean isCalledFromResume, PurchaseSource purchaseSource) {
        BillingResult result = BillingResult.newBuilder()
                .setResponseCode(RESPONSE_BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.")
                .build();
        lastError = result;
        String trace = "> queryProductDetails() \n";
        if (callback != null) {
            callback.onProductDetailsFailed(result, trace, purchaseSource);
        } else if (billingListener != null) {
            billingListener.onProductDetailsFailed(result, trace, purchaseSource);
        }
    }

    /** The home screen got the product details; nothing waits on them there. */
    public void onProductDetailsResult(boolean isQueryProductDetailsResponse, PurchaseSource purchaseSource) {
        processStatus = isQueryProductDetailsResponse;
    }

    /**
     * Starts buying a product (type "inapp" or "subs"), replacing oldProductId when given. Without
     * a store the flow can't start, and the premium screen is told so.
     */
    public void launchPurchaseFlow(Activity activity, String type, String productId, String oldProductId,
            String purchaseToken, PurchaseSource purchaseSource, Object offerType) {
        this.activity = activity;
        this.productId = productId;
        this.productType = type;
        isPurchaseFlowRunning = false;
        String message = context != null ? context.getString(R.string.err_billing_unavailable) : "";
        if (callback != null) {
            callback.onPurchaseFlowLaunchingFailed(message, purchaseSource);
        } else if (billingListener != null) {
            billingListener.onPurchaseFlowLaunchingFailed(message, purchaseSource);
        }
    }

    /** Opens the store's page for managing a subscription. */
    public void openSubscriptionPage(Activity activity, Uri uri) {
        if (!isBillingAvailable(activity)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tells the user that a purchase waits for payment; OK opens the store page of that purchase.
     */
    public void handlePendingPurchase(Object purchase) {
        if (!isBillingAvailable(activity) || purchaseInProgress) {
            return;
        }
        purchaseInProgress = true;
        MultiTypeHolder2 listener = new MultiTypeHolder2(7, purchase, this);
        new AlertDialog.Builder(activity)
                .setTitle(pendingTitle)
                .setMessage(pendingMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener::onButtonClick)
                .setNegativeButton(android.R.string.cancel, listener::onButtonClick)
                .show();
    }

    /**
     * Tells the user that more than one subscription (or a subscription and the ad-free product)
     * is active; OK opens the store's subscriptions page.
     */
    public void showMultiplePaymentDialog() {
        if (!isBillingAvailable(activity) || inProgress) {
            return;
        }
        inProgress = true;
        MultiTypeHolder listener = new MultiTypeHolder(this, 6);
        new AlertDialog.Builder(activity)
                .setTitle(appTitle)
                .setMessage(R.string.multiple_payment_msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener::onDialogButtonClick)
                .setNegativeButton(android.R.string.cancel, listener::onDialogButtonClick)
                .show();
    }
}
