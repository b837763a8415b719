// Stand-in for UMeng push (not served): a push service can't be had here; the app's start call
// does nothing. It keeps the app's notification click handler, which the notification receiver
// (NotificationProxyBroadcastReceiver) hands each tapped message to.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
