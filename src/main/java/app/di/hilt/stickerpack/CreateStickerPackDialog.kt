/*
 * Two-step dialog for creating a sticker pack, sharing three view models with its host activity.
 * onCreateView binds every required view into an EditStickerBinding and throws with the resource
 * name of the first one missing. onViewCreated then sets the first step and selection, loads
 * default texts, hides the ad space for premium users, wires the buttons to listeners keyed by an
 * action code and observes three LiveData streams of EditStickerPackViewModel. The observers and
 * onNativeAdReady write back into the binding, and the observers also write packNameHint or read
 * defaultPublisher, so they rely on the view still existing.
 */
package app.di.hilt.stickerpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ads3.AdManager
import app.base.ui.BaseDialogFragment
import app.image.NoOpClickListener
import app.sticker.editpack.tasks.NewPackOrderLoader
import app.ui.binding.EditStickerBinding
import app.ui.binding.NativeAdBannerBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PremiumViewModel
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel
import com.zenranor.id.sticker.module.main.MainViewModel
import unnamed.EditPackSaveClickListener
import unnamed.PackTypeClickListener

class CreateStickerPackDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! on it, here and in the observers,
     * assumes the view is alive.
     */
    var binding: EditStickerBinding? = null

    /**
     * Scoped to the activity through activityViewModels, so the same instances are shared with the
     * activity's other fragments and outlive this dialog.
     */
    private val premiumViewModel: PremiumViewModel by activityViewModels()
    val editPackViewModel: EditStickerPackViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Replaced in onViewCreated by string resources; PackNameHintObserver later overwrites
     * packNameHint, and PublisherObserver compares each incoming publisher with defaultPublisher.
     */
    var packNameHint: String = ""
    var defaultPublisher: String = ""

    override fun getScreenName(): String {
        return "create_sticker_pack_dialog"
    }

    override val adPlacement: String?
        get() = "create_sticker_pack_dialog_native"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_create_sticker_pack, container, false)

        // Binds every view of the layout; the first one missing is reported by its resource name
        var missingId = R.id.cl_pack_type_animated
        // missingId is moved on before each lookup, so the exception names the view that failed.
        // The return inside the inline run leaves onCreateView, so the throw is reached only after
        // a return@bind.
        run bind@{
            val clPackTypeAnimated = view.findViewById<ConstraintLayout>(R.id.cl_pack_type_animated) ?: return@bind
            missingId = R.id.cl_pack_type_static
            val clPackTypeStatic = view.findViewById<ConstraintLayout>(R.id.cl_pack_type_static) ?: return@bind
            missingId = R.id.cl_step_1
            val clStep1 = view.findViewById<ConstraintLayout>(R.id.cl_step_1) ?: return@bind
            missingId = R.id.cl_step_2
            val clStep2 = view.findViewById<ConstraintLayout>(R.id.cl_step_2) ?: return@bind
            missingId = R.id.et_name
            val etName = view.findViewById<TextInputEditText>(R.id.et_name) ?: return@bind
            missingId = R.id.et_publisher
            val etPublisher = view.findViewById<TextInputEditText>(R.id.et_publisher) ?: return@bind
            missingId = R.id.fl_ad_container
            val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container) ?: return@bind
            missingId = R.id.iv_pack_type_animated
            val ivPackTypeAnimated = view.findViewById<ImageView>(R.id.iv_pack_type_animated) ?: return@bind
            missingId = R.id.iv_pack_type_static
            val ivPackTypeStatic = view.findViewById<ImageView>(R.id.iv_pack_type_static) ?: return@bind
            val root = view as ConstraintLayout
            missingId = R.id.til_name
            val tilName = view.findViewById<TextInputLayout>(R.id.til_name) ?: return@bind
            missingId = R.id.til_publisher
            val tilPublisher = view.findViewById<TextInputLayout>(R.id.til_publisher) ?: return@bind
            missingId = R.id.tv_back
            val tvBack = view.findViewById<TextView>(R.id.tv_back) ?: return@bind
            missingId = R.id.tv_cancel
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel) ?: return@bind
            missingId = R.id.tv_create
            val tvCreate = view.findViewById<TextView>(R.id.tv_create) ?: return@bind
            missingId = R.id.tv_name
            val tvName = view.findViewById<TextView>(R.id.tv_name) ?: return@bind
            missingId = R.id.tv_next
            val tvNext = view.findViewById<TextView>(R.id.tv_next) ?: return@bind
            missingId = R.id.tv_pack_type_animated
            val tvPackTypeAnimated = view.findViewById<TextView>(R.id.tv_pack_type_animated) ?: return@bind
            missingId = R.id.tv_pack_type_static
            val tvPackTypeStatic = view.findViewById<TextView>(R.id.tv_pack_type_static) ?: return@bind
            missingId = R.id.tv_publisher
            val tvPublisher = view.findViewById<TextView>(R.id.tv_publisher) ?: return@bind
            missingId = R.id.tv_step_1_title
            val tvStep1Title = view.findViewById<TextView>(R.id.tv_step_1_title) ?: return@bind
            missingId = R.id.tv_step_2_title
            val tvStep2Title = view.findViewById<TextView>(R.id.tv_step_2_title) ?: return@bind
            missingId = R.id.tv_title
            val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: return@bind
            missingId = R.id.v_ad_container_top_line
            val vAdContainerTopLine = view.findViewById<View>(R.id.v_ad_container_top_line) ?: return@bind
            missingId = R.id.v_native_ad
            val vNativeAdView = view.findViewById<View>(R.id.v_native_ad) ?: return@bind
            // The included ad layout is found as a plain View and then wrapped by
            // NativeAdBannerBinding, which onNativeAdReady hands to the ad binder.
            val vNativeAd = NativeAdBannerBinding.bind(vNativeAdView)
            missingId = R.id.v_pack_type_animated
            val vPackTypeAnimated = view.findViewById<View>(R.id.v_pack_type_animated) ?: return@bind
            missingId = R.id.v_pack_type_static
            val vPackTypeStatic = view.findViewById<View>(R.id.v_pack_type_static) ?: return@bind

            // The root ConstraintLayout fills two of the constructor slots.
            val newBinding = EditStickerBinding(
                root, clPackTypeAnimated,
                clPackTypeStatic, clStep1, clStep2, etName, etPublisher,
                flAdContainer, ivPackTypeAnimated, ivPackTypeStatic, root, tilName,
                tilPublisher, tvBack, tvCancel, tvCreate, tvName,
                tvNext, tvPackTypeAnimated, tvPackTypeStatic, tvPublisher, tvStep1Title,
                tvStep2Title, tvTitle, vAdContainerTopLine, vNativeAd, vPackTypeAnimated,
                vPackTypeStatic
            )
            binding = newBinding
            return newBinding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        // The loader launch and the first-step setup run only when the dialog was given arguments.
        // Step 1 is shown, step 2 stays INVISIBLE so it keeps its layout space, and the static
        // pack type is preselected.
        if (this.arguments != null) {
            editPackViewModel.launchDataLoad(NewPackOrderLoader(editPackViewModel, requireContext(), null))

            binding.clStep1.visibility = View.VISIBLE
            binding.clStep2.visibility = View.INVISIBLE
            binding.clPackTypeStatic.isSelected = true
        }

        // Read before the observers are registered, because PublisherObserver compares each value
        // with defaultPublisher and would otherwise compare against the field's initial value.
        packNameHint = getString(R.string.default_pack_name)
        defaultPublisher = getString(R.string.default_pack_publisher)

        // Premium users get no ad area: both the ad container and its top divider become GONE, so
        // they take no space.
        if (premiumViewModel.inAppBillingManager.isPremium) {
            binding.flAdContainer.visibility = View.GONE
            binding.vAdContainerTopLine.visibility = View.GONE
        }

        // Clicks on the step panels are consumed
        binding.clStep1.setOnClickListener(NoOpClickListener)
        binding.clStep2.setOnClickListener(NoOpClickListener)

        // The first argument selects the listener's action
        binding.vPackTypeStatic.setOnClickListener(PackTypeClickListener(1, binding))
        binding.vPackTypeAnimated.setOnClickListener(PackTypeClickListener(2, binding))
        binding.tvCreate.setOnClickListener(EditPackSaveClickListener(0, binding, this))
        // Unlike the other listeners, the cancel listener receives the dialog itself rather than
        // the binding.
        binding.tvCancel.setOnClickListener(PackTypeClickListener(0, this))
        binding.tvNext.setOnClickListener(PackTypeClickListener(3, binding))
        binding.tvBack.setOnClickListener(EditPackSaveClickListener(1, binding, this))

        // All three observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed and never reach a cleared binding. position feeds the name hint, errorMessage
        // feeds the publisher field, and updatedPack goes to PackCreatedObserver.
        editPackViewModel.position.observe(viewLifecycleOwner, PackNameHintObserver(this))
        editPackViewModel.errorMessage.observe(viewLifecycleOwner, PublisherObserver(this))
        editPackViewModel.updatedPack.observe(viewLifecycleOwner, PackCreatedObserver(this))

        adViewModel
    }

    override fun onNativeAdReady(ad: NativeAd) {
        // Binds the delivered ad into the ad container using the included banner layout; binding!!
        // throws if the view has already been destroyed.
        val binding = binding!!

        AdManager.AdHelper.bindNativeAd(binding.flAdContainer, binding.vNativeAd, ad, false)
    }
}
