package cn.renberel.app.databkbk.activity.myactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewlyVisitorActivity$1 implements View.OnClickListener {
    final NewlyVisitorActivity this$0;

    NewlyVisitorActivity$1(NewlyVisitorActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // The trace engine's enter and exit calls must bracket the scroll so it is recorded as one
        // click event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.this$0.mPlrecyclerview.scrollToPosition(0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
