package app.sticker.edit.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.core.content.res.ResourcesCompat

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
        style[y0.a.a.e0.COLOR] = p2
        val typeface = ResourcesCompat.getFont(
            owner.owner.requireContext(),
            p3
        )
        if (typeface != null) {
            style[y0.a.a.e0.FONT_FAMILY] = typeface
        }
        val editor = owner.owner.requireEditor() as y0.a.a.q
        editor.d.b(false)
        var sticker = y0.a.a.b0(
            editor.a,
            editor.b(editor.g),
            editor.b, editor.h, editor.i
        )
        sticker.h.text = p1
        // apply each style attribute to the sticker's text view
        val textView = sticker.h
        for (entry in style.entries) {
            // The branches switch on the enum ordinal, so reordering the e0 constants would send
            // values to the wrong setter.
            val attribute = (entry.key as y0.a.a.e0).ordinal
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
                    if (attribute == 8 && value is y0.a.a.d0) {
                        textView.setShadowLayer(0f, 0f, 0f, 0)
                    }
                    if (value is y0.a.a.c0) {
                        val drawable = GradientDrawable()
                        drawable.cornerRadius = 0f
                        drawable.setStroke(0, 0)
                        drawable.setColor(0)
                        textView.background = drawable
                    }
                }
            }
        }
        editor.a(sticker)
    }
}
