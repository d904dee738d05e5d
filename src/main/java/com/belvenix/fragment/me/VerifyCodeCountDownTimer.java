/*
 * Drives the get-code link's countdown. Each tick writes the seconds left and keeps the link
 * disabled; when the timer finishes, it restores the prompt and re-enables the link.
 */
package com.belvenix.fragment.me;

import android.os.CountDownTimer;

import com.belvenix.basic.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
  final SmsCodeVerifyFragment fragment;

  VerifyCodeCountDownTimer(SmsCodeVerifyFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
        // Seconds are whole numbers by integer division: 45300 ms left shows 45.
        String countdownText = String.format(fragment.getString(R.string.prompt_re_get_time), String
                .valueOf(millisUntilFinished / 1000));
        fragment.tvGetVerifyCode.setText(countdownText);
        fragment.tvGetVerifyCode.setEnabled(false);
    }

  @Override
  public void onFinish() {
        fragment.tvGetVerifyCode.setText(R.string.prompt_get_verify_code);
        fragment.tvGetVerifyCode.setEnabled(true);
    }
}
