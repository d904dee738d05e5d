/*
 * ButterKnife binder for MeFragment. It stores the avatar, name, level and sign views, and gives
 * the sign icon and five layout rows each their own listener object, built with this binder and
 * the fragment. unbind clears only the four stored fields. The row layouts are looked up only to
 * attach their click listeners.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    // iv_sign is both stored and clickable, so it gets a field and a listener.
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClick'");
    target.ivSign = (ImageView) finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view.setOnClickListener(new SignClickListener(this, target));
    // Each row has its own listener class. Their description strings all name onViewClick, which
    // branches on the view id.
    view = finder.findRequiredView(source, R.id.layout_me_setting, "method 'onViewClick'");
    view.setOnClickListener(new SettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_profile, "method 'onViewClick'");
    view.setOnClickListener(new ProfileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_user, "method 'onViewClick'");
    view.setOnClickListener(new UserLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_exchange, "method 'onViewClick'");
    view.setOnClickListener(new ExchangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_me_share, "method 'onViewClick'");
    view.setOnClickListener(new ShareClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.ivSign = null;
  }
}
