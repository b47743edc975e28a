/*
 * Static shortcuts that send debug and error messages, with an optional throwable and format
 * arguments, through one shared LogDispatcher at android.util.Log priorities.
 */
package app.logging;

import android.util.Log;

public final class Logger {
    /**
     * Being a mutable static field, replacing it redirects all three methods at once.
     */
    public static LogDispatcher dispatcher = new LogDispatcher();

    public static void logDebug(String message, Object... args) {
        dispatcher.log(Log.DEBUG, null, message, args);
    }


    public static void logError(String message, Object... args) {
        dispatcher.log(Log.ERROR, null, message, args);
    }


    public static void logErrorWithThrowable(Throwable throwable, String message, Object... args) {
        dispatcher.log(Log.ERROR, throwable, message, args);
    }
}
