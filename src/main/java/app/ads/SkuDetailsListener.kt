/*
 * Replaces the manager's skuDetailsList with the SKUs from a details query, which findSkuDetails
 * later searches by SKU id.
 */
package app.ads

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

internal class SkuDetailsListener(private val mutlibuyBillingClient: InAppBillingManager) :
    SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<SkuDetails>?
    ) {
        // The list is cleared whatever the response code, so an error or a null list leaves it
        // empty and findSkuDetails returns null.
        mutlibuyBillingClient.skuDetailsList.clear()
        list?.let {
            for (skuDetails in it) {
                mutlibuyBillingClient.skuDetailsList.add(skuDetails)
            }
        }
    }

}
