/*
 * Debounced click handler that sends the service screen back home through its backHome method. The
 * base class ignores repeat clicks that arrive while a click is already being handled.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              class ServiceBackListener extends DebouncingOnClickListener {
                final ServiceActivity$$ViewBinder binder;
                final ServiceActivity activity;
                ServiceBackListener(ServiceActivity$$ViewBinder binder, ServiceActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  activity.backHome();
                }
              }
