/*
 * Binds SmsCodeVerifyFragment's phone and password labels, the code EditText, the get-code link
 * and the login button. The link and the button each get their own listener. Both listeners call
 * the same fragment.onClick(view), which tells the two views apart by id.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class SmsCodeVerifyFragment$$ViewBinder<T extends SmsCodeVerifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws when its id is absent from source, so the layout must
        // contain all five ids.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password'");
        target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
        target.tvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'");
        view.setOnClickListener(
          new VerifyCodeClickListener(this, target));
        // view is reused here, which is why the link's listener is attached before the variable
        // moves on to the button.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view.setOnClickListener(
          new LoginButtonClickListener(this, target));
    }

    /**
     * Nulls all five fields; the listeners stay attached.
     */
    @Override public void unbind(T target) {
        target.tv_phone = null;
        target.tv_password = null;
        target.et_password = null;
        target.tvGetVerifyCode = null;
        target.btn_login = null;
    }
}
