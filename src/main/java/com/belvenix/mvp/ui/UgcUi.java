/*
 * View contract for user uploads: it shows the content, reports progress as completed out of total
 * with a title, and signals success.
 */
package com.belvenix.mvp.ui;

import com.belvenix.entity.UgcItem;
import com.belvenix.listener.CancelListener;
import com.liuguangqiang.android.mvp.BaseUi;

/**
 * UgcFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface UgcUi extends BaseUi<UgcUiCallback> {

    /**
     * 显示用户上传内容
     *
     * @param item 用户上传内容
     */
    void showUgcContent(UgcItem item);

    /**
     * The cancelListener lets the progress display cancel the running upload.
     */
    void showUploadVideoProgress(long completed, long total, String title, CancelListener cancelListener);

    void uploadSuccess();

    void showWaitingDialogState(boolean isShow);


}
