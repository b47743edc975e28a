/*
 * Shows a non-cancelable dialog that previews up to four stickers from the pack held in the
 * activity-scoped StoreViewModel, with play icons over the previews when the pack is animated.
 * onCreateView inflates the layout, looks up every required child view in a fixed order and builds
 * the binding, throwing if any view is absent. onViewCreated then reads the pack, loads each
 * preview with Glide, sets the play icons' visibility and wires the two buttons. onDestroyView
 * clears the binding, so it may only be touched between those two calls.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.base.ui.BaseDialogFragment
import app.image.GlideImageListener
import app.ui.binding.RewardedInterstitialBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.store.StoreViewModel
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.ReportWatchClickListener

class RewardedInterstitialDialog : BaseDialogFragment() {

    /**
     * Supplies the hosting activity's ViewModelStore, so the StoreViewModel is shared with the
     * activity rather than scoped to this dialog; requireActivity throws if the fragment is not
     * attached, so it must only run once the lazy value is first read.
     */
    private class StoreProvider(private val fragment: Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }

    }

    /**
     * Takes the factory from the same activity, so it matches the store supplied above.
     */
    private class FactoryProvider(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    }

    /**
     * Resolved lazily on first read, which happens in onViewCreated, after the fragment is
     * attached.
     */
    val storeViewModel: StoreViewModel by createViewModelLazy(
        StoreViewModel::class,
        storeProducer = StoreProvider(this),
        factoryProducer = FactoryProvider(this)
    )

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    private var binding: RewardedInterstitialBinding? = null

    override fun shouldShowInterstitial(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "rewarded_interstitial_dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_rewarded_interstitial, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.cl_content
        // Each step records the next id before looking it up; a null lookup leaves the block
        // early, so the exception below names the first view that was absent.
        run {
            val clContent = view.findViewById<ConstraintLayout>(R.id.cl_content) ?: return@run
            missingId = R.id.cl_sticker_preview
            val clStickerPreview = view.findViewById<ConstraintLayout>(R.id.cl_sticker_preview) ?: return@run
            missingId = R.id.iv_half_circle
            val ivHalfCircle = view.findViewById<ImageView>(R.id.iv_half_circle) ?: return@run
            missingId = R.id.iv_play_1
            val ivPlay1 = view.findViewById<ImageView>(R.id.iv_play_1) ?: return@run
            missingId = R.id.iv_play_2
            val ivPlay2 = view.findViewById<ImageView>(R.id.iv_play_2) ?: return@run
            missingId = R.id.iv_play_3
            val ivPlay3 = view.findViewById<ImageView>(R.id.iv_play_3) ?: return@run
            missingId = R.id.iv_play_4
            val ivPlay4 = view.findViewById<ImageView>(R.id.iv_play_4) ?: return@run
            missingId = R.id.iv_preview_1
            val ivPreview1 = view.findViewById<ImageView>(R.id.iv_preview_1) ?: return@run
            missingId = R.id.iv_preview_2
            val ivPreview2 = view.findViewById<ImageView>(R.id.iv_preview_2) ?: return@run
            missingId = R.id.iv_preview_3
            val ivPreview3 = view.findViewById<ImageView>(R.id.iv_preview_3) ?: return@run
            missingId = R.id.iv_preview_4
            val ivPreview4 = view.findViewById<ImageView>(R.id.iv_preview_4) ?: return@run
            missingId = R.id.lav_rate_app
            val lavRateApp = view.findViewById<LottieAnimationView>(R.id.lav_rate_app) ?: return@run
            // The inflated root must itself be a ConstraintLayout, or this cast throws; it is
            // passed to the binding twice, as the root and as a second field.
            val root = view as ConstraintLayout
            missingId = R.id.tv_desc
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc) ?: return@run
            missingId = R.id.tv_no
            val tvNo = view.findViewById<TextView>(R.id.tv_no) ?: return@run
            missingId = R.id.tv_title
            val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: return@run
            missingId = R.id.tv_watch
            val tvWatch = view.findViewById<TextView>(R.id.tv_watch) ?: return@run
            binding = RewardedInterstitialBinding(
                root, clContent, clStickerPreview, ivHalfCircle,
                ivPlay1, ivPlay2, ivPlay3, ivPlay4,
                ivPreview1, ivPreview2, ivPreview3, ivPreview4,
                lavRateApp, root, tvDesc, tvNo, tvTitle, tvWatch
            )
            // Returning here skips the throw below, which is reached only when a lookup failed.
            return binding!!.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Previews are filled only when arguments are present, but the buttons are wired in every
        // case.
        if (arguments != null) {
            val binding = binding!!
            // If no pack is set, the preview and play views keep their layout defaults.
            val stickerPack: StickerPack? = storeViewModel.rewardedInterstitialStickerPack.value
            if (stickerPack != null) {
                val previews = listOf(
                    binding.ivPreview1,
                    binding.ivPreview2,
                    binding.ivPreview3,
                    binding.ivPreview4
                )
                val plays = listOf(
                    binding.ivPlay1,
                    binding.ivPlay2,
                    binding.ivPlay3,
                    binding.ivPlay4
                )

                // The index pairs each preview slot with the sticker at the same position; slots
                // past the sticker count are not loaded, so a 2-sticker pack fills slots 1 and 2
                // and leaves 3 and 4 untouched.
                var index = 0
                for (imageView in previews) {
                    if (index < stickerPack.stickers.size) {
                        val sticker: Sticker = stickerPack.stickers[index]
                        val imageUrl: String? = sticker.imageUrl
                        imageView.let { view ->
                            val transformation = FitCenter()
                            // Loads as a bitmap fitted with FitCenter, and registers the same
                            // FitCenter through WebpDrawableTransformation so WebP drawables are
                            // scaled the same way.
                            Glide.with(view.context)
                                .asBitmap()
                                .load(imageUrl)
                                .transform(transformation)
                                .transform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                                .listener(GlideImageListener())
                                .into(view)
                        }
                    }
                    index++
                }

                // A play icon is VISIBLE only for an animated pack and a slot that has a sticker:
                // an animated pack of 3 shows icons 1 to 3 and hides icon 4. INVISIBLE keeps the
                // icon's space in the layout.
                index = 0
                for (imageView in plays) {
                    imageView.visibility =
                        if (stickerPack.isAnimatedStickerPack && index < stickerPack.stickers.size) View.VISIBLE else View.INVISIBLE
                    index++
                }
            }
        }
        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // the buttons.
        isCancelable = false
        val binding = binding!!
        // The codes 1 and 0 let the shared listener class tell the two buttons apart.
        binding.tvNo.setOnClickListener(ReportWatchClickListener(1, this))
        binding.tvWatch.setOnClickListener(ReportWatchClickListener(0, this))
    }

}
