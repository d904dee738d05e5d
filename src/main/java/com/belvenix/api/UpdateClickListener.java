/*
 * Confirm-button handler of the update dialog: it queues a download of the server's downurl
 * through the owner's startDownload, using the application context, and then shows the
 * update_backgournd toast.
 */
package com.belvenix.api;

import com.belvenix.basic.R;
import com.belvenix.entity.Configures;
import com.belvenix.listener.ClickListener;
import com.liuguangqiang.framework.utils.AppUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

class UpdateClickListener implements ClickListener {

    final UpdateChecker owner;
    final Configures configures;

    UpdateClickListener(UpdateChecker checker, Configures configures) {
        owner = checker;
        this.configures = configures;
    }

    @Override
    public void onClick() {
        String downurl = configures.data.downurl;
        owner.startDownload(owner.activity.getApplicationContext(), downurl, AppUtils.getVersionName(owner.activity.getApplicationContext()));
        ToastUtils.show(owner.activity, R.string.update_backgournd);
    }

}
