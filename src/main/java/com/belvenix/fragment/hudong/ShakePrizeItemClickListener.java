/*
 * Forwards a tap on a row of the shake prize list to ShakePrizeFragment.listOnItemClick with the
 * row position. The call is wrapped in the enter and exit hooks of NBSEventTraceEngine.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShakePrizeItemClickListener
        implements AdapterView.OnItemClickListener {
    final ShakePrizeFragment$$ViewBinder binder;
    final ShakePrizeFragment fragment;

    ShakePrizeItemClickListener(ShakePrizeFragment$$ViewBinder viewbinder, ShakePrizeFragment fragment) {
        this.binder = viewbinder;
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        fragment.listOnItemClick(position);
        NBSEventTraceEngine.onItemClickExit();
    }
}
