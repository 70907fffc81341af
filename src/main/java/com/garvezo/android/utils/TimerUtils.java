/*
 * Runs a Runnable after a delay on the calling thread's Looper, which must exist.
 */
package com.garvezo.android.utils;

import android.os.Handler;

public class TimerUtils {

	public TimerUtils() {
	}

	public static void executeAfterDelay(long delayInMillis, Runnable runnable) {
		Handler handler = new Handler();
		handler.postDelayed(runnable, delayInMillis);
	}
}
