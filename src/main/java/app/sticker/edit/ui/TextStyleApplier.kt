/*
 * Creates a text sticker from a text, a color and a font resource; the toolbar handler installs it
 * as the add-text dialog's callback. It gathers the color and, when the font loads, the typeface
 * into a style map keyed by TextStyle, builds a Text sticker from the editor's parent view, touch
 * listener, view state, default typeface and graphic manager, applies each map entry to the
 * sticker's text view according to its key, and then adds the sticker to the editor.
 */
package app.sticker.edit.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import ja.burhanrashid52.photoeditor.Text
import ja.burhanrashid52.photoeditor.TextBorder
import ja.burhanrashid52.photoeditor.TextShadow
import ja.burhanrashid52.photoeditor.TextStyle

class TextStyleApplier(private val owner: ToolbarActionHandler) : (String, Int, Int) -> Unit {
    /**
     * Adds [text] in [color] with font resource [fontResId]; if the font does not load, the sticker
     * keeps its default typeface.
     */
    override fun invoke(text: String, color: Int, fontResId: Int) {
        val style: MutableMap<Any, Any> =
            HashMap()
        style[TextStyle.COLOR] = color
        val typeface = ResourcesCompat.getFont(
            owner.owner.requireContext(),
            fontResId
        )
        if (typeface != null) {
            style[TextStyle.FONT_FAMILY] = typeface
        }
        val editor = owner.owner.requireEditor()
        // Brush drawing, which the DRAW action turns on through the editor, is switched off before
        // the text sticker is made.
        editor.drawingView.setBrushDrawingMode(false)
        // The touch listener is built with the editor's isTextPinchScalable flag, so pinch scaling
        // of the text follows that setting.
        var sticker = Text(
            editor.parentView,
            editor.getMultiTouchListener(editor.isTextPinchScalable),
            editor.viewState, editor.defaultTextTypeface, editor.graphicManager
        )
        sticker.textView.text = text
        // apply each style attribute to the sticker's text view
        val textView = sticker.textView
        for (entry in style.entries) {
            val attribute = entry.key as TextStyle
            val value = entry.value
            // Each value is cast according to its key: COLOR expects an Int and FONT_FAMILY a
            // Typeface, matching what was put in the map above.
            when (attribute) {
                TextStyle.SIZE -> textView.textSize = value as Float
                TextStyle.COLOR -> textView.setTextColor(value as Int)
                TextStyle.GRAVITY -> textView.gravity = value as Int
                TextStyle.FONT_FAMILY -> textView.typeface = value as Typeface
                TextStyle.BACKGROUND -> {
                    if (value is Drawable) {
                        textView.background = value
                    } else if (value is Int) {
                        textView.setBackgroundColor(value)
                    }
                }
                TextStyle.TEXT_APPEARANCE -> {
                    if (value is Int) {
                        // setTextAppearance taking only a resource ID exists from API 23; older
                        // versions need the overload that also takes a Context.
                        if (Build.VERSION.SDK_INT >= 23) {
                            textView.setTextAppearance(value)
                        } else {
                            textView.setTextAppearance(textView.context, value)
                        }
                    }
                }
                TextStyle.TEXT_STYLE -> textView.setTypeface(textView.typeface, value as Int)
                TextStyle.TEXT_FLAG -> textView.paint.flags = value as Int
                TextStyle.SHADOW, TextStyle.BORDER -> {
                    if (attribute == TextStyle.SHADOW && value is TextShadow) {
                        textView.setShadowLayer(0f, 0f, 0f, 0)
                    }
                    if (value is TextBorder) {
                        val drawable = GradientDrawable()
                        drawable.cornerRadius = 0f
                        drawable.setStroke(0, 0)
                        drawable.setColor(0)
                        textView.background = drawable
                    }
                }
            }
        }
        editor.addToEditor(sticker)
    }
}
