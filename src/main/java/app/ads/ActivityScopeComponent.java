/*
 * Declares the activity-level component type as an abstract class that combines three activity
 * injector interfaces with Hilt's activity, view-model-factory and fragment-builder entry points,
 * so one instance satisfies casts to any of them.
 */
package app.ads;

import app.deeplink.DeepLinkActivityInjector;
import app.main.actions.MainActivityInjector;
import app.start.init.StartActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityScopeComponent implements
    DeepLinkActivityInjector, MainActivityInjector, StartActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
