package cn.renberel.app.modules.common.activity;

import android.view.View;

import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Stores the chosen city in AppSession using the adapter's context, then closes the picker. No
 * result intent is set, so the choice travels only through AppSession.
 */
class CityPickerActivity$3$1 implements View.OnClickListener {
    final /* synthetic */ CityPickerActivity$3 adapter;
    final /* synthetic */ CityEntity entity;

    CityPickerActivity$3$1(CityPickerActivity$3 adapter, CityEntity cityEntity) {
        this.adapter = adapter;
        this.entity = cityEntity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        AppSession.getInstance().setCurrentCity(this.adapter.context, this.entity);
        this.adapter.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
