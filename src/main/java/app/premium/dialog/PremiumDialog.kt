/*
 * Shows a non-cancelable upgrade offer with the product's price and three tappable controls,
 * backed by view models scoped to the hosting activity. onCreateView builds the binding from
 * required view ids. onViewCreated fills in the price from the billing manager, wires the close,
 * upgrade and cancel controls to PurchaseClickListener, and subscribes observers to the view
 * model's purchase and message data. PurchaseObserver reacts to purchaseLive by showing a
 * thank-you CommonDialog, and ButtonsVisibilityObserver reveals the close and cancel controls when
 * the message "show_buttons" arrives, the same message this dialog hands to startCountDown.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.base.ui.BaseDialogFragment
import app.ui.binding.StickerDetailBinding
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PremiumViewModel
import com.zenranor.id.sticker.module.main.MainViewModel
import unnamed.PurchaseClickListener

class PremiumDialog : BaseDialogFragment() {
    /**
     * Created lazily on first access; both providers with index 1 resolve to the activity, so this
     * instance is shared with other fragments of that activity and outlives the dialog, while
     * access before attach throws from requireActivity.
     */
    val premiumViewModel by createViewModelLazy(
        PremiumViewModel::class, PremiumViewModelStoreProvider(1, this),
        PremiumViewModelFactoryProvider(1, this))

    /**
     * Internal so the observers in this package can reach the views; null outside the view's
     * lifetime.
     */
    internal var binding: StickerDetailBinding? = null

    /**
     * Also scoped to the activity through index 0; UpgradeClickListener reads it to launch the app
     * restart.
     */
    internal val mainViewModel by createViewModelLazy(
        MainViewModel::class, PremiumViewModelStoreProvider(0, this),
        PremiumViewModelFactoryProvider(0, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_premium, container, false)
        val bUpgrade = view.findViewById<Button>(R.id.b_upgrade)
            ?: throw missingViewException(view, R.id.b_upgrade)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            ?: throw missingViewException(view, R.id.iv_close)
        val ivStore = view.findViewById<ImageView>(R.id.iv_store)
            ?: throw missingViewException(view, R.id.iv_store)
        // Throws ClassCastException if the layout root is not a ConstraintLayout; the same root
        // fills two slots of the binding.
        val root = view as ConstraintLayout
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            ?: throw missingViewException(view, R.id.tv_cancel)
        val tvDiscount = view.findViewById<ImageView>(R.id.tv_discount)
            ?: throw missingViewException(view, R.id.tv_discount)
        val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
            ?: throw missingViewException(view, R.id.tv_duration)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            ?: throw missingViewException(view, R.id.tv_price)
        val tvPriceCurrencyCode = view.findViewById<TextView>(R.id.tv_price_currency_code)
            ?: throw missingViewException(view, R.id.tv_price_currency_code)
        val tvStore = view.findViewById<TextView>(R.id.tv_store)
            ?: throw missingViewException(view, R.id.tv_store)
        val tvUpgrade = view.findViewById<TextView>(R.id.tv_upgrade)
            ?: throw missingViewException(view, R.id.tv_upgrade)
        val binding = StickerDetailBinding(
            root, bUpgrade, ivClose, ivStore, root, tvCancel, tvDiscount,
            tvDuration, tvPrice, tvPriceCurrencyCode, tvStore, tvUpgrade
        )
        this.binding = binding
        return binding.root
    }

    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            this.binding!!
        }
        val binding = this.binding!!
        // If no product details come back, the price and currency texts keep whatever the layout
        // shows.
        val productDetails =
            premiumViewModel.inAppBillingManager.findSkuDetails(null)
        productDetails?.let {
            binding.tvPriceCurrencyCode.text = it.priceCurrencyCode
            // Float division turns micros into units, e.g. 4990000 / 1000000f = 4.99, which "%.1f"
            // rounds to "5.0"; String.format uses the default locale, so the separator may be a
            // comma.
            val price = String.format(
                "%.1f",
                it.priceAmountMicros / 1000000f
            )
            binding.tvPrice.text = price
        }

        isCancelable = false

        // All three controls share the PurchaseClickListener type and differ only in the index: 0
        // for close, 1 for upgrade and 2 for cancel.
        binding.ivClose.setOnClickListener(PurchaseClickListener(0, this))

        binding.bUpgrade.setOnClickListener(PurchaseClickListener(1, this))

        binding.tvCancel.setOnClickListener(PurchaseClickListener(2, this))

        // Both observers are tied to viewLifecycleOwner, so they stop with the view before
        // onDestroyView clears the binding they dereference.
        premiumViewModel.purchaseLive.observe(this.viewLifecycleOwner, PurchaseObserver(this))

        premiumViewModel.messageState.observe(this.viewLifecycleOwner, ButtonsVisibilityObserver(this))

        // The message must match "show_buttons" exactly, or ButtonsVisibilityObserver never
        // reveals the close and cancel controls.
        premiumViewModel.startCountDown(3_000L, "show_buttons")
    }

    override fun shouldShowInterstitial(): Boolean = false

    override fun getScreenName(): String? = "premium_dialog"

    /**
     * Called by createViewModelLazy when the view model is first accessed; indexes 0 and 1 both
     * give the activity's store, and any other index throws NullPointerException.
     */
    class PremiumViewModelStoreProvider(
        private val index: Int,
        private val owner: Any) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return when (index) {
                0 -> (owner!! as Fragment).requireActivity().viewModelStore
                1 -> (owner!! as Fragment).requireActivity().viewModelStore
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Pairs with the store provider: indexes 0 and 1 both give the activity's default factory, and
     * any other index throws.
     */
    class PremiumViewModelFactoryProvider(
        private val index: Int,
        private val owner: Any,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return when (index) {
                0 -> (owner!! as Fragment).requireActivity().defaultViewModelProviderFactory
                1 -> (owner!! as Fragment).requireActivity().defaultViewModelProviderFactory
                else -> throw NullPointerException()
            }
        }
    }
}
