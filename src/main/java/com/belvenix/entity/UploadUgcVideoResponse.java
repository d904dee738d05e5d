/*
 * Video upload reply; both fields sit at the top level, not under data.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 上传视频结果，发送报料时带上视频地址和缩略图。
 */
public class UploadUgcVideoResponse extends BaseResponse {

    public String videoaddr;

    public String videothumb;
}
