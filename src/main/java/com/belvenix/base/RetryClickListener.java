/*
 * Retry-button handler: calls requestData again for the current page, unchanged, between
 * click-tracing enter and exit hooks so the click is recorded.
 */
package com.belvenix.base;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    RetryClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.requestData();
        NBSEventTraceEngine.onClickEventExit();
    }

}
