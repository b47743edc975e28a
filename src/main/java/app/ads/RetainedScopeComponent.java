package app.ads;

import w0.a.a.b.a;

/**
 * No members of its own, only the four listed interfaces.
 */
public abstract class RetainedScopeComponent implements
    a, w0.a.a.c.c.a.a_2, w0.a.a.c.c.b.d,
    w0.a.b.a {
}
