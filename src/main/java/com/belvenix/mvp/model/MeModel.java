/*
 * Runs the profile screen's two server calls and applies their results. getUser fetches a user
 * record, stores it and an auth pair in UserSession, then hands it to MeUi. sign performs a
 * check-in, disables the sign control, updates credits and confirms with a dialog. Both return at
 * once on a null activity, and results arrive later through ModelResponseHandler callbacks.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.basic.R;
import com.belvenix.entity.Auth;
import com.belvenix.entity.SignResponse;
import com.belvenix.entity.UserResponse;
import com.belvenix.listener.ClickListener;
import com.belvenix.mvp.ui.MeUi;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Me Model
 *
 */
public class MeModel {

    @Inject
    public MeModel() {
    }

    public void getUser(final Activity activity, String uid, final MeUi ui) {

        if (activity == null || uid == null)
            return;

        ApiService.getUserInfo(activity, uid, new ModelResponseHandler<UserResponse>(UserResponse.class) {
            @Override
            public void onSuccess(UserResponse response) {
                super.onSuccess(response);
                // Only an "ok" status stores anything. The user and the auth pair are both saved
                // before showUser runs, and the numeric uid is turned into text, e.g. 42 becomes
                // "42".
                if (response != null && "ok".equals(response.status)) {
                    UserSession.saveUser(activity, response.data);
                    Auth auth = new Auth();
                    auth.uid = String.valueOf(response.data.uid);
                    auth.token = response.data.token;
                    UserSession.saveAuth(activity, auth);
                    ui.showUser(response.data);
                }
                // The server message is toasted whenever it is present, whatever the status, so a
                // successful fetch can also show a toast.
                if(response != null && response.message !=null){
                    ToastUtils.show(activity,response.message);
                }

            }
        });
    }

    public void sign(final Activity activity, final MeUi ui) {

        if (activity == null)
            return;

        ApiService.signIn(activity, new ModelResponseHandler<SignResponse>(SignResponse.class) {
            @Override
            public void onSuccess(SignResponse response) {
                super.onSuccess(response);

                // Status checks here ignore case, unlike getUser; any "no" reply shows its message
                // before the checks below.
                if (response!=null && "no".equalsIgnoreCase(response.status)){
                    ToastUtils.show(activity,response.message);
                }

                if (response != null && "ok".equalsIgnoreCase(response.status)) {
                    ui.setSignEnable(false);
                    UserSession.getUser().issign = "1";
                    ui.setTotalCredit(response.data.total_credits);
                    // Show dialog info.
                    CommonDialog dialog = new CommonDialog(activity, String.format(activity.getString(R.string.warn_sign_success), response.data.add_credits));
                    dialog.showMessage(response.message);
                    dialog.showConfirm(R.string.str_sure, new ClickListener() {
                        @Override
                        public void onClick() {
                        }
                    });
                    dialog.show();
                }

                // A "no" reply with exactly this message is treated as already signed in. The
                // control is disabled and the session flag is set, as in the ok branch, but no
                // credits or dialog are shown.
                if (response != null && "no".equalsIgnoreCase(response.status) && "已经签到".equals(response.message)){
                    ui.setSignEnable(false);
                    UserSession.getUser().issign = "1";
                }

            }
        });

    }
}
