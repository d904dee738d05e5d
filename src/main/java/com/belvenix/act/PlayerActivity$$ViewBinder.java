/*
 * Binds PlayerActivity's three view fields to its layout. The player view and the container are
 * cast to their declared types, while the bottom view is assigned as a plain View with no cast.
 * unbind nulls the same three fields.
 */
package com.belvenix.act;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidu.t5player.T5PlayerView;
import com.belvenix.basic.R;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.t5player, "field 't5player'");
    target.t5player = finder.<T5PlayerView>castView(view, R.id.t5player, "field 't5player'");
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBottom = view;
    // This container is later passed to the player through setT5PlayerContainer.
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layout_container'");
    target.layout_container = finder.<ViewGroup>castView(view, R.id.layout_container, "field 'layout_container'");
  }

  @Override public void unbind(T target) {
    target.t5player = null;
    target.vBottom = null;
    target.layout_container = null;
  }
}
