/*
 * Holds the single shared BackgroundExecutorFactory that AppComponent wraps as backgroundProvider.
 */
package app.wiring.graph;

public final class ExecutorsHolder {
    public static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
}
