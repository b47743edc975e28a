/*
 * A movable emoji sticker: a ConstraintLayout holding one inflated row with the emoji text and a
 * toolbar whose delete icon reports back through onDeleteClick. Touching the sticker reports
 * selection through onSelectClick and drags it by changing its x and y. setSelected, driven by the
 * owner, shows the toolbar only on the selected view.
 */
package app.emoji.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.emoji2.widget.EmojiTextView
import app.ui.binding.EmojiRowBinding
import com.zenranor.id.sticker.R

class DraggableEmojiView(
    context: Context,
    emojiString: String,
    private val onDeleteClick: (DraggableEmojiView) -> Unit,
    private val onSelectClick: (DraggableEmojiView) -> Unit
) :
    ConstraintLayout(context) {

    /**
     * Screen coordinates of the latest event. Raw values are used because the view moves under the
     * finger, which would shift view-relative coordinates.
     */
    private var rawTouchX = 0f
    private var rawTouchY = 0f

    /**
     * View position and finger position captured at ACTION_DOWN; each move is offset from these
     * rather than from the previous event.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var touchDownX = 0f
    private var touchDownY = 0f

    private val binding: EmojiRowBinding

    init {
        // Inflated with this as parent so its layout params fit, but attached only by the explicit
        // addView below.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_draggable_emoji, this, false)
        addView(rootView)
        val toolBarLayout = rootView.findViewById<ConstraintLayout>(R.id.cl_tool_bar)
            ?: throw missingViewException(rootView, R.id.cl_tool_bar)
        val iconImage = rootView.findViewById<ImageView>(R.id.iv_delete)
            ?: throw missingViewException(rootView, R.id.iv_delete)
        val emojiText = rootView.findViewById<EmojiTextView>(R.id.tv_emoji)
            ?: throw missingViewException(rootView, R.id.tv_emoji)
        // The binding refers to the one copy inflated and added above.
        binding = EmojiRowBinding(rootView as ConstraintLayout, toolBarLayout, iconImage, emojiText)

        binding.emojiText.text = emojiString

        binding.iconImage.setOnClickListener {
            onDeleteClick.invoke(this)
        }

        setOnTouchListener { _, e ->
            rawTouchX = e.rawX
            rawTouchY = e.rawY
            // Example: with x at 100 and rawX at 300 on down, a move to rawX 340 puts x at 140. Up
            // and cancel fall through, leaving the view where it was.
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    onSelectClick.invoke(this@DraggableEmojiView)
                    initialX = this.x
                    initialY = this.y
                    touchDownX = rawTouchX
                    touchDownY = rawTouchY
                }
                MotionEvent.ACTION_MOVE -> {
                    this.x = initialX + (rawTouchX - touchDownX)
                    this.y = initialY + (rawTouchY - touchDownY)
                }
            }
            // Consuming every event, including ACTION_DOWN, keeps the following move events coming
            // to this listener.
            true
        }
    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Hides the toolbar, and its delete icon with it, whenever the view is not selected.
        binding.toolBarLayout.isVisible = selected
    }
}
