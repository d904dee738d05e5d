/*
 * Event carrying the step number, the mobile number and the captcha text to the next step of
 * password recovery.
 */
package com.belvenix.entity.event;

/**
 * 找回密码进入下一步：2 验证短信码，3 重置密码。
 */
public class FindPasswordEvent {

    public int step;

    public String mobile;

    //图片验证码
    public String vcode;

    public FindPasswordEvent(int step, String mobile, String vcode) {
        this.step = step;
        this.mobile = mobile;
        this.vcode = vcode;
    }
}
