/*
 * Wraps the ShareSDK one-key share call and always passes the local logo path as a fallback image.
 */
package com.belvenix.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.ShareUtils;

import com.liuguangqiang.framework.utils.StringUtils;

public class ShareHelper {

    public static void share(Context context, String url, String imageUrl, String title, String summary) {
        //包装第三方分享接口
        if (StringUtils.isEmptyOrNull(imageUrl)) {
            StoragePaths.ensureLogo(context);
        }
        ShareUtils.share(context, url, imageUrl, StoragePaths.getLogoPath(), title, summary);
    }


    /**
     * 分享app
     */
    public static void shareApp(Context context) {
        String summary = "推荐您下载云帆传媒手机客户端";
        String url = ApiUrlBuilder.appDownloadUrl;
        // A null image URL is passed, so app sharing always goes through the logo step.
        share(context,url,null,"云帆视界下载",summary);
    }
}
