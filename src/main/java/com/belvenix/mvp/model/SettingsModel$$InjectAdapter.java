/*
 * Dagger binding for SettingsModel, keyed by its class name and a members key and not a singleton,
 * so each get() constructs a new instance.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SettingsModel$$InjectAdapter extends Binding<SettingsModel> implements Provider<SettingsModel> {

  public SettingsModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.SettingsModel", "members/com.belvenix.mvp.model.SettingsModel", false, SettingsModel.class);
  }
  
  @Override
  public SettingsModel get() {
  	SettingsModel result = new SettingsModel();
  	return result;
  }

}
