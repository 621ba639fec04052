package it.mxm345.utils;

import android.util.Log;

import java.util.Locale;

/**
 * This class is used to manage all the outputs printed through Logcat.<br>
 * Just call {@link Logger#initLogger(boolean)} to enable/disable console output.
 *
 */
@SuppressWarnings("SpellCheckingInspection")
public class Logger {

    private static final String DTAG = "DEBUG_PATHXP_SDK";
    private static final String TAG = "PATHXP_SDK";
    /**
     * Defaults to false, so every method except infoApp prints nothing until initLogger(true) is
     * called.
     */
    private static boolean isLogEnable;

    public static boolean isLogEnable() {
        return isLogEnable;
    }

    /**
     * Enable or disable the logs
     *
     * @param enable - true to enable, false to disable.
     */
    public static void initLogger(boolean enable) {
        isLogEnable = enable;
    }

    /**
     * Print a info message to the console.
     *
     * @param message - Message to print.
     * @param params  - Additional parameters used by format method.
     */
    public static void info(String message, Object... params) {
        if (isLogEnable) {
            try {
                // Locale.US keeps number formatting independent of the device language. A format
                // mismatch, such as "%d" given a String, is swallowed and nothing is logged.
                Log.i(TAG, String.format(Locale.US, message, params));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Print an error message to the console.
     *
     * @param message - Message to print.
     * @param params  - Additional parameters used by format method.
     */
    public static void warning(String message, Object... params) {
        if (isLogEnable) {
            try {
                // Logs at error level under the same tag as info.
                Log.e(TAG, String.format(Locale.US, message, params));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Print a debug message to the console.
     *
     * @param message - Message to print.
     * @param params  - Additional parameters used by format method.
     */
    public static void debug(String message, Object... params) {
        if (isLogEnable) {
            try {
                // Debug output uses DTAG, so it can be filtered apart from info and warning.
                Log.d(DTAG, String.format(Locale.US, message, params));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Print a {@link Throwable}, depending on what you enable/disable
     * with {@link Logger#initLogger(boolean)}.
     *
     * @param aThrowable - Throwable to print.
     */
    public static void error(Throwable aThrowable) {
        // Prints to standard error rather than through a Log tag. A null throwable is ignored.
        if (aThrowable != null && isLogEnable) aThrowable.printStackTrace();
    }

    public static void infoApp(String tag, String msg) {
        // Ignores isLogEnable and always logs, using the caller's tag.
        Log.i(tag, msg);
    }

}
