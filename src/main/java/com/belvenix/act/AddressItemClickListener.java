/*
 * Opens the address editor for a tapped row by copying that address's fields into intent extras.
 * If the position is out of range or the list is missing, it logs the list instead; either way the
 * handler is wrapped in enter and exit trace calls.
 */
package com.belvenix.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.basic.R;
import com.belvenix.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddressItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final AddressActivity activity;
  AddressItemClickListener(AddressActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // Guards against a position at or past the end of the list. For example, position 3 with 3
    // entries (indices 0 to 2) goes to the log branch.
    if (activity.addresses != null && activity.addresses.size() > position) {
      Intent intent = new Intent(activity, EditAddrActivity.class);
      // Six extras carry the row's fields, each under the matching key name.
      intent.putExtra("mid", activity.addresses.get(position).mid);
      intent.putExtra("name", activity.addresses.get(position).name);
      intent.putExtra("phone", activity.addresses.get(position).phone);
      intent.putExtra("zone", activity.addresses.get(position).zone);
      intent.putExtra("street", activity.addresses.get(position).street);
      intent.putExtra("postcode", activity.addresses.get(position).postcode);
      activity.startActivity(intent);
      // The slide animation replaces the default transition, and it only applies to the activity
      // start just made when it is called right after startActivity.
      activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    } else {
      LogUtils.log(LogUtils.getTag(), LogUtils.getCallerInfo() + ",---serverAddressData=" + activity.addresses);
    }
    // This exit call runs on both branches, pairing with the enter call at the top.
    NBSEventTraceEngine.onItemClickExit();
  }
}
