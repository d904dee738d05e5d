/*
 * Supplies the settings screen's data: the version name from AppUtils and the cache size summed
 * over three directories by a recursive walk. getCacheSize reports straight to the ui on the
 * calling thread, while clearCache hands ClearCacheTask to the main looper.
 */
package com.belvenix.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvenix.mvp.ui.SettingsUi;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.StoragePaths;
import com.liuguangqiang.framework.utils.AppUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * Settings Model: version name, and the size and clearing of the caches.
 */
public class SettingsModel {

    @Inject
    public SettingsModel() {
    }

    public String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * 缓存大小：ClearCacheTask 清除的目录（内部、外部缓存和 StoragePaths 的缓存目录）之和。
     */
    public void getCacheSize(Context context, SettingsUi ui) {
        // Runs synchronously on the caller's thread and reads the length of every file under all
        // three directories.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir())
                + folderSize(StoragePaths.getCacheDirectory());
        ui.setCacheSize(CommonDialog.formatSize((int) size));
    }

    /**
     * 清除缓存。ClearCacheTask updates the ui and toasts, so it is posted to the main thread.
     */
    public void clearCache(Context context, SettingsUi ui) {
        new Handler(Looper.getMainLooper()).post(new ClearCacheTask(this, context, ui));
    }

    private long folderSize(File file) {
        // null covers getExternalCacheDir when external storage is unavailable. A path that does
        // not exist also counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or an unreadable directory, which then counts as
        // empty. Example: a directory with a 1024-byte file and a subfolder holding 512 bytes
        // totals 1536.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
