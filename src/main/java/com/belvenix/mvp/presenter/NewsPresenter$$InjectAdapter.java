/*
 * Dagger 1 members-injection binding for NewsPresenter. attach resolves the NewsModel binding and
 * the Presenter superclass binding. getDependencies reports both as members-injection
 * dependencies. injectMembers assigns newsModel and then injects superclass members. Until attach
 * runs, both binding fields are null and injectMembers would fail.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.NewsModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NewsPresenter$$InjectAdapter extends Binding<NewsPresenter> implements MembersInjector<NewsPresenter> {
  private Binding<NewsModel> newsModel;
  private Binding<Presenter> supertype;

  public NewsPresenter$$InjectAdapter() {
    // With a null provide key this binding only injects an existing NewsPresenter; false means it
    // is not a singleton.
    super(null, "members/com.belvenix.mvp.presenter.NewsPresenter", false, com.belvenix.mvp.presenter.NewsPresenter.class);
  }

  @Override public void attach(Linker linker) {
    newsModel = (Binding<NewsModel>) linker.requestBinding("com.belvenix.mvp.model.NewsModel", com.belvenix.mvp.presenter.NewsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.NewsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(newsModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.NewsPresenter object) {
    // newsModel is written directly, so it must keep package-private or wider access.
    object.newsModel = newsModel.get();
    // Delegating after the field write lets Presenter's own injectable members be filled too.
    supertype.injectMembers(object);
  }

}
