/*
 * Sends a debounced click on the add-video view to UploadUGCFragment.onClick. There the one-video
 * check and the first-time tips dialog run before the chooser opens.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVideoClickListener extends DebouncingOnClickListener {
  final UploadUGCFragment$$ViewBinder binder;
  final UploadUGCFragment fragment;

  AddVideoClickListener(UploadUGCFragment$$ViewBinder binder, UploadUGCFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
