/*
 * Shows the about screen. onCreateView inflates the layout, requires five views in a fixed lookup
 * order and keeps them in a binding field. onViewCreated then uses that binding to show the
 * build's version name and attach a back-click listener. The binding must exist before
 * onViewCreated reads it, and the fragment lifecycle calls onCreateView first.
 */
package com.zenranor.id.sticker.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.about.AboutBackClickListener
import app.about.HiltAboutFragment
import app.ui.binding.ImageTextRowBinding
import com.zenranor.id.sticker.BuildConfig
import com.zenranor.id.sticker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : HiltAboutFragment() {

    /**
     * Assigned only when every lookup in onCreateView succeeds, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageTextRowBinding

    override fun getScreenName(): String {
        return "about_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, so the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.iv_logo
            val ivLogo = view.findViewById<ImageView>(R.id.iv_logo)
            if (ivLogo != null) {
                missingId = R.id.iv_logo_text
                val ivLogoText = view.findViewById<ImageView>(R.id.iv_logo_text)
                if (ivLogoText != null) {
                    // The cast is unchecked, so a root that is not a ConstraintLayout throws
                    // ClassCastException rather than the missing-view error.
                    val layout = view as ConstraintLayout
                    missingId = R.id.tv_tool_bar
                    val tvToolBar = view.findViewById<TextView>(R.id.tv_tool_bar)
                    if (tvToolBar != null) {
                        missingId = R.id.tv_version_name
                        val tvVersionName = view.findViewById<TextView>(R.id.tv_version_name)
                        if (tvVersionName != null) {
                            // The root layout is passed in two argument positions, once as the
                            // binding's root and once as a named child field.
                            binding = ImageTextRowBinding(
                                layout, ivClose, ivLogo, ivLogoText, layout, tvToolBar, tvVersionName
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names the first absent
        // view. For example, it is tv_tool_bar when all three images are found but the toolbar
        // text is not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The version text is the build's version name, not read from package info.
            tvTitle.text = BuildConfig.VERSION_NAME
            ivArrow.setOnClickListener(AboutBackClickListener(this@AboutFragment))
        }
    }
}
