/*
 * Loads one subject's topic list and its collected state, and lets the user collect or uncollect
 * the subject. loadSubject posts the subject id, stores favoriteFlag and redraws the icon through
 * showFavorite, then replaces the list rows with the returned topics. toggleFavorite reads the
 * same favoriteFlag to choose between adding and cancelling, and only after a confirmed success
 * does it flip the flag and redraw, so the icon changes only once the server agrees.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchHotspotActivity;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.adapter.TopicePriceOrNewsAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopiceListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专题：the topics of a subject (extra "subjectId", /topic/subjectDetail) and collecting the
 * subject (/topic/subjectFavorite).
 */
public class TopicChoiceActivity extends BaseActivity {
    ImageView mIvShoucangBtn;
    PullToRefreshRecyclerView mRecyclerViewTopiceChoice;
    RelativeLayout mRlLoad;
    ImageView mIvTop;

    /**
     * 0 when the extra is absent; it is sent with both the detail and the collect requests.
     */
    private int subjectId;
    /**
     * 1 means collected and any other value means not; written by loadSubject and by a successful
     * toggleFavorite.
     */
    private int favoriteFlag;
    /**
     * Shared with the adapter, which draws these rows; it is replaced in place and then the
     * adapter is notified.
     */
    private final List<TopiceListBean.BodyBean> items = new ArrayList<>();
    private TopicePriceOrNewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_choice);
        ButterKnife.bind(this);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        adapter = new TopicePriceOrNewsAdapter(this, items, "", null);
        mRecyclerViewTopiceChoice.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewTopiceChoice.setAdapter(adapter);
        ScrollToTopHelper.bindScrollToTop(mIvTop, mRecyclerViewTopiceChoice);
        loadSubject();
    }

    private void loadSubject() {
        JsonObject json = new JsonObject();
        json.addProperty("subjectId", subjectId);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.subjectDetail, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                // Stops on a parse failure, an isSuccess other than "1" or a body that is not an
                // object, and toasts errorMsg; the list and flag keep their previous values.
                if (reply == null || !"1".equals(JsonUtil.getJsonValue(s, "isSuccess")) || !reply.get("body").isJsonObject()) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                JsonObject body = reply.getAsJsonObject("body");
                // A missing favoriteFlag counts as not collected. The icon is redrawn before the
                // topics are read, so it is correct even when the topics are missing.
                favoriteFlag = body.has("favoriteFlag") ? body.get("favoriteFlag").getAsInt() : 0;
                showFavorite();
                // Without a topics key the current rows stay; with one they are replaced rather
                // than appended, so a reload never duplicates topics.
                if (body.has("topics")) {
                    List<TopiceListBean.BodyBean> topics = new Gson().fromJson(body.get("topics"),
                            new TypeToken<List<TopiceListBean.BodyBean>>() {}.getType());
                    items.clear();
                    items.addAll(topics);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.topic_load_failed));
            }
        });
    }

    private void showFavorite() {
        // Only a favoriteFlag of exactly 1 shows the collected icon.
        mIvShoucangBtn.setImageResource(favoriteFlag == 1 ? R.mipmap.icon_collection_e : R.mipmap.my_item_shoucang);
    }

    /** Collects the subject, or cancels that (type 1 / -1). */
    private void toggleFavorite() {
        // A type of 1 asks to collect and -1 asks to cancel. For example, favoriteFlag 1 gives -1,
        // and a success then sets favoriteFlag to 0.
        final int type = favoriteFlag == 1 ? -1 : 1;
        JsonObject json = new JsonObject();
        json.addProperty("subjectId", subjectId);
        json.addProperty("type", type);
        // Unclickable until a callback runs, so a second tap cannot send a toggle based on a flag
        // that is about to change.
        mIvShoucangBtn.setClickable(false);
        NetworkApiUtils.postJson(AppUrls.apiUrls.subjectFavorite, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mIvShoucangBtn.setClickable(true);
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    // Maps the sent type back to the flag: 1 becomes 1 and -1 becomes 0.
                    favoriteFlag = type == 1 ? 1 : 0;
                    showFavorite();
                    ToastUtils.showShortToast(type == 1 ? "收藏成功！" : "取消收藏成功！");
                } else {
                    // The same failure toast is used when the server refuses and when the network
                    // fails; the flag and icon are left unchanged.
                    ToastUtils.showShortToast(type == 1 ? "网络出错，收藏失败！" : "网络出错，取消收藏失败！");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mIvShoucangBtn.setClickable(true);
                ToastUtils.showShortToast(type == 1 ? "网络出错，收藏失败！" : "网络出错，取消收藏失败！");
            }
        });
    }

    /** Back, collect, and the topic search. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shoucang_btn:
                toggleFavorite();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, D_SearchHotspotActivity.class));
                break;
        }
    }
}
