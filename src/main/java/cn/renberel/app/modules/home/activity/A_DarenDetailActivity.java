/*
 * Loads one article, using the "articleId" extra and the session user's id, and fills the header
 * text views from the response body. It then refills two lists: replies from "reviewList" and
 * ratings from "commentList". The activity listens to its own request. On start it shows the
 * loading view; on finish it fills the screen and hides that view; on failure it shows the
 * server's message with a tap to retry. Both lists are owned here and shared with their adapters,
 * so each load clears and refills them in place and then notifies the adapter.
 */
package cn.renberel.app.modules.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.adapter.CircleDetailAdapter;
import cn.renberel.app.modules.home.adapter.CommentListAdapter;

/**
 * A rider's article ("articleId"): title, author, time, text, the readers' ratings (thumbs, with
 * photos) and the replies.
 */
public class A_DarenDetailActivity extends BaseActivity implements TunnelListener {
    /**
     * The adapter holds this same list, so it stays final and is changed only in place. A new list
     * would never reach the adapter.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    private final List<JSONObject> ratings = new ArrayList<>();
    private CircleDetailAdapter adapter;
    private CommentListAdapter ratingAdapter;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_daren_detail);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        // Both adapters are built before loadArticle runs, because onRequestFinish notifies them.
        adapter = new CircleDetailAdapter(this, replies);
        ((ListView) findViewById(R.id.lv_replies)).setAdapter(adapter);
        ratingAdapter = new CommentListAdapter(this, ratings);
        ((ListView) findViewById(R.id.lv_ratings)).setAdapter(ratingAdapter);
        loadArticle();
    }

    private void loadArticle() {
        // A missing "articleId" extra is sent as "0". The user id is read from the session on
        // every call, including each retry.
        mapiService().exec(RequestBuilder.build(this, AppUrls.darenDetail,
                "articleId", String.valueOf(getIntent().getIntExtra("articleId", 0)),
                "userId", String.valueOf(AppSession.getInstance().getUser().getUserId())), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // Only the "body" object is read. If it is missing or not an object, the no-data message
        // is shown with no retry listener and nothing else changes.
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(body.optString("title"));
        ((TextView) findViewById(R.id.tv_name)).setText(body.optString("userName"));
        ((TextView) findViewById(R.id.tv_createTime)).setText(body.optString("createTimeText"));
        ((TextView) findViewById(R.id.tv_content)).setText(body.optString("articleContent"));
        // Clearing first means a repeated load replaces the replies instead of appending to them.
        replies.clear();
        JSONArray replyArray = body.optJSONArray("reviewList");
        // A missing "reviewList" leaves the list empty, because the null test sits in the loop
        // condition. An entry that is not an object is added as null, since optJSONObject returns
        // null for it.
        for (int i = 0; replyArray != null && i < replyArray.length(); i++) {
            replies.add(replyArray.optJSONObject(i));
        }
        adapter.notifyDataSetChanged();
        ratings.clear();
        JSONArray ratingArray = body.optJSONArray("commentList");
        for (int i = 0; ratingArray != null && i < ratingArray.length(); i++) {
            ratings.add(ratingArray.optJSONObject(i));
        }
        ratingAdapter.notifyDataSetChanged();
        // The loading view is hidden only after both lists have been refilled and notified.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // The retry calls loadArticle again, which reads the same extras and the current session
        // user.
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticle();
            }
        });
    }
}
