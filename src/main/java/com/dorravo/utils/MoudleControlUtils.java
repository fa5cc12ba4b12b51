/*
 * Feature switch lookup: a module is shown only if SPUtils holds true under the module name; a
 * missing key reads as false.
 */
package com.dorravo.utils;

import android.content.Context;

/**
 * Description:模块开关，开关由SPUtils以模块名为键保存
 */
public class MoudleControlUtils {

    public static boolean isNeedView(Context context, String moudle) {
        return SPUtils.getBooleanType(context, moudle);
    }
}
