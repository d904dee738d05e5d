/*
 * Shows one coupon's details and lets a logged-in user exchange for it. onAttachedUi reads the
 * coupon id from the launching intent and requests details through uiCallback. The answer arrives
 * in showCouPonDetail, which fills the inline and top copies of each label, reveals the scroll
 * view and may start a one-second countdown that posts ticks to handler. The exchange buttons open
 * a confirm dialog, or send a logged-out user to LoginActivity. showExchangeCoupon refreshes the
 * stock labels, onScrolled swaps the buy bar copies, and onDestroy stops the countdown.
 */
package com.belvenix.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.CouponDetailsResponse;
import com.belvenix.entity.ExchangeCouponResponse;
import com.belvenix.mvp.presenter.CouponDetailsPresenter;
import com.belvenix.mvp.ui.CouponDetailUi;
import com.belvenix.mvp.ui.CouponDetailUiCallback;
import com.belvenix.ui.DotView;
import com.belvenix.ui.MyScrollView;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.LogUtils;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CouponDetailActivity extends BaseActivity implements CouponDetailUi,MyScrollView.ScrollListener {
    @Bind(R.id.imageViewTopImg)
    ImageView imageViewTopImg;
    @Bind(R.id.textViewName)
    TextView textViewName;
    @Bind(R.id.imageViewDivider1)
    DotView imageViewDivider1;
    @Bind(R.id.textViewTips1)
    TextView textViewTips1;
    @Bind(R.id.textViewScore)
    TextView textViewScore;
    @Bind(R.id.textViewStore)
    TextView textViewStore;
    @Bind(R.id.buttonExchange)
    Button buttonExchange;
    @Bind(R.id.textViewPriceTips)
    TextView textViewPriceTips;
    @Bind(R.id.textViewPrice)
    TextView textViewPrice;
    @Bind(R.id.textViewEndTimeTips)
    TextView textViewEndTimeTips;
    @Bind(R.id.textViewEndTime)
    TextView textViewEndTime;
    @Bind(R.id.textViewLeftTimeTips)
    TextView textViewLeftTimeTips;
    @Bind(R.id.textViewLeftTime)
    TextView textViewLeftTime;
    @Bind(R.id.imageViewPosLogo)
    ImageView imageViewPosLogo;
    @Bind(R.id.textViewPos)
    TextView textViewPos;
    @Bind(R.id.rl_pos)
    RelativeLayout rlPos;
    @Bind(R.id.rlbuy)
    RelativeLayout rlbuy;
    @Bind(R.id.textViewTips2)
    TextView textViewTips2;
    @Bind(R.id.textViewContent)
    TextView textViewContent;
    @Bind(R.id.imageViewDivider2)
    ImageView imageViewDivider2;
    @Bind(R.id.textViewMoreInfoTips)
    TextView textViewMoreInfoTips;
    @Bind(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @Bind(R.id.rl_MoreInfo)
    RelativeLayout rlMoreInfo;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    /**
     * The ...Top fields mirror inline views above. Every write to a view that has a top copy goes
     * to both, so the sticky bar always shows the same values as the inline one.
     */
    @Bind(R.id.textViewTips1_top)
    TextView textViewTips1Top;
    @Bind(R.id.textViewScore_top)
    TextView textViewScoreTop;
    @Bind(R.id.textViewStore_top)
    TextView textViewStoreTop;
    @Bind(R.id.buttonExchange_top)
    Button buttonExchangeTop;
    @Bind(R.id.textViewPriceTips_top)
    TextView textViewPriceTipsTop;
    @Bind(R.id.textViewPrice_top)
    TextView textViewPriceTop;
    @Bind(R.id.textViewEndTimeTips_top)
    TextView textViewEndTimeTipsTop;
    @Bind(R.id.textViewEndTime_top)
    TextView textViewEndTimeTop;
    @Bind(R.id.textViewLeftTimeTips_top)
    TextView textViewLeftTimeTipsTop;
    @Bind(R.id.textViewLeftTime_top)
    TextView textViewLeftTimeTop;
    @Bind(R.id.imageViewPosLogo_top)
    ImageView imageViewPosLogoTop;
    @Bind(R.id.textViewPos_top)
    TextView textViewPosTop;
    @Bind(R.id.rl_pos_top)
    RelativeLayout rlPosTop;
    @Bind(R.id.rlbuy_top)
    RelativeLayout rlbuyTop;


    /**
     * Both are created lazily by startCountdown and set back to null by stopCountdown.
     */
    Timer countdownTimer;
    CountdownTask countdownTask;
    /**
     * Ticks reach handler tagged with msgWhat. updatePeriod is in milliseconds, so the first tick
     * comes one second after startCountdown and one follows every second.
     */
    private final int msgWhat = 1;
    private final int updatePeriod = 1000;

    Handler handler = new CouponTimerHandler(this);

    CouponDetailUiCallback uiCallback;
    String couponId;
    long endTimeMillis;

    private int switchRange; // switch the sticky view range
    private int switchOffset; // switch the sticky view offset

    /**
     * click reads imgurl and moreurl from this field, so it must be set by showCouPonDetail before
     * either clickable view is used.
     */
    private CouponDetailsResponse.DataBean couponDetail;

    @Override
    public void setUiCallback(Object callback) {
        // The cast is unchecked, so a callback of any other type fails here with
        // ClassCastException.
        setCallback((CouponDetailUiCallback) callback);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Presenter createPresenter() {
        return new CouponDetailsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_deatail;
    }

    @Override
    public void onAttachedUi() {
        setTitleText(getString(R.string.str_score_exchange));
        // Stays invisible until showCouPonDetail has filled the labels.
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setOnScrollListener(this);
        couponId = getIntent().getStringExtra("id");
        // uiCallback must already be set through setUiCallback. If the intent has no "id" extra,
        // the request goes out with null.
        uiCallback.getCouPonDetail(couponId);
    }

    public void setCallback(CouponDetailUiCallback callback) {
        uiCallback = callback;

    }

    @Override
    public void showCouPonDetail(CouponDetailsResponse.DataBean item) {
        // A null item leaves the page unchanged, with the scroll view still invisible.
        if(item!=null){
            couponDetail = item;
            ImageLoader.getInstance().displayImage(item.imgurl,imageViewTopImg);
            textViewName.setText(item.name);
            textViewContent.setText(item.description);
            textViewScore.setText(item.credit);
            textViewScoreTop.setText(item.credit);
            textViewStore.setText("(库存"+item.has_count+")");
            textViewStoreTop.setText("(库存"+item.has_count+")");
            textViewPrice.setText(item.price+"元");
            textViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            textViewPriceTop.setText(item.price+"元");
            textViewPriceTop.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // timeFormat uses the device's default time zone. endTimeMillis is built by appending
            // "000" to the seconds text, so 90 becomes 90000. A stop_time that is null or not
            // plain digits makes Long.valueOf throw NumberFormatException before the time labels
            // are set.
            final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            // stop_time is given in seconds
            endTimeMillis = Long.valueOf(item.stop_time + "000");

            textViewEndTime.setText(timeFormat.format(endTimeMillis));
            textViewEndTimeTop.setText(timeFormat.format(endTimeMillis));
            // formatLeftTime also sets notExpired, so these calls must come before the check
            // below. A coupon already past its end shows the expired text and never starts the
            // countdown.
            textViewLeftTime.setText(formatLeftTime(endTimeMillis));
            textViewLeftTimeTop.setText(formatLeftTime(endTimeMillis));

            if (notExpired) {
                startCountdown();
            }
            // Only an exactly empty moreurl hides the more-info row. A null moreurl fails equals
            // and leaves the row visible.
            if(("").equals(item.moreurl)){
               rlMoreInfo.setVisibility(View.GONE);
               imageViewDivider2.setVisibility(View.GONE);
            }else{
                rlMoreInfo.setVisibility(View.VISIBLE);
                imageViewDivider2.setVisibility(View.VISIBLE);
            }
            // has_count is compared as the text "0"; any other value, null included, leaves both
            // buttons as they are.
            if (("0").equals(item.has_count)){
                buttonExchange.setEnabled(false);
                buttonExchange.setText("已兑完");
                buttonExchangeTop.setEnabled(false);
                buttonExchangeTop.setText("已兑完");
            }
            scrollView.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void showExchangeCoupon(ExchangeCouponResponse.ExchangeCouponData item) {
        // A null result is only logged, and the stock labels keep their previous value.
        if(item==null){
            LogUtils.log(LogUtils.getTag(), LogUtils.getCallerInfo() + ",item=" + item);
        }else{
            textViewStore.setText("(库存"+item.has_count+")");
            textViewStoreTop.setText("(库存"+item.has_count+")");
        }

    }


    /**
     * Starts true and is overwritten by every formatLeftTime call, so it reflects the most recent
     * comparison with the clock.
     */
    boolean notExpired = true;

    @OnClick({R.id.buttonExchange,R.id.buttonExchange_top})
    void onExchangeClick() {
        // A logged-out user gets a toast asking them to log in first and is sent to LoginActivity;
        // no dialog is shown.
        if(UserSession.isLoggedIn()){
            showExchangeDialog();
        }else{
            ToastUtils.show(getApplication().getApplicationContext(),"请先登录才能兑换商品！");
            ActivityLauncher.launch(this,LoginActivity.class);
        }

    }

    /**
     * Passed as the type argument when the top image is opened through toShopDetailPic.
     */
    private final String shopType = "shop";
    @OnClick({R.id.imageViewTopImg,R.id.rl_MoreInfo})
    void click(View view) {

        switch (view.getId()) {
            case R.id.imageViewTopImg:
                ActivityLauncher.toShopDetailPic(this,shopType,couponDetail.imgurl);
                break;
            case R.id.rl_MoreInfo:
                String title = getResources().getString(R.string.str_title_desc);
                ActivityLauncher.openBrowser(this, title,couponDetail.imgurl,couponDetail.moreurl);
                break;
        }
    }

    /**
     * Each unit is the total in that unit minus the larger units already counted. For example,
     * 90061000 ms left gives day 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 = 1 and sec 90061 -
     * 86400 - 3600 - 60 = 1, so the result is "01天01时01分01秒". %02d pads to two digits but prints
     * 100 or more days in full.
     */
    public String formatLeftTime(long stopTime) {
        long currentTime = System.currentTimeMillis();
        String timeStr = "";
        // Equality counts as expired, so the time left is always at least one millisecond in the
        // else branch.
        if (currentTime >= stopTime) {
            notExpired = false;
            timeStr = "已经过期";
        } else {
            notExpired = true;
            long millis = stopTime - currentTime;

            long day = millis / (1000 * 60 * 60 * 24);
            long hour = millis / (1000 * 60 * 60) - (day * 24);
            long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long sec = (millis / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

            timeStr = String.format("%02d天%02d时%02d分%02d秒", day, hour, min, sec);
        }
        return timeStr;
    }

    /**
     * Reuses any existing Timer and task. Timer.schedule throws IllegalStateException if the task
     * was already scheduled or the Timer was cancelled, so each start needs a prior
     * stopCountdown or fresh fields.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new CountdownTask();
        }
        countdownTimer.schedule(countdownTask, updatePeriod, updatePeriod);
    }

    public void stopCountdown() {
        if (null != countdownTimer) {
            // Cancelling the Timer ends its thread and any pending runs, and nulling both fields
            // lets the next startCountdown build fresh ones.
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (null != countdownTask) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Runs on the Timer's own thread and does nothing but post a msgWhat message to handler. What
     * each tick updates is decided by handler.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            Message message = handler.obtainMessage(msgWhat);
            handler.sendMessage(message);
        }
    }

    @Override
    public void onScrolled(int currentScrollY) {
        // At or past switchOffset (where the inline bar starts), the top copy of the buy bar
        // replaces the inline one.
        switchOffset = rlbuy.getTop();
        if (currentScrollY >= switchOffset) {
            rlbuyTop.setVisibility(View.VISIBLE);
            rlbuy.setVisibility(View.INVISIBLE);
        } else if (currentScrollY <= switchOffset + switchRange) {
            rlbuy.setVisibility(View.VISIBLE);
            rlbuyTop.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * The confirm and cancel listeners each receive this activity and the dialog; what confirming
     * does is decided in CouponExchangeListener.
     */
    private void showExchangeDialog() {
        CommonDialog dialog = new CommonDialog(this, getString(R.string.ugc_dialog_title));
        dialog.showMessage(getString(R.string.exchangecoupon_title));
        dialog.showConfirm(R.string.ugc_yes, R.string.ugc_no,
                new CouponExchangeListener(this,dialog),
                new CouponCancelListener(this,dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so its thread does not keep posting ticks to handler after the activity
        // is gone.
        stopCountdown();
    }
}
