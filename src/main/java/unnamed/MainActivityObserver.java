package unnamed;

import android.widget.Toast;

import app.base.ui.BaseActivity;

import a1.m.b.Intrinsics;

import com.zenranor.id.sticker.module.main.MainActivity;

import java.util.Objects;

/**
 * kind picks the branch. 0 reacts only to the exact string "show_app_open_interstitial", and 1
 * shows the string as a toast. Any other kind throws NullPointerException.
 */
public final class MainActivityObserver<T> implements v0.r.y<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void a(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String text = (String) t;
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.d(text, "it");
                Objects.requireNonNull(mainActivity);
                Intrinsics.e(text, "text");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainActivity, text, 0).show();
            } else {
                throw null;
            }
        } else if (Intrinsics.a((String) t, "show_app_open_interstitial")) {
            BaseActivity mainActivity2 = (MainActivity) this.target;
            int i2 = MainActivity.DEFAULT_INDEX;
            mainActivity2.getAdViewModel().showInterstitial("app_open_interstitial");
        }
    }

    public MainActivityObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
