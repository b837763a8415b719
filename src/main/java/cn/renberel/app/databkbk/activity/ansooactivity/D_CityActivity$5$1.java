package cn.renberel.app.databkbk.activity.ansooactivity;

import android.view.View;

import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click handler for one city row. It holds the adapter and the row's entity, captured when the row
 * was bound.
 */
class D_CityActivity$5$1 implements View.OnClickListener
{
  final D_CityActivity$5 adapter;
  final CityEntity entity;

  D_CityActivity$5$1(D_CityActivity$5 adapter, CityEntity entity)
  {
    this.adapter = adapter;
    this.entity = entity;
  }
  
  @Override
  public void onClick(View view)
  {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The city is saved to the session before the callback and finish(), so the choice is stored
    // even though the screen closes straight away.
    AppSession.getInstance().saveCity(adapter.context, entity);
    adapter.activity.onCitySelected(entity.getCityName());
    adapter.activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
