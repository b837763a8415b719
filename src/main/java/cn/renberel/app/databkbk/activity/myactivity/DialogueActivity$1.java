package cn.renberel.app.databkbk.activity.myactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogueActivity$1
  implements View.OnClickListener
{
  final DialogueActivity this$0;

  DialogueActivity$1(DialogueActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Closes the activity on click. Keep finish between the paired trace enter and exit calls.
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
