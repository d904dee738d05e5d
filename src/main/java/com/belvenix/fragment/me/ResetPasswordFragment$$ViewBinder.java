/*
 * Binds ResetPasswordFragment's new-password EditText and commit Button, and gives the button a
 * ResetPasswordClickListener built from this binder and the fragment.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
        target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
        // One lookup serves both the field and the listener; if the btn_commit id is missing,
        // findRequiredView throws.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
        view.setOnClickListener(
          new ResetPasswordClickListener(this, target));
    }

    /**
     * Nulls both fields; the click listener stays on the button.
     */
    @Override public void unbind(T target) {
        target.et_new_password = null;
        target.btn_commit = null;
    }
}
