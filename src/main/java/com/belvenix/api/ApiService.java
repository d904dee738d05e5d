/*
 * Wraps every network call the app makes as a static method that picks an endpoint, builds the
 * request parameters and hands them, with a typed ModelResponseHandler, to HttpClientUtil, which
 * delivers the response to that handler. Most payloads come from one ApiUrlBuilder method as a
 * single string and are sent under the key q through buildParams; a few calls add plain fields or
 * file parts beside it. Content listings are fetched by GET, while account, shake, coupon, prize
 * and post calls use POST. Several features share one endpoint and differ only in the q payload,
 * so the builder method chosen decides which operation the call performs.
 */
package com.belvenix.api;

import android.content.Context;

import com.belvenix.entity.ADShakeCheckOutResponse;
import com.belvenix.entity.AddressResponse;
import com.belvenix.entity.AdsResponse;
import com.belvenix.entity.AvatarResponse;
import com.belvenix.entity.CouponDetailsResponse;
import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.entity.ExchangeCouponResponse;
import com.belvenix.entity.HudongResponse;
import com.belvenix.entity.LiveListResponse;
import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.MyCouponListResponse;
import com.belvenix.entity.MyLivePrizeResponse;
import com.belvenix.entity.MyProfileResponse;
import com.belvenix.entity.MyScratchPrizeResponse;
import com.belvenix.entity.MyUGCListResponse;
import com.belvenix.entity.MyUgcDetailResponse;
import com.belvenix.entity.NewsCategoryResponse;
import com.belvenix.entity.NewsResponse;
import com.belvenix.entity.RegisterResponse;
import com.belvenix.entity.ScratchInfoResponse;
import com.belvenix.entity.ScratchResultResponse;
import com.belvenix.entity.ServiceResponse;
import com.belvenix.entity.ShakeADResponse;
import com.belvenix.entity.ShakeScoreRespone;
import com.belvenix.entity.SignResponse;
import com.belvenix.entity.UGCListResponse;
import com.belvenix.entity.UgcItem;
import com.belvenix.entity.UploadUgcVideoResponse;
import com.belvenix.entity.UserResponse;
import com.belvenix.entity.VerifyCodeResponse;
import com.belvenix.entity.VodCategoryResponse;
import com.belvenix.entity.VodListResponse;
import com.belvenix.entity.VoteResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.entity.base.HudongTagResponse;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.http.HttpClientUtil;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Holds no state: every method is static and returns at once, and results arrive only through the
 * handler passed in.
 */
public class ApiService {

    //新闻列表
    public static void getNewsList(Context context, String catid, int page, ModelResponseHandler<NewsResponse> handler) {
        // Category id and page are built into the URL itself by ApiUrlBuilder, so no parameters
        // object is passed.
        HttpClientUtil.getWithContext(context, ApiUrlBuilder.buildContentListUrl(catid, page), null, handler);
    }
    //搜索新闻
    public static void searchNews(Context context, String keyword, int page, ModelResponseHandler<NewsResponse> handler) {
        // The keyword and page are packed into q and sent as a GET query.
        HttpClientUtil.getWithContext(context, "http://xxtv.api.tvportal.example:8080/api/searchcontent.php", buildParams(ApiUrlBuilder.buildSearchRequest(keyword, page)), handler);
    }
    //获取新闻分类
    public static void getNewsCategories(Context context, ModelResponseHandler<NewsCategoryResponse> handler) {
        HttpClientUtil.getWithContext(context, "http://xxtv.api.tvportal.example:8080/api/getnewscategory.php", null, handler);
    }
    //启动广告
    public static void getAds(Context context, ModelResponseHandler<AdsResponse> handler) {
        // Unlike the content listings, this is sent by POST, with the splash payload from
        // buildSplashAdRequest in q.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_front_in_ad", buildParams(ApiUrlBuilder.buildSplashAdRequest()), handler);
    }
    //直播频道列表
    public static void getLiveList(Context context, ModelResponseHandler<LiveListResponse> handler) {
        HttpClientUtil.getWithContext(context,"http://xxtv.api.tvportal.example:8080/api/getlivelist.php", null, handler);
    }

    //点播分类
    public static void getVodCategories(Context context, ModelResponseHandler<VodCategoryResponse> handler) {
        HttpClientUtil.getWithContext(context,"http://xxtv.api.tvportal.example:8080/api/getvodcategory.php", null, handler);
    }

