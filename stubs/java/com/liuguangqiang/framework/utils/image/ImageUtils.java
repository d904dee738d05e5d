// Stand-in for the liuguangqiang android-framework utils (not served by any registry): bitmap files.
package com.liuguangqiang.framework.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.liuguangqiang.framework.utils.Logs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** The image at path, re-encoded as JPEG at the given quality (0-100). */
    public static Bitmap compressedImage(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Writes the bitmap to path (PNG for a .png name, JPEG otherwise), making its folders. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Logs.i("saveBitmap failed: " + e);
        }
    }
}
