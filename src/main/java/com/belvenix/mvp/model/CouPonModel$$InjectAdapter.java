/*
 * Dagger binding for CouPonModel, keyed by its class name and members key, not marked singleton,
 * so every get() call returns a new CouPonModel.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class CouPonModel$$InjectAdapter
    extends Binding<CouPonModel>
    implements Provider<CouPonModel> {

  public CouPonModel$$InjectAdapter() {
    super(
      "com.belvenix.mvp.model.CouPonModel", 
      "members/com.belvenix.mvp.model.CouPonModel", 
      false,
      com.belvenix.mvp.model.CouPonModel.class);
  }

  @Override
  public com.belvenix.mvp.model.CouPonModel get() {
    return new com.belvenix.mvp.model.CouPonModel();
  }
}
