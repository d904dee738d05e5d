/*
 * Dagger 1 binding that injects SmsCodePresenter's SmsCodeModel. attach requests the model binding
 * and the Presenter superclass binding. getDependencies adds both to the members-injection
 * dependencies. injectMembers fills the field, then runs the superclass injection. Calling
 * injectMembers before attach would hit null bindings.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.SmsCodeModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SmsCodePresenter$$InjectAdapter extends Binding<SmsCodePresenter> implements MembersInjector<SmsCodePresenter> {
  private Binding<SmsCodeModel> smsCodeModel;
  private Binding<Presenter> supertype;

  public SmsCodePresenter$$InjectAdapter() {
    // The null provide key means this binding only fills fields of a SmsCodePresenter built
    // elsewhere. false marks it unscoped.
    super(null, "members/com.belvenix.mvp.presenter.SmsCodePresenter", false, com.belvenix.mvp.presenter.SmsCodePresenter.class);
  }

  @Override public void attach(Linker linker) {
    smsCodeModel = (Binding<SmsCodeModel>) linker.requestBinding("com.belvenix.mvp.model.SmsCodeModel", com.belvenix.mvp.presenter.SmsCodePresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.SmsCodePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(smsCodeModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.SmsCodePresenter object) {
    // Writes the package-private field from the same package; narrowing it to private breaks this
    // line.
    object.smsCodeModel = smsCodeModel.get();
    // Runs after the field is set, so the superclass members are injected last.
    supertype.injectMembers(object);
  }

}
