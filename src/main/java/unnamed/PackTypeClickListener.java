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
                // Selectors 1 and 2 keep exactly one of section1 and section2 selected. The save
                // button reads section1.
                ViewGroup viewGroup = ((EditStickerBinding) host).section2;
                viewGroup.setSelected(true);
                ViewGroup viewGroup2 = ((EditStickerBinding) host).section1;
                viewGroup2.setSelected(false);
            } else if (i == 2) {
                ViewGroup viewGroup3 = ((EditStickerBinding) host).section2;
                viewGroup3.setSelected(false);
                ViewGroup viewGroup4 = ((EditStickerBinding) host).section1;
                viewGroup4.setSelected(true);
            } else if (i == 3) {
                // Selector 3 reverses EditPackSaveClickListener selector 1.
                ViewGroup viewGroup5 = ((EditStickerBinding) host).section3;
                viewGroup5.setVisibility(4);
                ViewGroup viewGroup6 = ((EditStickerBinding) host).section4;
                viewGroup6.setVisibility(0);
            } else {
                throw null;
            }
        } else {
            ((CreateStickerPackDialog) host).h();
        }
    }
}
