/*
 * Lists the topics that carry one tag, passed as the "TAGS" extra, and pages through them as the
 * list is scrolled to its end. pageNum is the last page loaded and pages the last page that
 * exists. loadPage requests pageNum + 1 only while no request is running and more pages remain.
 * Each reply updates both counters from the server's page info and appends its rows to items, the
 * list shared with the adapter.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.adapter.TopicePriceOrNewsAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopiceListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 标签：the topics of one tag (extra "TAGS") and their count; next page when scrolled to the end.
 */
public class TagsDetailActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvZhangjia;
    TextView mTvNumbWenzhang;
    PullToRefreshRecyclerView mRecyclerview;
    ImageView mIvTop;
    RelativeLayout mRlLoad;

    private String tags;
    /**
     * Starting at 0 of 1 lets the first call request page 1. A reply with pageNum 1 and pages 3
     * then allows pages 2 and 3 and nothing more.
     */
    private int pageNum = 0;
    private int pages = 1;
    /**
     * Set while a request is out, so the many onScrolled calls at the bottom send only one
     * request; both callbacks clear it.
     */
    private boolean loading;
    private final List<TopiceListBean.BodyBean> items = new ArrayList<>();
    private TopicePriceOrNewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_detail);
        ButterKnife.bind(this);
        tags = getIntent().getStringExtra("TAGS");
        mTvTitle.setText(tags);
        // a tap on this tag in a row stays here
        adapter = new TopicePriceOrNewsAdapter(this, items, tags, null);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        ScrollToTopHelper.bindScrollToTop(mIvTop, mRecyclerview);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down, which is
                // when the next page is asked for.
                if (!recyclerView.canScrollVertically(1)) loadPage();
            }
        });
        loadPage();
    }

    private void loadPage() {
        // Once pageNum reaches pages, scrolling to the end sends no more requests.
        if (loading || pageNum >= pages) return;
        loading = true;
        JsonObject json = new JsonObject();
        json.addProperty("tag", tags);
        json.addProperty("pageNum", pageNum + 1);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicList, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                TopiceListBean bean = new Gson().fromJson(s, TopiceListBean.class);
                // A reply that Gson parses to null only clears loading, so the same page is tried
                // again on the next scroll.
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    // A failed page sets pages to the last page loaded, which ends paging for this
                    // screen.
                    pages = pageNum;
                    showToast(bean.getErrorMsg());
                    return;
                }
                if (bean.getPage() != null) {
                    pageNum = bean.getPage().getPageNum();
                    pages = bean.getPage().getPages();
                    mTvNumbWenzhang.setText(getString(R.string.topic_articles, bean.getPage().getTotal()));
                } else {
                    // Without page info the page is counted as loaded and taken as the last, e.g.
                    // pageNum 0 becomes 1 with pages 1.
                    pages = ++pageNum;
                }
                // Rows are appended, never replaced, so earlier pages stay above the new one.
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.topic_load_failed));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                mRecyclerview.scrollToPosition(0);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
