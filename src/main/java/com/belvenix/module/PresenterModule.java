/*
 * Dagger module that only names the sixteen presenters open to members injection; it declares no
 * provider methods, so each presenter's injected dependencies must be built from their own @Inject
 * constructors, as AddressModel's is.
 */
package com.belvenix.module;

import com.belvenix.mvp.presenter.AddressPresenter;
import com.belvenix.mvp.presenter.CouponDetailsPresenter;
import com.belvenix.mvp.presenter.CouponPresenter;
import com.belvenix.mvp.presenter.HudongPresenter;
import com.belvenix.mvp.presenter.Login2Presenter;
import com.belvenix.mvp.presenter.MainPresenter;
import com.belvenix.mvp.presenter.MePresenter;
import com.belvenix.mvp.presenter.MediaPresenter;
import com.belvenix.mvp.presenter.MyProfilePresenter;
import com.belvenix.mvp.presenter.NewsPresenter;
import com.belvenix.mvp.presenter.RegisterPresenter;
import com.belvenix.mvp.presenter.SettingsPresenter;
import com.belvenix.mvp.presenter.SmsCodePresenter;
import com.belvenix.mvp.presenter.UgcPresenter;
import com.belvenix.mvp.presenter.VCodePresenter;
import com.belvenix.mvp.presenter.VotePresenter;

import dagger.Module;

/**
 * Keep this list in step with the INJECTS array of the module adapter, where each class here
 * appears as a members/ key.
 */
@Module(
    injects = {MainPresenter.class, SettingsPresenter.class, HudongPresenter.class, VCodePresenter.class, SmsCodePresenter.class, Login2Presenter.class, RegisterPresenter.class, MePresenter.class, MyProfilePresenter.class, VotePresenter.class, MediaPresenter.class, CouponPresenter.class, CouponDetailsPresenter.class, NewsPresenter.class, AddressPresenter.class, UgcPresenter.class}
    )
public class PresenterModule {

}
