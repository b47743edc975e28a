/*
 * Handles clicks for a sticker search dialog using an int selector fixed at construction. Selector
 * 0 hides the keyboard and then dismisses the dialog, and selector 1 empties the search field in
 * place. Any other selector throws a NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.ui.binding.SearchStickerDialogBinding;
import app.search.sticker.ui.SearchStickerDialog;

/**
 * The host type depends on the selector: SearchStickerDialog for 0 and SearchStickerDialogBinding for 1.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final int selector;

    public ClearTextClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                ((SearchStickerDialogBinding) host).etSearch.setText("");
                return;
            }
            throw null;
        }
        ((SearchStickerDialog) host).hideKeyboard();
        ((SearchStickerDialog) host).dismiss();
    }
}
