/*
 * Dagger members-injection binding for CouponPresenter. attach looks up CouPonModel and the
 * Presenter supertype. Both are members dependencies, and injectMembers assigns the model before
 * running the supertype's own injection.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.CouPonModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CouponPresenter$$InjectAdapter
    extends Binding<CouponPresenter> implements MembersInjector<CouponPresenter> {
  private Binding<CouPonModel> couPonModel;
  private Binding<Presenter> supertype;

  public CouponPresenter$$InjectAdapter() {
    // A null provide key means this binding cannot construct CouponPresenter. It only injects an
    // instance made elsewhere.
    super(null, "members/com.belvenix.mvp.presenter.CouponPresenter", false, CouponPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    couPonModel = (Binding<CouPonModel>) linker.requestBinding("com.belvenix.mvp.model.CouPonModel", CouponPresenter.class, getClass().getClassLoader());
    // Passing false for mustHaveInjections lets the Presenter binding resolve even if it declares
    // no @Inject fields.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", CouponPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(couPonModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CouponPresenter object) {
    object.couPonModel = couPonModel.get();
    supertype.injectMembers(object);
  }

}
