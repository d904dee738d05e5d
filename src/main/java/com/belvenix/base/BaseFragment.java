/*
 * Base for fragments that inflate the layout from getLayoutId and bind its views with ButterKnife.
 * onViewCreated then calls initViews and createPresenter, so subclasses can use the bound fields
 * in both. The presenter is attached on each resume unless it is already attached. Bindings are
 * released in onDestroyView. EventBus registration, if registerEventBus was called, is dropped in
 * onDetach.
 */
package com.belvenix.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.liuguangqiang.android.mvp.Presenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础 Fragment：加载 getLayoutId() 的布局并绑定视图，视图就绪后调用 initViews()，
 * 与 BaseActivity 一样在 onResume 中挂接 Presenter。
 */
public abstract class BaseFragment extends Fragment {

    private Presenter presenter;

    /**
     * Records that register was called, so onDetach only unregisters a subscriber that EventBus
     * actually holds.
     */
    private boolean eventBusRegistered = false;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initViews runs here, where getView() is already set, and before a subclass's own
     * onViewCreated body.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Created once the views exist; null means the fragment has no presenter.
        presenter = createPresenter();
    }

    /**
     * Empty hook; subclasses override it to set up their bound views.
     */
    protected void initViews() {

    }

    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isAttachedUi check stops later resumes from attaching the same presenter again.
        if (presenter != null && !presenter.isAttachedUi()) {
            presenter.attach();
        }
    }

    /**
     * Registers with EventBus until the fragment is detached; call it from onAttach.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
        eventBusRegistered = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }
}
