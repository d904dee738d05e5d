/*
 * Passes a debounced click on a bound view to the address screen's onClick. The clicked view is
 * handed along so the screen can tell which control fired.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              class AddressClickListener extends DebouncingOnClickListener {
                final AddressActivity$$ViewBinder binder;
                final AddressActivity activity;
                AddressClickListener(AddressActivity$$ViewBinder binder, AddressActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // The debouncing base class calls doClick only when it is not already handling a
                  // click, so quick repeat taps are dropped here.
                  activity.onClick(view);
                }
              }
