/*
 * Handles messages routed from WeChat through the sharing library's handler activity: a request
 * message relaunches this app through its package launch intent, and a shown message whose media
 * object is an app extension displays its extInfo in a short toast.
 */
package com.belvenix.basic.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 用于渠道平台触发程序行为, 额外数据将通过 extInfo 取出
 */
public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Null messages, missing media and other media types are ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;

			Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
