/*
 * Hosts the store screen: a ViewPager2 of per-tab sticker-pack lists with a TabLayout, plus a
 * button that opens a rewarded-interstitial dialog. onCreateView binds the views by hand into
 * LottieTabsBinding, and onViewCreated wires observers on three activity-scoped view models and
 * the ad view model. Tabs come from a remote-config JSON list, optionally headed by an "All" tab,
 * built in launchDataLoad and published through storeTabsData. When the ad for the rewarded
 * placement is dismissed with a reward, or fails, the fragment reloads the rewarded pack and
 * navigates to it. The binding lives only between onCreateView and onDestroyView.
 */
package app.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import app.ads.InAppBillingManager
import app.base.ui.BaseFragment
import app.fragment.adapter.BaseFragmentAdapter
import app.image.attachPageProvider
import app.image.safeNavigate
import app.premium.dialog.RewardedInterstitialDialog
import app.telroria.adnotify.StorePackListFragment
import app.ui.binding.LottieTabsBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.StoreTab
import com.zenranor.id.sticker.module.common.widget.NestedScrollableHost
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import com.zenranor.id.sticker.module.store.StoreViewModel
import java.util.ArrayList
import javax.inject.Inject

class StoreFragment : StoreFragmentBase() {
    /**
     * The view models are activity-scoped, so the sticker pack set here stays visible to the
     * sticker-pack screen after navigation.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val stickerPackViewModel: StickerPackViewModel by activityViewModels()
    private val storeViewModel: StoreViewModel by activityViewModels()
    @Inject
    lateinit var inAppBillingManager: InAppBillingManager
    /**
     * Replaced with a new adapter each time storeTabs emits.
     */
    private lateinit var adapter: StoreTabsAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: LottieTabsBinding? = null

    override fun getScreenName(): String = "store_fragment"

