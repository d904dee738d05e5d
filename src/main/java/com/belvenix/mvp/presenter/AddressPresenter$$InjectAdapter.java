/*
 * Dagger members-injection binding for AddressPresenter. During attach it looks up the
 * AddressModel binding and the Presenter supertype binding. Both are listed as members
 * dependencies. Injection sets the model field first and then hands the same object to the
 * supertype injector.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.AddressModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AddressPresenter$$InjectAdapter
    extends Binding<AddressPresenter> implements MembersInjector<AddressPresenter> {
  private Binding<AddressModel> addressModel;
  private Binding<Presenter> supertype;

  public AddressPresenter$$InjectAdapter() {
    // The provide key is null, so Dagger can only inject an existing AddressPresenter and never
    // constructs one.
    super(null, "members/com.belvenix.mvp.presenter.AddressPresenter", false, AddressPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    addressModel = (Binding<AddressModel>) linker.requestBinding("com.belvenix.mvp.model.AddressModel", AddressPresenter.class, getClass().getClassLoader());
    // Passing false for mustHaveInjections lets Presenter resolve even if it declares no injected
    // members.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", AddressPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(addressModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AddressPresenter object) {
    object.addressModel = addressModel.get();
    // Passing the object on to the Presenter binding fills any injected fields that Presenter
    // itself declares.
    supertype.injectMembers(object);
  }

}
