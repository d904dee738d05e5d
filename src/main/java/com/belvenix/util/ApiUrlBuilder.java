/*
 * Turns request parameters into the strings the app sends to its server. Each public builder
 * passes alternating key and value strings to q, or to userQ, which first puts the current uid and
 * token in front. join then URL-encodes the values into one query string, and q hands it to
 * CipherUtils.encrypt. Only buildContentListUrl skips encryption and returns a complete address.
 * Nothing is cached: UserSession, AppConfig.deviceId and the clock are read on every call, and key
 * order always follows argument order.
 */
package com.belvenix.util;

import android.content.Context;

import com.belvenix.config.AppConfig;
import com.belvenix.entity.AddressResponse;
import com.belvenix.entity.Auth;
import com.belvenix.entity.MyProfileResponse;
import com.belvenix.entity.UploadUgcVideoResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 接口参数：每个 build 方法返回加密后的 q（"k=v&k=v"，值按 UTF-8 做 URL 编码，再经 CipherUtils 加密）。
 * 带 uid/token 的取自当前登录的 UserSession（未登录时为空）。time 为秒。
 */
public class ApiUrlBuilder {

    public static final String appDownloadUrl = "http://yao.tvportal.example/app/download.html";

    public static final String aboutUrl = "http://yao.tvportal.example/app/about.html";

    /**
     * Sent as the platform value by the device builders and as the source value by
     * buildUidSourceRequest, so changing it alters both.
     */
    private static final String PLATFORM = "android";
    /**
     * Used only by the channel builders; buildPosRequest writes its own "tv" literal, so changing
     * this constant does not change the pos value.
     */
    private static final String CHANNEL = "tv";

    // 新闻列表完整地址（不加密）：catid, page
    public static String buildContentListUrl(String catid, int page) {
        // These parameters are URL-encoded but not encrypted; for catid "5" and page 2 the result
        // ends in "?catid=5&page=2".
        return "http://xxtv.api.tvportal.example:8080/api/getcontentlist.php?"
                + join("catid", catid, "page", String.valueOf(page));
    }

    // device, platform
    public static String buildSplashAdRequest() {
        // A null deviceId is not rejected; join writes it as an empty value, giving
        // "device=&platform=android" before encryption.
        return q("device", AppConfig.deviceId, "platform", PLATFORM);
    }

    // device, time
    public static String buildDeviceTimeRequest() {
        return q("device", AppConfig.deviceId, "time", time());
    }

    // pos=tv
    public static String buildPosRequest() {
        return q("pos", "tv");
    }

    /**
     * 设备标识（不读 IMEI）。
     */
    public static String getDeviceId() {
        return AppConfig.deviceId;
    }

    // mobile, imgcode
    public static String buildDynamicSmsCodeRequest(String mobile, String imgcode) {
        // Gives exactly the same string as buildSmsCodeRequest for the same arguments; the two
        // builders cannot be told apart by their output.
        return q("mobile", mobile, "imgcode", imgcode);
    }

    // mobile, imgcode
    public static String buildSmsCodeRequest(String mobile, String imgcode) {
        return q("mobile", mobile, "imgcode", imgcode);
    }

    // step=1, mobile, imgcode
    public static String buildFindPasswordStep1Request(String mobile, String imgcode) {
        // The three find-password steps share no parameter: step 2 carries only the SMS code and
        // step 3 only the new password, with no mobile, uid or token.
        return q("step", "1", "mobile", mobile, "imgcode", imgcode);
    }

    // mobile, smscode
    public static String buildSmsVerifyRequest(String mobile, String smscode) {
        return q("mobile", mobile, "smscode", smscode);
    }

    // mobile, password
    public static String buildLoginRequest(String mobile, String password) {
        // The password is URL-encoded before encryption, so characters such as & or = inside it
        // cannot split the pair.
        return q("mobile", mobile, "password", password);
    }

    // mobile, smscode, password
    public static String buildRegisterRequest(String mobile, String smscode, String password) {
        return q("mobile", mobile, "smscode", smscode, "password", password);
    }

