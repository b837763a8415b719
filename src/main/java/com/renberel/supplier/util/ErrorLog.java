package com.renberel.supplier.util;

import android.util.Log;

/**
 * Writes errors to the system log at error level. Unlike AppLog it ignores minLevel, so an error
 * reaches logcat in every build.
 */
public class ErrorLog {
	private static final String TAG = "error";

	public static void logError(String msg, Throwable ex) {
		Log.e(TAG, msg, ex);
	}
}
