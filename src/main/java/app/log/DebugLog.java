/*
 * Logs a message at info level with the current thread's name. Nothing is logged until a caller
 * sets enabled, which starts false.
 */
package app.log;

import android.util.Log;

public class DebugLog {

    public static boolean enabled;

    public static void log(String message) {
        if (enabled) {
            Log.i("GDT_ADN", "Thread name is\uff1a" + Thread.currentThread().getName() + "\nContent is\uff1a"
                    + message);
        }

    }
}
