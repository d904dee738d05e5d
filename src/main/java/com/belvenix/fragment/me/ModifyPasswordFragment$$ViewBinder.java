/*
 * Binds ModifyPasswordFragment's three password EditTexts and attaches a
 * ModifyPasswordClickListener to the btn_login view, following ButterKnife's bind and unbind
 * contract.
 */
package com.belvenix.fragment.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ModifyPasswordFragment$$ViewBinder<T extends ModifyPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, so the layout must hold all
        // four ids.
        view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
        target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
        target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
        // The button is looked up only to attach the listener; the fragment keeps no field for it.
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view.setOnClickListener(
          new ModifyPasswordClickListener(this, target));
    }

    /**
     * Clears only the fields; the listener set in bind stays on the button.
     */
    @Override public void unbind(T target) {
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
    }
}
