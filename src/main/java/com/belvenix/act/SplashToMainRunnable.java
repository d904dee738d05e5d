package com.belvenix.act;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
  final SplashActivity activity;
  SplashToMainRunnable(SplashActivity activity) {
    this.activity = activity;
  }
  @Override
  public void run() {
    // go to main page.
    Intent intent = new Intent(activity, MainActivity.class);
    activity.startActivity(intent);
    // The transition must directly follow startActivity. Finishing removes the splash so back does
    // not return to it.
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    activity.finish();
  }
}
