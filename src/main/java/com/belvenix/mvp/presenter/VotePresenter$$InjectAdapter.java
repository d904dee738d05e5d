/*
 * Dagger members-injection binding for VotePresenter. attach looks up the VoteModel binding and
 * the Presenter superclass's members binding. getDependencies reports them, and injectMembers sets
 * voteModel before handing the object to the superclass binding. attach has to be called first or
 * both bindings are null.
 */
package com.belvenix.mvp.presenter;

import com.belvenix.mvp.model.VoteModel;
import com.liuguangqiang.android.mvp.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VotePresenter$$InjectAdapter extends Binding<VotePresenter> implements MembersInjector<VotePresenter> {
  private Binding<VoteModel> voteModel;
  private Binding<Presenter> supertype;

  public VotePresenter$$InjectAdapter() {
    super(null, "members/com.belvenix.mvp.presenter.VotePresenter", false, VotePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    voteModel = (Binding<VoteModel>) linker.requestBinding("com.belvenix.mvp.model.VoteModel", VotePresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.liuguangqiang.android.mvp.Presenter", VotePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(voteModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VotePresenter object) {
    object.voteModel = voteModel.get();
    // The superclass members are injected after voteModel, so the subclass field is already set
    // when that runs.
    supertype.injectMembers(object);
  }
}
