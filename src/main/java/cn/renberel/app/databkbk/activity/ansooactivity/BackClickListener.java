/*
 * Click listener that finishes the WebViewLoadImageActivity it was built with, placing finish()
 * between NBSEventTraceEngine enter and exit calls so the click is recorded as one traced event.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackClickListener implements View.OnClickListener {
    final WebViewLoadImageActivity activity1;

    BackClickListener(WebViewLoadImageActivity activity) {
        this.activity1 = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.activity1.finish();
        NBSEventTraceEngine.onClickEventExit();
    }

}