    //互动列表
    public static void getHudongList(Context context, ModelResponseHandler<HudongResponse> handler) {
        RequestParams params = buildParams(ApiUrlBuilder.buildDeviceTimeRequest());
        // The assembled params are logged before the post, so the q payload shows up in the log.
        Logs.i(params);
        HttpClientUtil.postWithContext(context,  "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_rediantuijian", params, handler);
    }
    //互动标签
    public static void getHudongTags(Context context, ModelResponseHandler<HudongTagResponse> handler) {
        // Posted with the position payload from buildPosRequest in q.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/checkup.php?pos=tv", buildParams(ApiUrlBuilder.buildPosRequest()), handler);
    }
    //请求验证码
    public static void requestVerifyCode(Context context, ModelResponseHandler<VerifyCodeResponse> handler) {
        // Sends the device id under its own imei key instead of q, so this call carries no builder
        // payload.
        RequestParams params = new RequestParams();
        params.add("imei", ApiUrlBuilder.getDeviceId());
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=verify_code", params, handler);
    }
    //请求短信验证码，动态登录用到
    public static void requestSmsCode(Context context, String telphone, String imgverify, ModelResponseHandler<VerifyCodeResponse> handler) {
        // The phone number and the image code are both packed into q by buildDynamicSmsCodeRequest
        // for the dynamic-login action.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=smscode_dynamic", buildParams(ApiUrlBuilder.buildDynamicSmsCodeRequest(telphone, imgverify)), handler);
    }
    //请求短信验证码
    public static void requestSmsCodeV4(Context context, String telphone, String imgverify, ModelResponseHandler<VerifyCodeResponse> handler) {
        // Takes the same inputs as requestSmsCode but uses a different builder and the v4 action,
        // so the two codes come from separate server actions.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=smscode_v4", buildParams(ApiUrlBuilder.buildSmsCodeRequest(telphone, imgverify)), handler);
    }
    //找回密码，重置密码
    public static void requestFindPassword(Context context, String telphone, String imgverify, ModelResponseHandler<VerifyCodeResponse> handler) {
        // First of three calls that share the findpwd action: this one sends the phone and image
        // code, resetPasswordByCode sends the code, and resetPassword sends the new password. Only
        // the Step1, Step2 and Step3 builder payloads tell them apart.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=findpwd", buildParams(ApiUrlBuilder.buildFindPasswordStep1Request(telphone, imgverify)), handler);
    }
    //动态登录验证
    public static void verifyDynamicLogin(Context context, String telphone, String smscode, ModelResponseHandler<LoginResponse> handler) {
        // Exchanges the phone and SMS code for a LoginResponse; verifyLogin below does the same
        // with a password.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=verification_dynamic", buildParams(ApiUrlBuilder.buildSmsVerifyRequest(telphone, smscode)), handler);
    }
    //登录验证
    public static void verifyLogin(Context context, String telphone, String password, ModelResponseHandler<LoginResponse> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=verification_new2", buildParams(ApiUrlBuilder.buildLoginRequest(telphone, password)), handler);
    }

    //注册
    public static void register(Context context, String telphone, String smscode, String password, ModelResponseHandler<RegisterResponse> handler) {
        // Phone, SMS code and password are packed together into q.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=register_new_v4", buildParams(ApiUrlBuilder.buildRegisterRequest(telphone, smscode, password)), handler);
    }
    //获取用户信息
    public static void getUserInfo(Context context, String userid, ModelResponseHandler<UserResponse> handler) {
        // Takes the user id as an argument and packs it into q.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:user_info", buildParams(ApiUrlBuilder.buildUidRequest(userid)), handler);
    }
    //签到
    public static void signIn(Context context, ModelResponseHandler<SignResponse> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_sign_in", buildParams(ApiUrlBuilder.buildSignInRequest()), handler);
    }
    //用户资料
    public static void getUserProfile(Context context, ModelResponseHandler<MyProfileResponse> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_userprofile", buildParams(ApiUrlBuilder.buildGetProfileRequest()), handler);
    }

    //更新用户资料
    public static void updateUserProfile(Context context, MyProfileResponse.MyProfileData myProfile, ModelResponseHandler<BaseResponse> handler) {
        // Posts to the same endpoint as getUserProfile; only the update payload, built from the
        // profile data and the context, separates the write from the read.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_userprofile", buildParams(ApiUrlBuilder.buildUpdateProfileRequest(context, myProfile)), handler);
    }

