package app.sticker.edit.ui

import android.graphics.Color
import app.image.PreferenceCache
import f.k.a.a.g

class SecondaryColorListener(private val owner: AddEmojiDialog) :


    g {
    override fun f(dialogId: Int, color: Int) {
        val context = owner
        // These are the same keys the text color listener writes, so brush and text share one
        // saved last color and alpha.
        val rgb = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        val alpha = Color.alpha(color);


        PreferenceCache.putInt(
            context.requireContext().applicationContext,
            "key_edit_image_draw_last_color",
            rgb
        )
        PreferenceCache.putInt(
            context.requireContext().applicationContext,
            "key_edit_image_draw_last_alpha",
            alpha
        )

        owner.applyBrushColor(color)
    }

    override fun d(dialogId: Int) {

    }
}
