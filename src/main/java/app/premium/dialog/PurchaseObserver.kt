/*
 * Handles each change of the purchase data. A non-null value logs a subscription event with the
 * product's price, currency and sku, and then any value shows a thank-you CommonDialog whose
 * button runs UpgradeClickListener.
 */
package app.premium.dialog

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.zenranor.id.sticker.R

class PurchaseObserver<T>(
    val premiumDialog: PremiumDialog
) : Observer<T> {
    override fun onChanged(t: T?) {
        val index = 0
        if (t != null) {
            val productDetails = premiumDialog.premiumViewModel.inAppBillingManager.findSkuDetails(null)
            productDetails?.let {
                // af_revenue carries the raw micros, e.g. 4990000 for 4.99, not a converted
                // amount.
                val data = mapOf(
                    "af_revenue" to it.priceAmountMicros,
                    "af_currency" to it.priceCurrencyCode,
                    "af_content_id" to it.sku,
                    "renewal" to true
                )
                AppsFlyerLib.getInstance().logEvent(premiumDialog.requireContext(), "af_subscribe",  data)
            }
        }

        val dialog = CommonDialog.newInstance(
            titleText = premiumDialog.getString(R.string.cheer),
            descText = premiumDialog.getString(R.string.thank_you_for_your_order),
            positiveText = premiumDialog.getString(R.string.enjoy),
            positiveListener = UpgradeClickListener(this)
        )
        val fm = premiumDialog.childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // Container id 0 puts the dialog in no view; a commit after state is saved throws, and the
        // exception is only printed.
        ft.add(index, dialog, "UIDialogFragment")
        try {
            ft.commit()
            fm.executePendingTransactions()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }
}
