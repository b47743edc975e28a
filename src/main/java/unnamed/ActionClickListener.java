package unnamed;

import android.view.View;

import app.search.ui.SearchDialogFragment;
import app.ui.binding.TitledSearchListBinding;

/**
 * kind 0 calls h() on the SearchDialogFragment target, and kind 1 clears its search field. Other
 * kinds throw NullPointerException.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((TitledSearchListBinding) this.target).etSearch.setText("");
                return;
            }
            throw null;
        } else {
            ((SearchDialogFragment) this.target).dismiss();
        }
    }

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
