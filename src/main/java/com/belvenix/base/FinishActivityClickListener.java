/*
 * Back-icon click handler set by BaseActivity.initTitleBar; it finishes the owning activity
 * between click-tracing enter and exit hooks.
 */
package com.belvenix.base;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishActivityClickListener implements View.OnClickListener {

    final BaseActivity activity;

    FinishActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }

}
