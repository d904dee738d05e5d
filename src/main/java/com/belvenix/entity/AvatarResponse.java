/*
 * Carries the new avatar value inside data after an upload.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 上传头像结果。
 */
public class AvatarResponse extends BaseResponse {

    public AvatarData data;

    public static class AvatarData {
        public String avatar;
    }
}
