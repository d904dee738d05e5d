/*
 * Dagger binding for MediaModel: get() builds a new instance through the no-argument constructor,
 * and false marks the binding as not a singleton.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MediaModel$$InjectAdapter extends Binding<MediaModel> implements Provider<MediaModel> {
  public MediaModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.MediaModel", "members/com.belvenix.mvp.model.MediaModel", false, MediaModel.class);
  }

  @Override
  public MediaModel get() {
    return new MediaModel();
  }
}
