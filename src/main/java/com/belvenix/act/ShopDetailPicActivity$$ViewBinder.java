/*
 * Binds the image view of ShopDetailPicActivity to its imageViewShow field and attaches a click
 * listener built from this binder and the activity. unbind clears the field so the activity keeps
 * no view reference.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ShopDetailPicActivity$$ViewBinder<T extends ShopDetailPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewShow, "field 'imageViewShow' and method 'click'");
    target.imageViewShow = finder.castView(view, R.id.imageViewShow, "field 'imageViewShow'");
    view.setOnClickListener(new ShopPicClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.imageViewShow = null;
  }
}
