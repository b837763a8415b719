package com.renberel.supplier.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	public static Date now() {
		return new Date();
	}

	/**
	 * Formats with a SimpleDateFormat pattern in the default time zone, e.g. "yyyy-MM-dd" gives
	 * "2015-06-30". A new formatter is made per call because SimpleDateFormat is not thread-safe.
	 */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}
}
