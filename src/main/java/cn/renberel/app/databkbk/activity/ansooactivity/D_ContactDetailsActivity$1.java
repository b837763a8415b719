package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.view.View;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class D_ContactDetailsActivity$1
  implements View.OnClickListener
{
  final D_ContactDetailsActivity activity;

  D_ContactDetailsActivity$1(D_ContactDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // fromPage must not be null, or equals throws. Both sources return -1 (RESULT_OK) with the
    // incoming intent; any other source sets no result.
    if (activity.fromPage.equals("收藏"))
    {
      Intent intent = activity.getIntent();
      activity.setResult(-1, intent);
    }
    else if (activity.fromPage.equals("足迹"))
    {
      Intent intent = activity.getIntent();
      activity.setResult(-1, intent);
    }
    // The counter drops by one per close. Only when it reaches 0 and the main screen had already
    // finished is A_MainActivity started again before this screen finishes.
    AppApplication.contactCount--;
    if (AppApplication.mainIsFinish && AppApplication.contactCount == 0)
    {
      activity.startActivity(new Intent(activity, A_MainActivity.class));
    }
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
