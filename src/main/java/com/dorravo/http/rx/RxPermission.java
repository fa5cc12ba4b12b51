/*
 * Runtime permission helper that asks for write-external-storage access only when it is not
 * already granted.
 */
package com.dorravo.http.rx;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Description:运行时权限申请
 */
public class RxPermission {

    /**
     * Request code passed to requestPermissions; the activity gets it back in
     * onRequestPermissionsResult to match the answer.
     */
    private static final int REQUEST_WRITE_EXTERNAL = 1;

    /**
     * 文件读写权限，没有时申请
     */
    public static void writeExternalSDCard(Activity activity) {
        // If already granted, nothing happens. The request is asynchronous, so this method cannot
        // report the outcome.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL);
        }
    }
}
