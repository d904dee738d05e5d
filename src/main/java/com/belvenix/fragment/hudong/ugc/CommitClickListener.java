/*
 * Sends a debounced click on the commit button to UploadUGCFragment.onClick. There the login
 * check, the video cooldown check and the upload call run in that order.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final UploadUGCFragment$$ViewBinder binder;
  final UploadUGCFragment fragment;

  CommitClickListener(UploadUGCFragment$$ViewBinder binder, UploadUGCFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
