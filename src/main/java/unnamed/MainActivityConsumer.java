/*
 * Reacts to Unit events for a MainActivity target, with kind picking the reaction. Kind 0 shows a
 * RateAppDialog, 1 finishes the activity and starts StartActivity, 2 adds a PremiumToast to the
 * clickable toast container, and 3 calls refresh. The value carries no data and is only cast to
 * Unit. Any other kind throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.premium.UpdatePremiumActionLambda;
import app.premium.dialog.RateAppDialog;
import app.premium.toast.PremiumToast;
import app.premium.toast.SwipeToast;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.main.MainActivity;
import com.zenranor.id.sticker.module.start.StartActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityConsumer<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind == 3) {
                        Unit unit = (Unit) t;
                        ((MainActivity) this.target).refresh();
                        return;
                    }
                    throw null;
                }
                Unit unit = (Unit) t;
                MainActivity activity = (MainActivity) this.target;
                FrameLayout container = (FrameLayout) activity.findViewById(R.id.fl_clickable_toast_container);
                // A layout without this container skips the toast silently.
                if (container != null) {
                    // The toast's action is an UpdatePremiumActionLambda bound to this activity.
                    SwipeToast view = new PremiumToast(activity, new UpdatePremiumActionLambda(activity));
                    view.setDuration(6000L);
                    Intrinsics.checkNotNullParameter(container, "parent");
                    // Index 0 places the toast beneath existing children.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.TOP;
                    container.addView(view, 0, layoutParams);
                }
                return;
            }
            Unit unit = (Unit) t;
            ((MainActivity) this.target).finish();
            ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, StartActivity.class));
            return;
        }
        Unit unit = (Unit) t;
        FragmentManager supportFragmentManager = ((MainActivity) this.target).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Bundle bundle = new Bundle();
        // The dialog is created with an empty argument Bundle.
        Fragment dialogFragment = new RateAppDialog();
        dialogFragment.setArguments(bundle);
        Intrinsics.checkNotNullParameter(supportFragmentManager, "manager");
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // Added without a container id, the fragment is shown as a dialog rather than placed in
        // the layout, under tag "UIDialogFragment".
        transaction.add(dialogFragment, "UIDialogFragment");
        try {
            // commitAllowingStateLoss lets the commit go through after state is saved, where
            // commit would throw, but the dialog is then not restored. executePendingTransactions
            // shows it at once, and any exception is printed and swallowed so the observer keeps
            // running.
            transaction.commitAllowingStateLoss();
            supportFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MainActivityConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
