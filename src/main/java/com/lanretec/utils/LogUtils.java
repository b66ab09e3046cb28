/*
 * Sends three levels to Logger: log writes at debug, debug writes at verbose, and logInfo writes
 * at info.
 */
package com.lanretec.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug logging through Logger, which AppInitializer sets up.
 */
public class LogUtils {

    public static void log(String msg) {
        Logger.d(msg);
    }

    public static void debug(String msg) {
        Logger.v(msg);
    }

    public static void logInfo(String msg) {
        Logger.i(msg);
    }
}
