/*
 * Reads a QR code from a Bitmap with ZXing; it returns null for a null bitmap or when no code is
 * found.
 */
package com.dorravo.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Description:二维码识别
 */
public class DecodeImage {

    /**
     * 识别图片中的二维码，没有图片或没有二维码时返回null
     */
    public static Result handleQRCodeFormBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 200x300 image needs 60000 ints.
        int[] pixels = new int[width * height];
        // Stride equals width, so rows are packed back to back in the layout RGBLuminanceSource
        // reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white before QRCodeReader searches
            // the image.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        }
    }
}
