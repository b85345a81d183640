/*
 * Static pass-throughs to android.util.Log, with several names for the same level and no instances
 * allowed.
 */
package utils;

import android.util.Log;

/** Log wrappers under the names the screens use; each writes to android.util.Log at its level. */
public final class AppLogger {

    /**
     * The private constructor keeps the class from being instantiated, since every method is
     * static.
     */
    private AppLogger() {
    }

    /**
     * log, debug, logDebug and d are interchangeable: each sends the message to Log.d under the
     * given tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
