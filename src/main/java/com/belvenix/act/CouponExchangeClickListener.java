/*
 * Click listener that CouponDetailActivity's view binder sets on a coupon exchange control; it
 * keeps the binder and the activity it was built with.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              /**
               * Debounced exchange tap. The view is dropped and onExchangeClick runs, a handler
               * another bound view also uses.
               */
              class CouponExchangeClickListener extends DebouncingOnClickListener {
                final CouponDetailActivity$$ViewBinder binder;
                final CouponDetailActivity activity;
                CouponExchangeClickListener(CouponDetailActivity$$ViewBinder binder, CouponDetailActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // Runs only for taps the debounce base lets through, and that base drops repeats
                  // that arrive before it resets.
                  activity.onExchangeClick();
                }
              }
