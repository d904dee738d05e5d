/*
 * ButterKnife binder for LoginFragment. It binds the mobile, password and login button fields and
 * routes taps on the login button and the find-password text to listener objects. unbind clears
 * only the three stored fields.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The login button is both stored in a field and given a click listener, so its view must be
    // cast before view is reused.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
    // tv_find_password is looked up for its click only and is never stored, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_find_password, "method 'onFindPassword'");
    view.setOnClickListener(new FindPasswordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.etMobile = null;
    target.etPassword = null;
    target.btnLogin = null;
  }
}
