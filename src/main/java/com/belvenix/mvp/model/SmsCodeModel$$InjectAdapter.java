/*
 * Dagger binding for SmsCodeModel, keyed by class name and members key and not a singleton, so
 * each get() returns a new instance.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SmsCodeModel$$InjectAdapter extends Binding<SmsCodeModel> implements Provider<SmsCodeModel> {

  public SmsCodeModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.SmsCodeModel", "members/com.belvenix.mvp.model.SmsCodeModel", false, SmsCodeModel.class);
  }
  
  @Override
  public SmsCodeModel get() {
  	SmsCodeModel result = new SmsCodeModel();
  	return result;
  }

}
