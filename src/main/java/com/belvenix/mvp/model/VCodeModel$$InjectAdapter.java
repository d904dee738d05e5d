/*
 * Dagger binding that supplies VCodeModel through its no-argument constructor. It has no members
 * to inject and keeps no single shared instance, so each get() returns a new model.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class VCodeModel$$InjectAdapter extends Binding<VCodeModel>
    implements Provider<VCodeModel> {
  public VCodeModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.VCodeModel", "members/com.belvenix.mvp.model.VCodeModel", false, VCodeModel.class);
  }

  @Override
  public VCodeModel get() {
    VCodeModel result = new VCodeModel();
    return result;
  }
}
