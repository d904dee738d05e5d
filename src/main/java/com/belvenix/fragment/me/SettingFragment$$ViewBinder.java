/*
 * ButterKnife view binder for SettingFragment. bind looks up each view by id in source, casts the
 * four field views into the fragment and attaches one click listener per click method. unbind
 * clears the fields. Every listener receives both this binder and the target.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, putting the description string in the
    // message. Every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    // castView fails if the view found is not a TextView. The description names the field for the
    // error.
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = (TextView) finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.cb_save_mode, "field 'cbSaveMode'");
    target.cbSaveMode = (CheckBox) finder.castView(view, R.id.cb_save_mode, "field 'cbSaveMode'");
    // The btn_logout view serves twice. It is stored in btnLogout and also gets
    // LogoutClickListener, as the description says.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'showLogoutDialog'");
    target.btnLogout = (Button) finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new LogoutClickListener(this, target));
    // These layouts get only click listeners. No field holds them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.layout_check_update, "method 'chkVersionUpdate'");
    view.setOnClickListener(new SettingCheckUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_save_mode, "method 'switchSaveMode'");
    view.setOnClickListener(new SettingSaveModeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_legal, "method 'skipToLegal'");
    view.setOnClickListener(new LegalClickListener(this, target));
  }

  /**
   * Only fields are nulled. The click listeners stay on the views and keep their target reference
   * until the views are released.
   */
  @Override public void unbind(T target) {
    target.tvVersion = null;
    target.tvCacheSize = null;
    target.cbSaveMode = null;
    target.btnLogout = null;
  }
}
