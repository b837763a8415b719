/*
 * Typed helpers to write, read, remove and clear SharedPreferences entries. Every one of them
 * opens its file through openPrefsRedirected, which uses reflection to point the context's
 * preference directory at the app's external files directory when ENABLE_FLAG is set and that
 * directory exists. Writes go through ApplyCompat, which prefers Editor.apply and falls back to
 * commit. The per-user helpers keep their data in a file named "phone" plus the username stored in
 * "antsoo_login_info", so which file they use depends on that username.
 */
package cn.renberel.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.renberel.app.base.AppApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceUtils {
	
	
	/**
	 * Looks up Editor.apply once by reflection. If the method is missing, or invoking it fails,
	 * the edit is written with the synchronous commit instead.
	 */
	private static final class ApplyCompat {
		private static final Method applyMethod = findApplyMethod();

		@SuppressLint("NewApi")
		private static Method findApplyMethod() {
			try {
				return SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {}
			return null;
		}

		public static void commitEditor(Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {}
			editor.commit();
		}
	}

	/**
	 * Resolved once during class initialization from AppApplication.mContext, so that context must
	 * already be set before this class is first used. It is null when there is no external files
	 * directory, and in that case redirection is turned off.
	 */
	public static final String externalDirPath = resolveExternalDirPath();

	private static String resolveExternalDirPath() {
		File dir = AppApplication.mContext.getExternalFilesDir(null);
		return dir != null ? dir.getAbsolutePath() : null;
	}

	/**
	 * String, Integer, Boolean, Float and Long are stored with their native types. Any other
	 * object is stored as its toString text, and null is stored as "". For example, a Double 1.5
	 * is saved as the string "1.5" and must be read back with a String default.
	 */
	public static void putPref(Context context, String prefName, String key, Object object) {
		Editor editor = openPrefsRedirected(context, prefName).edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			if (object != null) {
				editor.putString(key, object.toString());
			} else {
				editor.putString(key, "");
			}
		}
		ApplyCompat.commitEditor(editor);
	}

	/**
	 * The type read is chosen from the class of the default value. A null default, or one of any
	 * other type, returns null without reading anything. A stored value of a different type makes
	 * the SharedPreferences getter throw ClassCastException.
	 */
	public static Object getPref(Context context, String prefName, String key, Object defalut) {
		SharedPreferences sharedPrefs = openPrefsRedirected(context, prefName);
		Object result = null;

		if (defalut instanceof String) {
			result = sharedPrefs.getString(key, (String) defalut);
		} else if (defalut instanceof Integer) {
			result = sharedPrefs.getInt(key, (Integer) defalut);
		} else if (defalut instanceof Boolean) {
			result = sharedPrefs.getBoolean(key, (Boolean) defalut);
		} else if (defalut instanceof Float) {
			result = sharedPrefs.getFloat(key, (Float) defalut);
		} else if (defalut instanceof Long) {
			result = sharedPrefs.getLong(key, (Long) defalut);
		}
		return result;
	}

	public static void removePref(Context context, String prefName, String key) {
		Editor editor = openPrefsRedirected(context, prefName).edit();
		editor.remove(key);
		ApplyCompat.commitEditor(editor);
	}

	public static void clearPrefs(Context context, String prefName) {
		Editor editor = openPrefsRedirected(context, prefName).edit();
		editor.clear();
		ApplyCompat.commitEditor(editor);
	}

	public static boolean containsPref(Context context, String prefName, String key) {
		SharedPreferences sharedPrefs = openPrefsRedirected(context, prefName);
		return sharedPrefs.contains(key);
	}

	public static Map<String, ?> getAllPrefs(Context context, String prefName) {
		SharedPreferences sharedPrefs = openPrefsRedirected(context, prefName);
		return sharedPrefs.getAll();
	}

	/**
	 * Tricky solution. It makes SharedPreferences use external storage for storing data.
	 * @param context
	 * @param name
	 * @return SharedPreferences with enabled redirection
	 */
	private static SharedPreferences openPrefsRedirected(Context context, String name) {
		// Reads the ContextWrapper's mBase and sets its mPreferencesDir to the external directory
		// before opening the file. That field change stays on the base context, so later
		// preference lookups through that base are redirected too. If the field is missing or the
		// context is not a ContextWrapper, the trace is printed and the default location below is
		// used.
		if (ENABLE_FLAG && externalDirPath != null) {
			try {
				Field mBase = ContextWrapper.class.getDeclaredField("mBase");
				mBase.setAccessible(true);
				Object baseContext = mBase.get(context);
				Field mPreferencesDir = baseContext.getClass().getDeclaredField("mPreferencesDir");
				mPreferencesDir.setAccessible(true);
				mPreferencesDir.set(baseContext, new File(externalDirPath));
				return context.getSharedPreferences(name, Context.MODE_PRIVATE);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	/**
	 * Keys used with putUserPref and getUserPref inside the per-user preference file.
	 */
	public static final String 	KEY_USER_ROLE_ID = "userRole_id";							//用户角色ID
	
	public static final String 	KEY_MAIN_INDUSTRY = "mainIndustry";							//主营行业
	public static final String 	KEY_JOB = "job";											//职位
	public static final String 	KEY_JOB_ID = "job_id";										//职位ID
	
	public static final String 	KEY_ENTERPRISE_MODEL = "enterpriseModel";					//企业运营模式
	public static final String 	KEY_ENTERPRISE_MODEL_ID = "enterpriseModel_id";				//企业运营模式ID
	public static final String 	KEY_GEOGRAPHIC_LOCATION = "geographicLocation";				//地理位置
	public static final String 	KEY_GEOGRAPHIC_LOCATION_ID = "geographicLocation_id";		//地理位置ID
	public static final String 	KEY_ENTERPRISE_SCALE = "enterpriseScale";					//企业规模
	public static final String 	KEY_ENTERPRISE_SCALE_ID = "enterpriseScale_id";				//企业规模ID
	
	/**
	 * When false, openPrefsRedirected always uses the default preference directory.
	 */
	public static final boolean ENABLE_FLAG=true;   
	
	/**
	 * Writes the value and marks the user as existing. Setting KEY_USER_ROLE_ID also sets
	 * isUserRoleExist. For example, username "alice" writes to the file "phonealice", and with no
	 * stored username the file is just "phone".
	 */
	public static void putUserPref(String key, String value){
		putPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), key, value);
		putPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), "isExist", true);
		if(key.equals(KEY_USER_ROLE_ID)){
			putPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), "isUserRoleExist", true);
		}
	}
	
	/**
	 * Stays false until putUserPref has written to the current user's file at least once.
	 */
	public static boolean isUserExist(){
		return (Boolean) getPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), "isExist", false);
	}
	public static boolean isUserRoleExist(){
		return (Boolean) getPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), "isUserRoleExist", false);
	}
	
	/**
	 * The default is a String, so this works only for keys stored as strings, such as those
	 * written by putUserPref.
	 */
	public static Object getUserPref(String key, String defalut){
		return getPref(AppApplication.mContext, "phone"+getPref(AppApplication.mContext, "antsoo_login_info", "username", ""), key, defalut);
	}

}
