/*
 * Shows an upgrade offer on top of SwipeToast. The superclass init inflates view_premium_toast
 * into this view before this init runs, so every child can be looked up here and packed into a
 * ViewPremiumToastBinding. A press on the binding's button and a tap on the toast both call
 * onUpgrade first and then slide the toast away with dismiss.
 */
package app.premium.toast

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewPremiumToastBinding
import com.zenranor.id.sticker.R

class PremiumToast(context: Context, val onUpgrade: () -> Unit) :
    SwipeToast(context, R.layout.view_premium_toast) {

    val binding: ViewPremiumToastBinding

    init {
        val clBackground = findViewById<ConstraintLayout>(R.id.cl_background)
            ?: throw missingViewError(R.id.cl_background)
        val clBottomLine = findViewById<ConstraintLayout>(R.id.cl_bottom_line)
            ?: throw missingViewError(R.id.cl_bottom_line)
        val clText = findViewById<ConstraintLayout>(R.id.cl_text)
            ?: throw missingViewError(R.id.cl_text)
        val ibBtn = findViewById<Button>(R.id.ib_btn)
            ?: throw missingViewError(R.id.ib_btn)
        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            ?: throw missingViewError(R.id.iv_icon)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
            ?: throw missingViewError(R.id.tv_desc)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
            ?: throw missingViewError(R.id.tv_title)
        val tvUpgrade = findViewById<TextView>(R.id.tv_upgrade)
            ?: throw missingViewError(R.id.tv_upgrade)
        binding = ViewPremiumToastBinding(
            this, clBackground, clBottomLine, clText,
            ibBtn, ivIcon, tvDesc, tvTitle, tvUpgrade
        )

        binding.button.setOnClickListener {
            onUpgrade.invoke()
            dismiss()
        }
    }

    /**
     * Returns the exception for the caller to throw, naming the missing view by its full resource
     * name.
     */
    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * SwipeToast calls this when a drag ends having moved less than 1/64 of the screen width.
     */
    override fun onTapped() {
        onUpgrade.invoke()
        dismiss()
    }
}
