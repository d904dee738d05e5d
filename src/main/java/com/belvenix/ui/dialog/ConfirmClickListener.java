/*
 * Click handler for the confirm button of CommonDialog's resource-id showConfirm: it dismisses the
 * dialog first and then calls the optional ClickListener, so the listener runs after dismiss has
 * been requested.
 */
package com.belvenix.ui.dialog;

import android.view.View;

import com.belvenix.listener.ClickListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmClickListener implements View.OnClickListener{
    final CommonDialog dialog;
    final ClickListener callback;

    ConfirmClickListener(CommonDialog dialog, ClickListener callback){
        this.dialog = dialog;
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        if(callback!=null){
            callback.onClick();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
