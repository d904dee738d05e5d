/*
 * Dagger 1 members-injection binding for MainPresenter. attach looks up bindings for MainModel and
 * for the Presenter superclass, and getDependencies reports both so the object graph can check
 * them. injectMembers sets the field and then hands the object to the superclass binding. attach
 * must run before injectMembers, because both bindings stay null until it does.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.MainModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MainPresenter$$InjectAdapter extends Binding<MainPresenter> implements MembersInjector<MainPresenter> {
  private Binding<MainModel> mMainModel;
  private Binding<Presenter> supertype;

  public MainPresenter$$InjectAdapter() {
    // The null provide key means this binding only injects members into an instance that already
    // exists and never constructs a MainPresenter. false makes it unscoped.
    super(null, "members/com.belvenix.mvp.presenter.MainPresenter", false, com.belvenix.mvp.presenter.MainPresenter.class);
  }

  @Override public void attach(Linker linker) {
    mMainModel = (Binding<MainModel>) linker.requestBinding("com.belvenix.mvp.model.MainModel", com.belvenix.mvp.presenter.MainPresenter.class, getClass().getClassLoader());
    // mustHaveInjections is false, so the lookup still succeeds when Presenter declares no
    // injectable members of its own.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.MainPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMainModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.MainPresenter object) {
    // Assigns the package-private field directly. If mMainModel were made private, this line could
    // no longer write it.
    object.mMainModel = mMainModel.get();
    supertype.injectMembers(object);
  }

}
