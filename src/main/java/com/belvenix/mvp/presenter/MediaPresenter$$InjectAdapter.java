/*
 * Dagger 1 members injector for MediaPresenter. attach fetches the MediaModel binding and the
 * Presenter superclass binding. getDependencies registers both under members injection.
 * injectMembers writes mediaModel and then delegates to the superclass. The bindings remain null
 * until the linker calls attach, so injection cannot happen before that.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.MediaModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MediaPresenter$$InjectAdapter extends Binding<MediaPresenter> implements MembersInjector<MediaPresenter> {
  private Binding<MediaModel> mediaModel;
  private Binding<Presenter> supertype;

  public MediaPresenter$$InjectAdapter() {
    // A null provide key plus a members key marks this as injection-only: it fills fields and
    // never creates MediaPresenter objects.
    super(null, "members/com.belvenix.mvp.presenter.MediaPresenter", false, com.belvenix.mvp.presenter.MediaPresenter.class);
  }

  @Override public void attach(Linker linker) {
    mediaModel = (Binding<MediaModel>) linker.requestBinding("com.belvenix.mvp.model.MediaModel", com.belvenix.mvp.presenter.MediaPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", com.belvenix.mvp.presenter.MediaPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mediaModel);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(com.belvenix.mvp.presenter.MediaPresenter object) {
    // Writes the package-private field from the same package; a private field would not compile
    // here.
    object.mediaModel = mediaModel.get();
    // Superclass injection runs second, after this class's field is set.
    supertype.injectMembers(object);
  }

}
