package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 刮刮乐开奖结果。
 */
public class ScratchResultResponse extends BaseResponse {
}
