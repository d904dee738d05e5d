/*
 * Click handler for the cancel button of the string showConfirm: it only dismisses the dialog,
 * with no callback.
 */
package com.belvenix.ui.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissClickListener implements View.OnClickListener{
    final CommonDialog dialog;

    DismissClickListener(CommonDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
