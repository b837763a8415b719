package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.LinearLayoutForRatingBar;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.modules.common.activity.SeePictureActivity;
import cn.renberel.app.modules.home.model.CommentEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Review row: avatar, name, time, star rating, text and a strip of photo thumbnails.
 */
class New_MartProductDetailActivity$6 extends CommonListAdapter<CommentEntity> {
    final New_MartProductDetailActivity activity;

    New_MartProductDetailActivity$6(New_MartProductDetailActivity new_MartProductDetailActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = new_MartProductDetailActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, final CommentEntity commentEntity, int i) {
        RoundImageView roundImageView = (RoundImageView) commonViewHolder.getView(R.id.userPhoto);
        TextView textView = (TextView) commonViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) commonViewHolder.getView(R.id.tv_time);
        LinearLayoutForRatingBar linearLayoutForRatingBar = (LinearLayoutForRatingBar) commonViewHolder.getView(R.id.rbStar_CommentScore);
        TextView textView3 = (TextView) commonViewHolder.getView(R.id.tv_comment);
        LinearLayout linearLayout = (LinearLayout) commonViewHolder.getView(R.id.ll_photoContainer);
        linearLayoutForRatingBar.setShowIcon(R.drawable.ratingbar_select, R.drawable.ratingbar_unselect);
        linearLayoutForRatingBar.setRating(commentEntity.getItemMark());
        this.activity.imageLoader.display(commentEntity.getUserPhoto(), roundImageView);
        textView.setText(commentEntity.getUserName());
        textView2.setText(commentEntity.getReviewTime());
        textView3.setText(commentEntity.getContent());
        // The photo container is cleared in both branches. A recycled row would otherwise keep an
        // earlier review's photos next to the new ones.
        if (StringUtils.isEmpty(commentEntity.getImageUrls())) {
            linearLayout.removeAllViews();
        } else {
            linearLayout.removeAllViews();
            ArrayList<String> imageUrls = commentEntity.getImageUrls();
            // One thumbnail is inflated per URL, with no upper limit on the count.
            for (int i2 = 0; i2 < imageUrls.size(); i2++) {
                ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.comment_lists_photo, linearLayout, false);
                this.activity.imageLoader.display(imageUrls.get(i2), imageView);
                // Both sizes start as WRAP_CONTENT (-2) and are then overwritten with photoSize.
                // Each thumbnail ends up a photoSize square.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Every photo except the last gets an 8 dp right margin. With three photos, only
                // the first two have the gap.
                if (i2 != imageUrls.size() - 1) {
                    layoutParams.setMargins(0, 0, ScreenUtils.dip2px(this.context, 8.0f), 0);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.getLayoutParams().width = this.activity.photoSize;
                imageView.getLayoutParams().height = this.activity.photoSize;
                linearLayout.addView(imageView);
            }
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The viewer opens only when the review has photos. It gets the thumbnail list and
                // the original-size list and starts at the first image, whichever photo was
                // tapped.
                if (!StringUtils.isEmpty(commentEntity.getImageUrls())) {
                    Intent intent = new Intent(New_MartProductDetailActivity$6.this.context, SeePictureActivity.class);
                    intent.putStringArrayListExtra("smallList", commentEntity.getImageUrls());
                    intent.putStringArrayListExtra("imageUrls", commentEntity.getOriginalImageUrls());
                    intent.putExtra("position", 0);
                    New_MartProductDetailActivity$6.this.context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
