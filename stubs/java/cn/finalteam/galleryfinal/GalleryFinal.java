// Stand-in for GalleryFinal (not served by any registry): picking hands on to the platform's camera
// and gallery through PickerActivity, which returns the chosen files' paths as PhotoInfo.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static int requestCode;
    private static OnHanlderResultCallback callback;

    /** Must run once (at start-up) before any open call. */
    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Takes one photo with the camera app. */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, true, 1, callback);
    }

    /** Picks one image from the gallery. */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, false, 1, callback);
    }

    /** Picks up to maxSize images from the gallery. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, false, maxSize, callback);
    }

    private static void open(int requestCode, boolean camera, int maxSize, OnHanlderResultCallback callback) {
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.callback = callback;
        Context context = coreConfig.context;
        context.startActivity(new Intent(context, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_CAMERA, camera)
                .putExtra(PickerActivity.EXTRA_MAX, maxSize)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void deliverSuccess(List<PhotoInfo> photos) {
        callback.onHanlderSuccess(requestCode, photos);
    }

    static void deliverFailure(String errorMsg) {
        callback.onHanlderFailure(requestCode, errorMsg);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
