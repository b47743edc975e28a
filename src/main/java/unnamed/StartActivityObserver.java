/*
 * Reacts to Unit events for a StartActivity, with kind choosing the branch. Kind 0 sets up in-app
 * billing: it resets the manager's pending callback to a no-op, builds a BillingClient that
 * reports purchase updates to the manager, and starts its connection. Kind 1 launches the app-open
 * ad load on the activity's StartViewModel. The Unit values carry no data and are ignored.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.Observer;
import app.ads.BillingSetupListener;
import app.ads.InAppBillingManager;
import app.start.init.LoadAppOpenAdContinuation;
import app.start.init.NoOpBooleanCallbackKt;
import com.android.billingclient.api.BillingClient;
import com.zenranor.id.sticker.module.start.StartActivity;
import com.zenranor.id.sticker.module.start.StartViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public StartActivityObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T obj) {
        switch(this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                StartActivity startActivity = (StartActivity) this.owner;
                // A destroyed activity skips billing setup entirely.
                if (!startActivity.isDestroyed()) {
                    InAppBillingManager inAppBillingManager = startActivity.inAppBillingManager;
                    if (inAppBillingManager != null) {
                        Function1<Boolean, Unit> noOpBooleanCallback = NoOpBooleanCallbackKt.getNoOpBooleanCallback();
                        Intrinsics.checkNotNullParameter(noOpBooleanCallback, "initCallback");
                        // Assigned before the Context check, so the no-op callback stays in place
                        // even when the exception below is thrown.
                        inAppBillingManager.pendingCallback = noOpBooleanCallback;
                        Context context = inAppBillingManager.context;
                        if (context != null) {
                            BillingClient billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                                .setListener(inAppBillingManager).build();
                            inAppBillingManager.billingClient = billingClient;
                            // Each run sets skuQueried to true and raises retryCount by one before
                            // the connection attempt, so a second event counts as a second try.
                            inAppBillingManager.skuQueried = true;
                            inAppBillingManager.retryCount++;
                            billingClient.startConnection(new BillingSetupListener(inAppBillingManager));
                            return;
                        }
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    // A null manager means the lateinit property was never set, which raises
                    // Kotlin's uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("inAppBillingManager");
                    throw null;
                }
                return;
            case 1:
                Unit result = (Unit) obj;
                StartViewModel startViewModel = ((StartActivity) this.owner).getViewModel();
                Objects.requireNonNull(startViewModel);
                startViewModel.launchUI(new LoadAppOpenAdContinuation(startViewModel, null));
                return;
            default:
                throw null;
        }
    }
}