    //更新头像
    public static void uploadAvatar(Context context, String path, ModelResponseHandler<AvatarResponse> handler) {
        // User id and time go into q, and the image is added as the multipart part pic.
        RequestParams params = buildParams(ApiUrlBuilder.buildUidTimeRequest());
        try {
            File file = new File(path);
            // RequestParams.put throws FileNotFoundException when the file is missing; in that
            // case the trace is printed and the request is still sent without pic.
            params.put("pic", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_avatar_upload", params, handler);
    }

    //将参数作为q放入RequestParams
    public static RequestParams buildParams(String param) {
       // Every q-based call relies on this helper: the whole builder string becomes the value of
       // one q field, so buildParams(s) yields params that hold only q=s.
       RequestParams params = new RequestParams();
        params.add("q", param);
        return params;
    }

    public static void getShakeScore(Context context, ModelResponseHandler<ShakeScoreRespone> handler) {
        // The user payload in q is the only thing sent to the shake score endpoint.
        HttpClientUtil.postWithContext(context, "http://yaoapi.tvportal.example/shake.php?", buildParams(ApiUrlBuilder.buildUserRequest()), handler);
    }

    public static void checkLiveShake(Context context, String vid, ModelResponseHandler<LiveShakeRespone> handler) {
        // Both this call and liveShake send the same vid and return LiveShakeRespone; this one
        // packs the vid through buildCodeRequest, while liveShake packs it through
        // buildUserCodeRequest.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/hd/api.php/shake/checkout", buildParams(ApiUrlBuilder.buildCodeRequest(vid)), handler);
    }

    public static void liveShake(Context context, String vid, ModelResponseHandler<LiveShakeRespone> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/hd/api.php/shake", buildParams(ApiUrlBuilder.buildUserCodeRequest(vid)), handler);
    }


    public static void getVote(Context context, int page, ModelResponseHandler<VoteResponse> handler) {
        // The page number is packed into q through buildPageRequest.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_vote", buildParams(ApiUrlBuilder.buildPageRequest(page)), handler);
    }

    public static void getVodList(Context context, String catid, int page, ModelResponseHandler<VodListResponse> handler) {
        // Unlike the q-based calls, catid and page are sent as separate query fields, with page
        // converted to its decimal text.
        RequestParams params = new RequestParams();
        params.add("catid", catid);
        params.add("page", String.valueOf(page));
        HttpClientUtil.getWithContext(context, "http://xxtv.api.tvportal.example:8080/api/getvodlist.php", params, handler);
    }

    public static void getCouponHeaders(Context context, ModelResponseHandler<CouponHeaderResponse> handler) {
        // Every coupon call below posts to this one coupon endpoint; the builder used for q
        // decides whether headers, a list, details, a search or an exchange is returned.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildCategoryListRequest()), handler);
    }

    public static void getCouponList(Context context, String catid, int type, int page, String title, ModelResponseHandler<CouponListResponse> handler) {
        RequestParams params = buildParams(ApiUrlBuilder.buildCategoryPageRequest(page, catid));
        // type and title are sent beside q as plain fields; concatenating with an empty string
        // turns a null title into the text null, so the field is still sent.
        params.add("type", String.valueOf(type));
        params.add("title", "" + title);
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", params, handler);
    }

    public static void getCouponsByType(Context context, int type, ModelResponseHandler<CouponListResponse> handler) {
        // Only the type is packed, through buildListPageRequest, with no page or category.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildListPageRequest(type)), handler);
    }

    public static void getCouponDetails(Context context, String couponid, ModelResponseHandler<CouponDetailsResponse> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildInfoRequest(couponid)), handler);
    }

    public static void getCouponsPage(Context context, String searchKey, int page, ModelResponseHandler<CouponListResponse> handler) {
        // Reuses buildSearchRequest, the same builder as searchNews, but posts the result to the
        // coupon endpoint.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildSearchRequest(searchKey, page)), handler);
    }

    public static void exchangeCoupon(Context context, String couponid, ModelResponseHandler<ExchangeCouponResponse> handler) {
        // The exchange payload comes from buildCouponBuyRequest and goes to the same coupon
        // endpoint.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildCouponBuyRequest(couponid)), handler);
    }

