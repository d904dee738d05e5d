/*
 * Dagger binding for UgcModel, not a singleton, so every get() gives a new model with its own
 * requestHandle.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class UgcModel$$InjectAdapter extends Binding<UgcModel> implements Provider<UgcModel> {

  public UgcModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.UgcModel", "members/com.belvenix.mvp.model.UgcModel", false, UgcModel.class);
  }
  
  @Override
  public UgcModel get() {
  	UgcModel result = new UgcModel();
  	return result;
  }

}
