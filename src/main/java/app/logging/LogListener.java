/*
 * Receiver contract: a filter check on level and tag, then the write.
 */
package app.logging;

public interface LogListener {
    boolean isLoggable(int level, String tag);

    void write(int level, String tag, String message);
}
