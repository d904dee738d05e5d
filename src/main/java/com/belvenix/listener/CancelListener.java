/*
 * An abstract class rather than an interface, so implementers must subclass it.
 * CancelUploadCallback calls onCancel.
 */
package com.belvenix.listener;

/**
 * 上传进度对话框的取消标记：取消时调用 onCancel() 中止上传。
 */
public abstract class CancelListener {

    public abstract void onCancel();
}
