/*
 * Dagger 1 binding that injects MyProfilePresenter's MyProfileModel field. attach asks the linker
 * for the model binding and for the Presenter superclass members binding. getDependencies adds
 * both to the members-injection set, with nothing in getBindings. injectMembers sets the field,
 * then delegates upward. attach has to run first, since injectMembers dereferences both binding
 * fields.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.MyProfileModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MyProfilePresenter$$InjectAdapter extends Binding<MyProfilePresenter> implements MembersInjector<MyProfilePresenter> {
  private Binding<MyProfileModel> myProfileModel;
  private Binding<Presenter> supertype;

  public MyProfilePresenter$$InjectAdapter() {
    // The provide key is null, so this binding never instantiates MyProfilePresenter; false leaves
    // it unscoped.
    super(null, "members/com.belvenix.mvp.presenter.MyProfilePresenter", false, com.belvenix.mvp.presenter.MyProfilePresenter.class);
  }

  @Override public void attach(Linker linker) {
    myProfileModel = (Binding<MyProfileModel>) linker.requestBinding("com.belvenix.mvp.model.MyProfileModel", com.belvenix.mvp.presenter.MyProfilePresenter.class, getClass().getClassLoader());
    // false for mustHaveInjections lets this succeed even if Presenter has no injectable members.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.MyProfilePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(myProfileModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.MyProfilePresenter object) {
    // Direct field write relies on myProfileModel being visible within the package.
    object.myProfileModel = myProfileModel.get();
    supertype.injectMembers(object);
  }

}
