package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;

import com.renberel.supplier.base.widget.NetworkThumbView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Full-width banner list. The item height follows the activity's ratio, with a spacer under each
 * item.
 */
class A_HomeNewActivity$5 extends CommonListAdapter<HomeAdImageEntity> {
    final A_HomeNewActivity activity;

    A_HomeNewActivity$5(A_HomeNewActivity a_HomeNewActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = a_HomeNewActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, final HomeAdImageEntity homeAdImageEntity, int i) {
        NetworkThumbView networkThumbView = (NetworkThumbView) commonViewHolder.getView(R.id.iv_item);
        networkThumbView.getLayoutParams().width = this.activity.screenWidth;
        // The activity ratio is used only when both parts are positive. Otherwise the 640 by 396
        // pair is used.
        if (this.activity.ratioHeight <= 0 || this.activity.ratioWidth <= 0) {
            networkThumbView.getLayoutParams().height = AppHelper.scaleValue(640, 396, this.activity.screenWidth);
        } else {
            networkThumbView.getLayoutParams().height = AppHelper.scaleValue(this.activity.ratioWidth, this.activity.ratioHeight, this.activity.screenWidth);
        }
        View view = commonViewHolder.getView(R.id.view_line);
        // Items get a 10 dp spacer and the last item gets 30 dp. Both branches set new params, so
        // a recycled view never keeps the wrong spacing.
        if (i < getCount() - 1) {
            view.setLayoutParams(new LinearLayout.LayoutParams(this.activity.screenWidth, ScreenUtils.dip2px(this.context, 10.0f)));
        } else {
            view.setLayoutParams(new LinearLayout.LayoutParams(this.activity.screenWidth, ScreenUtils.dip2px(this.context, 30.0f)));
        }
        networkThumbView.setImage(homeAdImageEntity.getImageUrl());
        networkThumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), A_HomeNewActivity$5.this.activity.app, A_HomeNewActivity$5.this.context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
