/*
 * Debounced click handler that calls the shop picture screen's click method. The base class drops
 * rapid repeat clicks, so the method runs once per burst of taps.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              class ShopPicClickListener extends DebouncingOnClickListener {
                final ShopDetailPicActivity$$ViewBinder binder;
                final ShopDetailPicActivity activity;
                ShopPicClickListener(ShopDetailPicActivity$$ViewBinder binder, ShopDetailPicActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  activity.click();
                }
              }
