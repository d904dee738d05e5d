/*
 * Wraps a caller's item listener for CommonDialog's lists: the wrapped listener runs first, while
 * the dialog is still open, and the dialog is dismissed afterwards only when dismissAfter is set.
 */
package com.belvenix.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ListItemClickListener implements AdapterView.OnItemClickListener{
    final CommonDialog dialog;
    final AdapterView.OnItemClickListener listener;
    final boolean dismissAfter;

    ListItemClickListener(CommonDialog dialog, AdapterView.OnItemClickListener listener, boolean dismissAfter){
        this.dialog = dialog;
        this.listener = listener;
        this.dismissAfter = dismissAfter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A null listener is allowed; the click then only dismisses, or does nothing when
        // dismissAfter is false.
        if(listener!=null){
            listener.onItemClick(parent, view, position, id);
        }
        if(dismissAfter){
            dialog.dismiss();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
