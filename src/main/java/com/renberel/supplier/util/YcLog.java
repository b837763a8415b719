/*
 * Two families of logging helpers built on android.util.Log. The tagged helpers, such as
 * logMessage, logService and logError, all go through logRaw. They are gated only by the public
 * enabled flag, and they write the message at info level and any throwable's stack trace at error
 * level. The level helpers (debug, info, warn, error, verbose) are gated instead by isEnabled,
 * which asks DeviceInfo.isCompatible, and by the logLevel threshold. They also prefix each message
 * with the caller's thread, file, line and method. logRequest and logResponse format HTTP traffic
 * under the service and result tags.
 */
package com.renberel.supplier.util;

import android.content.Context;
import android.util.Log;

import com.renberel.supplier.app.DeviceInfo;
import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.Callback;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.http.HttpRequest;
import com.renberel.supplier.dataservice.http.response.FailureResult;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.apache.http.NameValuePair;

public class YcLog {
	private static final String MSG_TAG = "yc_msg";
	private static final String STAT_TAG = "yc_stat";
	private static final String IMAGE_TAG = "yc_myimage";
	private static final String ERROR_TAG = "yc_error";
	private static final String SERVICE_TAG = "yc_service";
	private static final String RESULT_TAG = "yc_result";
	private static final String EJS_TAG = "yc_ejs";
    public static final String TAG_PREFIX = "DP";

	/**
	 * Gates only logRaw, logRequest and logResponse; the level helpers ignore it and check
	 * isEnabled instead.
	 */
	public static boolean enabled = false;
	/**
	 * Lowest Log priority that the level helpers emit. At the VERBOSE default every level passes;
	 * setting it to Log.WARN leaves only warn and error.
	 */
	public static int logLevel=Log.VERBOSE;

	public static void logMessage(String msg) {
		logRaw(MSG_TAG, msg, null);
	}

	public static void logService(String msg) {
		logRaw(SERVICE_TAG, msg, null);
	}

	public static void logResult(String msg) {
		logRaw(RESULT_TAG, msg, null);
	}

	public static void logImage(String msg) {
		logRaw(IMAGE_TAG, msg, null);
	}

	public static void logStat(String msg) {
		logRaw(STAT_TAG, msg, null);
	}
	
	public static void logEjs(Context context, String msg) {
		logRaw(EJS_TAG, context.getClass().getSimpleName() + ":" + msg , null); 
	}

	public static void logErrorMessage(String msg) {
		logError(msg, null);
	}

	public static void logError(String msg, Throwable ex) {
		logRaw(ERROR_TAG, msg, ex);
	}

	private static void logRaw(String tag, String msg, Throwable ex) {
		if (enabled) {
			if (msg != null)
				Log.i(tag, msg);
			// The trace goes out as a separate entry, so a null message with an exception still
			// logs the trace.
			if (ex != null)
				Log.e(tag, YcLog.stackTraceToString(ex));
		}
	}

