/*
 * Runnable that empties three caches in order (the image loader's, the app cache through
 * DataCleanManager, and the StoragePaths cache directory), then updates the settings UI and shows
 * a finished toast.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.basic.R;
import com.belvenix.mvp.ui.SettingsUi;
import com.belvenix.util.ImageLoaderHelper;
import com.belvenix.util.StoragePaths;
import com.liuguangqiang.framework.utils.DataCleanManager;
import com.liuguangqiang.framework.utils.ToastUtils;

class ClearCacheTask implements Runnable {
    final SettingsModel model;
    final Context context;
    final SettingsUi ui;

    ClearCacheTask(SettingsModel model, Context context, SettingsUi ui) {
        this.model = model;
        this.context = context;
        this.ui = ui;
    }

    @Override
    public void run() {
        // clear images cache
        ImageLoaderHelper.clearCache();
        // clear app cache
        DataCleanManager.clearAllCache(context);
        // clear other cache files
        DataCleanManager.deleteDir(StoragePaths.getCacheDirectory());

        // Null is handed to the UI as the new cache size once everything has been deleted.
        ui.setCacheSize(null);
        ToastUtils.show(context, R.string.clear_cache_finished);
    }
}
