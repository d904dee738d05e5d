/*
 * Binds AddressActivity's views. bind looks up each required view by id, casts it into the
 * target's field and attaches an AddressClickListener to the new-address button. unbind nulls both
 * fields, so the activity stops holding its views.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class AddressActivity$$ViewBinder<T extends com.belvenix.act.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the bound layout must contain both
    // address_list and buttonNewAddress.
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.buttonNewAddress, "field 'buttonNewAddress' and method 'onClick'");
    target.buttonNewAddress = finder.castView(view, R.id.buttonNewAddress, "field 'buttonNewAddress'");
    view.setOnClickListener(new AddressClickListener(this, target));
  }

  @SuppressWarnings({"unchecked", "unused"}) @Override public void unbind(T target) {
    target.addressList = null;
    target.buttonNewAddress = null;
  }
}
