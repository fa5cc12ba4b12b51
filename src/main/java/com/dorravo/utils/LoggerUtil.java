/*
 * Thin logging helper that writes error-level Log messages, under a shared default tag unless a
 * tag is given.
 */
package com.dorravo.utils;

import android.util.Log;

/**
 * Description:日志工具类
 */
public class LoggerUtil {

    private static final String TAG = "palmNews";

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
