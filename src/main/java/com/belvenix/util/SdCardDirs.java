/*
 * Resolves a directory under the SD card root, using an absolute path as is.
 */
package com.belvenix.util;

import com.liuguangqiang.framework.utils.StorageUtils;

import java.io.File;

/**
 * SD 卡上的目录。
 */
public class SdCardDirs {

    /**
     * 返回（并创建）SD 卡根目录下的 path；path 已是绝对路径时直接使用。
     */
    public static File getSdCardDir(String path) {
        File dir = new File(path);
        if (!dir.isAbsolute()) {
            dir = new File(StorageUtils.getSDCardPath(), path);
        }
        // The result of mkdirs is not checked, so the returned File may not exist.
        dir.mkdirs();
        return dir;
    }
}
