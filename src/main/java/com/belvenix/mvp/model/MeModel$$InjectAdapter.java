/*
 * Dagger binding for MeModel: get() builds a new instance through the no-argument constructor, and
 * false marks the binding as not a singleton.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MeModel$$InjectAdapter extends Binding<MeModel> implements Provider<MeModel> {
  public MeModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.MeModel", "members/com.belvenix.mvp.model.MeModel", false, MeModel.class);
  }

  @Override
  public MeModel get() {
    return new MeModel();
  }
}
