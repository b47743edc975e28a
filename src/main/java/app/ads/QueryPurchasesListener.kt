/*
 * Forwards the result of a subscription purchase query to InAppBillingManager.handlePurchases. The
 * call runs on a GlobalScope coroutine because that method suspends while acknowledging, which
 * lets the billing callback return immediately.
 */
package app.ads

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class QueryPurchasesListener(private val mutlibuyBillingClient: InAppBillingManager) :
    PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        GlobalScope.launch {
            mutlibuyBillingClient.handlePurchases(billingResult, purchases)
        }

    }

}
