// Stand-in for the liuguangqiang android-framework utils (not served by any registry): cache deletion.
package com.liuguangqiang.framework.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /** Deletes the internal and the external cache directory. */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** Deletes a file or a directory with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }
}
