package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding<AddressModel>} implementation which satisfies dependencies
 * of instances of this type, and knows how to construct instances of this type.
 */
public final class AddressModel$$InjectAdapter extends Binding<AddressModel> implements Provider<AddressModel> {

  /**
   * The first key names the provided type and the second the members key. There is no field
   * injection, so get() just calls the constructor.
   */
  public AddressModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.AddressModel", "members/com.belvenix.mvp.model.AddressModel", false, AddressModel.class);
  }

  @Override
  public AddressModel get() {
    // Returns a new instance on each call; none is shared.
    return new AddressModel();
  }
}
