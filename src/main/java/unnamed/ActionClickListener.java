/*
 * Click handler whose kind picks the action on target: kind 0 dismisses a SearchDialogFragment,
 * kind 1 empties the search field of a TitledSearchListBinding. Target must match the kind's type,
 * and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.search.ui.SearchDialogFragment;
import app.ui.binding.TitledSearchListBinding;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        if (kind != 0) {
            if (kind == 1) {
                ((TitledSearchListBinding) this.target).etSearch.setText("");
                return;
            }
            throw null;
        } else {
            ((SearchDialogFragment) this.target).dismiss();
        }
    }

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
