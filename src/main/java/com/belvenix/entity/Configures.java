/*
 * Reply to the update check. vercode arrives as a string even though it holds a number, so callers
 * must parse it.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 版本更新配置。
 */
public class Configures extends BaseResponse {

    public ConfigData data;

    public static class ConfigData {
        //最新版本号（数字）
        public String vercode;
        //更新说明
        public String desc;
        //下载地址
        public String downurl;
    }
}
