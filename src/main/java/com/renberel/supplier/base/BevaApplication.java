/*
 * Application subclass that counts live and resumed activities to detect when the app starts,
 * stops, goes to the background or comes back. Activities must report create/destroy and
 * resume/pause in matched pairs; a main-thread handler turns those reports into counter changes
 * and lifecycle callbacks. It also installs a crash handler and lazily fetches named services
 * through one ServiceManager, caching each in a field. It keeps string caches, first-run flags and
 * an update-reminder date in app-private files.
 */
package com.renberel.supplier.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renberel.supplier.app.CityConfig;
import com.renberel.supplier.app.DeviceInfo;
import com.renberel.supplier.app.ServiceManager;
import com.renberel.supplier.base.debug.DebugWindowService;
import com.renberel.supplier.base.debug.monitor.ServiceReader;
import com.renberel.supplier.config.ConfigService;
import com.renberel.supplier.location.LocationService;
import com.renberel.supplier.dataservice.cache.MapiCacheService;
import com.renberel.supplier.dataservice.http.HttpService;
import com.renberel.supplier.dataservice.mapi.impl.MapiOriginalService;
import com.renberel.supplier.dataservice.mapi.TunnelHandler;
import com.renberel.supplier.dto.City;
import com.renberel.supplier.monitor.core.MonitorService;
import com.renberel.supplier.util.AppLog;
import com.renberel.supplier.util.DateUtil;
import com.renberel.supplier.util.FileUtil;
import com.renberel.supplier.util.ErrorLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BevaApplication extends Application {
	public static String TAG = "BevaApplication";
	private Service debugService;
	/**
	 * Installed in onCreate as the default handler for every thread; it logs the error, writes the
	 * message to the "crashlog" file, then kills the process.
	 */
	public Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
		public void uncaughtException(Thread thread, Throwable ex) {
			ErrorLog.logError("系统异常", ex);
			FileUtil.writeLog(getApplicationContext(), "crashlog", ex.getMessage());
			// 退出程序,交给系统处理
			Process.killProcess(Process.myPid());
		}
	};

	public static boolean DEV_LOADER = false;
	private static BevaApplication mInstance = null;
	private Context mContext;
	private ServiceManager services;
	
	private CityConfig cityConfig;
	private HttpService httpService;
	private MapiCacheService mapiCacheService;
	private TunnelHandler mapiService;
	private ConfigService configService;
	private LocationService locationService;
	
	private String sessionId;
	/**
	 * liveCounter counts created but not yet destroyed activities; activeCounter counts resumed
	 * ones. Both are changed on the main thread only, through activityOn* calls and the handler.
	 */
	private static int liveCounter = 0;
	private static int activeCounter = 0;
	static {
		DEV_LOADER = false;
	}

	/**
	 * Runs on the main looper. Because of short-circuit evaluation, live() and active() decrement
	 * only for messages 1 and 3 respectively. Message 2 defers the active decrement by 100 ms, so
	 * when activity A pauses and B resumes in that window the counter goes 1→2→1 and no pause is
	 * reported.
	 */
	private static Handler handler = new Handler(
			Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && live() == 0)
				BevaApplication.getInstance().onApplicationStop();
			if (msg.what == 2)
				sendEmptyMessageDelayed(3, 100);
			if (msg.what == 3 && active() == 0)
				BevaApplication.getInstance().onApplicationPause();
		}
	};
	private long lastClickTime;

	/**
	 * Decrements first and returns the new value, so the handler sees 0 exactly when the last live
	 * activity is gone.
	 */
	static int live() {
		return --liveCounter;
	}

	static int active() {
		return --activeCounter;
	}

	public void activityOnPause(Activity activity) {
		handler.sendEmptyMessage(2);
	}

	public void activityOnResume(Activity activity) {
		// Post-increment compares the old value: the transition 0→1 fires onApplicationResume
		// once.
		if (activeCounter++ == 0)
			getInstance().onApplicationResume();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 捕捉异常
		Thread.setDefaultUncaughtExceptionHandler(restartHandler);
		mInstance = this;
		mContext = getApplicationContext();
		// The log threshold is VERBOSE for debuggable builds and Integer.MAX_VALUE otherwise.
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
			AppLog.minLevel = Log.VERBOSE;
		else
			AppLog.minLevel = Integer.MAX_VALUE;
		// The debug window service starts only on compatible devices; onTerminate stops it again.
		if (DeviceInfo.isCompatible()) {
			Intent debugWindowService = new Intent(this,
					DebugWindowService.class);
			startService(debugWindowService);
		}
	}

	public boolean isApkDebugable() {
		try {
			ApplicationInfo info = getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public Service getDebugInfoService() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager
				.getRunningServices(1040))
			if (service.service.getShortClassName().equalsIgnoreCase(
					".base.debug.monitor.ServiceReader"))
				;
		return debugService;
	}

	/**
	 * Called when the last activity is destroyed. It clears the session, flushes monitor data
	 * before pausing it, then stops all managed services.
	 */
	public void onApplicationStop() {
		Log.i("application", "onApplicationStop");
		sessionId = null;
		((MonitorService) getService("monitor")).flush();
		((MonitorService) getService("monitor")).setPaused(true);
		services.stopAll();
	}

	public void onApplicationPause() {
		Log.i("application", "onApplicationPause");
		stopService(new Intent(this, ServiceReader.class));
	}

	public void onApplicationResume() {
		Log.i("application", "onApplicationResume");
		// Resets and reactivates the "mapi_original" service only when the ServiceManager returns
		// one.
		MapiOriginalService mapiOriginal = (MapiOriginalService) getService("mapi_original");
		if (mapiOriginal != null) {
			mapiOriginal.clearSession();
			mapiOriginal.reconnect();
			mapiOriginal.setActive(true);
		}

		new Handler().post(new Runnable() {

			public void run() {

			}
		});
	}

	public void onLowMemory() {
		super.onLowMemory();
	}

	public void onTerminate() {
		super.onTerminate();
		try {
			Intent debugWindowService = new Intent(this,
					DebugWindowService.class);
			stopService(debugWindowService);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	

	public static BevaApplication getInstance() {
		return mInstance;
	}

	/**
	 * 以键值对写文件cache
	 */
	public void setDiskCache(String key, String value) throws IOException {
		// Each key maps to its own private file, e.g. key "home" writes "cache_home.data",
		// replacing any old content.
		FileOutputStream fos = null;
		try {
			fos = this.openFileOutput("cache_" + key + ".data",
					Context.MODE_PRIVATE);
			fos.write(value.getBytes());
			fos.flush();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 读取cache数据
	 */
	public String getDiskCache(String key) throws IOException {
		String value = null;
		// A missing file gives null rather than an exception.
		if (!FileUtil.exists(mContext, ("cache_" + key + ".data")))
			return value;
		FileInputStream fis = null;
		try {
			fis = this.openFileInput("cache_" + key + ".data");
			// The buffer is sized from available() and filled by one read, then decoded with the
			// platform default charset.
			byte[] buf = new byte[fis.available()];

			fis.read(buf);

			value = new String(buf);
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}

		return value;
	}

	/**
	 * 检查网络连通性
	 */
	public static boolean isNetworkConnected() {
		// Depends on onCreate having set the instance. It also returns true while a network is
		// still connecting.
		ConnectivityManager connMgr = (ConnectivityManager) getInstance()
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}

	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		Log.v("time,timeD", time + "," + timeD);
		// Example: a click at 1000 ms stores 1000; a click at 1300 gives 300 and returns true
		// without updating; a click at 1600 gives 600, returns false and stores 1600. The first
		// call sees lastClickTime 0, so it returns false.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 获取当前应用的包信息
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// Never returns null; a lookup failure yields an empty PackageInfo.
		if (info == null) {
			info = new PackageInfo();
		}
		return info;
	}

	
	public Boolean getIsFirstHome() {
		// Only the file's existence counts, so any saved value, even false, makes this return
		// false afterwards. The same holds for the other getIsFirst* methods.
		return !FileUtil.exists(mContext, "boolean_isFirstHome.dat");
	}
	public void setIsFirstHome(Boolean b) {
		FileUtil.saveObject(mContext, b, "boolean_isFirstHome.dat");
	}
	/** 是否已经过引导页面 */
	public Boolean getIsFirstGuide() {
		return !FileUtil.exists(mContext, "boolean_isFirstGuide.dat");
	}
	/** 是否已经过引导页面 */
	public void setIsFirstGuide(Boolean b) {

		FileUtil.saveObject(mContext, b, "boolean_isFirstGuide.dat");

	}

	public void setIsFirstRidersCircle(Boolean b) {

		FileUtil.saveObject(mContext, b, "boolean_isFirstRiders.dat");

	}

	public Boolean getIsFirstRidersCircle() {
		return !FileUtil.exists(mContext, "boolean_isFirstRiders.dat");
	}

	public void setIsFirstRemind(boolean b) {
		FileUtil.saveObject(mContext, b, "boolean_isFirstRemind.dat");
	}

	public boolean getIsFirstRemind() {
		return !FileUtil.exists(mContext, "boolean_isFirstRemind.dat");
	}

	public void setIsFirstServiceOrder(boolean b) {
		FileUtil.saveObject(mContext, b, "boolean_isFirstServiceOrder.dat");
	}

	public boolean getIsFirstServiceOrder() {
		return !FileUtil.exists(mContext,
				"boolean_isFirstServiceOrder.dat");
	}

	/**
	 * 版本更新，今天永久不提醒
	 */
	public int getLateUpdate() {
		int flag = 0;
		// Returns 1 only when the stored string equals today's date in yyyy-MM-dd form, e.g.
		// "2020-03-05" saved that same day; on any other day it returns 0.
		Object object = FileUtil.readObject(mContext,"versionupdate_late.dat");
		if (object != null
				&& DateUtil.format(DateUtil.now(), "yyyy-MM-dd")
						.equals(object.toString())) {
			flag = 1;// 今天永久不提醒
		}
		return flag;
	}

	/*
	 * 将当前日期记录到文件，以便再次判断版本更新时候是否提醒 参数：flag为0，已提醒；1，今天永久不提醒
	 */
	public void setLateUpdate(int flag) {
		if (flag == 1) {
			String date = DateUtil.format(DateUtil.now(), "yyyy-MM-dd");
			FileUtil.saveObject(mContext, date,"versionupdate_late.dat");
		} else {
			// An empty string never equals a formatted date, so getLateUpdate then returns 0.
			FileUtil.saveObject(mContext, "","versionupdate_late.dat");
		}
	}

	/*
	 * 获取设备号,IMEI
	 */
	public String getIMEI() {
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	public City city() {
		// Resolves through the lazily created CityConfig; cityId() reads the id from this City.
		return ((CityConfig) cityConfig()).getCity();
	}

	public int cityId() {
		return ((City) city()).getId();
	}
	public CityConfig cityConfig() {
		if (cityConfig == null)
			cityConfig = new CityConfig(this);
		return cityConfig;
	}

	public ConfigService configService() {
		if (configService == null)
			configService = (ConfigService) getService("config");
		return configService;
	}

	public Object getService(String name) {
		// Every service accessor goes through here; the ServiceManager is built on the first
		// lookup.
		if (services == null)
			services = new ServiceManager(this);
		return services.getService(name);
	}

	public HttpService httpService() {
		// The result is cached after the first lookup; a null result is looked up again on the
		// next call, as in the other accessors.
		if (httpService == null)
			httpService = (HttpService) getService("http");
		return httpService;
	}

	public LocationService locationService() {
		if (locationService == null)
			locationService = (LocationService) getService("location");
		return locationService;
	}

	public MapiCacheService mapiCacheService() {
		if (mapiCacheService == null)
			mapiCacheService = (MapiCacheService) getService("mapi_cache");
		return mapiCacheService;
	}

	public TunnelHandler mapiService() {
		if (mapiService == null)
			mapiService = (TunnelHandler) getService("mapi");
		return mapiService;
	}

	public void activityOnCreate(Activity activity) {
		// The first created activity (counter 0→1) starts the application session.
		if (liveCounter++ == 0)
			onApplicationStart();
	}
	public void onApplicationStart() {
		Log.i("application", "onApplicationStart");
		// Each start gets a fresh random session id; the monitor is unpaused before flushing.
		sessionId = UUID.randomUUID().toString();
		((MonitorService) getService("monitor")).setPaused(false);
		((MonitorService) getService("monitor")).flush();
	}

	public Drawable getRootDrawablebyIdentifier(String name, String defType) {
		// The resource type is fixed to "drawable", and defType is passed as the package-name
		// argument of getIdentifier.
		Drawable root_drawable = getResources().getDrawable(
				this.getResources().getIdentifier(name, "drawable", defType));
		return root_drawable;
	}

	public void activityOnDestory(Activity activity) {
		// Posts message 1 so the live counter is decremented on the handler's turn rather than
		// inline.
		handler.sendEmptyMessage(1);	
	}
	
}
