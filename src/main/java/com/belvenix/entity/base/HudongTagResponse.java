package com.belvenix.entity.base;

/**
 * 互动标签。
 */
public class HudongTagResponse extends BaseResponse {
}