    // uid (the argument)
    public static String buildUidRequest(String uid) {
        return q("uid", uid);
    }

    // uid, token
    public static String buildSignInRequest() {
        // Same output as buildUserRequest: just the uid and token pairs, with empty values when
        // nobody is logged in.
        return userQ();
    }

    // uid, token, action=get
    public static String buildGetProfileRequest() {
        return userQ("action", "get");
    }

    // uid, token, action=update, nickname, realname, sex, identityid, education
    public static String buildUpdateProfileRequest(Context context, MyProfileResponse.MyProfileData data) {
        // data must not be null. A null field is not left out: it becomes an empty value such as
        // "nickname=", so the request always lists all five fields.
        return userQ("action", "update", "nickname", data.nickname, "realname", data.realname,
                "sex", data.sex, "identityid", data.identityid, "education", data.education);
    }

    // uid, token, time
    public static String buildUidTimeRequest() {
        return userQ("time", time());
    }

    // uid, token
    public static String buildUserRequest() {
        return userQ();
    }

    // code
    public static String buildCodeRequest(String code) {
        return q("code", code);
    }

    // uid, token, code
    public static String buildUserCodeRequest(String code) {
        return userQ("code", code);
    }

    // page
    public static String buildPageRequest(int page) {
        return q("page", String.valueOf(page));
    }

    // action=category
    public static String buildCategoryListRequest() {
        return q("action", "category");
    }

    // action=list, page, catid
    public static String buildCategoryPageRequest(int page, String catid) {
        // Keys follow the call order action, page, catid, not the order of the method's own
        // parameters.
        return q("action", "list", "page", String.valueOf(page), "catid", catid);
    }

    // action=list, page
    public static String buildListPageRequest(int page) {
        return q("action", "list", "page", String.valueOf(page));
    }

    // action=info, id
    public static String buildInfoRequest(String id) {
        return q("action", "info", "id", id);
    }

    // action=search, keyword, page
    public static String buildSearchRequest(String keyword, int page) {
        // URLEncoder turns a space into "+", so keyword "a b" with page 1 gives
        // "action=search&keyword=a+b&page=1".
        return q("action", "search", "keyword", keyword, "page", String.valueOf(page));
    }

    // uid, token, action=buy, id
    public static String buildCouponBuyRequest(String id) {
        return userQ("action", "buy", "id", id);
    }

    // uid, token, page
    public static String buildUidPageRequest(int page) {
        return userQ("page", String.valueOf(page));
    }

    // step=2, smscode
    public static String buildFindPasswordStep2Request(String smscode) {
        return q("step", "2", "smscode", smscode);
    }

    // step=3, password
    public static String buildFindPasswordStep3Request(String password) {
        return q("step", "3", "password", password);
    }

    // uid, token, channel=tv
    public static String buildChannelRequest() {
        return userQ("channel", CHANNEL);
    }

    // uid, token, channel=tv, pankey
    public static String buildDrawRequest(int pankey) {
        // pankey is written as its decimal text, e.g. 3 becomes "pankey=3".
        return userQ("channel", CHANNEL, "pankey", String.valueOf(pankey));
    }

    // uid, token, channel=tv
    public static String buildChannelUidRequest() {
        return userQ("channel", CHANNEL);
    }

    // uid, token, source=android
    public static String buildUidSourceRequest() {
        return userQ("source", PLATFORM);
    }

    // pos=yyjf
    public static String buildShakeAdsRequest() {
        return q("pos", "yyjf");
    }

    // uid, token, time
    public static String buildShakeEggRequest() {
        return userQ("time", time());
    }

    // tid
    public static String buildTidRequest(String tid) {
        return q("tid", tid);
    }

    // time
    public static String buildTimeRequest() {
        return q("time", time());
    }

    // page
    public static String buildPostPageRequest(int page) {
        return q("page", String.valueOf(page));
    }

