package unnamed;

import android.content.Context;
import app.ads.BillingSetupListener;
import app.ads.InAppBillingManager;
import app.start.init.LoadAppOpenAdContinuation;
import app.start.init.NoOpBooleanCallback;
import com.zenranor.id.sticker.module.start.StartActivity;
import com.zenranor.id.sticker.module.start.StartViewModel;

import java.util.Objects;

/**
 * Kind 0 starts billing setup. Kind 1 launches the app-open ad load. Any other kind throws.
 */
public final class StartActivityObserver<T> implements v0.r.y {
    public final int kind;
    public final Object owner;

    public StartActivityObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void a(Object obj) {
        switch(this.kind) {
            case 0:
                a1.g unit = (a1.g) obj;
                StartActivity startActivity = (StartActivity) this.owner;
                int defaultValue = StartActivity.DEFAULT_VALUE;
                // A destroyed activity skips billing setup entirely, so no new client is created
                // for it.
                if (!startActivity.isDestroyed()) {
                    InAppBillingManager inAppBillingManager = startActivity.inAppBillingManager;
                    if (inAppBillingManager != null) {
                        NoOpBooleanCallback noOpBooleanCallback = NoOpBooleanCallback.INSTANCE;
                        a1.m.b.g.e(noOpBooleanCallback, "initCallback");
                        // The pending callback is replaced before the context check, so it is
                        // already replaced even if the check below throws.
                        inAppBillingManager.pendingCallback = noOpBooleanCallback;
                        Context context = inAppBillingManager.context;
                        if (context != null) {
                            f.c.a.a.d billingClient = new f.c.a.a.d(null, true, context, inAppBillingManager);
                            inAppBillingManager.billingClient = billingClient;
                            inAppBillingManager.skuQueried = true;
                            // retryCount grows on every call, including the first, and is never
                            // reset here.
                            inAppBillingManager.retryCount++;
                            billingClient.e(new BillingSetupListener(inAppBillingManager));
                            return;
                        }
                        // A manager without a context throws here, after pendingCallback and
                        // nothing else was changed.
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    // Reached only when inAppBillingManager was never assigned. It always throws.
                    a1.m.b.g.l("inAppBillingManager");
                    throw null;
                }
                return;
            case 1:
                a1.g result = (a1.g) obj;
                StartViewModel startViewModel = ((StartActivity) this.owner).getStartViewModel();
                Objects.requireNonNull(startViewModel);
                startViewModel.launchUI(new LoadAppOpenAdContinuation(startViewModel, null));
                return;
            default:
                throw null;
        }
    }
}
