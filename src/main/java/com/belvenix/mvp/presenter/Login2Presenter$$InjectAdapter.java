/*
 * Dagger members-injection binding for Login2Presenter. It uses attach to look up Login2Model and
 * the Presenter supertype, and it lists both as members dependencies. injectMembers sets
 * login2Model and then runs the supertype's injection on the same object.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.Login2Model;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class Login2Presenter$$InjectAdapter
    extends Binding<Login2Presenter> implements MembersInjector<Login2Presenter> {
  private Binding<Login2Model> login2Model;
  private Binding<Presenter> supertype;

  public Login2Presenter$$InjectAdapter() {
    // The null provide key means Dagger never constructs Login2Presenter. It only injects an
    // instance that already exists.
    super(null, "members/com.belvenix.mvp.presenter.Login2Presenter", false, Login2Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    login2Model = (Binding<Login2Model>) linker.requestBinding("com.belvenix.mvp.model.Login2Model", Login2Presenter.class, getClass().getClassLoader());
    // The false/true flags let the lookup succeed even if Presenter declares no injected members.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", Login2Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(login2Model);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(Login2Presenter object) {
    object.login2Model = login2Model.get();
    supertype.injectMembers(object);
  }

}
