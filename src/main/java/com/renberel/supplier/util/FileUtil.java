package com.renberel.supplier.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Helpers for files in the application's private files directory, the same directory that
 * Context.openFileInput and openFileOutput use.
 */
public class FileUtil {

	public static boolean exists(Context context, String fileName) {
		return context.getFileStreamPath(fileName).exists();
	}

	/**
	 * Appends one line, prefixed with the current time, to the file name + ".log", e.g.
	 * writeLog(ctx, "crashlog", "boom") adds "2015-06-30 12:00:00 boom" to crashlog.log. Failures
	 * are only printed, so this is safe to call from a crash handler.
	 */
	public static void writeLog(Context context, String name, String msg) {
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(name + ".log", Context.MODE_APPEND);
			String line = DateUtil.format(DateUtil.now(), "yyyy-MM-dd HH:mm:ss") + " " + msg + "\n";
			fos.write(line.getBytes("UTF-8"));
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Replaces the file's content with the serialized object. Failures are only printed.
	 */
	public static void saveObject(Context context, Serializable obj, String fileName) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
			oos.writeObject(obj);
			oos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the object saved by saveObject, or null when the file is missing or unreadable.
	 */
	public static Object readObject(Context context, String fileName) {
		if (!exists(context, fileName))
			return null;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(fileName);
			ois = new ObjectInputStream(fis);
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
	}
}
