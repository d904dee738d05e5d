/*
 * Keeps at most one blocking progress dialog in a static field.
 */
package com.belvenix.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belvenix.basic.R;

/**
 * 全局唯一的“加载中”对话框。
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void showLoading(Activity activity) {
        // Closing any earlier dialog first keeps a single one on screen even when calls overlap.
        dismissLoading();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        // Back cannot close it, so dismissLoading must be called.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so the static field does not keep the Activity.
        dialog = null;
    }
}
