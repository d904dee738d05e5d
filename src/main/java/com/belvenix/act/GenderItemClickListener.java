/*
 * Handles a pick in the gender choice dialog. It shows the chosen label on the profile screen,
 * stores a matching sex code there, and closes the dialog.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.ui.dialog.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GenderItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final MyProfileActivity activity;
  final String[] items;
  final CommonDialog dialog;
  GenderItemClickListener(MyProfileActivity activity, String[] items, CommonDialog dialog) {
    this.activity = activity; this.items = items; this.dialog = dialog;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              NBSEventTraceEngine.onItemClickEnter(view, position, this);
              activity.tv_gender.setText(items[position]);
              // Position 0 maps to "1" and every other position to "2". The first entry of items
              // must therefore be the option coded "1"; position 1, or any later one, gives "2".
              activity.sex = position == 0 ? "1" : "2";
              dialog.dismiss();
              NBSEventTraceEngine.onItemClickExit();
  }
}
