/*
 * Asks for a phone number and an image captcha before requesting an SMS code. A VCodePresenter
 * built in createPresenter supplies the captcha text through setBitmap, which stores the text and
 * draws it into a bitmap. The presenter also reaches back through the VCodeUi methods to enable
 * buttons or show a dialog. When the SMS button is tapped, the phone number and the typed captcha
 * are checked locally against the stored text. verifyType, set beforehand through setVerifyType,
 * then decides which callback request is made.
 */
package com.belvenix.fragment.me;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.mvp.presenter.VCodePresenter;
import com.belvenix.mvp.ui.VCodeUi;
import com.belvenix.mvp.ui.VCodeUiCallback;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.CaptchaImageGenerator;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.DisplayUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 图片验证码
 */
public class ImageVerifyCodeFragment extends BaseFragment implements VCodeUi {

    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_vcode)
    EditText et_vcode;
    @Bind(R.id.iv_vcode)
    ImageView iv_vcode;
    @Bind(R.id.btn_get_sms_code)
    Button btnGetSmsCode;

    /**
     * Set through setUiCallback or attachCallback. onClick calls it with no null check, so it must
     * be attached before any click.
     */
    private VCodeUiCallback uiCallback;
    /**
     * Current captcha image, replaced in setBitmap and recycled there and in onDestroy.
     */
    private Bitmap verifyBitmap;
    /**
     * Plain text of the captcha last drawn. The typed code must equal it exactly, and it is also
     * sent with the SMS request.
     */
    private String verifyCode;
    /**
     * Assigned at the start of each SMS button click, before validation, so it can hold a number
     * that was rejected.
     */
    private String mobile;
    private boolean imageEnabled = false;
    /**
     * -1 until setVerifyType is called. Only 1 and 2 lead to an SMS request.
     */
    private int verifyType = -1;

    @Override
    public void setUiCallback(Object uiCallback) {
        attachCallback((VCodeUiCallback) uiCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vcode;
    }

    @Override
    public Presenter createPresenter() {
        return new VCodePresenter(getActivity(), this);
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The watcher receives this fragment so it can react to edits of the phone field.
        et_username.addTextChangedListener(new VCodeUsernameWatcher(this));
    }

    @OnClick({R.id.btn_get_sms_code, R.id.iv_vcode})
    void onClick(View view) {
        // Every exit path must call onClickEventExit to balance this enter call, which is why each
        // early return repeats it.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_vcode://获取图片验证码
                // Asks the callback for a fresh captcha. The new text arrives later through
                // setBitmap.
                uiCallback.getVerifyCode();
                break;
            case R.id.btn_get_sms_code://获取验证码
                mobile = et_username.getText().toString();
                if (!StringUtils.isMobileNO(mobile)) {
                    ToastUtils.show(getActivity(), R.string.error_invalid_phone);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty field fails first. Otherwise equals is case-sensitive, so a stored
                // "aB3x" rejects a typed "ab3x".
                if (StringUtils.isEmptyOrNull(et_vcode.getText().toString()) || !et_vcode.getText().toString().equals(verifyCode)) {
                    ToastUtils.show(getActivity(), R.string.error_invalid_vcode);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Types 1 and 2 choose between the two SMS requests. Type 3 and any other value,
                // including the default -1, send nothing, and unknown values are only logged.
                switch (verifyType) {
                    case 1:
                        //调用动态验证码接口
                        uiCallback.getSmsCodeDynamic(mobile, verifyCode);
                        break;
                    case 2:
                        //调用找回密码动态验证码接口
                        uiCallback.getFindPasswordSmsCode(mobile, verifyCode);
                        break;
                    case 3:
                        break;
                    default:
                        Logs.i("未知操作！");
                        break;
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips a null bitmap, meaning none was drawn or generation returned null, as well as one
        // already recycled.
        if (verifyBitmap != null && !verifyBitmap.isRecycled()) {
            verifyBitmap.recycle();
            verifyBitmap = null;
        }
        System.gc();
    }

    public void attachCallback(VCodeUiCallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public void setImgVcodeEnable(boolean enabled) {
        // The bound views are null after unbind, so late calls from the presenter are then
        // ignored.
        if (iv_vcode != null) {
            iv_vcode.setEnabled(enabled);
        }
    }

    @Override
    public void setBitmap(String code) {
        // Returns early when detached, because the sizes below are converted through the activity.
        // In that case the code is not stored either.
        if (getActivity() == null) return;
        this.verifyCode = code;
        // The previous captcha bitmap is recycled before a new one replaces the reference.
        if (verifyBitmap != null && !verifyBitmap.isRecycled()) {
            verifyBitmap.recycle();
        }
        // The image is 100x50 dp with 24 sp text. At a density of 2.0 the image is 200x100 px.
        verifyBitmap = CaptchaImageGenerator.createCaptchaBitmap(DisplayUtils.dip2px(getActivity(),
                100.0F), DisplayUtils.dip2px(getActivity(), 50.0F), code, DisplayUtils.sp2px(getActivity(), 24.0F));
        if (verifyBitmap != null) {
            iv_vcode.setImageBitmap(verifyBitmap);
        }
    }

    @Override
    public void setGetSmsCodeButtonEnable(boolean enabled) {
        if (btnGetSmsCode != null) {
            btnGetSmsCode.setEnabled(enabled);
        }
    }

    @Override
    public void showRegisterDialog() {
        if (getActivity() == null) return;
        // Builds a dialog with a single confirm button. RegisterDialogConfirmListener receives
        // this fragment to act when it is confirmed.
        CommonDialog dialog = new CommonDialog(getActivity(), R.string.warn_register);
        dialog.showMessage(R.string.warn_register_content);
        dialog.showConfirm(R.string.str_sure, new RegisterDialogConfirmListener(this));
        dialog.show();
    }
}
