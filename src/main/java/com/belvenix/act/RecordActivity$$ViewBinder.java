/*
 * Wires RecordActivity's layout views into its fields and clears them again on unbind. bind looks
 * up each required view by id and casts it into the matching field. It also attaches a separate
 * click listener to the start and stop buttons. unbind nulls the same four fields, so the activity
 * holds no view references afterwards.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout change shows up here by field name.
    view = finder.findRequiredView(source, R.id.min, "field 'minText'");
    target.minText = finder.castView(view, R.id.min, "field 'minText'");
    view = finder.findRequiredView(source, R.id.sec, "field 'secText'");
    target.secText = finder.castView(view, R.id.sec, "field 'secText'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'start' and method 'onClick'");
    target.start = finder.castView(view, R.id.btn_start, "field 'start'");
    // Each button gets its own listener, and both are reported as calling onClick.
    view.setOnClickListener(new RecordStartClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_stop, "field 'stop' and method 'onClick'");
    target.stop = finder.castView(view, R.id.btn_stop, "field 'stop'");
    view.setOnClickListener(new RecordStopClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.minText = null;
    target.secText = null;
    target.start = null;
    target.stop = null;
  }
}
