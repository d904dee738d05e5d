/*
 * Dismisses the owning MessagePopup when the clicked view is buttonClose, wrapping the handling in
 * the trace engine's enter and exit calls.
 */
package com.belvenix.ui;

import android.view.View;

import com.belvenix.basic.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseClickListener implements View.OnClickListener {
final MessagePopup popup;

CloseClickListener(MessagePopup popup) {
	this.popup = popup;
}

@Override
public void onClick(View view) {
	NBSEventTraceEngine.onClickEventEnter(view, this);
	if (view.getId() == R.id.buttonClose) {
		popup.dismiss();
	}
	NBSEventTraceEngine.onClickEventExit();
}
}
