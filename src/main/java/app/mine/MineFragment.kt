/*
 * Builds its screen from fragment_mine by hand, sets the text and icon of five list items, gives
 * each item and the mediation test button a MainNavClickListener with an index, and fills two
 * native ad slots. onCreateView looks up every required view and packs them into a MineBinding.
 * onViewCreated, onSetup and bindNativeAd all read that binding through binding!!, so they must
 * run while the view exists. Ads fetched in onSetup are kept in fields so that onDestroyView can
 * destroy them and then clear the binding.
 */
package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ads.InAppBillingManager
import ads.rewarded.NativeAdProvider
import app.ui.binding.AdItemBinding
import app.ui.binding.ManagerItemBinding
import app.ui.binding.MineBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.main.MainViewModel
import unnamed.MainNavClickListener

class MineFragment : MineFragmentBase() {

    val viewModel: MainViewModel by activityViewModels()

    override fun getScreenName(): String = "mine_fragment"

    /**
     * Must be assigned before onViewCreated runs, because reading it earlier throws
     * UninitializedPropertyAccessException. Its isPremium flag decides whether the two ad slots
     * are hidden.
     */
    lateinit var inAppBillingManager: InAppBillingManager
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! read elsewhere depends
     * on that window.
     */
    var binding: MineBinding? = null

