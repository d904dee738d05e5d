/*
 * Builds the app's file locations on the SD card once, when the class loads, and hands them out as
 * strings or File objects. Everything sits below appDirName/cache: the avatar and logo files, the
 * ugc and ugc/thumb directories, and a crop directory. clearCache deletes the cache and crop
 * directories.
 */
package com.belvenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.liuguangqiang.framework.utils.DataCleanManager;
import com.liuguangqiang.framework.utils.StorageUtils;
import com.liuguangqiang.framework.utils.image.ImageUtils;

import java.io.File;

public class StoragePaths {
    private static final String rootDir = AppConfig.appDirName;
    private static final String cacheDir = rootDir + "/cache";

    /**
     * The SD card path is read only once, at class load; later changes to it do not update these
     * constants or the paths derived from them.
     */
    private static final String storageDir = StorageUtils.getSDCardPath() + "/"
            + cacheDir;
    private static final String ugcDir = storageDir + "/ugc";

    private static final String avatarPath = storageDir + "/avator.jpg";
    private static final String logoPath = storageDir + "/logo.png";

    private static final String thumbDir = ugcDir + "/thumb";


    public static void clearCache() {
        DataCleanManager.deleteDir(SdCardDirs.getSdCardDir(cacheDir));
        DataCleanManager.deleteDir(SdCardDirs.getSdCardDir(cacheDir + "/crop"));
    }

    /**
     * 获取默认的头像存储路径
     */
    public static String getAvatarPath() {
        return avatarPath;
    }

    /**
     * 保存头像到指定目录
     *
     * @param path 相册本地地址
     */
    public static void saveAvatar(String path) {
        // The chosen image is recompressed through ImageUtils and written to the fixed avatarPath.
        Bitmap bitmap = ImageUtils.compressedImage(path, 100);
        ImageUtils.saveBitmap(bitmap, avatarPath);
    }

    public static void ensureLogo(Context context) {
        File file = new File(logoPath);
        // The icon is written only when no logo file exists yet. The cast requires ic_launcher to
        // be a BitmapDrawable, or it throws ClassCastException.
        if (!file.exists()) {
            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            ImageUtils.saveBitmap(bitmap, logoPath);
        }
    }

    public static String getLogoPath() {
        return logoPath;
    }


    /**
     * getCropDir and getCacheDirectory return File objects through SdCardDirs, while getUgcDir and
     * getThumbDir return plain path strings built here.
     */
    public static File getCropDir() {
        return SdCardDirs.getSdCardDir(cacheDir + "/crop");
    }

    public static File getCacheDirectory() {
        return SdCardDirs.getSdCardDir(cacheDir);
    }

    /**
     * UGC视频缓存位置
     */
    public static String getUgcDir() {
        return ugcDir;
    }

    /**
     * 缩略图缓存
     */
    public static String getThumbDir() {
        return thumbDir;
    }
}
