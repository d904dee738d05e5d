/*
 * Dagger binding that builds VoteModel through its no-argument constructor. No singleton is kept,
 * so each get() call returns a new instance.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class VoteModel$$InjectAdapter extends Binding<VoteModel>
    implements Provider<VoteModel> {
  public VoteModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.VoteModel", "members/com.belvenix.mvp.model.VoteModel", false, VoteModel.class);
  }

  @Override
  public VoteModel get() {
    VoteModel result = new VoteModel();
    return result;
  }
}
