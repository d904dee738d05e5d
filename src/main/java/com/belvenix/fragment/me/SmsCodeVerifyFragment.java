/*
 * Drives the SMS-code step: it shows the phone number, takes a code and hands it to an
 * SmsCodeUiCallback, either to log in or to check the code depending on type. The get-code link is
 * locked by a sixty-second countdown, which starts in initViews and can be restarted through
 * setCountDownTimerStart. createPresenter hands this fragment to SmsCodePresenter as its
 * SmsCodeUi. Phone and vcode come from the arguments set by newInstance.
 */
package com.belvenix.fragment.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.mvp.presenter.SmsCodePresenter;
import com.belvenix.mvp.ui.SmsCodeUi;
import com.belvenix.mvp.ui.SmsCodeUiCallback;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 验证码验证页面
 */

public class SmsCodeVerifyFragment extends BaseFragment implements SmsCodeUi {

    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_password)
    TextView tv_password;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @Bind(R.id.btn_login)
    Button btn_login;

    /**
     * Built with this fragment so its ticks write straight into tvGetVerifyCode; it ticks about
     * once a second for sixty seconds.
     */
    private CountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);

    private String phone;
    private String vcode;
    /**
     * onClick calls this without a null check, so it must be set before either view is tapped.
     */
    private SmsCodeUiCallback callback;
    /**
     * 1 logs in with the code and 2 checks it. Any other value leaves the label as laid out and
     * makes the button do nothing. Set it before initViews.
     */
    private int type = -1;   // 当前界面类型


    @Override
    public void setUiCallback(Object callback) {
        // The cast throws ClassCastException when the object is not an SmsCodeUiCallback.
        setCallback((SmsCodeUiCallback) callback);
    }

    public void setCallback(SmsCodeUiCallback callback) {
        this.callback = callback;
    }

    /**
     * Phone and vcode are kept in the arguments so they survive recreation. initViews reads them
     * back.
     */
    public static SmsCodeVerifyFragment newInstance(String phone, String vcode) {
        SmsCodeVerifyFragment fragment = new SmsCodeVerifyFragment();
        Bundle args = new Bundle();
        args.putString("key_phone", phone);
        args.putString("key_vcode", vcode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_code;
    }

    @Override
    public Presenter createPresenter() {
        return new SmsCodePresenter(getActivity(), this);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // getArguments is read without a check, so a fragment not made through newInstance fails
        // here.
        phone = getArguments().getString("key_phone");
        vcode = getArguments().getString("key_vcode");

        // An empty or null phone leaves the layout's own text in tv_phone.
        if (!StringUtils.isEmptyOrNull(phone)) {
            tv_phone.setText(phone);
        }

        // type is read once here; changing it later does not relabel the button, but it does
        // change what onClick calls.
        switch (type) {
            case 1:
                btn_login.setText(R.string.action_login);
                break;
            case 2:
                btn_login.setText(R.string.action_next);
                break;
            default:
                break;
        }

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only while the field has text; before the first edit, the
                // layout decides its state.
                if (TextUtils.isEmpty(s)) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }
        });

        // Starts on every initViews, so the first tick disables the link almost as soon as the
        // view appears.
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks before the views are unbound, which would otherwise keep writing to
        // the link while the step slides out.
        countDownTimer.cancel();
        super.onDestroyView();
    }


    @Override
    public void setGetSmsCodeEnable(boolean enable) {
        tvGetVerifyCode.setEnabled(enable);
    }

    @Override
    public void setCountDownTimerStart() {
        countDownTimer.start();
    }

    @OnClick({R.id.btn_login, R.id.tv_get_verify_code})
    void onClick(View view) {
        // Each path out of this method calls onClickEventExit exactly once to pair with this enter
        // call, including the early return below.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_login:
                String code = et_password.getText().toString();

                // For example, an empty field gives a toast and no callback call.
                if (StringUtils.isEmptyOrNull(code)) {
                    ToastUtils.show(getActivity(), R.string.error_invalid_smscode);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Any type other than 1 or 2 falls through with no call.
                switch (type) {
                    case 1:
                        callback.login(phone, code);
                        break;
                    case 2:
                        callback.checkSmsCode(phone, code);
                        break;
                }
                break;

            case R.id.tv_get_verify_code:
                // Asks for a new code with the phone and vcode taken from the arguments.
                callback.getSmsCodeDynamic(phone, vcode);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
