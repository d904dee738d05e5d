// Stand-in for ShareSDK's WeChat utils (not served by any registry): app data carried by a message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
