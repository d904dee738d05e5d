/*
 * Binds RegisterActivity's five annotated fields to views by id and hooks both buttons up for
 * clicks; unbind clears the fields again.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'click'");
    target.btnGetSmsCode = finder.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'");
    // The two buttons get separate listener classes, but each one ends in target.click, which
    // branches on the view id.
    view.setOnClickListener(new RegisterSmsCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views.
    target.etMobile = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.btnGetSmsCode = null;
    target.btnRegister = null;
  }
}
