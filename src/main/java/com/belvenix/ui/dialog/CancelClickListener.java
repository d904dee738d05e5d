/*
 * Click handler for the cancel button built by CommonDialog's resource-id showConfirm: it runs the
 * optional Callback first, then dismisses the dialog, so the callback runs before the dismissal.
 */
package com.belvenix.ui.dialog;

import android.view.View;

import com.belvenix.listener.Callback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelClickListener implements View.OnClickListener{

    final Callback callback;
    final CommonDialog dialog;

    CancelClickListener(CommonDialog dialog, Callback callback){
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(callback!=null){
            callback.execute();
        }
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
