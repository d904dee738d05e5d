package com.belvenix.act;

class SplashToMainRunnable implements Runnable {
  final SplashActivity activity;
  SplashToMainRunnable(SplashActivity activity) {
    this.activity = activity;
  }
  @Override
  public void run() {
    // go to main page, or, while the splash is away, on its next resume.
    activity.goToMain();
  }
}
