/*
 * Wires MyProfileActivity to its layout: it fills six view fields on the target (nickname, real
 * name, gender, education, ID code, avatar) and attaches one click listener to each of six
 * clickable views, all described as the onClick method. Each listener is built from this binder
 * and the target. unbind nulls only the six fields and leaves the listeners on the views.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class MyProfileActivity$$ViewBinder<T extends MyProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the description string only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    // castView converts the found view to the field's declared type, reporting the same
    // description if the types do not match.
    target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.et_realname, "field 'et_realname'");
    target.et_realname = finder.castView(view, R.id.et_realname, "field 'et_realname'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tv_education'");
    target.tv_education = finder.castView(view, R.id.tv_education, "field 'tv_education'");
    view = finder.findRequiredView(source, R.id.et_ID_code, "field 'et_ID_code'");
    target.et_ID_code = finder.castView(view, R.id.et_ID_code, "field 'et_ID_code'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    // These six ids match the @OnClick list in MyProfileActivity, so each click ends in that
    // activity's onClick switch.
    view = finder.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
    view.setOnClickListener(
      new ProfileAvatarClickListener(
        this,
        target));
    view = finder.findRequiredView(source, R.id.layout_gender, "method 'onClick'");
    view.setOnClickListener(
      new ProfileGenderClickListener(
        this,
        target));
    view = finder.findRequiredView(source, R.id.layout_education, "method 'onClick'");
    view.setOnClickListener(
      new ProfileEducationClickListener(
        this,
        target));
    view = finder.findRequiredView(source, R.id.tv_modify_password, "method 'onClick'");
    view.setOnClickListener(
      new ProfileModifyPasswordClickListener(
        this,
        target));
    view = finder.findRequiredView(source, R.id.tv_set_address, "method 'onClick'");
    view.setOnClickListener(
      new ProfileAddressClickListener(
        this,
        target));
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(
      new ProfileSaveClickListener(
        this,
        target));
  }

  /**
   * Only the bound fields are cleared; nothing here removes the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.et_nickname = null;
    target.et_realname = null;
    target.tv_gender = null;
    target.tv_education = null;
    target.et_ID_code = null;
    target.iv_avatar = null;
  }
}
