/*
 * String observer for a MainActivity target. Kind 0 asks the ad view model to show the app-open
 * interstitial only when the value equals "show_app_open_interstitial" and ignores any other
 * value. Kind 1 shows the value as a short Toast. Any other kind throws NullPointerException.
 */
package unnamed;

import android.widget.Toast;

import app.base.ui.BaseActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.zenranor.id.sticker.module.main.MainActivity;

import java.util.Objects;

public final class MainActivityObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        if (kind != 0) {
            if (kind == 1) {
                String text = (String) t;
                MainActivity mainActivity = (MainActivity) this.target;
                // A null value fails these checks before any Toast is made.
                Intrinsics.checkNotNullExpressionValue(text, "it");
                Objects.requireNonNull(mainActivity);
                Intrinsics.checkNotNullParameter(text, "text");
                Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show();
            } else {
                throw null;
            }
        } else if (Intrinsics.areEqual((String) t, "show_app_open_interstitial")) {
            BaseActivity mainActivity = (MainActivity) this.target;
            mainActivity.getAdViewModel().maybeShowAd("app_open_interstitial");
        }
    }

    public MainActivityObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
