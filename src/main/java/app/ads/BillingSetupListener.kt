/*
 * Reacts to the billing connection's state and writes every result into one shared
 * InAppBillingManager. After a successful setup it asks for the user's subscription purchases and,
 * when a premium product id is configured, for that subscription's SKU details. Each answer goes
 * to its own listener. On a disconnect it reconnects with a fresh listener and counts the attempt
 * in the manager's retryCount.
 */
package app.ads

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

internal class BillingSetupListener(private val mutlibuyBillingClient: InAppBillingManager) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (mutlibuyBillingClient.isOk(billingResult)) {
            // skuQueried is set to false just before the check below reads it, so the SKU details
            // query runs after every successful setup.
            mutlibuyBillingClient.skuQueried = false
            mutlibuyBillingClient.billingClient?.queryPurchasesAsync(
                "subs",
                QueryPurchasesListener(mutlibuyBillingClient)
            )
            if (mutlibuyBillingClient.skuQueried.not()) {
                val premiumProductId =
                    mutlibuyBillingClient.remoteConfigRepository.premiumProductId
                // A blank id skips the query, so skuDetailsList keeps whatever it held before.
                if (premiumProductId.isNotBlank()) {
                    val skuList = ArrayList<String>()
                    skuList.add(premiumProductId)

                    val params = SkuDetailsParams.newBuilder()
                    params.setType("subs")
                    params.setSkusList(skuList)
                    mutlibuyBillingClient.billingClient?.querySkuDetailsAsync(
                        params.build(),
                        SkuDetailsListener(mutlibuyBillingClient)
                    )
                }
            }

        }
    }

    override fun onBillingServiceDisconnected() {
        // Nothing here resets retryCount. Starting from 0, the check passes for 0 through 16,
        // which allows 17 reconnect attempts in total.
        if (mutlibuyBillingClient.retryCount <= 16) {
            mutlibuyBillingClient.retryCount++
            mutlibuyBillingClient.billingClient?.startConnection(BillingSetupListener(mutlibuyBillingClient))  // Reconnect
        }
    }
}
