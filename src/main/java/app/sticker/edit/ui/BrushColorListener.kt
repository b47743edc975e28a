/*
 * Saves a colour chosen in the picker as the brush's last colour and alpha, then applies it to the
 * owner dialog.
 */
package app.sticker.edit.ui

import android.graphics.Color
import app.image.PreferenceCache
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class BrushColorListener(private val owner: AddEmojiDialog) :


    ColorPickerDialogListener {
    override fun onColorSelected(dialogId: Int, color: Int) {
        // These are the same keys the text color listener writes, so brush and text share one
        // saved last color and alpha.
        val rgb = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        // Alpha is stored apart from rgb, which is fully opaque: 0x80FF0000 gives rgb 0xFFFF0000
        // and alpha 128.
        val alpha = Color.alpha(color);


        PreferenceCache.putInt(
            owner.requireContext().applicationContext,
            "key_edit_image_draw_last_color",
            rgb
        )
        PreferenceCache.putInt(
            owner.requireContext().applicationContext,
            "key_edit_image_draw_last_alpha",
            alpha
        )

        // Receives the full colour, alpha included, not the split values saved above.
        owner.applyBrushColor(color)
    }

    override fun onDialogDismissed(dialogId: Int) {

    }
}
