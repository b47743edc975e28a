/*
 * Injects the article screen's fragment when it is first attached, using a lazily built
 * FragmentComponentManager. Its component is cast to ArticleFragmentInjector and applied to the
 * concrete ArticleFragment. The host context is wrapped once in a FragmentContextWrapper, and that
 * wrapper is what getContext returns and what backs the layout inflater. Before any onAttach,
 * getContext returns null.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zenranor.id.sticker.module.article.ArticleFragment;

import app.base.ui.BaseFragment;
import app.image.AppUtils;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltArticleFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {

    // <editor-fold defaultstate="collapsed" desc="implement GeneratedComponentManager">
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked check in generatedComponent() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, and checked so the injector runs at most once for this
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null test avoids taking the lock on every call. The second test, under
        // componentLock, ensures that only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper built in injectOnce, so callers never see the unwrapped host
        // context; the result is null before attach.
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppUtils.getFragmentViewModelFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so inflated views can reach this fragment through their
        // context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectOnce() {
        if (baseContext == null) {
            // Reads the framework context directly, since this class's getContext still returns
            // null at this point; it is valid because super.onAttach ran first.
            Context superContext = super.getContext();
            baseContext = new FragmentContextWrapper(superContext, this);
            if (!injected) {
                // The component must implement ArticleFragmentInjector and this object must be an
                // ArticleFragment, or the casts throw.
                injected = true;
                ((ArticleFragmentInjector) generatedComponent()).inject((ArticleFragment) this);
            }
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Fragment Lifecycle">
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = baseContext;
        // On a first attach baseContext is null and the check passes. On a later attach the check
        // passes only if the wrapped context leads back to the same activity.
        AppUtils.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // A second attach path reaches injectOnce with baseContext already set, so no rewrapping
        // or reinjection occurs.
        injectOnce();
    }
    // </editor-fold>
}
