/*
 * Dagger binding for RegisterModel, keyed by its class name and a members key and not a singleton,
 * so each get() builds a fresh instance through the no-argument constructor.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class RegisterModel$$InjectAdapter extends Binding<RegisterModel> implements Provider<RegisterModel> {

  public RegisterModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.RegisterModel", "members/com.belvenix.mvp.model.RegisterModel", false, RegisterModel.class);
  }
  
  @Override
  public RegisterModel get() {
  	RegisterModel result = new RegisterModel();
  	return result;
  }

}
