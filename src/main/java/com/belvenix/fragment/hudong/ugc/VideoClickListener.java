/*
 * Sends a debounced click from a view bound by MyUGCDetailFragment$$ViewBinder to
 * MyUGCDetailFragment.videoClick, without using which view was clicked.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
  final MyUGCDetailFragment$$ViewBinder binder;
  final MyUGCDetailFragment fragment;

  VideoClickListener(MyUGCDetailFragment$$ViewBinder binder, MyUGCDetailFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.videoClick();
  }
}