    public static void getMyLivePrizes(Context context, int type, int page, ModelResponseHandler<MyLivePrizeResponse> handler) {
        String url = "http://yao.tvportal.example/hd/api.php/shake/myprize";
        // Type 0 keeps the shake prize list; any other value, for example 1 or -1, switches to the
        // shakegg prize list. Both URLs get the same uid and page payload.
        if (type != 0)
            url = "http://yao.tvportal.example/hd/api.php/shakegg/myprize";
        HttpClientUtil.postWithContext(context, url, buildParams(ApiUrlBuilder.buildUidPageRequest(page)), handler);
    }

    public static void resetPasswordByCode(Context context, String code, ModelResponseHandler<BaseResponse> handler) {
        // Second findpwd step: only the code is packed.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=findpwd", buildParams(ApiUrlBuilder.buildFindPasswordStep2Request(code)), handler);
    }

    public static void resetPassword(Context context, String pwd, ModelResponseHandler<BaseResponse> handler) {
        // Third findpwd step: only the new password is packed, with no phone number.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=findpwd", buildParams(ApiUrlBuilder.buildFindPasswordStep3Request(pwd)), handler);
    }
    //刮刮卡
    public static void getScratchInfo(Context context, ModelResponseHandler<ScratchInfoResponse> handler) {
        // Posted with only the channel payload in q.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_gua:tvportal_gua_v1&action=info", buildParams(ApiUrlBuilder.buildChannelRequest()), handler);
    }
    //刮刮卡开奖
    public static void drawScratch(Context context, int pankey, ModelResponseHandler<ScratchResultResponse> handler) {
        // The pankey integer is packed through buildDrawRequest.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_gua:tvportal_gua_v1&action=draw", buildParams(ApiUrlBuilder.buildDrawRequest(pankey)), handler);
    }
    //我的刮刮卡（type为0）或大转盘奖品
    public static void getMyScratchPrizes(Context context, int type, ModelResponseHandler<MyScratchPrizeResponse> handler) {
        String url = "http://yao.tvportal.example/plugin.php?id=tvportal_gua:tvportal_gua_v1&action=my";
        // Any nonzero type, not only 1, selects the plate prize list; both URLs get the same
        // channel and uid payload.
        if (type != 0)
            url = "http://yao.tvportal.example/plugin.php?id=tvportal_plate:tvportal_plate_v1&action=my";
        HttpClientUtil.postWithContext(context, url, buildParams(ApiUrlBuilder.buildChannelUidRequest()), handler);
    }
    //广告摇奖结果
    public static void getAdShakeCheckout(Context context, ModelResponseHandler<ADShakeCheckOutResponse> handler) {
        // Sends uid and source in q to the shakegg checkout, which shares the shakegg path with
        // getShakeEgg and getShakePrize.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/hd/api.php/shakegg/checkout", buildParams(ApiUrlBuilder.buildUidSourceRequest()), handler);
    }

    public static void getShakeAds(Context context, ModelResponseHandler<ShakeADResponse> handler) {
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_adsfig", buildParams(ApiUrlBuilder.buildShakeAdsRequest()), handler);
    }

    public static void getShakeEgg(Context context, ModelResponseHandler<LiveShakeRespone> handler) {
        // Returns the same LiveShakeRespone type as the live shake calls.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/hd/api.php/shakegg", buildParams(ApiUrlBuilder.buildShakeEggRequest()), handler);
    }

    public static void getShakePrize(Context context, String tid, ModelResponseHandler<LiveShakeRespone> handler) {
        // The tid argument is packed through buildTidRequest for the getprize action.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/hd/api.php/shakegg/getprize", buildParams(ApiUrlBuilder.buildTidRequest(tid)), handler);
    }

    public static void getPeopleService(Context context, ModelResponseHandler<ServiceResponse> handler) {
        // Only a time payload is sent.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_peopleservice", buildParams(ApiUrlBuilder.buildTimeRequest()), handler);
    }

    public static void getUgcList(Context context, int page, ModelResponseHandler<UGCListResponse> handler) {
        // Fetched by GET with the page packed into q, unlike getMyUgcList, which posts.
        HttpClientUtil.getWithContext(context, "http://xytv.api.tvportal.example:8080/v1/getcontentlist.php?", buildParams(ApiUrlBuilder.buildPostPageRequest(page)), handler);
    }

    public static void getMyUgcList(Context context, int page, ModelResponseHandler<MyUGCListResponse> handler) {
        // Posts the page through buildMyUgcPageRequest.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_baoliao_my", buildParams(ApiUrlBuilder.buildMyUgcPageRequest(page)), handler);
    }

