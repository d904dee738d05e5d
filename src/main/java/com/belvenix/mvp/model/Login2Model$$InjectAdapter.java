package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class Login2Model$$InjectAdapter
    extends Binding<Login2Model>
    implements Provider<Login2Model> {

  public Login2Model$$InjectAdapter() {
    // false marks this binding as not a singleton, so every get() returns a new Login2Model.
    super(
      "com.belvenix.mvp.model.Login2Model", 
      "members/com.belvenix.mvp.model.Login2Model", 
      false,
      com.belvenix.mvp.model.Login2Model.class);
  }

  @Override
  public com.belvenix.mvp.model.Login2Model get() {
    return new com.belvenix.mvp.model.Login2Model();
  }
}
