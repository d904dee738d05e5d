/*
 * Submits a new password through ApiService.resetPassword and keeps the commit button enabled only
 * while the field holds text. Afterwards, resetPassword either sends the user to login when no
 * token was set, or logs in through ApiService.verifyLogin with the token and the password.
 */
package com.belvenix.fragment.me;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.framework.utils.StringUtils;

public class ResetPasswordFragment extends BaseFragment {

    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.btn_commit)
    Button btn_commit;

    /**
     * Stays null unless setToken runs; a null token sends resetPassword down the login-screen
     * branch.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected void initViews() {
        super.initViews();
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. Deleting the last character leaves the field empty and
                // disables the button; typing one character enables it.
                if (TextUtils.isEmpty(s)) {
                    btn_commit.setEnabled(false);
                } else {
                    btn_commit.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        commitNewPassword();
    }

    private void commitNewPassword() {
        String newPassword = et_new_password.getText().toString();

        // The watcher acts only after an edit, so before any typing the button keeps its layout
        // state; this check stops an empty submit in that case.
        if (StringUtils.isEmptyOrNull(newPassword)) {
            return;
        }

        // newPassword is handed to ResetPasswordCallback as well as to the request.
        ApiService.resetPassword(getActivity(), newPassword, new ResetPasswordCallback(this, BaseResponse.class, newPassword));
    }

    final void resetPassword(String password) {
        if (token == null) {
            ActivityLauncher.toLogin(getActivity());
            // Closes the host activity once the login screen has been started.
            getActivity().finish();
        } else {
            ApiService.verifyLogin(getActivity(), token, password, new ResetPasswordLoginCallback(this, LoginResponse.class));
        }
    }
}