    public static void changePassword(Context context, String oldPassword, String newPassword, ModelResponseHandler<BaseResponse> handler) {
        // The old and new passwords both go into q together.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=changepwd", buildParams(ApiUrlBuilder.buildChangePasswordRequest(oldPassword, newPassword)), handler);
    }

    public static void getMyCoupons(Context context, int page, ModelResponseHandler<MyCouponListResponse> handler) {
        // Uses the same coupon endpoint as the browse calls; buildCouponsListRequest with the page
        // picks the list.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_coupons", buildParams(ApiUrlBuilder.buildCouponsListRequest(page)), handler);
    }

    public static void getMailAddress(Context context, ModelResponseHandler<AddressResponse> handler) {
        // Listing, deleting and saving addresses share one endpoint, and the builder payload picks
        // the operation.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_auction_mail_addr", buildParams(ApiUrlBuilder.buildAddressListRequest()), handler);
    }

    public static void deleteAddress(Context context, String mid, ModelResponseHandler<AddressResponse> handler) {
        // Only the mid is packed for deletion.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_auction_mail_addr", buildParams(ApiUrlBuilder.buildAddressDeleteRequest(mid)), handler);
    }

    public static void saveAddress(Context context, AddressResponse.AddressData addressData, String uid, String token, String mid, ModelResponseHandler<AddressResponse> handler) {
        // The builder takes uid first, then the address data, token and mid, which is a different
        // order from this method's parameters.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_auction_mail_addr", buildParams(ApiUrlBuilder.buildAddressRequest(uid, addressData, token, mid)), handler);
    }

    public static void postUgc(Context context, UgcItem postUgcItem, UploadUgcVideoResponse response, ModelResponseHandler<BaseResponse> handler) {
        // q is built from an UploadUgcVideoResponse, the result type of uploadVideo, and that
        // response is what links the two calls.
        RequestParams params = buildParams(ApiUrlBuilder.buildPostUgcRequest(response));
        // When the item is null, only q is sent.
        if (postUgcItem != null) {
            try {
                if (postUgcItem.content != null)
                    params.put("content", new String(postUgcItem.content));
                if (postUgcItem.medialist != null && postUgcItem.medialist.size() > 0) {
                    for (UgcItem.UgcMedia uc : postUgcItem.medialist) {
                        // Only media of type 1 are attached, each under the key record; media of
                        // other types are skipped.
                        if (uc.type == 1)
                            params.put("record", new File(uc.path));
                    }
                }
                if (postUgcItem.picturelist != null && postUgcItem.picturelist.size() > 0) {
                    // Pictures are numbered from zero, so three paths become pic0, pic1 and pic2.
                    for (int i = 0; i < postUgcItem.picturelist.size(); i++)
                        params.put("pic" + i, new File(postUgcItem.picturelist.get(i)));
                }
            } catch (FileNotFoundException e) {
                // A missing file jumps here and skips every attachment after it, yet the post
                // below still goes out with whatever was added so far.
                e.printStackTrace();
            }
        }
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_baoliao_post", params, handler);
    }

    public static RequestHandle uploadVideo(Context context, String path, ModelResponseHandler<UploadUgcVideoResponse> handler) {
        // Returns the RequestHandle from postWithContext; this is the only method in the class
        // that hands one back, so the caller can hold on to the upload while it runs.
        RequestParams params = buildParams(ApiUrlBuilder.buildUploadVideoRequest());
        try {
            File file = new File(path);
            // If the file is missing, the trace is only printed and the upload is then sent
            // without a video part.
            params.put("video", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return HttpClientUtil.postWithContext(context, "http://uploads.tvportal.example:8088/video/api_video.php", params, handler);
    }

    public static void getUgcDetail(Context context, int page, String topicid, ModelResponseHandler<MyUgcDetailResponse> handler) {
        // Page and topic id are packed, in that order, through buildTopicPageRequest.
        HttpClientUtil.postWithContext(context, "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_baoliao_detail", buildParams(ApiUrlBuilder.buildTopicPageRequest(page, topicid)), handler);
    }

    public static void recordViewCount(String catId, String gid) {
        // Takes no context and passes a null handler to the plain post, so the result is never
        // seen; catid and gid are sent as separate fields set with put.
        RequestParams params = new RequestParams();
        params.put("catid", catId);
        params.put("gid", gid);
        HttpClientUtil.post("http://xxtv.api.tvportal.example:8080/api/viewcount.php", params, null);
    }

}
