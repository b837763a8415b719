package com.renberel.supplier.util;

import android.util.Log;

/**
 * Level-filtered wrapper over android.util.Log. The priority constants equal Log.VERBOSE through
 * Log.ERROR (2 to 6), so minLevel may be set with either. A message is written only when its
 * priority is at least minLevel. The default Integer.MAX_VALUE exceeds every priority, so nothing
 * is logged until minLevel is lowered. For example, minLevel = INFO (4) passes info, warn and
 * error and drops debug and verbose.
 */
public class AppLog {
    /** Priority of debug messages. */
    public static final int DEBUG = 3;

    /** Priority of error messages. */
    public static final int ERROR = 6;

    /** Priority of info messages. */
    public static final int INFO = 4;

    /** Priority of verbose messages. */
    public static final int VERBOSE = 2;

    /** Priority of warning messages. */
    public static final int WARN = 5;
    
    /** Messages with a lower priority are not logged. */
    public static int minLevel = Integer.MAX_VALUE;

    /**
     * Tag used by the overloads that take no tag argument.
     */
    private static String tag = "databank";
    
    /**
     * Send a {@link #DEBUG} log message.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static void debug(String tag, String msg)
    {
      // The filter runs before android.util.Log is called, so a dropped message never reaches the
      // system log.
      if (DEBUG >= minLevel)
        Log.d(tag, msg);
    }

    /**
     * Send a {@link #DEBUG} log message.
     * @param msg The message you would like logged.
     */
    public static void debug(String msg)
    {
      if (DEBUG >= minLevel)
        Log.d(tag, msg);
    }
        
    /**
     * Send a {@link #DEBUG} log message and log the exception.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param ex An exception to log
     */
    public static void debug(String tag, String msg, Throwable ex)
    {
      // The throwable is passed through to Log, which appends its stack trace to the message.
      if (DEBUG >= minLevel)
        Log.d(tag, msg, ex);
    }

    /**
     * Send an {@link #ERROR} log message.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static void error(String tag, String msg)
    {
      if (ERROR >= minLevel)
        Log.e(tag, msg);
    }
    
    /**
     * Send an {@link #ERROR} log message.
     * @param msg The message you would like logged.
     */
    public static void error(String msg)
    {
      if (ERROR >= minLevel)
        Log.e(tag, msg);
    }

    /**
     * Send an {@link #ERROR} log message and log the exception.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param ex An exception to log
     */
    public static void error(String tag, String msg, Throwable ex)
    {
      if (ERROR >= minLevel)
        Log.e(tag, msg, ex);
    }

    /**
     * Send an {@link #INFO} log message.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static void info(String tag, String msg)
    {
      if (INFO >= minLevel)
        Log.i(tag, msg);
    }

    /**
     * Send an {@link #INFO} log message.
     * @param msg The message you would like logged.
     */
    public static void info(String msg)
    {
      if (INFO >= minLevel)
        Log.i(tag, msg);
    }
    
    /**
     * Send an {@link #INFO} log message and log the exception.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param ex An exception to log
     */
    public static void info(String tag, String msg, Throwable ex)
    {
      if (INFO >= minLevel)
        Log.i(tag, msg, ex);
    }

    /**
     * Checks whether messages of the given level are logged.
     * 
     * @param level The level to check
     * @return true if the level is not below the minimum level
     */
    public static boolean isLoggable(int level)
    {
    	// Uses the same test as the logging methods, so callers can skip building messages that
    	// would be dropped. It returns false for every level while minLevel keeps its default.
    	return level >= minLevel;
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static void verbose(String tag, String msg)
    {
      if (VERBOSE >= minLevel)
        Log.v(tag, msg);
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param msg The message you would like logged.
     */
    public static void verbose(String msg)
    {
      if (VERBOSE >= minLevel)
        Log.v(tag, msg);
    }
    
    /**
     * Send a {@link #VERBOSE} log message and log the exception.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param ex An exception to log
     */
    public static void verbose(String tag, String msg, Throwable ex)
    {
      if (VERBOSE >= minLevel)
        Log.v(tag, msg, ex);
    }

    /**
     * Send a {@link #WARN} log message.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    public static void warn(String tag, String msg)
    {
      if (WARN >= minLevel)
        Log.w(tag, msg);
    }

    /**
     * Send a {@link #WARN} log message.
     * @param msg The message you would like logged.
     */
    public static void warn(String msg)
    {
      if (WARN >= minLevel)
        Log.w(tag, msg);
    }
    
    /**
     * Send a {@link #WARN} log message and log the exception.
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     * @param ex An exception to log
     */
    public static void warn(String tag, String msg, Throwable ex)
    {
      if (WARN >= minLevel)
        Log.w(tag, msg, ex);
    }
}
