/*
 * Shows the paged price history of one category and type passed in the intent. It loads the first
 * page on create and another each time the list is scrolled to the bottom. The reply's page info
 * decides how far paging may go. pageNum counts the pages loaded, pages is the known total, and
 * loading keeps one request in flight at a time.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.adapter.HistoryPriceListAdapter;
import cn.renberel.app.databkbk.bean.HistoryPriceListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 历史价格：价格指数所选品类与类型（extra "category"、"name"）的历史价格，滑到底加载下一页。
 */
public class HistoryPriceListActivity extends BaseActivity {
    LinearLayout mLlBack;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    ImageView mIvTop;
    TextView mTvTiile;

    private String category;
    private String name;
    /**
     * Number of the last page loaded; 0 means none, so the first request asks for page 1.
     */
    private int pageNum = 0;
    /**
     * Starts at 1 so the first loadPage passes its guard before the server has reported a total.
     */
    private int pages = 1;
    private boolean loading;
    private final List<HistoryPriceListBean.BodyBean> items = new ArrayList<>();
    private HistoryPriceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_price_list);
        ButterKnife.bind(this);
        category = getIntent().getStringExtra("category");
        name = getIntent().getStringExtra("name");
        mTvTiile.setText(name == null ? getString(R.string.price_history) : name + getString(R.string.price_history));
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new HistoryPriceListAdapter(items, this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        ScrollToTopHelper.bindScrollToTop(mIvTop, mRecyclerview);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down; this
                // fires on every scroll event there, and loadPage's guard drops the repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage();
            }
        });
        loadPage();
    }

    private void loadPage() {
        // For example, with pageNum 3 and pages 3 nothing more is requested.
        if (loading || pageNum >= pages) return;
        loading = true;
        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("name", name);
        json.addProperty("pageNum", pageNum + 1);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.materialsHistoryPricePage, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                HistoryPriceListBean bean = new Gson().fromJson(s, HistoryPriceListBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    // A rejected reply sets the total to the pages already loaded, which stops
                    // further paging.
                    pages = pageNum;
                    showToast(bean.getErrorMsg());
                    return;
                }
                if (bean.getPage() != null) {
                    // The server's own page number and total are adopted, so later requests follow
                    // its count.
                    pageNum = bean.getPage().getPageNum();
                    pages = bean.getPage().getPages();
                } else {
                    // Without page info this page is counted and also taken as the last: from
                    // pageNum 0 both become 1, and loadPage stops.
                    pages = ++pageNum;
                }
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Unlike a rejected reply, a network error leaves pages as it was, so the next
                // scroll to the bottom retries the same page.
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.price_load_failed));
            }
        });
    }
}