    // uid, token, page
    public static String buildMyUgcPageRequest(int page) {
        return userQ("page", String.valueOf(page));
    }

    // uid, token, oldpassword, newpassword
    public static String buildChangePasswordRequest(String oldpassword, String newpassword) {
        return userQ("oldpassword", oldpassword, "newpassword", newpassword);
    }

    // uid, token, action=my, page
    public static String buildCouponsListRequest(int page) {
        return userQ("action", "my", "page", String.valueOf(page));
    }

    // uid, token, action=list
    public static String buildAddressListRequest() {
        return userQ("action", "list");
    }

    // uid, token, action=delete, mid
    public static String buildAddressDeleteRequest(String mid) {
        return userQ("action", "delete", "mid", mid);
    }

    // uid, token (the arguments), action=save, mid, name, phone, zone, street, postcode
    public static String buildAddressRequest(String uid, AddressResponse.AddressData data, String token, String mid) {
        // Unlike the other user builders, uid and token come from the arguments, not from
        // UserSession, and the argument order (uid, data, token, mid) differs from the key order,
        // so swapping uid and token at a call site still compiles. data must not be null.
        return q("uid", uid, "token", token, "action", "save", "mid", mid, "name", data.name,
                "phone", data.phone, "zone", data.zone, "street", data.street, "postcode", data.postcode);
    }

    // uid, token, videoaddr, videothumb (the last two empty without a video)
    public static String buildPostUgcRequest(UploadUgcVideoResponse video) {
        // A null video still sends both keys, as "videoaddr=&videothumb=", because join turns null
        // values into empty ones.
        return userQ("videoaddr", video == null ? null : video.videoaddr,
                "videothumb", video == null ? null : video.videothumb);
    }

    // uid, token, time
    public static String buildUploadVideoRequest() {
        return userQ("time", time());
    }

    // tid, page
    public static String buildTopicPageRequest(int page, String tid) {
        return q("tid", tid, "page", String.valueOf(page));
    }

    // device, platform=android
    public static String buildDeviceRequest() {
        return q("device", AppConfig.deviceId, "platform", PLATFORM);
    }

    // uid, token, time; null when not logged in
    public static String buildVoteLinkRequest() {
        // The only user builder that returns null when logged out; the others still build a string
        // with empty uid and token.
        return UserSession.getAuth() == null ? null : userQ("time", time());
    }

    private static String time() {
        // Integer division drops the milliseconds, so 123999 ms becomes "123".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * uid 和 token 在前，再接 pairs。
     */
    private static String userQ(String... pairs) {
        Auth auth = UserSession.getAuth();
        // Four extra slots hold the uid and token pairs; userQ("page", "2") yields {"uid", uid,
        // "token", token, "page", "2"}.
        String[] all = new String[pairs.length + 4];
        all[0] = "uid";
        // Auth is read once, so uid and token always come from the same object; with no session
        // both are null and end up as empty values.
        all[1] = auth == null ? null : auth.uid;
        all[2] = "token";
        all[3] = auth == null ? null : auth.token;
        System.arraycopy(pairs, 0, all, 4, pairs.length);
        return q(all);
    }

    private static String q(String... pairs) {
        // Encryption covers the whole joined string, so keys are hidden as well as values.
        return CipherUtils.encrypt(join(pairs));
    }

    /**
     * 键值交替的参数拼成 "k=v&k=v"，null 记为空串。
     */
    private static String join(String... pairs) {
        StringBuilder sb = new StringBuilder();
        try {
            // pairs must have an even length: an odd count makes the last key read past the end
            // and throw ArrayIndexOutOfBoundsException. An empty call returns an empty string.
            for (int i = 0; i < pairs.length; i += 2) {
                if (i > 0)
                    sb.append('&');
                // Only values are encoded; keys go in as written. For example ("catid", "a&b")
                // gives "catid=a%26b".
                sb.append(pairs[i]).append('=')
                        .append(pairs[i + 1] == null ? "" : URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected; it is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
