/*
 * Argument-free handler implemented by RestoreDraftCallback, ShowVideoChooserCallback and
 * RegisterDialogConfirmListener.
 */
package com.belvenix.listener;

/**
 * 对话框按钮点击回调。
 */
public interface ClickListener {

    void onClick();
}
