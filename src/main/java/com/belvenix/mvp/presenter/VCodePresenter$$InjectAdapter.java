/*
 * Dagger members-injection binding for VCodePresenter. attach resolves the VCodeModel binding and
 * the Presenter superclass's members binding through the Linker. getDependencies lists both, and
 * injectMembers assigns vcodeModel before delegating to the superclass binding. injectMembers is
 * only usable after attach has filled both fields.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.VCodeModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VCodePresenter$$InjectAdapter extends Binding<VCodePresenter> implements MembersInjector<VCodePresenter> {
  private Binding<VCodeModel> vcodeModel;
  private Binding<Presenter> supertype;

  public VCodePresenter$$InjectAdapter() {
    super(null, "members/com.belvenix.mvp.presenter.VCodePresenter", false, VCodePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    vcodeModel = (Binding<VCodeModel>) linker.requestBinding("com.belvenix.mvp.model.VCodeModel", VCodePresenter.class, getClass().getClassLoader());
    // The trailing false and true let the superclass binding be requested even though it need not
    // declare injected members itself.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", VCodePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(vcodeModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VCodePresenter object) {
    object.vcodeModel = vcodeModel.get();
    supertype.injectMembers(object);
  }
}
