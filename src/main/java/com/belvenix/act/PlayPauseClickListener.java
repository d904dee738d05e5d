/*
 * Debounced click handler that toggles playback on the audio player screen through its playOrPause
 * method. The base class drops rapid repeat clicks before doClick is reached.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              class PlayPauseClickListener extends DebouncingOnClickListener {
                final AudioPlayerActivity$$ViewBinder binder;
                final AudioPlayerActivity activity;
                PlayPauseClickListener(AudioPlayerActivity$$ViewBinder binder, AudioPlayerActivity activity) {
                  this.binder = binder;
                  this.activity = activity;
                }

                @Override
                public void doClick(View view) {
                  activity.playOrPause();
                }
              }
