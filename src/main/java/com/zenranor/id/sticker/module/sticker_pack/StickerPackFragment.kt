/*
 * Shows one sticker pack in a four-column grid, with an optional native ad, toolbar and share
 * buttons, and an edit/delete popup menu. All view models are activity-scoped, so pack state and
 * download events outlive this fragment's view and are shared with the edit screen. onViewCreated
 * builds the grid and the ad first, then attaches every observer to the view lifecycle, and only
 * then calls loadStickerPack and asks for an interstitial. The binding is valid only between
 * onCreateView and onDestroyView and is cleared there together with the native ad.
 */
package com.zenranor.id.sticker.module.sticker_pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionInflater
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.store.StoreViewModel
import ads.rewarded.NativeAdProvider
import app.ui.spacing.GridSpacingDecoration
import app.premium.dialog.CommonDialog
import app.di.hilt.stickerpack.DownloadPackObserver
import app.di.hilt.stickerpack.DownloadStickerPackDialog
import app.di.hilt.stickerpack.HiltStickerPackFragment
import app.di.hilt.stickerpack.PackDetailObserver
import app.di.hilt.stickerpack.PackRefreshObserver
import app.di.hilt.stickerpack.RewardObserver
import app.di.hilt.stickerpack.ShareObserver
import app.di.hilt.stickerpack.ShowPreviewDialogLambda
import app.di.hilt.stickerpack.StickerAdapter
import app.di.hilt.stickerpack.StickerListObserver
import app.di.hilt.stickerpack.StickerPackDialogObserver
import app.image.dp
import app.image.safeNavigate
import app.ui.binding.FragmentStickerPackBinding
import androidx.appcompat.widget.PopupMenu
import unnamed.StickerPackClickListener
import unnamed.StickerPackFragmentObserver
import unnamed.StickerPackObserver
import unnamed.StickerPackRewardObserver

/**
 * Serves as the adapter's listener and the popup menu's click handler, and answers isEditable and
 * isPlayable for the adapter.
 */
class StickerPackFragment : HiltStickerPackFragment(), StickerAdapter.Listener, PopupMenu.OnMenuItemClickListener {

    override fun getScreenName(): String = "sticker_pack_fragment"

    override fun shouldShowInterstitial(): Boolean = false

    /**
     * activityViewModels returns the same instances to every fragment in the host activity, which
     * is how the edit screen receives the pack that is set in onMenuItemClick.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val storeViewModel: StoreViewModel by activityViewModels()
    val stickerPackViewModel: StickerPackViewModel by activityViewModels()
    private val editStickerPackViewModel: EditStickerPackViewModel by activityViewModels()
    val downloadStickerPackViewModel: DownloadStickerPackViewModel by activityViewModels()

    /**
     * Null outside the view lifecycle, so the binding!! calls throw if they are reached before
     * onCreateView or after onDestroyView.
     */
    var binding: FragmentStickerPackBinding? = null
    var downloadDialog: DownloadStickerPackDialog? = null
    /**
     * Lazy, so one adapter and one spacing decoration are reused across view recreations and
     * attached to each new RecyclerView.
     */
    val adapter by lazy {
        StickerAdapter(null, null, null, ShowPreviewDialogLambda(this), this)
    }

