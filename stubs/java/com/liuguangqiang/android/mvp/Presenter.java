// Stand-in for the liuguangqiang android-mvp library (not served by any registry): the presenter base.
package com.liuguangqiang.android.mvp;

/**
 * Binds a presenter to its ui: on attach the ui gets its callback, is populated, and the listener
 * is told. Holds no injected members (Dagger injects "members/com.liuguangqiang.android.mvp.Presenter").
 */
public abstract class Presenter<U extends BaseUi<UC>, UC> {

    private final U ui;
    private boolean attached;
    private OnUiAttachedListener onUiAttachedListener;

    public Presenter(U ui) {
        this.ui = ui;
    }

    protected abstract void populateUi(U ui);

    protected abstract UC createUiCallback(U ui);

    /**
     * Attaches once: sets the ui callback, populates the ui, then calls onAttachedUi.
     */
    public void attach() {
        if (!attached) {
            ui.setUiCallback(createUiCallback(ui));
            populateUi(ui);
            attached = true;
            onAttachedUi();
        }
    }

    protected void onAttachedUi() {
        if (onUiAttachedListener != null) {
            onUiAttachedListener.onAttachedUi();
        }
    }

    public boolean isAttachedUi() {
        return attached;
    }

    public void setOnUiAttachedListener(OnUiAttachedListener listener) {
        onUiAttachedListener = listener;
    }

    public interface OnUiAttachedListener {
        void onAttachedUi();
    }
}
