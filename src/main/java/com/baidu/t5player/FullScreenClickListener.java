/*
 * Toggles the controller between orientations when the full-screen button is clicked. Portrait
 * switches to landscape, and any other configuration, including square or undefined, switches to
 * portrait. ControllerView.init installs it, and it stays until replaced.
 */
package com.baidu.t5player;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FullScreenClickListener implements View.OnClickListener {

    final ControllerView controller;
    final Context context;

    FullScreenClickListener(ControllerView controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if(controller.isPortrait(context)){
            controller.setLandscape(context);
        }else {
            controller.setPortrait(context);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
