/*
 * Drives phone registration as chains of asynchronous ApiService calls, where each callback starts
 * the next step. getVerifyCode fetches a captcha and hands its decrypted text to
 * getSmsCodeDynamic, which asks for the SMS code. register creates the account, then logs in with
 * the credentials the server returns, and getUser then saves the user and auth and closes the
 * activity. The model keeps no state of its own; the RegisterUi button flags carry it, disabled
 * when a chain starts and re-enabled wherever that chain stops.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.RegisterResponse;
import com.belvenix.entity.UserResponse;
import com.belvenix.entity.VerifyCodeResponse;
import com.belvenix.mvp.ui.RegisterUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.tencent.android.tpush.XGPushManager;
import com.belvenix.entity.Auth;

import javax.inject.Inject;

public class RegisterModel {

    /**
     * Takes nothing and holds no fields, so any instance behaves like any other.
     */
    @Inject
    public RegisterModel() {
    }

    /**
     * 获取图形验证码
     *
     * @param mobile 手机号
     * @param ui     界面对象
     */
    public void getVerifyCode(final Activity activity, final String mobile, final RegisterUi ui) {
        // The get-SMS button stays disabled across both the captcha and the SMS request. It is
        // re-enabled on a null model, an empty captcha, a failure, or a non-ok SMS reply.
        ApiService.requestVerifyCode(activity, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                ui.setGetSmsButtonEnable(false);
            }

            @Override
            public void onSuccess(VerifyCodeResponse model) {
                super.onSuccess(model);
                if (model != null) {
                    // An empty or null decrypted captcha sends no SMS request; getSmsCodeDynamic
                    // re-enables the button then.
                    getSmsCodeDynamic(activity, mobile, model.getDecryptData(), ui);
                } else {
                    ui.setGetSmsButtonEnable(true);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ui.setGetSmsButtonEnable(true);
            }

            // This raw-text overload only logs the captcha reply and leaves the button alone.
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i("图片验证码：" + response);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCodeDynamic(final Activity activity, String mobile, String captcha, final RegisterUi ui) {
        // A null or empty captcha sends nothing and re-enables the button at once, so the button
        // never stays disabled after the captcha step.
        if (!StringUtils.isEmptyOrNull(captcha)) {
            ApiService.requestSmsCodeV4(activity, mobile, captcha, new ModelResponseHandler<VerifyCodeResponse>(VerifyCodeResponse.class) {
                @Override
                public void onSuccess(VerifyCodeResponse model) {
                    super.onSuccess(model);
                    if (model == null) {
                        ui.setGetSmsButtonEnable(true);
                        return;
                    }
                    ToastUtils.show(activity, model.message);
                    // The check ignores case, so OK and ok both start the countdown, and on that
                    // path the button is left disabled.
                    if (model.status.equalsIgnoreCase("ok")) {
                        ui.setCountDownTimerStart();
                    } else {
                        ui.setGetSmsButtonEnable(true);
                    }
                    // This is checked apart from status: a reply whose message contains the
                    // already-registered phrase also opens the login dialog, whatever happened to
                    // the countdown.
                    if (model.message.contains("已经注册")) {
                        ui.showLoginDialog();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    Logs.i("短信验证码：" + response);
                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    ui.setGetSmsButtonEnable(true);
                }
            });
        } else {
            ui.setGetSmsButtonEnable(true);
        }
    }

    /**
     * The API call takes the SMS code before the password, the reverse of this method's parameter
     * order.
     */
    public void register(final Activity activity, final String mobile, String psw, String smsCode, final RegisterUi ui) {
        ApiService.register(activity, mobile, smsCode, psw, new ModelResponseHandler<RegisterResponse>(RegisterResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                ui.setRegisterButtonEnable(false);
            }

            @Override
            public void onSuccess(RegisterResponse model) {
                super.onSuccess(model);
                // On the ok path the register button stays off; login and getUser re-enable it
                // where the chain ends.
                if (model != null && "ok".equalsIgnoreCase(model.status)) {
                    RegisterResponse.RegisterData.RegisterUserInfo user = model.data.getRegisterUserInfo();
                    XGPushManager.registerPush(activity.getApplicationContext(), mobile);
                    // Logs in with the username and password from the reply, not the mobile and
                    // psw given here, while push registration uses the mobile number.
                    login(activity, user.username, user.password, ui);
                } else {
                    ui.setRegisterButtonEnable(true);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ui.setRegisterButtonEnable(true);
            }
        });

    }

    /**
     * 根据手机号和密码登录
     */
    public void login(final Activity activity, String mobile, String password, final RegisterUi ui) {
        ApiService.verifyLogin(activity, mobile, password, new ModelResponseHandler<LoginResponse>(LoginResponse.class) {
            @Override
            public void onSuccess(LoginResponse model) {
                super.onSuccess(model);
                if (model != null) {
                    ToastUtils.show(activity, model.message);
                    // Only ok moves on to getUser with the returned uid; a null reply, any other
                    // status or a failure re-enables the button here.
                    if ("ok".equalsIgnoreCase(model.status)) {
                        getUser(activity, model.data.uid, ui);
                    } else {
                        ui.setRegisterButtonEnable(true);
                    }
                } else {
                    ui.setRegisterButtonEnable(true);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ui.setRegisterButtonEnable(true);
            }
        });
    }

    /**
     * 获取User
     */
    public void getUser(final Activity activity, String userId, final RegisterUi ui) {
        ApiService.getUserInfo(activity, userId, new ModelResponseHandler<UserResponse>(UserResponse.class) {
            @Override
            public void onSuccess(UserResponse model) {
                super.onSuccess(model);
                // This is an exact, case-sensitive match, unlike the earlier status checks.
                if (model != null && model.status.equals("ok")) {
                    UserSession.saveUser(activity, model.data);
                    // Auth stores uid as text through String.valueOf together with the token,
                    // saved after the user record and before the activity closes.
                    Auth auth = new Auth();
                    auth.uid = String.valueOf(model.data.uid);
                    auth.token = model.data.token;
                    UserSession.saveAuth(activity, auth);
                    activity.finish();
                }
                // The message toast shows on an ok reply and on a non-ok reply alike.
                if (model != null && model.message != null) {
                    ToastUtils.show(activity, model.message);
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the register button however the request ended, closing the disable
                // that began in register.
                super.onFinish();
                ui.setRegisterButtonEnable(true);
            }
        });
    }

}
