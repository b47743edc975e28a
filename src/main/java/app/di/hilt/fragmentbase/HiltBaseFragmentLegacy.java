package app.di.hilt.fragmentbase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;
import app.image.CoroutineUtils;

import v0.r.i0;

public abstract class HiltBaseFragmentLegacy extends BaseFragment
        implements w0.a.b.b {

    // <editor-fold defaultstate="collapsed" desc="implement w0.a.b.b">
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked check in b() sees a fully built instance.
     */
    public volatile w0.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        if (componentManager == null) {
            // Rechecked under the lock so racing callers create only one instance.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new w0.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public Context getContext() {
        // Null until injectOnce runs, so this returns null before attach.
        return baseContext;
    }

    @Override
    public i0.b getDefaultViewModelProviderFactory() {
        return CoroutineUtils.G(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new w0.a.a.c.c.f_2(inflater, this));
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectOnce() {
        if (baseContext == null) {
            // Uses super, because this class's getContext returns baseContext, still null here.
            Context superContext = super.getContext();
            baseContext = new w0.a.a.c.c.f_2(superContext, this);
            // Fails with ClassCastException unless the subclass is a StickerListFragment.
            if (!injected) {
                injected = true;
                ((FragmentBaseInjector) b()).inject((StickerListFragment) this);
            }
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Fragment Lifecycle">
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = baseContext;
        CoroutineUtils.r(
                context == null || w0.a.a.c.c.e.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both attach overloads call this; the second call finds baseContext set and returns.
        injectOnce();
    }
    // </editor-fold>
}