	/**
	 * Captures the printStackTrace output in memory and decodes it with the platform default
	 * charset; it returns null if writing fails.
	 */
	public static String stackTraceToString(Throwable t) {
		PrintStream pserr = null;
		ByteArrayOutputStream bout = null;
		try {
			bout = new ByteArrayOutputStream();
			pserr = new PrintStream(bout);
			t.printStackTrace(pserr);
			byte[] barray = bout.toByteArray();
			return new String(barray);
		} catch (Exception iex) {
			iex.printStackTrace();
			return null;
		} finally {
			try {
				if (pserr != null)
					pserr.close();
				if (bout != null)
					bout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Logs whatever the enabled flag and isEnabled say; only the class name and the request text
	 * appear in the line.
	 */
	public static void logExecution(Class<?> clz, ApiRequest request, Callback<? extends ApiRequest, ? extends ServiceResult> callback) {
		Log.i("ejss", "exec:" + clz.getSimpleName() + ':' + request.toString());
	}
	
	/** Send a DEBUG log message. */
	public static void debug(Object msg) {
		debug("YC", msg);
	}

	/** Send a DEBUG log message. */
	public static void debug(String tag, Object msg) {
		if (isEnabled() && logLevel <= Log.DEBUG)
			Log.d(tag, formatMessage(msg));
	}

	/** Send an ERROR log message. */
	public static void error(Object msg) {
		error("YC", msg);
	}

	/** Send an ERROR log message. */
	public static void error(Object msg, Throwable ex) {
		error("YC", msg, ex);
	}

	/** Send an ERROR log message. */
	public static void error(String tag, Object msg) {
		if (isEnabled() && logLevel <= Log.ERROR)
			Log.e(tag, formatMessage(msg));
	}

	/** Send an ERROR log message. */
	public static void error(String tag, Object msg, Throwable ex) {
		if (isEnabled() && logLevel <= Log.ERROR)
			Log.e(tag, formatMessage(msg), ex);
	}

	/** Get the caller location (thread, file, line and method), or null if not found. */
	private static String callerLocation() {
		StackTraceElement[] elements = Thread.currentThread()
				.getStackTrace();
		if (elements != null) {
			for (StackTraceElement x : elements) {
				if (!x.isNativeMethod()
						&& !x.getClassName().equals(Thread.class.getName())
						&& !x.getClassName().equals(YcLog.class.getName()))
					return "t:" + Thread.currentThread().getName() + " f:"
							+ x.getFileName() + " l:" + x.getLineNumber()
							+ " m:" + x.getMethodName();
			}
		}
		return null;
	}

	/** Format a message together with the caller location. */
	private static String formatMessage(Object msg) {
		String message = (msg != null ? msg.toString() : "null");
		String location = callerLocation();
		// With no caller frame found, the message is logged without a location prefix.
		message = (location != null ? location + " - " + message : message);
		return message;
	}

	/** Get if logging is enabled. */
	public static boolean isEnabled() {
		return DeviceInfo.isCompatible();
	}

	public static void logRequest(HttpRequest req)
	{
		if (!enabled || req==null)
			return;
		
		List<NameValuePair> params=req.getParams();
		String paramString="";
		if (params!=null)
		{
			// Each pair is appended as "name=value | ", so a=1 and b=2 give "a=1 | b=2 | "; a
			// non-null body then replaces the whole string.
			for (NameValuePair nv:params)
				paramString+=nv.getName()+"="+nv.getValue()+" | ";
		}
		
		if (req.getBody() != null)
			paramString = req.getBody().toString();
		
		// The brackets are added only when there is text, so a request with no parameters logs its
		// bare URL.
		paramString = (!StringUtil.isEmpty(paramString) ? ("[" + paramString + "]") : paramString);
		YcLog.logService(req.getUrl() + paramString);
	}

	/** Send an INFO log message. */
	public static void info(Object msg) {
		info("YC", msg);
	}

	/** Send an INFO log message. */
	public static void info(String tag, Object msg) {
		if (isEnabled() && logLevel <= Log.INFO)
			Log.i(tag, formatMessage(msg));
	}

	/** Send a VERBOSE log message. */
	public static void verbose(Object msg) {
		verbose("YC", msg);
	}

	/** Send a VERBOSE log message. */
	public static void verbose(String tag, Object msg) {
		if (isEnabled() && logLevel <= Log.VERBOSE)
			Log.v(tag, formatMessage(msg));
	}

	/** Send a WARN log message. */
	public static void warn(Object msg) {
		warn("YC", msg);
	}

	/** Send a WARN log message. */
	public static void warn(String tag, Object msg) {
		if (isEnabled() && logLevel <= Log.WARN)
			Log.w(tag, formatMessage(msg));
	}
	
	public static void logResponse(HttpRequest req, FailureResult result) {
		// Only TunnelRequest failures whose data is a byte array are logged.
		if (!enabled || result==null || req==null || !(req instanceof TunnelRequest) || !(result.getData() instanceof byte[]))
			return;
		String res=new String((byte[]) result.getData());
		String url = req.getUrl();
		int queryStart = url.indexOf("?");
		// The query is dropped, so "/api/list?id=7" becomes "/api/list_____" followed by the body
		// decoded with the default charset.
		YcLog.logResult((queryStart >= 0 ? url.substring(0, queryStart) : url) + "_____" + res);
	}

}
