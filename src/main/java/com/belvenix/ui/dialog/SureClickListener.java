/*
 * Click handler for the sure button of the string showConfirm: it dismisses the dialog and then
 * calls the optional ClickListener, and with a null listener the click only closes the dialog.
 */
package com.belvenix.ui.dialog;

import android.view.View;

import com.belvenix.listener.ClickListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SureClickListener implements View.OnClickListener{
    final CommonDialog dialog;
    final ClickListener callback;

    SureClickListener(CommonDialog dialog, ClickListener callback){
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
