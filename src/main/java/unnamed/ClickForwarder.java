/*
 * Routes a click on a CommonDialog button to the positive or negative listener that the dialog
 * holds. The owner must be that CommonDialog, and kind picks which listener is used.
 */
package unnamed;

import android.view.View;

import app.premium.dialog.CommonDialog;

public final class ClickForwarder implements View.OnClickListener {
    /**
     * 0 selects positiveListener and 1 selects negativeListener. The value is fixed at
     * construction.
     */
    public final int kind;
    public final Object owner;

    public ClickForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() runs after the listener, and it also runs when no listener is set.
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 reaches throw null, which raises NullPointerException
                // when the click happens.
                throw null;
            } else if (((CommonDialog) this.owner).negativeListener != null) {
                ((CommonDialog) this.owner).negativeListener.onClick(view);
                ((CommonDialog) this.owner).dismiss();
            } else {
                ((CommonDialog) this.owner).dismiss();
            }
        } else if (((CommonDialog) this.owner).positiveListener != null) {
            ((CommonDialog) this.owner).positiveListener.onClick(view);
            ((CommonDialog) this.owner).dismiss();
        } else {
            ((CommonDialog) this.owner).dismiss();
        }
    }
}
