/*
 * Turns log calls into a single message string and hands it to each registered listener that
 * accepts the priority and tag. log takes a one-shot tag for the calling thread, formats the
 * message and calls publish, which merges in any throwable's stack trace. Both methods lock the
 * dispatcher, so entries reach listeners one at a time and in list order.
 */
package app.logging;

import app.image.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LogDispatcher {
    public final ThreadLocal<String> threadTag = new ThreadLocal<>();
    public final List<LogListener> listeners = new ArrayList<>();

    public synchronized void publish(int priority, String tag, String message, Throwable throwable) {
        // With both present, "save failed" and an exception become "save failed : " followed by
        // the trace; a throwable alone gives just the trace.
        if (throwable != null && message != null) {
            message = message + " : " + AppUtils.stackTraceToString(throwable);
        }

        if (throwable != null && message == null) {
            message = AppUtils.stackTraceToString(throwable);
        }

        // Listeners never receive a null or empty message; the placeholder takes its place.
        boolean empty = message == null || message.length() == 0;
        if (empty) {
            message = "Empty/NULL log message";
        }

        for (LogListener listener : this.listeners) {
            if (listener.isLoggable(priority, tag)) {
                listener.write(priority, tag, message);
            }
        }
    }

    public final synchronized void log(int priority, Throwable t, String message, Object... args) {
        Objects.requireNonNull(message);
        // Removing the tag after reading it means it labels only the next entry logged on this
        // thread.
        String tag = this.threadTag.get();
        if (tag != null) {
            this.threadTag.remove();
        } else {
            tag = null;
        }

        // Formatting happens only with args, so "100%" with none passes through unchanged, while
        // "%d items" with 3 becomes "3 items".
        if (args != null && args.length != 0) {
            message = String.format(message, args);
        }

        this.publish(priority, tag, message, t);
    }
}
