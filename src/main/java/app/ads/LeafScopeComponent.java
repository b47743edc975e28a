package app.ads;

import w0.a.b.a;

/**
 * No members of its own, only the two listed interfaces.
 */
public abstract class LeafScopeComponent implements
    w0.a.a.c.b.d.b, a {
}
