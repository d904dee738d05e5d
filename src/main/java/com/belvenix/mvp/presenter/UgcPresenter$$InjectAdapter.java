/*
 * Dagger members-injection binding for UgcPresenter. attach asks the Linker for the UgcModel
 * binding and for the members binding of the Presenter superclass. getDependencies reports both,
 * and injectMembers sets ugcModel and then passes the object to the superclass binding. attach
 * must run before injectMembers, because both fields are null until then.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.UgcModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UgcPresenter$$InjectAdapter extends Binding<UgcPresenter> implements MembersInjector<UgcPresenter> {
  private Binding<UgcModel> ugcModel;
  private Binding<Presenter> supertype;

  public UgcPresenter$$InjectAdapter() {
    // A null provide key means this binding only fills in an existing presenter and never
    // constructs one.
    super(null, "members/com.belvenix.mvp.presenter.UgcPresenter", false, UgcPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    ugcModel = (Binding<UgcModel>) linker.requestBinding("com.belvenix.mvp.model.UgcModel", UgcPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", UgcPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(ugcModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(UgcPresenter object) {
    object.ugcModel = ugcModel.get();
    supertype.injectMembers(object);
  }
}
