/*
 * Handles a pick in the education choice dialog: it shows the chosen label on the profile screen,
 * then closes the dialog.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.ui.dialog.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EducationItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final MyProfileActivity activity;
  final String[] items;
  final CommonDialog dialog;
  EducationItemClickListener(MyProfileActivity activity, String[] items, CommonDialog dialog) {
    this.activity = activity; this.items = items; this.dialog = dialog;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              NBSEventTraceEngine.onItemClickEnter(view, position, this);
              // The position indexes items directly, so the list shown must present the entries in
              // the same order as this array. A position outside the array throws
              // ArrayIndexOutOfBoundsException before the dialog is dismissed.
              activity.tv_education.setText(items[position]);
              dialog.dismiss();
              NBSEventTraceEngine.onItemClickExit();
  }
}
