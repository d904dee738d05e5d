/*
 * View requests to upload a UgcItem using a given Context, or to cancel the upload.
 */
package com.belvenix.mvp.ui;

import android.content.Context;

import com.belvenix.entity.UgcItem;

/**
 * UgcFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface UgcUiCallback {


    /**
     * 上传用户内容
     */
    void upload(Context mContext, UgcItem ugc);

    void cancelUpload();
}