    override fun getFragmentTag(): String? {
        return "store_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates shared elements coming from the previous screen.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_store, container, false)
        // Views are bound one by one; the first missing one is reported by its resource name
        var missingId = R.id.b_rewarded_interstitial_sticker_pack
        val button: Button? = view.findViewById(missingId)
        if (button != null) {
            missingId = R.id.iv_rewarded_interstitial_sticker_pack
            val icon: ImageView? = view.findViewById(missingId)
            if (icon != null) {
                missingId = R.id.lav_rewarded_interstitial_sticker_pack
                val animation: LottieAnimationView? = view.findViewById(missingId)
                if (animation != null) {
                    missingId = R.id.nsh_vp2_container
                    val scrollableHost: NestedScrollableHost? = view.findViewById(missingId)
                    if (scrollableHost != null) {
                        // The root of fragment_store is assumed to be a ConstraintLayout; any
                        // other root type makes this cast throw ClassCastException.
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.tl_fragments
                        val tabLayout: TabLayout? = view.findViewById(missingId)
                        if (tabLayout != null) {
                            missingId = R.id.tv_tool_bar
                            val toolBarTitle: TextView? = view.findViewById(missingId)
                            if (toolBarTitle != null) {
                                missingId = R.id.vp2_fragments
                                val pager: ViewPager2? = view.findViewById(missingId)
                                if (pager != null) {
                                    // The root layout is passed twice, filling both the root slot
                                    // and a second layout slot of the binding.
                                    binding = LottieTabsBinding(
                                        rootLayout,
                                        button,
                                        icon,
                                        animation,
                                        scrollableHost,
                                        rootLayout,
                                        tabLayout,
                                        toolBarTitle,
                                        pager
                                    )
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId then holds that
        // view's ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the old view hierarchy after the view is destroyed
        // while the fragment instance lives on.
        binding = null
    }

    private fun navigateToStickerPack() {
        // Returns without navigating if no rewarded pack is loaded yet.
        val stickerPack = storeViewModel.rewardedInterstitialStickerPack.value ?: return
        stickerPackViewModel.stickerPack = stickerPack
        val controller = findNavController()
        // Navigates only when the current destination is main_dest, according to the safeNavigate
        // call's first argument.
        controller.safeNavigate(
            R.id.main_dest,
            ActionOnlyNavDirections(R.id.main_dest_to_sticker_pack),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the pager look up the page fragment for a position from the fragments recorded
        // through registerFragment.
        binding!!.vp2Fragments.attachPageProvider(
            findFragmentByPosition = { position ->
                findFragment(position)
            }
        )

        binding!!.bRewardedInterstitialStickerPack.setOnClickListener {
            val manager = childFragmentManager
            val bundle = Bundle()
            // The dialog is added to childFragmentManager, so its lifetime is tied to this
            // fragment.
            val dialog = RewardedInterstitialDialog()
            dialog.arguments = bundle
            val transaction = manager.beginTransaction()
            transaction.add(dialog, "UIDialogFragment")
            // executePendingTransactions runs the commit at once; an exception here, such as
            // committing after state is saved, is only printed.
            try {
                transaction.commit()
                manager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each emission rebuilds the adapter and reattaches a TabLayoutMediator, so tab titles
        // always match the latest list.
        storeViewModel.storeTabs.observe(viewLifecycleOwner) { storeTabs ->
            adapter = StoreTabsAdapter(
                this,
                storeTabs
            ) { position, page ->
                registerFragment(position, page)
            }
            binding!!.vp2Fragments.adapter = adapter
            TabLayoutMediator(
                binding!!.tlFragments, binding!!.vp2Fragments
            ) { tab, position ->

                tab.text = storeTabs[position].tabName
            }.attach()
        }

        storeViewModel.rewardedInterstitialStickerPack.observe(viewLifecycleOwner) { st ->
            binding!!.apply {
                // Premium users never see the rewarded icon and animation, even when a pack is
                // available.
                if (st == null || inAppBillingManager.isPremium) {
                    ivRewardedInterstitialStickerPack.visibility = View.GONE
                    lavRewardedInterstitialStickerPack.visibility = View.GONE
                } else {
                    ivRewardedInterstitialStickerPack.visibility = View.VISIBLE
                    lavRewardedInterstitialStickerPack.visibility = View.VISIBLE
                }
            }
        }

        // Any adWatched emission starts loading the ad for the rewarded sticker-pack placement.
        storeViewModel.adWatched.observe(viewLifecycleOwner) {
            adViewModel.fetchAd("rewarded_interstitial_sticker_pack") {}
        }

        adViewModel.adDismissedLive.observe(viewLifecycleOwner) { result ->
            if (result.isRewarded && result.adConfig.placement == "rewarded_interstitial_sticker_pack") {
                storeViewModel.getRewardedInterstitialStickerPack()
                navigateToStickerPack()
            }
        }

        adViewModel.adFailedLive.observe(viewLifecycleOwner) { placement ->
            if (placement == "rewarded_interstitial_sticker_pack") {
                storeViewModel.getRewardedInterstitialStickerPack()
                navigateToStickerPack()
            }
        }

        // Builds the tab list off the observer path; the result reaches the UI only through
        // storeTabsData.
        storeViewModel.launchDataLoad {
            val storeTabs: MutableList<StoreTab> = ArrayList()

            val storeTabsJson = FirebaseRemoteConfig.getInstance().getString("store_tabs")
            val remoteTabs = ArrayList<StoreTab>()
            // A null result or a parse error leaves remoteTabs empty, so no remote tabs are shown.
            try {
                // The JSON is parsed as an array of StoreTab and copied into the list.
                val tabs = Gson().fromJson(storeTabsJson, Array<StoreTab>::class.java)
                if (tabs != null) {
                    for (tab in tabs) {
                        remoteTabs.add(tab)
                    }
                }
            } catch (e: Exception) {
            }
            storeTabs.addAll(remoteTabs)

            // Premium users always get the "All" tab, others only when remote config enables it
            var isShowAllStoreTab = storeViewModel.inAppBillingManager.isPremium
            if (!isShowAllStoreTab) {
                try {
                    isShowAllStoreTab = FirebaseRemoteConfig.getInstance().getBoolean("is_all_store_tab_shown")
                } catch (e: Exception) {
                }
            }

            //ALWAYS ON TOP
            if (isShowAllStoreTab) {
                val packsList = ArrayList<String>()
                // The "All" tab lists the identifier of every pack the repository returns from
                // getRemoteStickerPacks(true).
                for (pack in storeViewModel.stickerPackRepository.getRemoteStickerPacks(true)) {
                    packsList.add(pack.identifier)
                }
                val allStoreTab = StoreTab("All", false, false, packsList)
                // Index 0 puts it before the remote tabs: for remote tabs A and B with the flag
                // on, the list becomes All, A, B.
                storeTabs.add(0, allStoreTab)
            }

            // The assignment to storeTabsData goes through launchUI, which then drives the
            // storeTabs observer above.
            storeViewModel.launchUI {
                storeViewModel.storeTabsData.value = storeTabs
            }
        }

        // Loads the rewarded pack once per view creation so the icon observer has a value to react
        // to.
        storeViewModel.getRewardedInterstitialStickerPack()
    }

    override fun refreshCurrentTab() {
        // Asks the page fragment at the pager's current position to report its screen view, doing
        // nothing if no fragment is registered there.
        findFragment(binding!!.vp2Fragments.currentItem)?.reportScreenView()
    }

    override fun isBackPressEnabled(): Boolean {
        return false
    }

    /**
     * Creates one StorePackListFragment per StoreTab and reports each page back through the
     * callback so the host can find it by position.
     */
    class StoreTabsAdapter(
        fragment: Fragment,
        private val storeTabs: List<StoreTab>,
        private val onCreateBaseFragmentCallback: (position: Int, BaseFragment) -> Unit
    ) : BaseFragmentAdapter(fragment) {
        override fun getItemCount(): Int {
            return storeTabs.size
        }

        override fun createPage(position: Int): BaseFragment {
            val storeTab = storeTabs[position]
            val bundle = Bundle()
            // The tab is handed to the page as a Serializable argument under "store_tab".
            bundle.putSerializable("store_tab", storeTab)
            val listFragment = StorePackListFragment()
            listFragment.arguments = bundle
            // Called before the page is returned, so the host has recorded it by the time the
            // pager shows it.
            onCreateBaseFragmentCallback(position, listFragment)
            return listFragment
        }
    }
}
