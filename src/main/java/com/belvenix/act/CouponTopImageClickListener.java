/*
 * Click listener that CouponDetailActivity's view binder sets on the top image; it holds the
 * binder and the activity it was built with.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              /**
               * Debounced tap forwarded to activity.click, which another coupon listener also
               * uses; the passed view decides the action.
               */
              class CouponTopImageClickListener extends DebouncingOnClickListener {
                final CouponDetailActivity$$ViewBinder binder;
                final CouponDetailActivity activity;
                CouponTopImageClickListener(CouponDetailActivity$$ViewBinder binder, CouponDetailActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // Runs only for taps the debounce base lets through, and the tapped image view
                  // is passed on unchanged.
                  activity.click(view);
                }
              }
