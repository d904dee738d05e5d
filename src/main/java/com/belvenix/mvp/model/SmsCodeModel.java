/*
 * Handles the SMS-code screen for three flows: requesting a code, logging in with one, and
 * checking one during password recovery. Each method fires one ApiService request and reacts in
 * its callback. Results leave through the SmsCodeUi countdown, toasts, finishing the activity or
 * EventBus events. Unlike the registration model, no button state is managed here.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.VerifyCodeResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.entity.event.FindPasswordEvent;
import com.belvenix.entity.event.LoginSuccessEvent;
import com.belvenix.mvp.ui.SmsCodeUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.GsonUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class SmsCodeModel {

    @Inject
    public SmsCodeModel() {
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCodeDynamic(final Activity activity, String mobile, String captcha, final SmsCodeUi ui) {
        // A null or empty captcha sends nothing and gives the UI no callback.
        if (!StringUtils.isEmptyOrNull(captcha)) {
            ApiService.requestSmsCode(activity, mobile, captcha, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
                @Override
                public void onSuccess(VerifyCodeResponse model) {
                    super.onSuccess(model);
                    if (model == null)
                        return;
                    ToastUtils.show(activity, model.message);
                    // Only an ok status starts the countdown; a null reply is ignored silently.
                    if (model.status.equalsIgnoreCase("ok")) {
                        ui.setCountDownTimerStart();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    Logs.i("短信验证码：" + response);
                }
            });
        }
    }

    /**
     * 手机验证码登陆
     *
     * @param username 用户名（手机号）
     * @param smsCode  短信验证码
     */
    public void login(final Activity activity, String username, String smsCode, final SmsCodeUi ui) {
        // A missing activity or an empty code returns before any request is made.
        if (activity == null || StringUtils.isEmptyOrNull(smsCode)) {
            return;
        }

        ApiService.verifyDynamicLogin(activity, username, smsCode, new ModelResponseHandler<LoginResponse>(LoginResponse.class) {
            @Override
            public void onSuccess(LoginResponse model) {
                super.onSuccess(model);
                // On ok the mobile is saved and a LoginSuccessEvent carries the uid before the
                // activity closes; other statuses do nothing in this overload.
                if (model != null && model.status.equals("ok")) {
                    UserSession.saveMobile(activity, model.data.mobile);
                    EventBus.getDefault().post(new LoginSuccessEvent(model.data.uid));
                    activity.finish();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Toasts the message field read straight from the raw JSON text, so the server's
                // message shows whether or not login succeeded.
                ToastUtils.show(activity, GsonUtils.getResult(result, "message"));
            }
        });
    }

    /**
     * 找回密码（检查短信验证码）
     */
    public void checkSmsCode(final Activity activity, final String mobile, String smsCode, final SmsCodeUi ui) {
        if (activity == null || StringUtils.isEmptyOrNull(smsCode)) {
            return;
        }
        // Only the SMS code is sent; the mobile is used just for the event posted on success.
        ApiService.resetPasswordByCode(activity, smsCode, new ModelResponseHandler<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse model) {
                super.onSuccess(model);
                if (model != null) {
                    // 验证成功后发送找回密码事件
                    if ("ok".equalsIgnoreCase(model.status)) {
                        // The event carries the mobile and an empty string; non-ok replies toast
                        // instead, and a null reply does nothing.
                        EventBus.getDefault().post(new FindPasswordEvent(3, mobile, ""));
                    } else {
                        ToastUtils.show(activity, model.message);
                    }
                }
            }
        });
    }
}
