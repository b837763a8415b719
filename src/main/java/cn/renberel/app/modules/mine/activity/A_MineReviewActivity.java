/*
 * Lists the replies returned by AppUrls.myReviewList for the signed-in user, in a ListView backed
 * by a ReviewAdapter over the reviews list. onCreate wires the adapter and calls load.
 * onRequestStart raises the loading view. onRequestFinish clears and refills the shared list from
 * body.reviewList before notifying the adapter. A failure shows the server's message with a tap
 * that calls load again.
 */
package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.mine.adapter.ReviewAdapter;
import cn.renberel.app.modules.mine.model.ReviewEntity;

/**
 * databank://MineReview: the replies to the user's riders' articles; a row opens the article.
 */
public class A_MineReviewActivity extends BaseActivity implements TunnelListener {
    /**
     * Given to the adapter once, so it is cleared and refilled in place rather than replaced.
     */
    private final List<ReviewEntity> reviews = new ArrayList<>();
    private ReviewAdapter adapter;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_mine_list);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        adapter = new ReviewAdapter(this, R.layout.a_activity_mine_review_item, reviews);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        load();
    }

    private void load() {
        mapiService().exec(RequestBuilder.build(this, AppUrls.myReviewList,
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
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        reviews.clear();
        try {
            // No body leaves the list empty, which ends at the no-data message; a body without
            // reviewList falls back to "[]".
            if (body != null) {
                reviews.addAll(ReviewEntity.listFromJson(body.optString("reviewList", "[]")));
            }
        } catch (JSONException e) {
            // A parse error shows a message without retry and returns before the adapter is
            // notified.
            loadingView.showMessage("服务异常", null);
            return;
        }
        adapter.notifyDataSetChanged();
        // An empty result after a successful request shows "暂无数据" with no retry handler.
        if (reviews.isEmpty()) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        // Hiding the loading view uncovers the rows.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // Tapping the failure message runs load again, which raises the loading view through
        // onRequestStart.
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }
}
