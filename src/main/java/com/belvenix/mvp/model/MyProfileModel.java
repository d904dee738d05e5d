/*
 * Reads and edits the logged-in user's profile and uploads a new avatar over ApiService, reporting
 * through toasts and MyProfileUi. Each successful change is copied into the user held by
 * UserSession, so that in-memory user matches the server without a refetch.
 */
package com.belvenix.mvp.model;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.basic.R;
import com.belvenix.entity.AvatarResponse;
import com.belvenix.entity.MyProfileResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.mvp.ui.MyProfileUi;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

import javax.inject.Inject;

/**
 * My Profile Model
 *
 */
public class MyProfileModel {

    @Inject
    public MyProfileModel() {
    }

    public void getUserProfile(final Activity activity, final MyProfileUi ui) {
        // Nothing happens for a null activity or when no user is logged in, and no toast is shown
        // in that case.
        if (activity == null || !UserSession.isLoggedIn())
            return;

        ApiService.getUserProfile(activity, new ModelResponseHandler<MyProfileResponse>(MyProfileResponse.class) {
            @Override
            public void onSuccess(MyProfileResponse response) {
                super.onSuccess(response);
                // Any non-null response is shown whatever its status, while a null response and a
                // transport failure both give the same failed toast.
                if (response != null) {
                    ui.setData(response.data);
                } else {
                    ToastUtils.show(activity, R.string.profile_get_data_failed);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                ToastUtils.show(activity, R.string.profile_get_data_failed);
            }
        });
    }

    public void updateUserProfile(final Activity activity, final MyProfileResponse.MyProfileData data, final MyProfileUi ui) {
        if (activity == null || data == null)
            return;

        ApiService.updateUserProfile(activity, data, new ModelResponseHandler<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The message is toasted for any non-null reply. Only an "ok" status, in any
                // letter case, copies the new nickname into the session user and closes the screen
                // through finish.
                if (response != null) {
                    ToastUtils.show(activity, response.message);
                    if ("ok".equalsIgnoreCase(response.status)) {
                        UserSession.getUser().nickname = data.nickname;
                        activity.finish();
                    }
                }
            }
        });
    }

    public void updateAvatar(final Activity activity, String filePath, final MyProfileUi ui) {
        if ((activity == null) || !UserSession.isLoggedIn())
            return;

        ApiService.uploadAvatar(activity, filePath, new ModelResponseHandler<AvatarResponse>(AvatarResponse.class) {
            @Override
            public void onSuccess(AvatarResponse response) {
                super.onSuccess(response);
                if (response != null) {
                    // On "ok" the returned avatar goes both to the UI and to the session user's
                    // avator field, and the message is toasted either way.
                    if ("ok".equalsIgnoreCase(response.status)) {
                        ui.setAvatar(response.data.avatar);
                        UserSession.getUser().avator = response.data.avatar;
                    }
                    ToastUtils.show(activity, response.message);
                }
            }
        });
    }
}
