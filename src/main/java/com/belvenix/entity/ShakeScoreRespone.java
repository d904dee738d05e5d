package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 摇积分结果。
 */
public class ShakeScoreRespone extends BaseResponse {

    //本次摇得的积分
    public int add_score;
}
