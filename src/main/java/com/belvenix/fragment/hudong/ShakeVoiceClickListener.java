/*
 * Click handler for the voice control of ShakeScoreFragment. The debouncing base class drops rapid
 * repeat clicks and calls doClick, which runs viewVoice.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShakeVoiceClickListener extends DebouncingOnClickListener {
    final ShakeScoreFragment$$ViewBinder binder;
    final ShakeScoreFragment fragment;

    ShakeVoiceClickListener(ShakeScoreFragment$$ViewBinder viewbinder, ShakeScoreFragment fragment) {
        this.binder = viewbinder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        fragment.viewVoice();
    }
}
