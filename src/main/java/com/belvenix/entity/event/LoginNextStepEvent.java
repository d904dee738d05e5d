/*
 * Carries the mobile number and captcha text into the SMS code step.
 */
package com.belvenix.entity.event;

/**
 * 动态登录进入下一步：验证短信码。
 */
public class LoginNextStepEvent {

    public String mobile;

    //图片验证码
    public String vcode;

    public LoginNextStepEvent(String mobile, String vcode) {
        this.mobile = mobile;
        this.vcode = vcode;
    }
}
