package app.ads;

import app.deeplink.DeepLinkActivityInjector;
import app.sticker.maker.core.feature.main.HiltNavHostFragmentInjector;
import app.sticker.maker.core.feature.start.SearchActivityInjector;

import w0.a.a.c.b.a;

/**
 * Abstract with no members; its whole contract is the interfaces listed.
 */
public abstract class ActivityScopeComponent implements
    DeepLinkActivityInjector, HiltNavHostFragmentInjector, SearchActivityInjector, a,
    w0.a.a.c.c.e.a, w0.a.b.a {
}
