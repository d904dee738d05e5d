package com.belvenix.act;

import com.belvenix.entity.AdsResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;

class SplashAdCallback extends ModelResponseHandler {
  final SplashActivity activity;
  SplashAdCallback(SplashActivity activity, Class responseClz) {
    super(responseClz);
    this.activity = activity;
  }

  /**
   * Routes the typed response into handleAds, which calls the base success handler before anything
   * else.
   */
  @Override
  public void onSuccess(Object obj) {
    handleAds((AdsResponse) obj);
  }

  public void handleAds(AdsResponse response) {
    super.onSuccess(response);
    if (response != null && "ok".equals(response.status)
        && !StringUtils.isEmptyOrNull(response.ad.image)) {// 正常获取到启动页url
      activity.loadAdImage(response.ad.image);
      // Define  splashDelay time.
      int duration = 0;
      try {
        duration = Integer.parseInt(response.ad.duration);
      } catch (NumberFormatException e) {
        // no number: the delay below stays as it is
      }
      // Values 1 to 9 are read as seconds and 1000 to 9999 as milliseconds: "5" gives 5000 and
      // "3000" gives 3000. Anything else, a missing or non-numeric value too, keeps the current delay.
      if (duration > 0 && duration < 10) {
        activity.splashDelay = duration * 1000;
      } else if (duration >= 1000 && duration < 10000) {
        activity.splashDelay = duration;
      }
    } else {// 没有获取到广告
      long endTime = System.currentTimeMillis();

      Logs.i("初始时间：" + activity.startTime);
      Logs.i("当前时间：" + endTime);
      if (endTime - activity.startTime >= activity.splashDelay) {// activity开启时间已经超过了广告延迟的时间，广告为0立即关闭页面
        activity.splashDelay = 0;
      } else {
        // Subtracts the time already spent waiting. For example, a delay of 3000 with 1200 ms
        // elapsed leaves 1800.
        activity.splashDelay = activity.splashDelay
            - (int) (System.currentTimeMillis() - activity.startTime);// 初始广告等待的时间减去请求服务器用的时间
      }
    }
    activity.postSplashDelay();
  }

  @Override
  public void onFailure(String error) {
    super.onFailure(error);
    // A failed request still schedules the exit, so the splash does not stay open.
    activity.postSplashDelay();
  }
}
