/*
 * Click listener that RecordActivity's view binder sets on the start control; it holds the binder
 * and the activity it was built with.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              /**
               * Debounced tap forwarded to onClick, which another record listener also uses; the
               * passed view decides the action.
               */
              class RecordStartClickListener extends DebouncingOnClickListener {
                final RecordActivity$$ViewBinder binder;
                final RecordActivity activity;
                RecordStartClickListener(RecordActivity$$ViewBinder binder, RecordActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // Runs only for taps the debounce base accepts, and it passes the start control
                  // itself, so onClick can tell it from stop.
                  activity.onClick(view);
                }
              }
