/*
 * Starts one background thread named "daemon" that runs an Android message loop, and hands out its
 * Looper so work can be posted off the main thread. getLooper calls startThread on first use, and
 * startThread waits until the thread has published its looper. stopThread quits and joins that
 * thread and clears the shared fields, so a later getLooper starts a fresh one.
 */
package com.renberel.supplier.util;

import android.os.Looper;

public class BackgroundLooper {
	private static volatile Looper looper = null;
	private static volatile boolean quitting = false;
	private static Thread thread = null;

	public static Looper getLooper() {
		Looper current = looper;
		if (current == null) {
			startThread();
			current = looper;
		}
		// If the wait in startThread was interrupted, looper is still null, so the caller gets the
		// main looper instead.
		return (current == null ? Looper.getMainLooper() : current);
	}

	public static void startThread() {
		synchronized (BackgroundLooper.class) {
			if (thread == null) {
				LooperHolder holder = new LooperHolder();
				thread = new Thread(new Runnable() {
					@Override
					public void run() {
						Looper.prepare();
						Looper looper = Looper.myLooper();
						holder.set(looper);
						// If an exception escapes Looper.loop, the loop is entered again; the
						// thread ends only once quitting is set and the loop returns.
						while (!quitting) {
							try {
								Looper.loop();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				}, "daemon");
				quitting = false;
				thread.start();
				try {
					// Waits until the new thread has published its looper.
					looper = (Looper) holder.get();
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	public static void stopThread() {
		synchronized (BackgroundLooper.class) {
			quitting = true;
			if (thread != null && looper != null) {
				looper.quit();
				try {
					thread.join();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				thread = null;
				looper = null;
			}
		}
	}
}
