/*
 * Personal-centre screen showing the signed-in user's name, avatar, credits and daily sign state,
 * with rows that open the profile, exchange, settings or sharing. MePresenter, made in
 * createPresenter, attaches its callback through setUiCallback and pushes data back through
 * showUser, setSignEnable and setTotalCredit. The fragment registers for events when attached, and
 * a login or score-refresh event asks the callback to fetch the user again. Each resume first
 * resets the view if a logout happened, then fills it from the cached session user.
 */
package com.belvenix.fragment.me;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.act.MyProfileActivity;
import com.belvenix.act.SettingActivity;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.UserResponse;
import com.belvenix.entity.event.LoginSuccessEvent;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.mvp.presenter.MePresenter;
import com.belvenix.mvp.ui.MeUi;
import com.belvenix.mvp.ui.MeUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ImageLoaderHelper;
import com.belvenix.util.ShareHelper;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.DisplayUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment implements MeUi {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_username)
    TextView tvUserName;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.iv_sign)
    ImageView ivSign;

    /**
     * Used with no null checks in the click and event handlers, so it must be attached before
     * those run.
     */
    private MeUiCallback uiCallback;

    @Override
    public void setUiCallback(Object uiCallback) {
        attachCallback((MeUiCallback) uiCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers here so that LoginSuccessEvent and RefreshScoreEvent reach the @Subscribe
        // methods below.
        registerEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    public void attachCallback(MeUiCallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public Presenter createPresenter() {
        return new MePresenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loggedOut is a one-shot flag. It is cleared here so the reset runs once per logout, and
        // only while the session is still logged out.
        if (UserSession.loggedOut && !UserSession.isLoggedIn()) {
            UserSession.loggedOut = false;
            resetUserView();
        }
        // Runs on every resume. When logged out it changes nothing, so the reset views stay as
        // they are.
        refreshUserInfo();
    }

    @OnClick({R.id.layout_user, R.id.iv_sign, R.id.layout_exchange, R.id.layout_profile, R.id.layout_me_setting, R.id.layout_me_share})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_user:
                // Rows that need an account send a logged-out user to login instead. The share and
                // settings rows work without login.
                if (!UserSession.isLoggedIn()) {
                    ActivityLauncher.toLogin(getActivity());
                } else {
                    ActivityLauncher.launch(getActivity(), MyProfileActivity.class);
                }
                break;
            case R.id.iv_sign:
                if (!UserSession.isLoggedIn()) {
                    ActivityLauncher.toLogin(getActivity());
                } else {
                    uiCallback.sign();
                }
                break;
            case R.id.layout_exchange://兑换
                if (!UserSession.isLoggedIn()) {
                    ActivityLauncher.toLogin(getActivity());
                } else {
                    // Opens the common activity with mode 2 and the exchange title string.
                    ActivityLauncher.toCommonActivity(getActivity(), 2, getActivity().getString(R.string.me_exchange));
                }
                break;
            case R.id.layout_profile://我的资料
                if (!UserSession.isLoggedIn()) {
                    ActivityLauncher.toLogin(getActivity());
                } else {
                    ActivityLauncher.launch(getActivity(), MyProfileActivity.class);
                }
                break;
            case R.id.layout_me_share://分享
                ShareHelper.shareApp(getActivity());
                break;
            case R.id.layout_me_setting://设置
                ActivityLauncher.launch(getActivity(), SettingActivity.class);
                break;
        }
    }

    private void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            showUser(UserSession.getUser());
        }
    }

    @Override
    public void showUser(UserResponse.User user) {
        if (user != null) {
            tvUserName.setText(user.nickname);
            // The avatar is loaded only when a URL is present. Otherwise the view keeps its
            // current image, which resetUserView sets to the default.
            if (!StringUtils.isEmptyOrNull(user.avator)) {
                // Uses the default avatar drawable with 70 dp converted to px, which is 140 px at
                // a density of 2.0.
                DisplayImageOptions avatarOptions = ImageLoaderHelper.buildRoundedOptions(R.drawable.ic_default_avatar, DisplayUtils.dip2px(getActivity(), 70.0F));
                ImageLoader.getInstance().displayImage(user.avator, ivAvatar, avatarOptions);
            }
            // tvLevel shows the credits value and is made visible here. setTotalCredit later
            // updates the same view.
            tvLevel.setText(user.credits);
            tvLevel.setVisibility(View.VISIBLE);
            //签到相关
            if (user.issign.equalsIgnoreCase("0")) {
                setSignEnable(true);
            } else {
                setSignEnable(false);
            }
        }
    }

    @Override
    public void setSignEnable(boolean enabled) {
        ivSign.setEnabled(enabled);
    }

    @Override
    public void setTotalCredit(String credit) {
        tvLevel.setText(credit);
    }

    private void resetUserView() {
        // Restores the login prompts in the name and level views and the default avatar. The
        // visibility of tvLevel is left unchanged.
        tvUserName.setText(R.string.str_login_tips);
        tvLevel.setText(R.string.login_desc);
        ivAvatar.setImageResource(R.drawable.ic_default_avatar);
    }

    /**
     * Both handlers run on the main thread and only request a reload. The result reaches the view
     * through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        uiCallback.getUser(event.uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefreshScore(RefreshScoreEvent event) {
        // Reloads using the uid of the cached session user, converted to text.
        uiCallback.getUser(String.valueOf(UserSession.getUser().uid));
    }
}
