package cn.renberel.app.databkbk.activity.myactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ContactManagerActivity$1
  implements View.OnClickListener
{
  final ContactManagerActivity this$0;

  ContactManagerActivity$1(ContactManagerActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Jumps the list to its first item. The trace enter and exit calls must stay paired around the
    // handler.
    this.this$0.mRecyclerView.scrollToPosition(0);
    NBSEventTraceEngine.onClickEventExit();
  }
}
