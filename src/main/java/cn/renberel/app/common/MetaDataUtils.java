/*
 * Reads one string entry from this application's manifest meta-data, propagating
 * NameNotFoundException from the package lookup.
 */
package cn.renberel.app.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class MetaDataUtils {
	public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
		return context.getPackageManager()
		    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
	}
}
