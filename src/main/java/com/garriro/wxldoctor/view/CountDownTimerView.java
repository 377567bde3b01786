/*
 * Drives a TextView from CountDownTimer callbacks; the owner must call start() for anything to
 * happen. Only onFinish re-enables the view, so a timer cancelled before its end leaves the button
 * disabled and grey.
 */
package com.garriro.wxldoctor.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the SMS code button: disabled and grey while counting, back to its colour and
 * "重新获取" at the end.
 */
public class CountDownTimerView extends CountDownTimer {
    private final TextView textView;
    private final String color;

    public CountDownTimerView(TextView textView, String color, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.color = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor("#999999"));
        // Integer division rounds down, so 59,800 ms left shows "59s后重新获取".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        // color must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws when
        // the count ends.
        textView.setTextColor(Color.parseColor(color));
        textView.setText("重新获取");
    }
}
