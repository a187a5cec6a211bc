/* Stand-in for a Play purchase (see BillingClient): one product, bought and not yet acknowledged. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final String purchaseToken;
    private final String packageName;
    private final boolean autoRenewing;

    Purchase(String productId, String purchaseToken, String packageName, boolean autoRenewing) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.autoRenewing = autoRenewing;
    }

    /**
     * Always PURCHASED here; Play billing also reports pending purchases.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    /**
     * Always false here, even after acknowledging.
     */
    public boolean isAcknowledged() {
        return false;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }
}
