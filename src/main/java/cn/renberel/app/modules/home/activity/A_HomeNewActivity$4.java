package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.view.View;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.adapter.GridRowAdapter;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;

import com.renberel.supplier.base.widget.NetworkThumbView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Grid cell of ad images, each a quarter of the screen wide.
 */
class A_HomeNewActivity$4 extends GridRowAdapter<HomeAdImageEntity> {
    final A_HomeNewActivity activity;

    A_HomeNewActivity$4(A_HomeNewActivity a_HomeNewActivity, Context context, int i, List list, int i2) {
        super(context, i, list, i2);
        this.activity = a_HomeNewActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, final HomeAdImageEntity homeAdImageEntity, int i) {
        NetworkThumbView networkThumbView = (NetworkThumbView) commonViewHolder.getView(R.id.iv_ad);
        // The same drawable is used for the empty, error and loading states and as the
        // placeholder. They are set before setImage is called.
        networkThumbView.setPlaceholderEmpty(R.drawable.def_ad_270_322);
        networkThumbView.setPlaceholderError(R.drawable.def_ad_270_322);
        networkThumbView.setPlaceholderLoading(R.drawable.def_ad_270_322);
        networkThumbView.setPlaceHolder(R.drawable.def_ad_270_322);
        // For a 1080 px screen the width is 270. The height comes from AppHelper.scaleValue with
        // 640, 190 and the screen width.
        networkThumbView.getLayoutParams().width = this.activity.screenWidth / 4;
        networkThumbView.getLayoutParams().height = AppHelper.scaleValue(640, 190, this.activity.screenWidth);
        networkThumbView.setImage(homeAdImageEntity.getImageUrl());
        networkThumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), A_HomeNewActivity$4.this.activity.app, A_HomeNewActivity$4.this.context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
