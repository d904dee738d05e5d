/*
 * Describes PresenterModule to Dagger: the sixteen presenter classes it may members-inject, with
 * no static injections or included modules, and a factory that builds a new PresenterModule.
 */
package com.belvenix.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@linkplain dagger.Provides provides} methods for {@link PresenterModule}.
 */
public final class PresenterModule$$ModuleAdapter extends ModuleAdapter<PresenterModule> {
  /**
   * Keys use the members/ prefix and match the injects list on PresenterModule; a presenter added
   * to that list needs a matching entry here.
   */
  private static final String[] INJECTS = new String[] {
    "members/com.belvenix.mvp.presenter.MainPresenter",
    "members/com.belvenix.mvp.presenter.SettingsPresenter",
    "members/com.belvenix.mvp.presenter.HudongPresenter",
    "members/com.belvenix.mvp.presenter.VCodePresenter",
    "members/com.belvenix.mvp.presenter.SmsCodePresenter",
    "members/com.belvenix.mvp.presenter.Login2Presenter",
    "members/com.belvenix.mvp.presenter.RegisterPresenter",
    "members/com.belvenix.mvp.presenter.MePresenter",
    "members/com.belvenix.mvp.presenter.MyProfilePresenter",
    "members/com.belvenix.mvp.presenter.VotePresenter",
    "members/com.belvenix.mvp.presenter.MediaPresenter",
    "members/com.belvenix.mvp.presenter.CouponPresenter",
    "members/com.belvenix.mvp.presenter.CouponDetailsPresenter",
    "members/com.belvenix.mvp.presenter.NewsPresenter",
    "members/com.belvenix.mvp.presenter.AddressPresenter",
    "members/com.belvenix.mvp.presenter.UgcPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {

  };

  public PresenterModule$$ModuleAdapter() {
    // Not an override module, complete, not a library module.
    super(PresenterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public PresenterModule newModule() {
    return new PresenterModule();
  }
}
