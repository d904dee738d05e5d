/*
 * Dagger 1 binding that fills MePresenter's injected MeModel field. attach resolves the MeModel
 * and Presenter bindings. getDependencies lists them as members-injection dependencies and leaves
 * getBindings empty. injectMembers assigns the field, then runs the superclass injection. Calling
 * injectMembers before attach would dereference null bindings.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.MeModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MePresenter$$InjectAdapter extends Binding<MePresenter> implements MembersInjector<MePresenter> {
  private Binding<MeModel> meModel;
  private Binding<Presenter> supertype;

  public MePresenter$$InjectAdapter() {
    // No provide key, so this binding cannot supply MePresenter instances; it only injects members
    // into objects built elsewhere.
    super(null, "members/com.belvenix.mvp.presenter.MePresenter", false, com.belvenix.mvp.presenter.MePresenter.class);
  }

  @Override public void attach(Linker linker) {
    meModel = (Binding<MeModel>) linker.requestBinding("com.belvenix.mvp.model.MeModel", com.belvenix.mvp.presenter.MePresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.MePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(meModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.MePresenter object) {
    // meModel must stay package-private or wider for this direct write from the same package.
    object.meModel = meModel.get();
    // Comes after the field write, so Presenter's own injectable members are filled as well.
    supertype.injectMembers(object);
  }

}
