/*
 * Each tick writes the seconds left into the request-code button and keeps it disabled. When the
 * countdown finishes, the default label comes back and the button is enabled again.
 */
package com.belvenix.act;

import android.os.CountDownTimer;

import com.belvenix.basic.R;

/**
 * Countdown before the SMS verification code can be requested again.
 */
class SmsCountDownTimer extends CountDownTimer {
  final RegisterActivity activity;
  SmsCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows as 59. The formatted text is
        // lowercased after the number is inserted.
        activity.btnGetSmsCode.setText(String
                .format(activity.getString(R.string.prompt_re_get_time), String.valueOf(millisUntilFinished / 1000L))
                .toLowerCase());
        // The button stays disabled from the first tick until onFinish enables it.
        activity.btnGetSmsCode.setEnabled(false);

    }

    @Override
    public void onFinish() {
        activity.btnGetSmsCode.setText(R.string.prompt_get_verify_code);
        activity.btnGetSmsCode.setEnabled(true);
    }
}
