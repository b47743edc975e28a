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
     * p1 is the text, p2 its color, p3 a font resource ID; if the font does not load, the sticker
     * keeps its default typeface.
     */
    override fun invoke(p1: String, p2: Int, p3: Int) {
        // Only the color and, if loaded, the font family go into the map, so only those branches
        // run below.
        val style: MutableMap<Any, Any> =
            HashMap()
        style[TextStyle.COLOR] = p2
        val typeface = ResourcesCompat.getFont(
            owner.owner.requireContext(),
            p3
        )
        if (typeface != null) {
            style[TextStyle.FONT_FAMILY] = typeface
        }
        val editor = owner.owner.requireEditor()
        editor.drawingView.setBrushDrawingMode(false)
        var sticker = Text(
            editor.parentView,
            editor.getMultiTouchListener(editor.isTextPinchScalable),
            editor.viewState, editor.defaultTextTypeface, editor.graphicManager
        )
        sticker.textView.text = p1
        // apply each style attribute to the sticker's text view
        val textView = sticker.textView
        for (entry in style.entries) {
            // The branches switch on the enum ordinal, so reordering the TextStyle constants would
            // send values to the wrong setter.
            val attribute = (entry.key as TextStyle).ordinal
            val value = entry.value
            when (attribute) {
                0 -> textView.textSize = value as Float
                1 -> textView.setTextColor(value as Int)
                2 -> textView.gravity = value as Int
                3 -> textView.typeface = value as Typeface
                4 -> {
                    if (value is Drawable) {
                        textView.background = value
                    } else if (value is Int) {
                        textView.setBackgroundColor(value)
                    }
                }
                5 -> {
                    if (value is Int) {
                        // The single-argument setTextAppearance needs API 23; older devices take
                        // the context overload.
                        if (Build.VERSION.SDK_INT >= 23) {
                            textView.setTextAppearance(value)
                        } else {
                            textView.setTextAppearance(textView.context, value)
                        }
                    }
                }
                6 -> textView.setTypeface(textView.typeface, value as Int)
                7 -> textView.paint.flags = value as Int
                8, 9 -> {
                    if (attribute == 8 && value is TextShadow) {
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
