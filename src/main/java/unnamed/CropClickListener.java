/*
 * Acts on the image file whose path an EditStaticImageDialog holds: it either sends the file to a
 * cropping screen or reports the path to the dialog's callback. The owner must be that dialog.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.premium.dialog.EditStaticImageDialog;
import app.image.AppUtils;
import app.image.FileUtil;

import java.io.File;

/**
 * Buttons of EditStaticImageDialog. Kind 0 opens UCrop, and kind 1 hands imagePath back and calls
 * dismiss().
 */
public final class CropClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CropClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                // Kinds other than 0 and 1 throw NullPointerException here.
                throw null;
            }
            EditStaticImageDialog editStaticImageDialog = (EditStaticImageDialog) this.owner;
            Function1<? super String, Unit> callback = editStaticImageDialog.onImageSelected;
            // A null onImageSelected skips the callback, but the dialog still closes.
            if (callback != null) {
                callback.invoke(editStaticImageDialog.imagePath);
            }
            ((EditStaticImageDialog) this.owner).dismiss();
            return;
        }
        // The crop output is a new PNG in the sticker_tmp_asset directory, named by
        // AppUtils.uniqueName(), so each crop writes its own file.
        File fileDir = FileUtil.INSTANCE.getFileDir("sticker_tmp_asset");
        // The dialog is passed as the fragment that starts the crop, so the crop result comes back
        // to that fragment.
        UCrop.of(Uri.fromFile(new File(((EditStaticImageDialog) this.owner).imagePath)), Uri.fromFile(new File(fileDir, AppUtils.uniqueName() + ".png"))).start(((EditStaticImageDialog) this.owner).requireContext(), (EditStaticImageDialog) this.owner);
    }
}
