/*
 * Downloads images through plain URL streams. One method decodes the stream into a Bitmap; the
 * other copies the raw bytes into a timestamp-named .jpg in a palm_news folder on external
 * storage. Both do network I/O on the calling thread, and both report failure by logging and then
 * returning null or false.
 */
package com.dorravo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Description:网络图片工具类
 */
public class BitmapUtils {

    /**
     * 获取网络图片，失败时返回null
     */
    public static Bitmap getBitmap(String url) {
        // try-with-resources closes the stream even when decoding fails. decodeStream returns null
        // for data it cannot decode, so null may also mean bad image data.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LoggerUtil.error("获取图片失败=" + e);
            return null;
        }
    }

    /**
     * 保存网络图片到SD卡的palm_news文件夹
     */
    public static boolean saveUrlToSD(Context context, String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), "palm_news");
        // File name is the current time in milliseconds plus .jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = new URL(url).openStream()) {
            // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream throws
            // and the catch path runs.
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream; the bytes are
                // written unchanged, not re-encoded as JPEG.
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            LoggerUtil.error("保存图片失败=" + e);
            // Removes a partly written file; if the file was never created, delete just returns
            // false.
            file.delete();
            return false;
        }
    }
}
