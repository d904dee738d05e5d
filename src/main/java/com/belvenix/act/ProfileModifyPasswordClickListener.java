/*
 * Click listener that MyProfileActivity's view binder sets on the change-password entry; it keeps
 * the binder and the activity it was built with.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              /**
               * Debounced tap forwarded to activity.onClick. Several bound views share that
               * handler, so it must tell them apart by the view.
               */
              class ProfileModifyPasswordClickListener extends DebouncingOnClickListener {
                final MyProfileActivity$$ViewBinder binder;
                final MyProfileActivity activity;
                ProfileModifyPasswordClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  // Runs only for taps the debounce base accepts, and it passes the password entry
                  // itself, which lets onClick recognise it.
                  activity.onClick(view);
                }
              }
