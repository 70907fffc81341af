/*
 * Wraps Android's CountDownTimer so that subclasses implement onTick and onFinish directly; the
 * inner timer forwards both callbacks to them.
 */
package com.garvezo.android.utils;

import android.os.CountDownTimer;

public abstract class Timer {

	private BZCCountDownTimer mCountDownTimer;

	/**
	 * One CountDownTimer is built here and reused by every later start and stop call.
	 */
	public Timer(long millisInFuture, long countDownInterval) {
		mCountDownTimer = new BZCCountDownTimer(millisInFuture, countDownInterval);
	}

	synchronized public void start() {
		mCountDownTimer.start();
	}

	synchronized public void stop() {
		mCountDownTimer.cancel();
	}

	public abstract void onTick(long millisUntilFinished);

	public abstract void onFinish();

	private class BZCCountDownTimer extends CountDownTimer {

		public BZCCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			Timer.this.onTick(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			Timer.this.onFinish();
		}
	}
}
