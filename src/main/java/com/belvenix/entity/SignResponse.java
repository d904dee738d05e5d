/*
 * Check-in reply. Both credit counts are strings in data and need parsing before they are used as
 * numbers.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 签到结果。
 */
public class SignResponse extends BaseResponse {

    public SignData data;

    public static class SignData {
        //签到后的总积分
        public String total_credits;
        //本次增加的积分
        public String add_credits;
    }
}
