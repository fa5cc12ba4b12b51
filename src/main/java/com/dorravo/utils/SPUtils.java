/*
 * Static accessors for one private SharedPreferences file named palm_news. Reads fall back to an
 * empty string, false or 0 when a key is missing. Writes use apply, so they reach disk
 * asynchronously.
 */
package com.dorravo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:本地存储工具类
 */
public class SPUtils {

    private static final String FILE_NAME = "palm_news";

    private static SharedPreferences getSP(Context context) {
        // Looked up on each call; the platform keeps one instance per file name, so repeated
        // lookups return the same object.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringType(Context context, String key) {
        return getSP(context).getString(key, "");
    }

    public static boolean getBooleanType(Context context, String key) {
        return getSP(context).getBoolean(key, false);
    }

    public static int getIntTyPe(Context context, String key) {
        return getSP(context).getInt(key, 0);
    }

    public static void setStringType(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a following get
        // already sees the new value.
        getSP(context).edit().putString(key, value).apply();
    }

    public static void setBooleanType(Context context, String key, boolean value) {
        getSP(context).edit().putBoolean(key, value).apply();
    }
}
