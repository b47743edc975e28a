// Stand-in for Google Play Billing's acknowledgement listener (billing service not reachable here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
