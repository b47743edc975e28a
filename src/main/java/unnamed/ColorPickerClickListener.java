/*
 * Click handler for an AddTextDialog target. For kind 1 it rebuilds the last saved drawing color
 * from PreferenceCache and sets up a ColorPickerDialog entirely through Bundle arguments. The
 * result goes to the dialog's lazily created listener, and the picker is shown in the dialog's
 * child fragment manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.image.PreferenceCache;
import app.sticker.edit.ui.AddTextDialog;

import com.zenranor.id.sticker.R;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorShape;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 calls dismiss() on the AddTextDialog target, and kind 1 opens a color picker preset from the
 * last drawing color. Other kinds throw NullPointerException.
 */
public final class ColorPickerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * Both kinds cast this to AddTextDialog, so any other target type fails with
     * ClassCastException.
     */
    public final Object target;

    public ColorPickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        if (kind != 0) {
            if (kind == 1) {
                int[] presets = ColorPickerDialog.MATERIAL_COLORS;
                Fragment fragment = (AddTextDialog) this.target;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Color.RED is used when no color has been saved yet.
                int color = PreferenceCache.getInt(requireContext.getApplicationContext(), "key_edit_image_draw_last_color", Color.RED);
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Only the RGB bytes of the stored color are kept, and alpha comes from its own
                // key. With both defaults, Color.RED and 255, the result is 0xFFFF0000, opaque red. A
                // stored alpha of 128 would give 0x80FF0000.
                int argb = Color.argb(PreferenceCache.getInt(requireContext2.getApplicationContext(), "key_edit_image_draw_last_alpha", 255), (color >> 16) & 255, (color >> 8) & 255, color & 255);
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                Bundle bundle = new Bundle();
                // The library reports this dialog id back with the chosen color, letting the
                // listener tell pickers apart.
                bundle.putInt("id", 0);
                // The picker opens on the preset palette; allowCustom and allowPresets let the
                // user switch between that and the custom picker.
                bundle.putInt("dialogType", ColorPickerDialog.TYPE_PRESETS);
                bundle.putInt("color", argb);
                bundle.putIntArray("presets", presets);
                // Alpha editing is on, so the stored transparency carried in argb can be changed
                // in the picker.
                bundle.putBoolean("alpha", true);
                bundle.putBoolean("allowCustom", true);
                bundle.putBoolean("allowPresets", true);
                // Titles and button labels go in as string resource ids, which the dialog resolves
                // itself.
                bundle.putInt("dialogTitle", R.string.cpv_default_title);
                bundle.putBoolean("showColorShades", true);
                bundle.putInt("colorShape", ColorShape.CIRCLE);
                bundle.putInt("presetsButtonText", R.string.cpv_presets);
                bundle.putInt("customButtonText", R.string.cpv_custom);
                bundle.putInt("selectedButtonText", R.string.cpv_select);
                // Arguments are attached before show, so the dialog reads them when it is created.
                colorPickerDialog.setArguments(bundle);
                // The listener is set directly on the instance, not passed through the Bundle.
                colorPickerDialog.setColorPickerDialogListener((ColorPickerDialogListener) ((AddTextDialog) this.target).colorChangeListenerLazy.getValue());
                // Using the child fragment manager ties the picker's lifecycle to the
                // AddTextDialog; it is tagged "color-picker-dialog".
                colorPickerDialog.show(((AddTextDialog) this.target).getChildFragmentManager(), "color-picker-dialog");
                return;
            }
            throw null;
        } else {
            ((AddTextDialog) this.target).dismiss();
        }
    }
}
