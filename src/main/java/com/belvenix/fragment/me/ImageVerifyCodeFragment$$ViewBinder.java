/*
 * ButterKnife view binder for ImageVerifyCodeFragment. bind looks up each required view in the
 * source, casts it into the target's field, and attaches click listeners to the captcha image and
 * the SMS-code button. unbind nulls the same four fields so the fragment keeps no views after its
 * layout is gone.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ImageVerifyCodeFragment$$ViewBinder<T extends ImageVerifyCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so each listener must be set right after its matching find,
    // before view is reassigned.
    View view;
    // findRequiredView fails when the id is absent from the source, and the text argument names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = (EditText) finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'et_vcode'");
    target.et_vcode = (EditText) finder.castView(view, R.id.et_vcode, "field 'et_vcode'");
    view = finder.findRequiredView(source, R.id.iv_vcode, "field 'iv_vcode' and method 'onClick'");
    target.iv_vcode = (ImageView) finder.castView(view, R.id.iv_vcode, "field 'iv_vcode'");
    view.setOnClickListener(new VCodeImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onClick'");
    target.btnGetSmsCode = (Button) finder.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'");
    view.setOnClickListener(new GetSmsCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.et_username = null;
    target.et_vcode = null;
    target.iv_vcode = null;
    target.btnGetSmsCode = null;
  }
}
