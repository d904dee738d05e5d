/*
 * Parent of most replies; both fields are plain strings.
 */
package com.belvenix.entity.base;

/**
 * 接口返回的公共部分：status 为 "ok" 或 "no"，message 为提示信息。
 */
public class BaseResponse {

    public String status;

    public String message;
}
