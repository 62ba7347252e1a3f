/*
 * Turns a TextView into a countdown button. While the timer runs, each tick disables clicks and
 * shows the whole seconds left; when it ends, the view reads "resend" and becomes clickable again.
 * The flag given at construction chooses between a plain "s" suffix and a red-highlighted count on
 * a white background.
 */
package com.zalronix.zybuilder.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class CountDownButtonTimer extends CountDownTimer {

    private TextView textView;

    private boolean useColorSpan;

    public CountDownButtonTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.useColorSpan = true;
    }

    public CountDownButtonTimer(TextView textView, long millisInFuture, long countDownInterval, boolean useColorSpan) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.useColorSpan = useColorSpan;
    }

    /**
     * cancel does not reach onFinish, so the text keeps the last tick's value while clicks come
     * back.
     */
    public void stopAndEnable() {
        this.cancel();
        textView.setClickable(true);
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setClickable(true);

        if (!useColorSpan) {
            textView.setText("重新发送");
            textView.setClickable(true);
        } else {
            textView.setText("重新发送");
            textView.setClickable(true);
            textView.setBackgroundResource(R.color.white);
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 59,600 ms left shows as 59.
        textView.setText(millisUntilFinished / 1000 + "秒");

        if (!useColorSpan) {
            textView.setClickable(false);
            textView.setText(millisUntilFinished / 1000 + "s");
        } else {
            textView.setClickable(false);
            textView.setText(millisUntilFinished / 1000 + "秒");
            textView.setBackgroundResource(R.color.white);

            SpannableString spannableString = new SpannableString(textView.getText().toString());

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            // Colors the first two characters. For "59秒" that is the number; for "9秒" it is the
            // digit and the unit sign.
            spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        }



    }


}
