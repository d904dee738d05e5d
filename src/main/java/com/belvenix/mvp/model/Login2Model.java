/*
 * Performs a mobile and password login through ApiService.verifyLogin and drives the login screen
 * from the request lifecycle. The button is disabled in onStart and re-enabled in onFinish. On
 * status "ok" (any letter case) it stores the mobile number, posts a LoginSuccessEvent carrying
 * the uid, and closes the activity. Separately, the raw response's "message" field is toasted.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.event.LoginSuccessEvent;
import com.belvenix.mvp.ui.Login2Ui;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.GsonUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class Login2Model {
    @Inject
    public Login2Model() {
    }

    public void login(final Activity activity, String mobile, String pass, final Login2Ui ui) {
        ApiService.verifyLogin(activity, mobile, pass, new ModelResponseHandler<LoginResponse>(LoginResponse.class) {

            @Override
            public void onStart() {
                super.onStart();
                // Disabling here, and re-enabling in onFinish, keeps a second login request from
                // being sent while one is in flight.
                ui.setLoginButtonEnable(false);
            }

            @Override
            public void onSuccess(LoginResponse responseObj) {
                super.onSuccess(responseObj);
                // The check ignores case, so "OK" also counts as success. Any other status leaves
                // the activity open with the button re-enabled.
                if (responseObj != null && "ok".equalsIgnoreCase(responseObj.status)) {
                    UserSession.saveMobile(activity, responseObj.data.mobile);
                    EventBus.getDefault().post(new LoginSuccessEvent(responseObj.data.uid));
                    activity.finish();
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The message is read from the raw JSON for every response, so the user sees the
                // server's text on success and on failure alike.
                ToastUtils.show(activity, GsonUtils.getResult(response, "message"));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.setLoginButtonEnable(true);
            }
        });
    }
}
