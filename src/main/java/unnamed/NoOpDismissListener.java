/*
 * Dialog dismiss listener that does nothing for kinds 0, 1 and 2, each with a shared instance; any
 * other kind throws NullPointerException on dismiss.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener NO_OP_ZERO = new NoOpDismissListener(0);
    public final int kind;

    public static final NoOpDismissListener NO_OP_ONE = new NoOpDismissListener(1);
    public static final NoOpDismissListener NO_OP_TWO = new NoOpDismissListener(2);

    public NoOpDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind == 0 || kind == 1) {
        } else if (kind != 2) {
            throw null;
        }
    }
}
