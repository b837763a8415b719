/*
 * Loads one server reply for the riders' page and fills two views from it: a grid of car circles
 * and a list of articles. onCreate builds both adapters over lists the activity owns and then
 * calls loadArticles; the reply arrives in onRequestFinish, which refills both lists in place and
 * notifies the adapters, while onRequestFailed shows the error with a retry. ArticleAdapter
 * reaches back into the activity for its list size and image loader, so the two only work
 * together. A tap on an article starts the detail screen for a result.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.widget.IconTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.adapter.RiderCircleAdapter;
import cn.renberel.app.modules.home.model.RiderCircleEntity;
import cn.renberel.app.modules.home.model.RidersCircleCommenEntity;

/**
 * Riders' experience articles: the car circles on top, then the articles; a row opens the article
 * (A_DarenDetailActivity).
 */
public class A_DarenActivity extends BaseActivity implements TunnelListener {
    /**
     * Package-private because ArticleAdapter reads its size for the last-row check;
     * onRequestFinish clears and refills this same list in place, so the adapter keeps seeing it.
     */
    List<RidersCircleCommenEntity> list = new ArrayList<>();
    /**
     * Shared with ArticleAdapter, which loads every thumbnail through it.
     */
    ImageLoader2 imageLoader;

    /**
     * Refilled in place on each reply so the circle adapter's reference stays valid.
     */
    private final List<RiderCircleEntity> circles = new ArrayList<>();
    private ArticleAdapter adapter;
    private RiderCircleAdapter circleAdapter;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_daren);
        // Created before the adapters so rows bound later always find it.
        imageLoader = new ImageLoader2(this, NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.def_bg));
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        adapter = new ArticleAdapter(this, this, R.layout.a_activity_daren_item, list);
        ((ListView) findViewById(R.id.lv_articles)).setAdapter(adapter);
        circleAdapter = new RiderCircleAdapter(this, circles);
        ((GridView) findViewById(R.id.gv_circles)).setAdapter(circleAdapter);
        // The first load runs at creation; the same method is the retry path after a failure.
        loadArticles();
    }

    private void loadArticles() {
        // A user must be in the session here, since getUser() is dereferenced; the id goes as a
        // string, e.g. user 42 is sent as "42".
        mapiService().exec(RequestBuilder.build(this, AppUrls.darenDefault,
                "userId", String.valueOf(AppSession.getInstance().getUser().getUserId())), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Every start, a retry included, puts the loading view back into its loading state.
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // A reply without a body object is not treated as an error: both lists end empty and the
        // no-data message shows.
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        try {
            list.clear();
            if (body != null) {
                // A missing articleList key is passed on as the text "[]", an empty JSON array.
                list.addAll(RidersCircleCommenEntity.parseList(body.optString("articleList", "[]")));
            }
        } catch (JSONException e) {
            // On a parse error the method stops here, before the circles are rebuilt or any
            // adapter is notified, and it passes no click listener with the message.
            loadingView.showMessage("服务异常", null);
            return;
        }
        circles.clear();
        // circleList comes from the same body; when it is absent the loop below runs zero times
        // and the grid ends empty.
        JSONArray circleArray = body == null ? null : body.optJSONArray("circleList");
        for (int i = 0; circleArray != null && i < circleArray.length(); i++) {
            JSONObject o = circleArray.optJSONObject(i);
            RiderCircleEntity circle = new RiderCircleEntity();
            circle.setAutoModelText(o.optString("autoModelText"));
            circle.setAutoBrandPic(o.optString("autoBrandPic"));
            // Missing fields take org.json defaults: empty text for autoModelText and
            // autoBrandPic, false for mark.
            circle.setMark(o.optBoolean("mark"));
            circles.add(circle);
        }
        circleAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // The no-data message depends on articles alone; any circles were still loaded into the
        // grid.
        if (list.isEmpty()) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        // Hidden only when at least one article arrived.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // The server's message text is shown with a retry that repeats the same request.
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles();
            }
        });
    }

    /**
     * Binds one article row: title, car info, body, up to three thumbnails, author, time and comment
     * count. Tapping the row opens the detail screen.
     */
    static class ArticleAdapter extends CommonListAdapter<RidersCircleCommenEntity> {
        /**
         * Back-reference used for the shared list size, the image loader and
         * startActivityForResult.
         */
        final A_DarenActivity activity;

        /**
         * items should be the activity's own list, since convert compares positions against
         * activity.list.
         */
        ArticleAdapter(A_DarenActivity activity, Context context, int layoutId, List items) {
            super(context, layoutId, items);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final RidersCircleCommenEntity ridersCircleCommenEntity, final int position) {
            IconTextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_autoModle = holder.getView(R.id.tv_autoModle);
            TextView tv_content = holder.getView(R.id.tv_content);
            LinearLayout ll_image = holder.getView(R.id.ll_image);
            ImageView image01 = holder.getView(R.id.image01);
            ImageView image02 = holder.getView(R.id.image02);
            ImageView image03 = holder.getView(R.id.image03);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_createTime = holder.getView(R.id.tv_createTime);
            TextView tvCommentCount = holder.getView(R.id.tvCommentCount);
            LinearLayout ll_divider = holder.getView(R.id.ll_divider);
            // Only the last row hides its divider. The check uses the activity's list size, so that
            // list must be the one this adapter shows.
            if (position == this.activity.list.size() - 1) {
                ll_divider.setVisibility(View.GONE);
            } else {
                ll_divider.setVisibility(View.VISIBLE);
            }
            // A non-zero marrow value puts a coloured glyph before the title. Because the title goes
            // through Html.fromHtml, any markup in it is interpreted too.
            if (ridersCircleCommenEntity.getMarrow() != 0) {
                // The font colour wraps only the glyph; the title text follows outside the tag.
                tv_title.setText(Html.fromHtml("<font color='#FF7519'>\ue643</font>" + ridersCircleCommenEntity.getTitle()));
            } else {
                tv_title.setText(ridersCircleCommenEntity.getTitle());
            }
            tv_autoModle.setText(ridersCircleCommenEntity.getAutoInfos());
            tv_content.setText(ridersCircleCommenEntity.getArticleContent());
            // Rows are recycled, so every branch sets all three image views. Otherwise thumbnails from
            // an earlier row would stay visible. Beyond three URLs, only the first three are shown.
            if (StringUtils.isEmpty(ridersCircleCommenEntity.getImgUrls())) {
                // With no thumbnails the whole strip is hidden, so the three image views are left
                // as they are.
                ll_image.setVisibility(View.GONE);
            } else if (ridersCircleCommenEntity.getImgUrls().size() == 1) {
                ll_image.setVisibility(View.VISIBLE);
                image01.setVisibility(View.VISIBLE);
                image02.setVisibility(View.GONE);
                image03.setVisibility(View.GONE);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(0), image01);
            } else if (ridersCircleCommenEntity.getImgUrls().size() == 2) {
                ll_image.setVisibility(View.VISIBLE);
                image01.setVisibility(View.VISIBLE);
                image02.setVisibility(View.VISIBLE);
                image03.setVisibility(View.GONE);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(0), image01);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(1), image02);
            } else if (ridersCircleCommenEntity.getImgUrls().size() >= 3) {
                ll_image.setVisibility(View.VISIBLE);
                image01.setVisibility(View.VISIBLE);
                image02.setVisibility(View.VISIBLE);
                image03.setVisibility(View.VISIBLE);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(0), image01);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(1), image02);
                this.activity.imageLoader.display(ridersCircleCommenEntity.getImgUrls().get(2), image03);
            } else {
                // Only a size below one lands here, and it hides the strip like the empty case.
                ll_image.setVisibility(View.GONE);
            }
            tv_name.setText(ridersCircleCommenEntity.getUserName());
            tv_createTime.setText(ridersCircleCommenEntity.getCreateTimeText());
            // The count is wrapped in parentheses, e.g. 12 becomes "(12)".
            tvCommentCount.setText("(" + ridersCircleCommenEntity.getCommentNum() + ")");
            // The listener is set again on every bind. This way a recycled row opens the article it
            // shows now, not an earlier one.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the whole click body, with exit running
                    // after the launch.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // context is the adapter's own field from CommonListAdapter and only builds
                    // the intent; the launch goes through the activity so that its result comes
                    // back there.
                    Intent intent = new Intent(context, A_DarenDetailActivity.class);
                    intent.putExtra("articleId", ridersCircleCommenEntity.getArticleId());
                    intent.putExtra("position", position);
                    // Request code 16 marks this launch in the result callback. The row position goes
                    // with the article id.
                    activity.startActivityForResult(intent, 16);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
