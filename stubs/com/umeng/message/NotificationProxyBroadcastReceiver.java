// Stand-in for UMeng push's notification receiver (not served): a tapped push notification's
// intent carries the message (JSON under "MSG"); it is handed to PushAgent's click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationProxyBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_KEY_MSG = "MSG";

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(EXTRA_KEY_MSG);
        if (json == null) {
            return;
        }
        try {
            UMessage msg = new UMessage(new JSONObject(json));
            PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
