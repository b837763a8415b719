/*
 * Panel for the not-logged-in state that inflates a_widget_nologin and asks AppHelper to open the
 * login screen for a result whenever the panel is tapped.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

@SuppressWarnings("ALL")
public class A_Loading_NoLogin extends LinearLayout {
    private Context context;

    public A_Loading_NoLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public A_Loading_NoLogin(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    void initView() {

        this.setGravity(Gravity.CENTER);
        this.addView(LayoutInflater.from(context).inflate(R.layout.a_widget_nologin, null));

        // The listener covers the whole panel, so a tap anywhere counts.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The context is cast to Activity, so the panel must be created with an Activity
                // context; A_LoadingView passes the context it was built with.
                AppHelper.openLoginForResult((Activity) context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
