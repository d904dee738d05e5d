/*
 * Click listener that RegisterActivity's view binder sets on the register button; it holds the
 * binder and the activity it was built with.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              /**
               * Debounced tap forwarded to activity.click, which another register listener also
               * uses; the passed view decides the action.
               */
              class RegisterSubmitClickListener extends DebouncingOnClickListener {
                final RegisterActivity$$ViewBinder binder;
                final RegisterActivity activity;
                RegisterSubmitClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // Runs only for taps the debounce base accepts, and it passes the button itself,
                  // so the id switch in click takes the register branch.
                  activity.click(view);
                }
              }
