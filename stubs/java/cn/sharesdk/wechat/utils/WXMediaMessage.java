// Stand-in for ShareSDK's WeChat utils (not served by any registry): a message from WeChat.
package cn.sharesdk.wechat.utils;

/**
 * WeChat's version also has title, description and thumbData.
 */
public class WXMediaMessage {
    /** What the message carries, e.g. a WXAppExtendObject; null when nothing. */
    public Object mediaObject;
}
