package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.premium.UpdatePremiumActionLambda;
import app.premium.dialog.RateAppDialog;
import app.premium.toast.PremiumToast;
import app.premium.toast.SwipeToast;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.main.MainActivity;
import com.zenranor.id.sticker.module.start.StartActivity;

import a1.Unit;
import a1.m.b.Intrinsics;

/**
 * kind 0 shows the rate dialog, 1 restarts at StartActivity, 2 shows the premium toast and 3
 * refreshes. Other kinds throw NullPointerException.
 */
public final class MainActivityConsumer<T> implements v0.r.y<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void a(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Unit unit = (Unit) t;
                        ((MainActivity) this.target).refresh();
                        return;
                    }
                    throw null;
                }
                Unit unit2 = (Unit) t;
                MainActivity activity = (MainActivity) this.target;
                // The toast is added only when the current layout has this container.
                FrameLayout container = (FrameLayout) activity.findViewById(R.id.fl_clickable_toast_container);
                if (container != null) {
                    SwipeToast view = new PremiumToast(activity, new UpdatePremiumActionLambda(activity));
                    view.setDuration(6000L);
                    Intrinsics.e(container, "parent");
                    Intrinsics.e(container, "parent");
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 48 is Gravity.TOP.
                    // Index 0 places the toast beneath existing children.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.gravity = 48;
                    container.addView(view, 0, layoutParams);
                }
                return;
            }
            // finish() only schedules the close, so starting StartActivity afterwards still works
            // from this activity.
            Unit unit3 = (Unit) t;
            ((MainActivity) this.target).finish();
            ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, StartActivity.class));
            return;
        }
        Unit unit4 = (Unit) t;
        v0.n.b.p supportFragmentManager = ((MainActivity) this.target).getSupportFragmentManager();
        Intrinsics.d(supportFragmentManager, "supportFragmentManager");
        Bundle bundle = new Bundle();
        Fragment dialogFragment = new RateAppDialog();
        dialogFragment.setArguments(bundle);
        Intrinsics.e(supportFragmentManager, "manager");
        Intrinsics.e(dialogFragment, "dialog");
        v0.n.b.a transaction = new v0.n.b.a(supportFragmentManager);
        Intrinsics.d(transaction, "beginTransaction()");
        transaction.f(0, dialogFragment, "UIDialogFragment", 1);
        // Any exception while committing the dialog is printed and dropped, so this observer never
        // throws here.
        try {
            transaction.j();
            supportFragmentManager.C(true);
            supportFragmentManager.K();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MainActivityConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
