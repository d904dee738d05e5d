// Stand-in for ShareSDK's WeChat utils (not served by any registry): the base of the app's WeChat
// entry activity. It turns the intent it is started with into one of the two callbacks, then closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * EXTRA_SHOW_MESSAGE (boolean) true calls onShowMessageFromWXReq, otherwise onGetMessageFromWXReq;
 * EXTRA_EXT_INFO (String), when given, arrives as a WXAppExtendObject's extInfo.
 */
public abstract class WechatHandlerActivity extends Activity {
    public static final String EXTRA_SHOW_MESSAGE = "wx_show_message";
    public static final String EXTRA_EXT_INFO = "wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = new WXMediaMessage();
        String extInfo = getIntent().getStringExtra(EXTRA_EXT_INFO);
        if (extInfo != null) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = extInfo;
            msg.mediaObject = obj;
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_MESSAGE, false)) {
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(msg);
        }
        finish();
    }

    public abstract void onGetMessageFromWXReq(WXMediaMessage msg);

    public abstract void onShowMessageFromWXReq(WXMediaMessage msg);
}