    private val spacingDecoration by lazy {
        GridSpacingDecoration(dp(12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(
                android.R.transition.move)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStickerPackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the native ad bound in onViewCreated before the binding is dropped.
        nativeAd?.destroy()
        binding = null
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or an unknown id falls through to return false, leaving the event unhandled.
        when (item?.itemId) {
            R.id.edit -> {
                // If no pack has been loaded yet, the menu click is refused, so the edit screen
                // never receives a null pack.
                val stickerPack = stickerPackViewModel.packLiveData.value ?: return false
                editStickerPackViewModel.stickerPack = stickerPack
                // The current destination id is passed so that navigation only happens from this
                // screen.
                findNavController().safeNavigate(
                        R.id.sticker_pack_dest,
                        ActionOnlyNavDirections(R.id.sticker_pack_dest_to_edit_sticker_pack))
                return true
            }
            R.id.delete -> {
                showDeleteConfirmDialog()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {

            with(rvSticker) {
                layoutManager = GridLayoutManager(requireContext(), 4)
                addItemDecoration(spacingDecoration)
                adapter = this@StickerPackFragment.adapter
            }

            // The ad block is filled only when the provider is a NativeAdProvider and returns a
            // non-null ad; otherwise the container keeps its layout visibility.
            val ad = adViewModel.getAdData("sticker_pack_native")
            if (ad is NativeAdProvider) {
                val nativeAd = ad.getNativeAd()
                // Stored on the fragment so that onDestroyView can destroy it.
                this@StickerPackFragment.nativeAd = nativeAd
                if (nativeAd != null) {

                    with(vRectangleNativeAd) {
                        root.visibility = View.VISIBLE
                        nav.setIconView(ivIcon)
                        nav.setHeadlineView(tvTitle)
                        nav.setBodyView(tvBody)
                        nav.setCallToActionView(vAction)
                        val icon = nativeAd.icon
                        if (icon != null) {
                            ivIcon.setImageDrawable(icon.drawable)
                        }
                        // Blank headline and body are set to an empty string rather than left
                        // alone, so no stale text is shown.
                        if (nativeAd.headline.isNullOrBlank()) {
                            tvTitle.text = ""
                        } else {
                            tvTitle.text = nativeAd.headline
                        }
                        if (nativeAd.body.isNullOrBlank()) {
                            tvBody.text = ""
                        } else {
                            tvBody.text = nativeAd.body
                        }
                        // A blank call-to-action hides its label entirely instead of showing an
                        // empty button.
                        if (nativeAd.callToAction.isNullOrBlank()) {
                            tvAction.visibility = View.GONE
                        } else {
                            tvAction.visibility = View.VISIBLE
                            tvAction.text = nativeAd.callToAction
                        }
                        // Attached after the asset views are registered and filled, so the ad view
                        // has its icon, headline, body and action views in place.
                        nav.setNativeAd(nativeAd)
                    }
                }
            }

            // Every button shares one listener class, told apart by the integer code 0 to 4
            // together with the binding and this fragment.
            toolbar.bBack.setOnClickListener(StickerPackClickListener(0, this, this@StickerPackFragment))
            bShare.setOnClickListener(StickerPackClickListener(1, this, this@StickerPackFragment))
            bFunction.setOnClickListener(StickerPackClickListener(2, this, this@StickerPackFragment))
            toolbar.bButton1.setOnClickListener(StickerPackClickListener(3, this, this@StickerPackFragment))
            toolbar.bButton2.setOnClickListener(StickerPackClickListener(4, this, this@StickerPackFragment))
        }

        with(stickerPackViewModel) {
            // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed
            // and never touch a null binding.
            packAndStickersLiveData.observe(viewLifecycleOwner, PackDetailObserver(this@StickerPackFragment))
            packLiveData.observe(viewLifecycleOwner, StickerPackObserver(0, this@StickerPackFragment))
            stickerItemsLiveData.observe(viewLifecycleOwner, StickerListObserver(this@StickerPackFragment))
            updatedPackLiveData.observe(viewLifecycleOwner, StickerPackRewardObserver(1, this@StickerPackFragment))
            removedPackLiveData.observe(viewLifecycleOwner, StickerPackObserver(1, this@StickerPackFragment))
            eventLiveData.observe(viewLifecycleOwner, ShareObserver(this@StickerPackFragment))
            errorLiveData.observe(viewLifecycleOwner, StickerPackFragmentObserver<String>(1, this@StickerPackFragment))
        }

        with(downloadStickerPackViewModel) {
            loadingLiveData.observe(viewLifecycleOwner, StickerPackDialogObserver<Boolean>(this@StickerPackFragment))
            downloadedStickerPackLiveData.observe(viewLifecycleOwner,
                    DownloadPackObserver(this, this@StickerPackFragment))
            createdStickerPackLiveData.observe(viewLifecycleOwner,
                    StickerPackRewardObserver(0, this@StickerPackFragment))
        }

        with(adViewModel) {
            adDismissedLive.observe(viewLifecycleOwner, RewardObserver(this@StickerPackFragment))
            adFailedLive.observe(viewLifecycleOwner, StickerPackFragmentObserver<String>(0, this@StickerPackFragment))
        }

        mainViewModel.appOpenAdShown.observe(viewLifecycleOwner, PackRefreshObserver(this))

        // Called after every observer is attached, so results posted by the load reach this view.
        stickerPackViewModel.loadStickerPack()
        adViewModel.maybeShowAd("sticker_pack_interstitial")
    }

    fun showDeleteConfirmDialog() {
        // The child fragment manager ties the dialog to this fragment's lifetime.
        val manager = childFragmentManager
        val titleText = getString(R.string.delete_sticker_pack)
        val descText = getString(R.string.delete_sticker_pack_desc)
        val positiveText = getString(R.string.delete)
        // Deletion runs only from the positive button; cancelling does nothing.
        val positiveListener = View.OnClickListener { stickerPackViewModel.deleteStickerPack() }
        val negativeText = getString(R.string.cancel)
        val dialog = CommonDialog.newInstance(
            titleText = titleText,
            descText = descText,
            positiveText = positiveText,
            positiveListener = positiveListener,
            negativeText = negativeText,
        )
        val transaction = manager.beginTransaction()
        transaction.add(dialog, "UIDialogFragment")
        // executePendingTransactions shows the dialog at once. A commit that fails, for example
        // after the state has been saved, is printed and the dialog is simply not shown.
        try {
            transaction.commit()
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addStickerPackToCollection() {
        // Does nothing while no pack is loaded.
        val stickerPack = stickerPackViewModel.packLiveData.value ?: return
        mainViewModel.addStickerPackToCollection(stickerPack)
    }

    override fun isEditable(): Boolean = false

    override fun isPlayable(): Boolean {
        // Reports false until a pack is loaded, and after that follows the pack's animated flag.
        return stickerPackViewModel.packLiveData.value?.isAnimatedStickerPack ?: false
    }

    companion object {
        const val defaultFlags = 0
        const val DEFAULT_VALUE = 0
    }
}
