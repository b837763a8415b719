/*
 * Keeps one process-wide snapshot of device and app facts, plus page-navigation and session-timing
 * state, in static fields, and turns each page view or custom event into a TrackerEvent sent
 * through TrackerClient. init must run first: it starts TrackerClient's request queue and fills
 * the device fields that buildTrackerData copies into every event. startSession and endSession set
 * the two timestamps that trackPage reports as visit time and stay time. trackPage also moves the
 * current page into previousPage, so the next event reports it as the referrer.
 */
package cn.renberel.app.report;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;

import java.util.Date;

public class Tracker {
    /**
     * Set by trackPage to a simple class name. trackEvent reads it but never changes it.
     */
    private static String currentPage;
    /**
     * Takes currentPage's value only after a page view has been sent, and becomes the referrer of
     * the next event.
     */
    private static String previousPage;
    private static String deviceId;
    private static String platform;
    private static String androidId;
    private static String productKey;
    /**
     * Set only through setMarketing, never by init, so it stays null until then.
     */
    private static String marketing; //营销id
    private static String userAgent;
    private static String osVersion;// OS版本号
    private static String brand;
    private static String resolution; //屏幕分辨率
    private static String appVersion; //  app的版本
    private static String operator; //上网服务商
    private static String networkType; // 网络接入方式
    private static String location;
    private static String userId;
    private static String channel;
    private static Date startTime;
    private static Date endTime;

    /**
     * The context must be an Activity because of the casts in the resolution line, and the
     * resulting ClassCastException is not caught here. Every value is read once, so operator and
     * network type are not refreshed later.
     */
    public static void init(Context context, AppApplication app) {
        TrackerClient.initialize(context);
        platform = "ANDROID";
        deviceId = DeviceUtils.getDeviceId(context);
        androidId = DeviceUtils.getAndroidId(context);
        userAgent = DeviceUtils.getUserAgent();
        osVersion = DeviceUtils.getAndroidVersion();
        brand = DeviceUtils.getDeviceBrand();
        // Height comes first, so a 1080-by-1920 portrait screen gives "1920*1080".
        resolution = DeviceUtils.getScreenHeight((Activity) context) + "*" + DeviceUtils.getScreenWidth((Activity) context);
        appVersion = DeviceUtils.getAppVersionName(context);
        operator = DeviceUtils.getOperatorCode(context);
        networkType = DeviceUtils.getNetworkTypeName(context);
        productKey = AppUrls.apiBase;
        channel = DeviceUtils.getChannel(context);
        loadLocation(app);

    }

    /**
     * Resetting endTime to null makes stayTime "0" until endSession is called again.
     */
    public static void startSession(Context context) {
        startTime = DeviceUtils.getCurrentDate();
        endTime = null;
    }

    public static void trackPageView(Context context, AppApplication app) {
        trackPage(context, null, app);
    }

    /**
     * currentPage is updated before anything that can throw. If a later step fails, for example a
     * session without a user, the exception is only printed, no event is sent and previousPage
     * keeps its old value.
     */
    public static void trackPage(Context context, Fragment fragment, AppApplication app) {
        try {
            TrackerEvent trackerData = buildTrackerData();
            if (fragment != null)
                currentPage = fragment.getClass().getSimpleName();
            else
                currentPage = context.getClass().getSimpleName();
            trackerData.setUserId(AppSession.getInstance().getUser().getUserId());
            // Produces text such as "(la:1.5|lon:2.5)" from the session's coordinates.
            trackerData.setLocation("(la:" + AppSession.getInstance().latitude + "|lon:" + AppSession.getInstance().longitude + ")");
            trackerData.setPageName(currentPage);
            trackerData.setReferrerPage(previousPage);
            trackerData.setShopCar(AppSession.getInstance().getShoppingCar(context).getCarName());
            trackerData.setVisitTime(DeviceUtils.formatDate(startTime));
            // With start and end 1500 ms apart this gives "1500"; with no endTime it gives "0".
            trackerData.setStayTime(DeviceUtils.getMillisBetween(startTime, endTime) + "");
            TrackerClient.sendEvent(trackerData);
            previousPage = currentPage;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds an event from the static fields. The empty strings leave per-call fields blank for
     * the caller to set, and the arguments bind by position to the constructor's 23 parameters, so
     * the last one, channel, fills campaignChannel.
     */
    private static TrackerEvent buildTrackerData() {

        TrackerEvent event = new TrackerEvent(
                "",
                "",
                deviceId,
                platform,
                androidId,
                productKey,
                marketing,
                userAgent,
                osVersion,
                brand,
                resolution,
                appVersion,
                operator,
                networkType,
                "",
                "",
                location,
                userId,
                "",
                "",
                "",
                "",
                channel);
        return event;
    }


    /**
     * Unlike trackPage, this checks for a user, leaves both page fields unchanged and sends no
     * visit or stay time.
     */
    public static void trackEvent(String eventType, String eventMsg) {
        try {
            TrackerEvent trackerData = buildTrackerData();
            if (AppSession.getInstance().getUser() != null)
                trackerData.setUserId(AppSession.getInstance().getUser().getUserId());
            trackerData.setPageName(currentPage);
            trackerData.setReferrerPage(previousPage);
            trackerData.setEventType(eventType);
            trackerData.setEventMessage(eventMsg);
            TrackerClient.sendEvent(trackerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadLocation(AppApplication app) {
        // Falls back to "", so location is never null after this runs.
        if (AppSession.getInstance().getSavedLocation(app.getApplicationContext()) != null) {
            location = AppSession.getInstance().getSavedLocation(app.getApplicationContext());
        } else location = "";
    }

    public static void endSession() {
        endTime = DeviceUtils.getCurrentDate();
    }

    /**
     * Affects only events built after this call, because buildTrackerData copies the field each
     * time.
     */
    public static void setMarketing(String marketing) {
        Tracker.marketing = marketing;
    }

    public static String getMarketing() {
        return Tracker.marketing;
    }

    public static String getChannel() {
        return channel;
    }
}
