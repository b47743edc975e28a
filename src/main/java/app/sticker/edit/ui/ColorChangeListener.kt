/*
 * Handles the color picker result for the add-text dialog by saving the color in two parts in
 * PreferenceCache and applying the full color to the text field.
 */
package app.sticker.edit.ui

import android.graphics.Color
import app.image.PreferenceCache
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class ColorChangeListener(private val dialog:AddTextDialog):ColorPickerDialogListener{
    override fun onColorSelected(dialogId: Int, color: Int) {
        // Color.rgb sets alpha to 255, so a pick of 0x80FF0000 stores 0xFFFF0000 as the color and
        // 128 as the alpha, while the text field gets the original 0x80FF0000.
        val rgb = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        val alpha = Color.alpha(color);

        //lưu màu lại
        PreferenceCache.putInt(dialog.requireContext().applicationContext,"key_edit_image_draw_last_color",rgb)
        PreferenceCache.putInt(dialog.requireContext().applicationContext,"key_edit_image_draw_last_alpha",alpha)

        dialog.binding!!.etText.setTextColor(color)

    }

    override fun onDialogDismissed(dialogId: Int) {

    }
}
