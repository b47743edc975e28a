/*
 * Shows a non-cancelable message dialog with an optional title, a description, an optional native
 * ad, a positive button and an optional negative button. newInstance puts only the four texts into
 * the arguments bundle and keeps the ad and both click listeners as plain fields, so a fragment
 * rebuilt from its arguments comes back without them. onCreateView looks up each required view by
 * id to build the binding, and onViewCreated fills that binding from the arguments and wires both
 * buttons to ClickForwarder. onDestroyView clears the binding, the ad and the listeners together.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads3.AdManager
import app.base.ui.BaseDialogFragment
import app.ui.binding.InfoPanelBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import unnamed.ClickForwarder

class CommonDialog : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! calls in onViewCreated
     * rely on that order.
     */
    private var binding: InfoPanelBinding? = null
    /**
     * Native ad to show in the custom view container; it is set only through newInstance and is
     * not kept in the arguments bundle.
     */
    private var customView: NativeAd? = null

    @JvmField
    var positiveListener: View.OnClickListener? = null
    @JvmField
    var negativeListener: View.OnClickListener? = null

    /** positiveListener and negativeListener under the names the version check uses. */
    var positiveClickListener: View.OnClickListener?
        get() = positiveListener
        set(value) { positiveListener = value }
    var negativeClickListener: View.OnClickListener?
        get() = negativeListener
        set(value) { negativeListener = value }

    companion object {
        /**
         * The title and negative texts default to empty, which hides those views in onViewCreated;
         * the description and positive text must always be given.
         */
        fun newInstance(
            titleText: String = "",
            descText: String,
            customView: NativeAd? = null,
            positiveText: String,
            positiveListener: View.OnClickListener? = null,
            negativeText: String = "",
            negativeListener: View.OnClickListener? = null,
        ): CommonDialog {
            val bundle = Bundle()
            bundle.putString("titleText", titleText)
            bundle.putString("descText", descText)
            bundle.putString("positiveText", positiveText)
            bundle.putString("negativeText", negativeText)
            val fragment = CommonDialog()
            fragment.arguments = bundle
            fragment.customView = customView
            fragment.positiveListener = positiveListener
            fragment.negativeListener = negativeListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        val flCustomViewContainer = view.findViewById<FrameLayout>(R.id.fl_custom_view_container)
            ?: throw missingViewException(view, R.id.fl_custom_view_container)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
        // same root then fills two slots of the binding constructor.
        val root = view as ConstraintLayout
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            ?: throw missingViewException(view, R.id.tv_desc)
        val tvNegative = view.findViewById<TextView>(R.id.tv_negative)
            ?: throw missingViewException(view, R.id.tv_negative)
        val tvPositive = view.findViewById<TextView>(R.id.tv_positive)
            ?: throw missingViewException(view, R.id.tv_positive)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            ?: throw missingViewException(view, R.id.tv_title)
        val binding = InfoPanelBinding(root, flCustomViewContainer, root, tvDesc, tvNegative, tvPositive, tvTitle)
        this.binding = binding
        return binding.root
    }

    /**
     * getResourceName returns the full package:type/entry name of the missing id, so the message
     * names the view that the layout lacks.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getScreenName(): String? {
        return "common_dialog"
    }

    /**
     * Drops the ad, the listeners and the binding once the view is gone, so any later binding!!
     * throws instead of touching stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        customView = null
        positiveListener = null
        negativeListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments are null, every text stays as the layout sets it, but the buttons are
        // still wired below.
        arguments?.let {
            val binding = this.binding!!
            // getString falls back to "" for a missing or null value, and isNullOrBlank also hides
            // a whitespace-only title such as "  ".
            val titleText = it.getString("titleText", "")
            if (!titleText.isNullOrBlank()) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = titleText
            } else {
                binding.tvTitle.visibility = View.GONE
            }

            val descText = it.getString("descText", "")
            binding.tvDesc.text = descText

            // Inside this block it is the NativeAd, not the bundle; the container is emptied first
            // so that a rebuilt view does not stack a second ad layout.
            customView?.let {
                binding.flCustomViewContainer.removeAllViews()
                val adBinding = AdManager.AdHelper.inflateNativeAd(binding.flCustomViewContainer)
                AdManager.AdHelper.bindNativeAd(binding.flCustomViewContainer, adBinding, it, true)
            }

            val positiveText = it.getString("positiveText", "")
            binding.tvPositive.text = positiveText

            val negativeText = it.getString("negativeText", "")
            if (!negativeText.isNullOrBlank()) {
                binding.tvNegative.visibility = View.VISIBLE
                binding.tvNegative.text = negativeText
            } else {
                binding.tvNegative.visibility = View.GONE
            }
        }

        // Back presses and outside touches no longer dismiss the dialog, so it can only close
        // through code such as the button handlers.
        isCancelable = false

        this.binding!!.let {
            // Both buttons share the ClickForwarder type with this fragment and differ only in the
            // index, 0 for positive and 1 for negative; the negative button is wired even while it
            // is hidden.
            it.tvPositive.setOnClickListener(ClickForwarder(0, this))
            it.tvNegative.setOnClickListener(ClickForwarder(1, this))
        }
    }
}
