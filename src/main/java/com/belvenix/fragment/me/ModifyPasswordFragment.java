/*
 * Collects the old, new and confirmation passwords and checks them in a fixed order. When all
 * checks pass, it sends the change through ApiService.changePassword. Each failed check shows one
 * toast and stops, so the user sees only the first problem.
 */
package com.belvenix.fragment.me;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.base.BaseResponse;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends BaseFragment {

    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Checks run old, then new, then confirm, then match. For example, an empty old field shows
     * warn_empty_old_password even when the others are filled.
     */
    @OnClick(R.id.btn_login)
    public void onClick() {
        String oldPassword = etOldPassword.getText().toString();

        if (StringUtils.isEmptyOrNull(oldPassword)) {
            ToastUtils.show(getActivity(), R.string.warn_empty_old_password);
            return;
        }

        String newPassword = etNewPassword.getText().toString();

        if (StringUtils.isEmptyOrNull(newPassword)) {
            ToastUtils.show(getActivity(), R.string.warn_empty_new_password);
            return;
        }

        String confirmPassword = etConfirmPassword.getText().toString();

        if (StringUtils.isEmptyOrNull(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.warn_empty_confirm_password);
            return;
        }

        // Compared exactly, with case and spaces included: "abc1" against "abc1 " fails and shows
        // warn_no_same_password.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(getActivity(), R.string.warn_no_same_password);
            return;
        }

        submitPasswordChange(oldPassword, newPassword);
    }

    private void submitPasswordChange(String oldPwd, String newPwd) {
        // The reply goes to a ModifyPasswordCallback, which is given this fragment and
        // BaseResponse.class.
        ApiService.changePassword(getActivity(), oldPwd, newPwd, new ModifyPasswordCallback(this, BaseResponse.class));
    }
}
