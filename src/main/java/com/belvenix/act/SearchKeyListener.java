/*
 * Key listener on the search screen that starts the holder's search when Enter is pressed.
 */
package com.belvenix.act;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements android.view.View.OnKeyListener {
  final SearchActivity.SearchViewHolder holder;
  final SearchActivity activity;
  SearchKeyListener(SearchActivity.SearchViewHolder holder, SearchActivity activity) {
    this.holder = holder; this.activity = activity;
  }
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the ACTION_DOWN event of Enter searches, so one key press searches once rather than on
    // both down and up. That down event is consumed; all other key events return false and pass
    // through.
    if ((KeyEvent.KEYCODE_ENTER == keyCode)
        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
      holder.onSearch();
      return true;
    }
    return false;
  }
}