    /**
     * Hold the ads taken in onSetup so onDestroyView can call destroy on them; either stays null
     * when no ad was available.
     */
    var nativeAd1: NativeAd? = null
    var nativeAd2: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A required view that is missing fails at once with its resource name, instead of causing
        // a null dereference later.
        val rootView = inflater.inflate(R.layout.fragment_mine, container, false)
        val bMediationTest = rootView.findViewById<Button>(R.id.b_mediation_test)
            ?: throw missingViewError(rootView, R.id.b_mediation_test)
        val clDebugButtons = rootView.findViewById<ConstraintLayout>(R.id.cl_debug_buttons)
            ?: throw missingViewError(rootView, R.id.cl_debug_buttons)
        // The cast requires fragment_mine to have a ConstraintLayout at its top, or it throws
        // ClassCastException; the same root is passed to MineBinding in both the first and fourth
        // positions.
        val csContain = rootView as ConstraintLayout
        val srl = rootView.findViewById<ConstraintLayout>(R.id.srl)
            ?: throw missingViewError(rootView, R.id.srl)
        val tvGeneral = rootView.findViewById<TextView>(R.id.tv_general)
            ?: throw missingViewError(rootView, R.id.tv_general)
        val tvManagement = rootView.findViewById<TextView>(R.id.tv_management)
            ?: throw missingViewError(rootView, R.id.tv_management)
        val tvToolBar = rootView.findViewById<TextView>(R.id.tv_tool_bar)
            ?: throw missingViewError(rootView, R.id.tv_tool_bar)
        // These five ManagerItemBinding items share one item layout, so their text and icon are
        // set per item in onViewCreated.
        val vAbout = ManagerItemBinding.bind(
            rootView.findViewById<View>(R.id.v_about)
                ?: throw missingViewError(rootView, R.id.v_about)
        )
        val vDownloadedPack = ManagerItemBinding.bind(
            rootView.findViewById<View>(R.id.v_downloaded_pack)
                ?: throw missingViewError(rootView, R.id.v_downloaded_pack)
        )
        val vDownloadedSticker = ManagerItemBinding.bind(
            rootView.findViewById<View>(R.id.v_downloaded_sticker)
                ?: throw missingViewError(rootView, R.id.v_downloaded_sticker)
        )
        val vGeneral = rootView.findViewById<View>(R.id.v_general)
            ?: throw missingViewError(rootView, R.id.v_general)
        val vMineNativeAd1 = AdItemBinding.bind(
            rootView.findViewById<View>(R.id.v_mine_native_ad_1)
                ?: throw missingViewError(rootView, R.id.v_mine_native_ad_1)
        )
        val vMineNativeAd2 = AdItemBinding.bind(
            rootView.findViewById<View>(R.id.v_mine_native_ad_2)
                ?: throw missingViewError(rootView, R.id.v_mine_native_ad_2)
        )
        val vPrivacyPolicy = ManagerItemBinding.bind(
            rootView.findViewById<View>(R.id.v_privacy_policy)
                ?: throw missingViewError(rootView, R.id.v_privacy_policy)
        )
        val vSpace = rootView.findViewById<View>(R.id.v_space)
            ?: throw missingViewError(rootView, R.id.v_space)
        val vTermsOfService = ManagerItemBinding.bind(
            rootView.findViewById<View>(R.id.v_terms_of_service)
                ?: throw missingViewError(rootView, R.id.v_terms_of_service)
        )
        binding = MineBinding(
            csContain, bMediationTest, clDebugButtons, csContain, srl, tvGeneral, tvManagement,
            tvToolBar, vAbout, vDownloadedPack, vDownloadedSticker, vGeneral, vMineNativeAd1,
            vMineNativeAd2, vPrivacyPolicy, vSpace, vTermsOfService
        )
        return binding!!.root
    }

    /**
     * Builds the exception but does not throw it; callers throw it, and getResourceName turns the
     * id into its full package:type/name form for the message.
     */
    private fun missingViewError(rootView: View, id: Int) =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Each ad is destroyed and its field cleared, so a later onSetup never finds an already
        // destroyed ad; binding is cleared last so the fragment keeps no reference to the
        // destroyed view.
        nativeAd1?.let {
            it.destroy()
            nativeAd1 = null
        }
        nativeAd2?.let {
            it.destroy()
            nativeAd2 = null
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            clDebugButtons.visibility = View.GONE

            vDownloadedPack.nameText.setText(R.string.downloaded_pack)
            vDownloadedPack.arrowImage.setImageResource(R.drawable.ic_22232f_downloaded_pack)
            vDownloadedSticker.nameText.setText(R.string.downloaded_sticker)
            vDownloadedSticker.arrowImage.setImageResource(R.drawable.ic_22232f_sticker)
            vAbout.nameText.setText(R.string.about)
            vAbout.arrowImage.setImageResource(R.drawable.ic_22232f_about)
            vTermsOfService.nameText.setText(R.string.terms_of_service)
            vTermsOfService.arrowImage.setImageResource(R.drawable.ic_22232f_terms_of_service)
            vPrivacyPolicy.nameText.setText(R.string.privacy_policy)
            vPrivacyPolicy.arrowImage.setImageResource(R.drawable.ic_22232f_privacy_policy)
            // Premium users see neither ad slot; otherwise the slots keep the visibility the
            // layout gives them.
            if (inAppBillingManager.isPremium) {
                vMineNativeAd1.root.visibility = View.GONE
                vMineNativeAd2.root.visibility = View.GONE
            }

            // Indices map as 0 downloaded pack, 1 downloaded sticker, 2 about, 3 terms of service,
            // 4 privacy policy and 5 mediation test; the listeners sit on nameText, not on the
            // whole item.
            vDownloadedPack.nameText.setOnClickListener(
                MainNavClickListener(0, this@MineFragment)
            )
            vDownloadedSticker.nameText.setOnClickListener(
                MainNavClickListener(1, this@MineFragment)
            )
            vAbout.nameText.setOnClickListener(
                MainNavClickListener(2, this@MineFragment)
            )
            vTermsOfService.nameText.setOnClickListener(
                MainNavClickListener(3, this@MineFragment)
            )
            vPrivacyPolicy.nameText.setOnClickListener(
                MainNavClickListener(4, this@MineFragment)
            )
            mediationTestButton.setOnClickListener(
                MainNavClickListener(5, this@MineFragment)
            )
        }
    }

    /**
     * A slot is filled only if findAd returns a NativeAdProvider, since the as? cast skips
     * anything else, and that provider then yields an ad. The field is assigned even when the ad
     * is null, which overwrites any earlier reference. binding!! throws if this runs after
     * onDestroyView.
     */
    override fun onSetup() {
        (adViewModel.findAd("mine_native") as? NativeAdProvider)?.let { provider ->
            val nativeAd = provider.getNativeAd()
            nativeAd1 = nativeAd
            if (nativeAd != null) {
                bindNativeAd(nativeAd, binding!!.vMineNativeAd1)
            }
        }

        (adViewModel.findAd("mine_native_2") as? NativeAdProvider)?.let { provider ->
            val nativeAd = provider.getNativeAd()
            nativeAd2 = nativeAd
            if (nativeAd != null) {
                bindNativeAd(nativeAd, binding!!.vMineNativeAd2)
            }
        }
    }

    /**
     * Always answers false to the base class's interstitial question for this screen.
     */
    override fun shouldShowInterstitial(): Boolean {
        return false
    }

    fun bindNativeAd(
        nativeAd: NativeAd,
        adItem: AdItemBinding
    ) {
        adItem.apply {
            // Asset views are registered on the NativeAdView before setNativeAd so the ads SDK can
            // attach clicks and impressions to them.
            adView.iconView = iconImage
            adView.headlineView = titleText
            adView.callToActionView = actionButton

            // Without an icon, iconImage keeps whatever drawable it already had.
            nativeAd.icon?.let {
                iconImage.setImageDrawable(it.drawable)
            }
            // A null or blank headline is shown as empty text, never as the word null.
            if (nativeAd.headline.isNullOrBlank()) {
                titleText.setText("")
            } else {
                titleText.text = nativeAd.headline
            }

            adView.setNativeAd(nativeAd)
        }
    }
}
