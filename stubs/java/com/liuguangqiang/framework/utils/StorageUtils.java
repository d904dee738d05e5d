// Stand-in for the liuguangqiang android-framework utils (not served by any registry): storage paths.
package com.liuguangqiang.framework.utils;

import android.os.Environment;

public class StorageUtils {

    /** The external storage root, without a trailing slash. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
