/*
 * Dagger 1 members injector for SettingsPresenter. attach links the SettingsModel binding and the
 * Presenter superclass binding. getDependencies places both in the members-injection set.
 * injectMembers sets settingsModel and then delegates to the superclass. Both binding fields are
 * only assigned in attach, so the linker must call it before any injection.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.SettingsModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SettingsPresenter$$InjectAdapter extends Binding<SettingsPresenter> implements MembersInjector<SettingsPresenter> {
  private Binding<SettingsModel> settingsModel;
  private Binding<Presenter> supertype;

  public SettingsPresenter$$InjectAdapter() {
    // A null provide key makes this injection-only, so it never constructs a SettingsPresenter;
    // the false flag leaves it unscoped.
    super(null, "members/com.belvenix.mvp.presenter.SettingsPresenter", false, com.belvenix.mvp.presenter.SettingsPresenter.class);
  }

  @Override public void attach(Linker linker) {
    settingsModel = (Binding<SettingsModel>) linker.requestBinding("com.belvenix.mvp.model.SettingsModel", com.belvenix.mvp.presenter.SettingsPresenter.class, getClass().getClassLoader());
    // mustHaveInjections is false, so a superclass without injected fields is still accepted.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.SettingsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(settingsModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.SettingsPresenter object) {
    // The direct assignment depends on settingsModel being package-visible.
    object.settingsModel = settingsModel.get();
    supertype.injectMembers(object);
  }

}
