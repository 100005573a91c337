/*
 * Counts down on a TextView once started: each tick disables it and shows the remaining whole
 * seconds. When finished, it restores "获取验证码", re-enables the view and clears its selected state.
 */
package com.zenrinex.klimatic.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码定时器
 */
public class VerifyCodeTimer extends CountDownTimer
{
	private TextView textView;

	public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onFinish()
	{
		textView.setText("获取验证码");
		textView.setEnabled(true);
		textView.setSelected(false);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		textView.setEnabled(false);
		// Integer division drops fractions: 59800 ms shows "59s".
		textView.setText(millisUntilFinished / 1000 + "s");
	}
}
