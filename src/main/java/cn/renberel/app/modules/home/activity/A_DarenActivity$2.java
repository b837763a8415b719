package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.RidersCircleCommenEntity;

import com.renberel.supplier.widget.IconTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Binds one article row: title, car info, body, up to three thumbnails, author, time and comment
 * count. Tapping the row opens the detail screen.
 */
class A_DarenActivity$2 extends CommonListAdapter<RidersCircleCommenEntity> {
    final A_DarenActivity activity;

    A_DarenActivity$2(A_DarenActivity a_DarenActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = a_DarenActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, final RidersCircleCommenEntity ridersCircleCommenEntity, final int i) {
        IconTextView tv_title = (IconTextView) commonViewHolder.getView(R.id.tv_title);
        TextView tv_autoModle = (TextView) commonViewHolder.getView(R.id.tv_autoModle);
        TextView tv_content = (TextView) commonViewHolder.getView(R.id.tv_content);
        LinearLayout ll_image = (LinearLayout) commonViewHolder.getView(R.id.ll_image);
        ImageView image01 = (ImageView) commonViewHolder.getView(R.id.image01);
        ImageView image02 = (ImageView) commonViewHolder.getView(R.id.image02);
        ImageView image03 = (ImageView) commonViewHolder.getView(R.id.image03);
        TextView tv_name = (TextView) commonViewHolder.getView(R.id.tv_name);
        TextView tv_createTime = (TextView) commonViewHolder.getView(R.id.tv_createTime);
        TextView tvCommentCount = (TextView) commonViewHolder.getView(R.id.tvCommentCount);
        LinearLayout ll_divider = (LinearLayout) commonViewHolder.getView(R.id.ll_divider);
        // Only the last row hides its divider. The check uses the activity's list size, so that
        // list must be the one this adapter shows.
        if (i == this.activity.list.size() - 1) {
            ll_divider.setVisibility(View.GONE);
        } else {
            ll_divider.setVisibility(View.VISIBLE);
        }
        // A non-zero marrow value puts a coloured glyph before the title. Because the title goes
        // through Html.fromHtml, any markup in it is interpreted too.
        if (ridersCircleCommenEntity.getMarrow() != 0) {
            tv_title.setText(Html.fromHtml("<font color='#FF7519'>\ue643</font>" + ridersCircleCommenEntity.getTitle()));
        } else {
            tv_title.setText(ridersCircleCommenEntity.getTitle());
        }
        tv_autoModle.setText(ridersCircleCommenEntity.getAutoInfos());
        tv_content.setText(ridersCircleCommenEntity.getArticleContent());
        // Rows are recycled, so every branch sets all three image views. Otherwise thumbnails from
        // an earlier row would stay visible. Beyond three URLs, only the first three are shown.
        if (StringUtils.isEmpty(ridersCircleCommenEntity.getImgUrls())) {
            ll_image.setVisibility(View.GONE);
        } else if (ridersCircleCommenEntity.getImgUrls().size() == 1) {
            ll_image.setVisibility(View.VISIBLE);
            image01.setVisibility(View.VISIBLE);
            image02.setVisibility(View.GONE);
            image03.setVisibility(View.GONE);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(0), image01);
        } else if (ridersCircleCommenEntity.getImgUrls().size() == 2) {
            ll_image.setVisibility(View.VISIBLE);
            image01.setVisibility(View.VISIBLE);
            image02.setVisibility(View.VISIBLE);
            image03.setVisibility(View.GONE);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(0), image01);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(1), image02);
        } else if (ridersCircleCommenEntity.getImgUrls().size() >= 3) {
            ll_image.setVisibility(View.VISIBLE);
            image01.setVisibility(View.VISIBLE);
            image02.setVisibility(View.VISIBLE);
            image03.setVisibility(View.VISIBLE);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(0), image01);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(1), image02);
            this.activity.imageLoader.display((String) ridersCircleCommenEntity.getImgUrls().get(2), image03);
        } else {
            ll_image.setVisibility(View.GONE);
        }
        tv_name.setText(ridersCircleCommenEntity.getUserName());
        tv_createTime.setText(ridersCircleCommenEntity.getCreateTimeText());
        // The count is wrapped in parentheses, e.g. 12 becomes "(12)".
        tvCommentCount.setText("(" + ridersCircleCommenEntity.getCommentNum() + ")");
        // The listener is set again on every bind. This way a recycled row opens the article it
        // shows now, not an earlier one.
        commonViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(A_DarenActivity$2.this.context, A_DarenDetailActivity.class);
                intent.putExtra("articleId", ridersCircleCommenEntity.getArticleId());
                intent.putExtra("position", i);
                // Request code 16 marks this launch in the result callback. The row position goes
                // with the article id.
                A_DarenActivity$2.this.activity.startActivityForResult(intent, 16);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
