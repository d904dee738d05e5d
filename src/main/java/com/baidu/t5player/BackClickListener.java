/*
 * Handles a click on the controller's back button: if the current configuration is not portrait,
 * the controller is switched back to portrait layout and orientation; otherwise the click changes
 * nothing beyond the event trace calls.
 */
package com.baidu.t5player;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackClickListener implements View.OnClickListener {

    final ControllerView controller;
    final Context context;

    BackClickListener(ControllerView controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(!controller.isPortrait(context)){
            controller.setPortrait(context);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
