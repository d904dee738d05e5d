/*
 * Dagger members-injection binding for CouponDetailsPresenter. During attach it requests the
 * CouPonModel binding and the Presenter supertype binding, and it reports both as members
 * dependencies. injectMembers first sets couPonModel and then passes the object to the supertype
 * injector.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.CouPonModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CouponDetailsPresenter$$InjectAdapter
    extends Binding<CouponDetailsPresenter> implements MembersInjector<CouponDetailsPresenter> {
  private Binding<CouPonModel> couPonModel;
  private Binding<Presenter> supertype;

  public CouponDetailsPresenter$$InjectAdapter() {
    // With a null provide key, Dagger only injects instances built by the presenter's own
    // constructor and never creates one.
    super(null, "members/com.belvenix.mvp.presenter.CouponDetailsPresenter", false, CouponDetailsPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    couPonModel = (Binding<CouPonModel>) linker.requestBinding("com.belvenix.mvp.model.CouPonModel", CouponDetailsPresenter.class, getClass().getClassLoader());
    // The flag pair allows the supertype lookup to succeed even if Presenter has no @Inject
    // members.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", CouponDetailsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(couPonModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CouponDetailsPresenter object) {
    object.couPonModel = couPonModel.get();
    supertype.injectMembers(object);
  }

}
