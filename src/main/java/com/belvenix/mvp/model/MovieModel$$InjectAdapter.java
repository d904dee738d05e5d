/*
 * Dagger binding for MovieModel: get() builds a new instance through the no-argument constructor,
 * and false marks the binding as not a singleton.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MovieModel$$InjectAdapter extends Binding<MovieModel> implements Provider<MovieModel> {
  public MovieModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.MovieModel", "members/com.belvenix.mvp.model.MovieModel", false, MovieModel.class);
  }

  @Override
  public MovieModel get() {
    return new MovieModel();
  }
}
