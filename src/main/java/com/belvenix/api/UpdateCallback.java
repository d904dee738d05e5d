/*
 * Handles the version-check response for UpdateChecker. It shows the loading dialog when the
 * request starts and hides it when the request ends, then compares the installed version code with
 * the server's vercode. It either shows a toast saying the app is current or asks the owner to
 * show the update dialog. The owner's cancelled flag suppresses the loading dialog and the toast.
 */
package com.belvenix.api;

import com.belvenix.basic.R;
import com.belvenix.entity.Configures;
import com.belvenix.util.LoadingDialog;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.AppUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class UpdateCallback extends ModelResponseHandler {

    final UpdateChecker owner;

    UpdateCallback(UpdateChecker checker, Class clazz) {
        super(clazz);
        owner = checker;
    }

    @Override
    public void onSuccess(Object model) {
        // The cast assumes the handler was built with Configures.class, as UpdateChecker builds
        // it.
        handleUpdateInfo((Configures) model);
    }

    @Override
    public void onStart() {
        if (!owner.cancelled) {
            LoadingDialog.showLoading(owner.activity);
        }
    }

    @Override
    public void onFinish() {
        if (!owner.cancelled) {
            LoadingDialog.dismissLoading();
        }
    }

    public void handleUpdateInfo(Configures result) {
        if (result != null && result.data != null) {
            int versionCode = AppUtils.getVersionCode(owner.activity.getApplicationContext());
            String vercode = result.data.vercode;
            if (owner.isUpToDate(versionCode, vercode)) {
                if (!owner.cancelled)
                    ToastUtils.show(owner.activity.getApplicationContext(), owner.activity.getString(R.string.update_current_is_latest));
            } else {
                owner.showUpdateDialog(result);
            }

        }
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        Logs.i("检查更新：" + s);
    }
}
