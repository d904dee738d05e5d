/*
 * Decodes an image file downscaled toward a requested size, optionally center-cropped to that
 * size, and turned upright according to its EXIF orientation. decodeSampledBitmap first reads only
 * the bounds. It then picks a sample size from the orientation-corrected dimensions, decodes,
 * crops, and finally rotates, recycling each intermediate bitmap it replaces. readExifRotation
 * supplies the angle used both for the size swap and for the final rotation.
 */
package com.belvenix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeSampledBitmap(String pathname, int reqWidth,
                                             int reqHeight, boolean createThumbnail) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int degree = readExifRotation(pathname);
        // Decode the image size
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(pathname, options);

        // Decode the image with inSampleSize
        options.inJustDecodeBounds = false;

        // Calculate inSampleSize
        // If rotate 90 or 270 degrees, then switch the width and height
        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;
        if (degree == 90 || degree == 270) {
            rawHeight = options.outWidth;
            rawWidth = options.outHeight;
        }
        // reqWidth and reqHeight must be positive, or these divisions throw ArithmeticException.
        int widthRatio = rawWidth / reqWidth;
        int heightRatio = rawHeight / reqHeight;
        // The smaller ratio plus one is used. Example: a 4000x3000 image with an 800x600 request
        // gives ratios 5 and 5, so inSampleSize is 6; a 1000x1000 image with the same request
        // gives ratios 1 and 1, so 2.
        int inSampleSize = widthRatio < heightRatio ? widthRatio + 1 : heightRatio + 1;
        // A value below 1 could only come from a negative ratio; the clamp keeps the sample at
        // least 1.
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeFile(pathname, options);
        if (createThumbnail) {
            // OPTIONS_RECYCLE_INPUT recycles the full decode, so only the returned thumbnail may
            // be used from here on. The crop comes before the rotation, so 90 or 270 degrees
            // crop to the swapped size.
            bm = ThumbnailUtils.extractThumbnail(bm, degree == 90 || degree == 270 ? reqHeight : reqWidth,
                    degree == 90 || degree == 270 ? reqWidth : reqHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        // Rotation runs after any thumbnail crop. A null decode skips rotation and is returned as
        // null.
        if (degree != 0 && bm != null) {
            // 旋转图片
            Matrix m = new Matrix();
            m.setRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), m, true);
            // The source is recycled once the rotated copy exists, so callers receive only the
            // rotated bitmap.
            if (bm != null && !bm.isRecycled()) {
                // 释放内存
                bm.recycle();
                bm = null;
            }
            return rotated;
        }
        return bm;
    }


    /**
     * Maps the three pure rotations to 90, 180 or 270. A missing tag, a mirrored orientation or an
     * IOException when opening the file all give 0.
     */
    public static int readExifRotation(String path) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exif != null) {
            // 读取图片中相机方向信息
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }

        return degree;
    }

}
