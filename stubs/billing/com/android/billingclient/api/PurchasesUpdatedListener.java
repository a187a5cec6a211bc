/* Stand-in for Play billing's purchase flow listener (see BillingClient); purchases is null unless paid. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
