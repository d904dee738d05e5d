/*
 * Implemented by CancelUploadCallback, ClearDraftCallback and SaveDraftCallback.
 */
package com.belvenix.listener;

/**
 * 通用回调（如对话框的取消按钮）。
 */
public interface Callback {

    void execute();
}
