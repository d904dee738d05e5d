/*
 * Dagger binding for NewsModel: get() builds a new instance through the no-argument constructor,
 * and false marks the binding as not a singleton.
 */
package com.belvenix.mvp.model;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class NewsModel$$InjectAdapter extends Binding<NewsModel> implements Provider<NewsModel> {
  public NewsModel$$InjectAdapter() {
    super("com.belvenix.mvp.model.NewsModel", "members/com.belvenix.mvp.model.NewsModel", false, NewsModel.class);
  }

  @Override
  public NewsModel get() {
    return new NewsModel();
  }
}
