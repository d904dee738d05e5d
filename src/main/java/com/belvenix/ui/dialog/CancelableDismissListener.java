/*
 * Click handler set on the dialog's root container: a tap closes the dialog only while
 * CommonDialog.cancelable is true, and setCancelable keeps that flag in step with the Dialog's
 * own.
 */
package com.belvenix.ui.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelableDismissListener implements View.OnClickListener{
    final CommonDialog dialog;

    CancelableDismissListener(CommonDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(dialog.cancelable){
            dialog.dialog.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
