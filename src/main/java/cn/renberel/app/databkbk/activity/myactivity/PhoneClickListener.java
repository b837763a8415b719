/*
 * Opens the phone dialer for a number held by the listener when its view is clicked. The activity
 * provides startActivity, and the dial intent is wrapped in the click trace hooks.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PhoneClickListener implements View.OnClickListener {

    /**
     * Concatenated into the tel: URI, so a null phone would become the text tel:null.
     */
    final String phone;
    final MemberIntegralGroomActivity activity;

    PhoneClickListener(MemberIntegralGroomActivity activity, String phone) {
        this.activity =activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // ACTION_DIAL fills in the dialer without placing a call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // Launched from the passed-in activity, so the listener keeps that activity reachable for
        // as long as the view holds the listener.
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
