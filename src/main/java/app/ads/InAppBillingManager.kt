/*
 * Tracks whether the user holds a subscription by acknowledging purchases from the billing library
 * and publishing the premium state. Purchase updates and purchase query results both go through
 * handlePurchases on a coroutine. That method acknowledges each purchased item, sets isPremium if
 * any item succeeded, and then runs and clears pendingCallback. The caller must set billingClient.
 * The listener classes write skuDetailsList, skuQueried and retryCount directly.
 */
package app.ads

import android.content.Context
import app.ads.loader.RemoteConfigReader
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InAppBillingManager(
    @JvmField val context: Context,
    val remoteConfigRepository: RemoteConfigReader
) : PurchasesUpdatedListener {

    /**
     * This changes only through setPremium, which ignores calls that would not change the value.
     */
    var isPremium: Boolean = false
        private set

    /**
     * A value is posted on the main thread only when premium turns on. Turning premium off posts
     * nothing.
     */
    @JvmField var premiumListener: LiveEvent<Purchase>? = null
    val skuDetailsList = ArrayList<SkuDetails>()
    @JvmField var billingClient: BillingClient? = null
    /**
     * Called with true after every handlePurchases run, whether it succeeded or failed, and then
     * cleared. It therefore fires at most once for each assignment.
     */
    @JvmField var pendingCallback: ((Boolean) -> Unit)? = null
    @JvmField var retryCount = 0
    @JvmField var skuQueried = true

    // Unified Purchase Update Handler
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // handlePurchases suspends while purchases are acknowledged, so it runs on a GlobalScope
        // coroutine that no lifecycle cancels.
        GlobalScope.launch {
            handlePurchases(billingResult, purchases)
        }
    }

    // Find SKU Details
    /**
     * Returns the SKU details for [sku], or for the remote-config premium product when [sku] is null.
     * Returns null when the SKU is not in the last SKU details response.
     */
    fun findSkuDetails(sku: String?): SkuDetails? {
        val itemType = sku ?: remoteConfigRepository.premiumProductId
        return skuDetailsList.firstOrNull { it.sku == itemType }
    }

    // Purchase Handling
    suspend fun handlePurchase(purchase: Purchase): Boolean {
        // With no client, or with a purchase that is still pending, the purchase does not count
        // toward premium.
        val client = billingClient ?: return false
        if (!isPurchased(purchase)) return false

        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            // acknowledgePurchase reports through a callback. The CompletableDeferred turns that
            // callback into a suspending result, so each purchase is acknowledged fully before the
            // next one starts.
            val result = withContext(Dispatchers.IO) {
                val deferred = CompletableDeferred<BillingResult>()
                client.acknowledgePurchase(acknowledgePurchaseParams.build()) { deferred.complete(it) }
                deferred.await()
            }

            // A failed acknowledgement returns false, so that purchase grants no premium.
            return isOk(result)
        }

        return true // Already acknowledged
    }

    // Process List of Purchases
    suspend fun handlePurchases(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // An OK result with a null list falls through to the else branch. Its OK response code is
        // not USER_CANCELED, so premium is cleared.
        if (isOk(billingResult) && purchases != null) {
            // This local shadows the property. Example: the first purchase is acknowledged and the
            // second is pending, so the loop ends with true and purchase set to the first item. An
            // empty list ends with false.
            var isPremium = false
            var purchase: Purchase? = null
            for (item in purchases) {
                val isAckPurchase = withContext(Dispatchers.IO) { handlePurchase(item) }
                if (isAckPurchase) {
                    isPremium = true
                    purchase = item
                }
            }
            setPremium(isPremium, purchase)

        } else {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // A cancelled purchase flow changes nothing, so a subscriber stays premium.
                }

                else -> {
                    // Handle other errors
                    setPremium(false, null)
                }
            }
        }

        // Execute any pending callback
        pendingCallback?.invoke(true)
        pendingCallback = null
    }

    // Utility Functions
    fun isPurchased(purchase: Purchase): Boolean {
        // Only PURCHASED counts. PENDING and UNSPECIFIED_STATE return false.
        return purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    }

    fun isOk(billingResult: BillingResult): Boolean {
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    fun setPremium(isPremium: Boolean, purchase: Purchase?) {
        // Returning early means repeated true results do not post the purchase again.
        if (this.isPremium == isPremium) {
            return
        }
        if (isPremium) {
            GlobalScope.launch(Dispatchers.Main) {
                premiumListener?.value = purchase
            }
        }

        // The flag changes immediately, while the listener post runs later on the main thread.
        this.isPremium = isPremium
    }
}
