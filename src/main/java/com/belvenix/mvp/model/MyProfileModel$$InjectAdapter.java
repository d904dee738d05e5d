/*
 * Dagger binding for MyProfileModel: get() builds a new instance through the no-argument
 * constructor, and false marks the binding as not a singleton.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MyProfileModel$$InjectAdapter extends Binding<MyProfileModel> implements Provider<MyProfileModel> {
  public MyProfileModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.MyProfileModel", "members/com.belvenix.mvp.model.MyProfileModel", false, MyProfileModel.class);
  }

  @Override
  public MyProfileModel get() {
    return new MyProfileModel();
  }
}
