package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.adapter.GridRowAdapter;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;

import com.renberel.supplier.base.widget.NetworkThumbView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Grid cell with an image and a title and description taken from one text field.
 */
class A_HomeNewActivity$16 extends GridRowAdapter<HomeAdImageEntity> {
    final A_HomeNewActivity activity;

    A_HomeNewActivity$16(A_HomeNewActivity a_HomeNewActivity, Context context, int i, List list, int i2, boolean z) {
        super(context, i, list, i2, z);
        this.activity = a_HomeNewActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, final HomeAdImageEntity homeAdImageEntity, int i) {
        NetworkThumbView networkThumbView = (NetworkThumbView) commonViewHolder.getView(R.id.iv_pic);
        TextView textView = (TextView) commonViewHolder.getView(R.id.tv_title);
        TextView textView2 = (TextView) commonViewHolder.getView(R.id.tv_desc);
        networkThumbView.setImage(homeAdImageEntity.getImageUrl());
        String text = homeAdImageEntity.getText();
        // "A|B" shows A as title and B as description. With three parts, the third is dropped.
        // Without '|', the whole text is the title and the description is empty.
        if (text.contains("|")) {
            textView.setText(text.split("\\|", -1)[0]);
            textView2.setText(text.split("\\|", -1)[1]);
        } else {
            textView.setText(text);
            textView2.setText("");
        }
        commonViewHolder.getView(R.id.ll_zzby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The whole text, including the '|', is passed to handleLink.
                AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), A_HomeNewActivity$16.this.activity.app, A_HomeNewActivity$16.this.context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
