/*
 * Broadcast receiver that, on each broadcast it receives, calls AppHelper.initWxApi with the
 * application context rather than the receiver's short-lived context.
 */
package cn.renberel.app.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.renberel.app.common.AppHelper;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppHelper.initWxApi(context.getApplicationContext());
	}
}
