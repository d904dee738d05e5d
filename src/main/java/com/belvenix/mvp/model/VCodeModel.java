/*
 * Verification-code calls for the login and password-recovery screens, each sent through
 * ApiService. One request fetches the image code. The other two send the user's phone number and
 * typed image code to ask for an SMS code. Each request's handler disables the related VCodeUi
 * controls in onStart and enables them again in onFinish, so the user cannot send a second request
 * while one is running. On an "ok" reply the SMS requests post an EventBus event instead of
 * calling the UI, so whichever screen subscribes moves to the next step.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.entity.VerifyCodeResponse;
import com.belvenix.entity.event.FindPasswordEvent;
import com.belvenix.entity.event.LoginNextStepEvent;
import com.belvenix.mvp.ui.VCodeUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class VCodeModel {
    @Inject
    public VCodeModel() {

    }

    /**
     * Only the image-code control is locked while this runs. The decrypted payload of a typed
     * reply becomes the displayed bitmap, and the raw reply string is only logged.
     */
    public void getVerifyCode(final Activity context, final VCodeUi ui) {
        ApiService.requestVerifyCode(context, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                ui.setImgVcodeEnable(false);
            }

            @Override
            public void onSuccess(VerifyCodeResponse response) {
                super.onSuccess(response);
                ui.setBitmap(response.getDecryptData());
            }

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                Logs.i("图片验证码：" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.setImgVcodeEnable(true);
            }
        });
    }

    /**
     * When the image code is null or empty, this returns without a request, a toast or any UI
     * change, so the caller must check input first.
     */
    public void getSmsCodeDynamic(final Activity activity, final String mobileString, final String imgVcodeString, final VCodeUi ui) {
        if (StringUtils.isEmptyOrNull(imgVcodeString)) {
            return;
        }
        ApiService.requestSmsCode(activity, mobileString, imgVcodeString, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                // Both the image-code control and the SMS button are disabled, so neither the
                // captcha nor the SMS request can be sent twice while this request runs.
                ui.setImgVcodeEnable(false);
                ui.setGetSmsCodeButtonEnable(false);
            }

            @Override
            public void onSuccess(VerifyCodeResponse response) {
                super.onSuccess(response);
                // A null parsed reply ends the handling here, before the toast and the status
                // checks.
                if (response == null)
                    return;
                // The server's message is always shown, whatever the status, before the reply is
                // checked.
                ToastUtils.show(activity, response.message);
                // The status is compared without regard to case, so "OK" and "ok" both count as
                // success. On success the phone number and image code go out in a
                // LoginNextStepEvent.
                if (response.status.equalsIgnoreCase("ok")) {

                    EventBus.getDefault().post(new LoginNextStepEvent(mobileString, imgVcodeString));
                }
                // This check does not depend on the status check. It offers registration whenever
                // the message contains the phrase for "does not exist".
                if (response.message.contains("不存在")) {
                    ui.showRegisterDialog();
                }
            }

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                Logs.i("短信验证码：" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.setImgVcodeEnable(true);
                ui.setGetSmsCodeButtonEnable(true);
            }
        });
    }

    /**
     * Follows the same steps as getSmsCodeDynamic, but calls the password-recovery endpoint and
     * posts a different event on success.
     */
    public void getFindPasswordSmsCode(final Activity activity, final String mobileString, final String imgVcodeString, final VCodeUi ui) {
        if (StringUtils.isEmptyOrNull(imgVcodeString)) {
            return;
        }
        ApiService.requestFindPassword(activity, mobileString, imgVcodeString, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                ui.setImgVcodeEnable(false);
                ui.setGetSmsCodeButtonEnable(false);
            }

            @Override
            public void onSuccess(VerifyCodeResponse response) {
                super.onSuccess(response);
                if (response == null)
                    return;
                ToastUtils.show(activity, response.message);
                if (response.status.equalsIgnoreCase("ok")) {
                    // The subscriber receives the literal 2 as the first argument, along with the
                    // phone number and image code.
                    EventBus.getDefault().post(new FindPasswordEvent(2, mobileString, imgVcodeString));
                }
                if (response.message.contains("不存在")) {
                    ui.showRegisterDialog();
                }
            }

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                Logs.i("短信验证码：" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.setImgVcodeEnable(true);
                ui.setGetSmsCodeButtonEnable(true);
            }
        });
    }
}
