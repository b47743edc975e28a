package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EditStickerBinding;
import app.di.hilt.stickerpack.CreateStickerPackDialog;

/**
 * The host type depends on the selector: CreateStickerPackDialog for 0 and EditStickerBinding for
 * 1 to 3. A mismatched pairing throws ClassCastException.
 */
public final class PackTypeClickListener implements View.OnClickListener {
    public final int selector;

    public PackTypeClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = selector;
        if (i != 0) {
            if (i == 1) {
                // Selectors 1 and 2 keep exactly one pack type selected. The save button reads the
                // animated one.
                ViewGroup viewGroup = ((EditStickerBinding) host).clPackTypeStatic;
                viewGroup.setSelected(true);
                ViewGroup viewGroup2 = ((EditStickerBinding) host).clPackTypeAnimated;
                viewGroup2.setSelected(false);
            } else if (i == 2) {
                ViewGroup viewGroup3 = ((EditStickerBinding) host).clPackTypeStatic;
                viewGroup3.setSelected(false);
                ViewGroup viewGroup4 = ((EditStickerBinding) host).clPackTypeAnimated;
                viewGroup4.setSelected(true);
            } else if (i == 3) {
                // Selector 3 reverses EditPackSaveClickListener selector 1.
                ViewGroup viewGroup5 = ((EditStickerBinding) host).clStep1;
                viewGroup5.setVisibility(4);
                ViewGroup viewGroup6 = ((EditStickerBinding) host).clStep2;
                viewGroup6.setVisibility(0);
            } else {
                throw null;
            }
        } else {
            ((CreateStickerPackDialog) host).dismiss();
        }
    }
}
