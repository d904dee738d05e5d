/*
 * Image captcha reply. data stays encrypted, and getDecryptData runs CipherUtils.decrypt again on
 * every call, with no caching.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;
import com.belvenix.util.CipherUtils;

/**
 * 图片验证码：data 为加密后的验证码文字。
 */
public class VerifyCodeResponse extends BaseResponse {

    public String data;

    /**
     * 解密后的验证码
     */
    public String getDecryptData() {
        return CipherUtils.decrypt(data);
    }
}
