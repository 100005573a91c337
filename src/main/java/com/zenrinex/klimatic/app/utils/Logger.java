/*
 * Static debug logging to android.util.Log, written only while enabled; before init it logs under
 * the tag Logger.
 */
package com.zenrinex.klimatic.app.utils;

import android.util.Log;

/**
 * 日志工具. init turns logging on or off and sets the tag.
 */
public class Logger {
    private static boolean enabled = true;
    private static String tag = "Logger";

    public static void init(boolean debug, String logTag) {
        // Both values are shared by every caller; a later init replaces them.
        enabled = debug;
        tag = logTag;
    }

    public static void log(String msg) {
        log(tag, msg);
    }

    public static void log(String logTag, String msg) {
        if (enabled) {
            // String.valueOf writes a null message as the text null.
            Log.d(logTag, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
