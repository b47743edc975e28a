package app.logging;

/**
 * Destination for the entries that a LogForwarder passes on without filtering.
 */
public interface LogSink {

    /**
     * Record the log entry.
     */
    void write(int level, String tag, String message);
}
