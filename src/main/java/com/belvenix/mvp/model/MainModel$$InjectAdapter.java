/*
 * Dagger binding for MainModel, keyed by its class name and members key, not marked singleton, so
 * every get() call builds a new MainModel.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MainModel$$InjectAdapter
    extends Binding<MainModel>
    implements Provider<MainModel> {

  public MainModel$$InjectAdapter() {
    super(
      "com.belvenix.mvp.model.MainModel", 
      "members/com.belvenix.mvp.model.MainModel", 
      false,
      com.belvenix.mvp.model.MainModel.class);
  }

  @Override
  public com.belvenix.mvp.model.MainModel get() {
    return new com.belvenix.mvp.model.MainModel();
  }
}
