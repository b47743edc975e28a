/*
 * Adapts a LogSink to the LogListener contract, accepting every priority and tag and passing each
 * entry straight to the sink, which must be non-null.
 */
package app.logging;

import java.util.Objects;

public class LogForwarder implements LogListener {

    public final LogSink sink;

    public LogForwarder(LogSink sink) {
        Objects.requireNonNull(sink);
        this.sink = sink;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void write(int priority, String tag, String message) {
        sink.write(priority, tag, message);
    }
}
