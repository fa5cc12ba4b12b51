/*
 * Resolves a string resource id through the given context; an unknown id makes getString throw.
 */
package com.dorravo.utils;

import android.content.Context;

/**
 * Description:资源工具类
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
