/*
 * Stand-in for Play billing's client (com.android.billingclient:billing): the served client binds
 * to the device's Play store service, which this host lacks. This one connects at once and answers
 * from its own small store catalogue (the SKU config's product ids, a price each). It lists no
 * purchases, and every purchase flow ends unpaid (the user cancelled) unless a test's own call
 * pays the next one (payNextFlowForTest). Answers arrive on the main thread, as the store's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each answer is posted to the main looper, so listeners run only after the caller returns; one
 * payNextFlowForTest call pays exactly one launchBillingFlow, which reads and clears the token.
 */
public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    /** The store's catalogue: product id, type, price (formatted), price in micros. */
    private static final Object[][] CATALOGUE = {
            {"com.cydalin.virbo.year1", ProductType.SUBS, "$59.99", 59_990_000L},
            {"com.cydalin.virbo.month", ProductType.SUBS, "$9.99", 9_990_000L},
            {"time_pack_60min", ProductType.INAPP, "$4.99", 4_990_000L},
            {"cloud_space_100g_month", ProductType.SUBS, "$1.99", 1_990_000L},
            {"cloud_space_1t_month", ProductType.SUBS, "$9.99", 9_990_000L},
    };

    /** The purchase token the next purchase flow is paid with; null: the user cancels it. */
    private static volatile String nextPaidToken;

    /** Pays the next purchase flow (with purchase token [token]), as a test's buyer would. */
    public static void payNextFlowForTest(String token) {
        nextPaidToken = token;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Answers OK for any feature name in this stub; Play's client answers FEATURE_NOT_SUPPORTED
     * for features the device's store lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * There is no readiness check here: this answers OK even before startConnection or after
     * endConnection, where Play's client answers SERVICE_DISCONNECTED.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            Object[] item = item(product.productId, product.productType);
            if (item != null) found.add(new ProductDetails((String) item[0], (String) item[1], (String) item[2], (Long) item[3]));
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            Object[] item = item(sku, params.type);
            if (item != null) found.add(new SkuDetails(sku, params.type, (String) item[2]));
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), Collections.emptyList()));
    }

    /**
     * Any token gets OK here, as in consumeAsync; Play's client rejects a token for a purchase the
     * user does not own.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }

    /** Starts the purchase of the flow's product: the buyer cancels it, unless a test paid it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.productId == null) return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        String token = nextPaidToken;
        nextPaidToken = null;
        main.post(() -> {
            if (token == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(
                        new Purchase(params.productId, token, context.getPackageName(), ProductType.SUBS.equals(params.productType))));
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    private static Object[] item(String productId, String type) {
        for (Object[] item : CATALOGUE) {
            if (item[0].equals(productId) && item[1].equals(type)) return item;
        }
        return null;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Play's client throws from build when no purchases listener is set; this one builds with
         * a null listener, and a later launchBillingFlow then fails when it calls it.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult billingResult);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult billingResult, String purchaseToken);
    }
}
