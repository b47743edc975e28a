/*
 * isLoggable answers false for every priority and tag, whichever sink is passed in.
 */
package app.ads

import app.logging.LogForwarder
import app.logging.LogSink

/**
 * Log adapter that never logs.
 */
class ErrorSuppressor(val delegate: LogSink, sink: LogSink) : LogForwarder(sink) {
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return false
    }
}
