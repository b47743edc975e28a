/*
 * The sticker pack manager screen shows a four-column grid of stickers, a toolbar with back,
 * first-button and clear buttons, and an optional native ad card. In onViewCreated it configures
 * these views and fills the ad card from the "sticker_pack_native" ad data when that data is a
 * NativeAdProvider. It then registers observers on the activity-scoped StickerManagerViewModel and
 * MainViewModel, and only after that launches the pack load. The binding exists only between
 * onCreateView and onDestroyView, where the native ad is destroyed and the binding cleared.
 */
package com.zenranor.id.sticker.module.sticker_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionInflater
import ads.rewarded.NativeAdProvider
import app.sticker.manager.ClearStickersClickListener
import app.sticker.manager.LoadStickerPacksAction
import app.sticker.manager.PacksChangedObserver
import app.sticker.manager.StickerAdapter
import app.sticker.manager.StickerManagerFragmentBase
import app.sticker.manager.StoreRefreshObserver
import app.ui.spacing.GridSpacingDecoration
import app.image.dp
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.databinding.FragmentStickerManagerBinding
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.store.StoreViewModel
import unnamed.ListObserver
import unnamed.StickerManagerClickListener
import unnamed.StickerManagerObserver
import unnamed.StickerManagerVoAction

class StickerManagerFragment : StickerManagerFragmentBase() {
    // view model
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * activityViewModels gives every fragment of the hosting activity the same instance, so state
     * survives this fragment being recreated.
     */
    val storeViewModel: StoreViewModel by activityViewModels()
    val stickerManagerViewModel: StickerManagerViewModel by activityViewModels()

    // binding
    private var binding: FragmentStickerManagerBinding? = null

    // variables
    val stickerAdapter by lazy {
        // Created on first access. Delete and long-click both pass code 1, so they reach the same
        // StickerManagerVoAction branch, while a plain click passes 0.
        StickerAdapter(
            onItemClick = StickerManagerVoAction(0, this),
            onDeleteClick = StickerManagerVoAction(1, this),
            onItemLongClick = StickerManagerVoAction(1, this),
        )
    }
    private val itemDecoration by lazy { GridSpacingDecoration(dp(12)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for shared elements entering this screen.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStickerManagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The native ad is released before the binding is dropped, while its views still exist.
        nativeAd?.apply {
            destroy()
        }

        // Clearing the binding stops the fragment holding the old view hierarchy after the view is
        // destroyed; every binding!! access therefore assumes the view is alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ui title
        binding!!.vToolBar.tvTitle.setText(R.string.stickers)

        // Ui close button
        binding!!.vToolBar.ivButton2.setImageResource(R.drawable.ic_ffffff_close)
        binding!!.vToolBar.ivButton2.visibility = View.VISIBLE

        // Ui list
        binding!!.rvSticker.layoutManager = GridLayoutManager(requireContext(), 4)
        binding!!.rvSticker.addItemDecoration(itemDecoration)
        binding!!.rvSticker.adapter = stickerAdapter

        // With no ad data, or data of another type, the ad card is never made visible here.
        adViewModel.getAdData("sticker_pack_native")?.run {
            if (this is NativeAdProvider) {
                this@StickerManagerFragment.nativeAd = getNativeAd()

                this@StickerManagerFragment.nativeAd?.apply {
                    binding!!.vRectangleNativeAd.root.visibility = View.VISIBLE
                    val currentBinding = binding!!.vRectangleNativeAd
                    val nativeAdView = currentBinding.nav

                    // Asset views are registered with the native ad view and filled in before
                    // setNativeAd, which is called last.
                    nativeAdView.setIconView(binding!!.vRectangleNativeAd.ivIcon)
                    nativeAdView.setHeadlineView(binding!!.vRectangleNativeAd.tvTitle)
                    nativeAdView.setBodyView(binding!!.vRectangleNativeAd.tvBody)
                    nativeAdView.setCallToActionView(binding!!.vRectangleNativeAd.vAction)

                    icon?.let { currentBinding.ivIcon.setImageDrawable(it.drawable) }
                    // A null or blank headline or body is shown as empty text rather than as the
                    // raw value.
                    if (headline.isNullOrBlank()) currentBinding.tvTitle.text = ""
                    else currentBinding.tvTitle.text = headline
                    if (body.isNullOrBlank()) binding!!.vRectangleNativeAd.tvBody.text = ""
                    else binding!!.vRectangleNativeAd.tvBody.text = body
                    // With no call to action the label is hidden, but vAction stays registered as
                    // the call-to-action view.
                    if (callToAction.isNullOrBlank()) binding!!.vRectangleNativeAd.tvAction.visibility = View.GONE
                    else {
                        binding!!.vRectangleNativeAd.tvAction.visibility = View.VISIBLE
                        binding!!.vRectangleNativeAd.tvAction.text = callToAction
                    }

                    nativeAdView.setNativeAd(this)
                }
            }
        }

        // The back button and the first button share one listener class, told apart by codes 0 and
        // 1; the second button clears stickers.
        binding!!.vToolBar.bBack.setOnClickListener(StickerManagerClickListener(0, this))
        binding!!.vToolBar.bButton1.setOnClickListener(StickerManagerClickListener(1, this))
        binding!!.vToolBar.bButton2.setOnClickListener(ClearStickersClickListener(this))

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are added again on each onViewCreated.
        stickerManagerViewModel.stickerPacksLiveData.observe(
            viewLifecycleOwner,
            ListObserver.STICKER_PACKS,
        )
        stickerManagerViewModel.stickerPackItemsLiveData.observe(
            viewLifecycleOwner,
            PacksChangedObserver<Any>(this),
        )
        stickerManagerViewModel.addedStickerPacksLiveData.observe(
            viewLifecycleOwner,
            ListObserver.ADDED_STICKER_PACKS,
        )
        stickerManagerViewModel.navigateEventLiveData.observe(
            viewLifecycleOwner,
            StickerManagerObserver(0, this),
        )
        stickerManagerViewModel.messageEventLiveData.observe(
            viewLifecycleOwner,
            StickerManagerObserver(1, this),
        )
        // When MainViewModel reports an app-open ad through appOpenAdShown, StoreRefreshObserver
        // reacts on this screen.
        mainViewModel.appOpenAdShown.observe(viewLifecycleOwner, StoreRefreshObserver<Boolean>(this))

        // The load starts only after all observers above are registered.
        stickerManagerViewModel.launchDataLoad(LoadStickerPacksAction(stickerManagerViewModel, null))

    }

    /**
     * This screen opts out of interstitial ads.
     */
    override fun shouldShowInterstitial() = false

    override fun getScreenName() = "sticker_pack_fragment"

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
