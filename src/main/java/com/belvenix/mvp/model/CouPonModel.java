/*
 * Wraps the coupon-redemption server calls: each public method passes a ModelResponseHandler to an
 * ApiService request and, when the typed response arrives, routes it to a CouPonUi or
 * CouponDetailUi callback or shows a toast. Status "ok" drives the UI, status "no" shows the
 * server's message, and any other status does nothing visible. Each handler also overrides the
 * string form of onSuccess to call super and then log the raw body. Exchanging a coupon
 * additionally posts EventBus events so other screens can reload the list and the score.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.entity.CouponDetailsResponse;
import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.entity.ExchangeCouponResponse;
import com.belvenix.entity.event.RefreshListEvent;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.mvp.ui.CouPonUi;
import com.belvenix.mvp.ui.CouponDetailUi;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class CouPonModel {
    @Inject
    public CouPonModel() {
    }

    /**
     * 兑奖区-兑换品种类
     */
    public void getCouPonHeaderList(final Context context, final CouPonUi ui) {
        // The handler is given the response class that matches its type parameter, so the typed
        // onSuccess override receives a CouponHeaderResponse.
        ApiService.getCouponHeaders(context, new ModelResponseHandler<CouponHeaderResponse>(CouponHeaderResponse.class) {
            @Override
            public void onSuccess(CouponHeaderResponse responseObj) {
                // The header list reaches the UI only for status "ok" with at least one entry. An
                // empty or null list leaves the UI unchanged; status "no" shows its message.
                if (responseObj != null) {
                    if ("ok".equals(responseObj.status) && responseObj.data != null && responseObj.data.size() > 0) {
                        ui.showHeader(responseObj.data);
                    } else if (responseObj != null && "no".equals(responseObj.status)) {
                        ToastUtils.show(context, responseObj.message);
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i("兑奖区分类推荐：" + response);
            }
        });
    }

    /**
     * 兑奖区-最新上架列表
     */
    public void getCouPonList(final Context context, final int page, final CouPonUi ui) {
        // page is captured as final so the callback can hand the same page number back to the UI
        // with the results.
        ApiService.getCouponsByType(context, page, new ModelResponseHandler<CouponListResponse>(CouponListResponse.class) {
            @Override
            public void onSuccess(CouponListResponse responseObj) {
                // Unlike the header call, data reaches the UI here even when it is null or empty,
                // so the UI's showCouPonList must cope with both.
                if (responseObj != null && "ok".equals(responseObj.status)) {
                    ui.showCouPonList(responseObj.data, page);
                } else if (responseObj != null && "no".equals(responseObj.status)) {
                    ToastUtils.show(context, responseObj.message);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i("兑奖区最新上架列表：" + response);
            }
        });
    }

    /**
     * 兑奖区-关键词搜索
     */
    public void getSearchList(final Context context, final String keyword, final int curPage, final CouPonUi ui) {
        ApiService.getCouponsPage(context, keyword, curPage, new ModelResponseHandler<CouponListResponse>(CouponListResponse.class) {
            @Override
            public void onSuccess(CouponListResponse responseObj) {
                if (responseObj != null && "ok".equals(responseObj.status)) {
                    // The UI receives only the keyword and page it asked for, never the returned
                    // data. An "ok" reply with a null or empty list shows a "no related search"
                    // toast instead.
                    if (responseObj.data != null && responseObj.data.size() > 0) {
                        ui.showSearchList(keyword, curPage);
                    } else {
                        ToastUtils.show(context, "没有相关搜索！");
                    }
                } else if (responseObj != null && "no".equals(responseObj.status)) {
                    ToastUtils.show(context, responseObj.message);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i("兑奖区搜索列表：" + response);
            }
        });
    }

    /**
     * 兑奖区-item-详情
     */
    public void getCouponDetail(final Context context, final String couponId, final CouponDetailUi ui) {
        ApiService.getCouponDetails(context, couponId, new ModelResponseHandler<CouponDetailsResponse>(CouponDetailsResponse.class) {
            @Override
            public void onSuccess(CouponDetailsResponse responseObj) {
                if (responseObj != null && "ok".equals(responseObj.status)) {
                    // An "ok" reply without data leaves the detail view unchanged and shows no
                    // message.
                    if (responseObj.data != null) {
                        ui.showCouPonDetail(responseObj.data);
                    }
                } else if (responseObj != null && "no".equals(responseObj.status)) {
                    ToastUtils.show(context, responseObj.message);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i("兑奖区item详情：" + response);
            }
        });
    }

    /**
     * 兑奖区-item-兑换积分
     */
    public void getExchangeCoupon(final Context context, String couponId, final CouponDetailUi ui) {
        ApiService.exchangeCoupon(context, couponId, new ModelResponseHandler<ExchangeCouponResponse>(ExchangeCouponResponse.class) {
            @Override
            public void onSuccess(ExchangeCouponResponse responseObj) {
                // A null response or a null status skips both toasts and both events and is only
                // logged. Any other non-null status, including values other than "ok" and "no",
                // still posts the score refresh below.
                if (responseObj != null && responseObj.status != null) {
                    if ("ok".equals(responseObj.status)) {
                        ToastUtils.show(context, responseObj.message);
                        // The server message is toasted first. The list refresh is posted whether
                        // or not data is present, so only the UI callback depends on data.
                        if (responseObj.data != null) {
                            ui.showExchangeCoupon(responseObj.data);
                        }
                        //刷新列表
                        EventBus.getDefault().post(new RefreshListEvent(""));
                    } else if ("no".equals(responseObj.status)) {
                        ToastUtils.show(context, responseObj.message);
                    }
                    //刷新积分
                    EventBus.getDefault().post(new RefreshScoreEvent(""));
                } else {
                    // The prefix from LogUtils tags the line, and the whole response object,
                    // possibly null, is appended via string concatenation.
                    Logs.i(LogUtils.getPrefix() + ",result=" + responseObj);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logs.i(LogUtils.getPrefix() + "兑换积分：" + response);
            }
        });
    }
}
