/*
 * Drives the steps of the create-pack dialog. Selector 0 dismisses the dialog, 1 and 2 select the
 * static or animated pack type, and 3 moves from step 1 to step 2. Step 1 is made INVISIBLE rather
 * than GONE, and EditPackSaveClickListener selector 1 reverses this. The host is the
 * CreateStickerPackDialog for 0 and its EditStickerBinding for the others.
 */
package unnamed;

import android.view.View;

import app.ui.binding.EditStickerBinding;
import app.di.hilt.stickerpack.CreateStickerPackDialog;

public final class PackTypeClickListener implements View.OnClickListener {
    public final int selector;

    public PackTypeClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                // Selectors 1 and 2 keep exactly one pack type selected. The save button reads the
                // animated one.
                ((EditStickerBinding) host).clPackTypeStatic.setSelected(true);
                ((EditStickerBinding) host).clPackTypeAnimated.setSelected(false);
            } else if (selector == 2) {
                ((EditStickerBinding) host).clPackTypeStatic.setSelected(false);
                ((EditStickerBinding) host).clPackTypeAnimated.setSelected(true);
            } else if (selector == 3) {
                ((EditStickerBinding) host).clStep1.setVisibility(View.INVISIBLE);
                ((EditStickerBinding) host).clStep2.setVisibility(View.VISIBLE);
            } else {
                // Any other selector throws a NullPointerException.
                throw null;
            }
        } else {
            ((CreateStickerPackDialog) host).dismiss();
        }
    }
}
