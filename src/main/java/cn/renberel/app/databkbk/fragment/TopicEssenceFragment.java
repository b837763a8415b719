/*
 * Shows the best-topics list page by page, fetching the next page when the list can no longer
 * scroll down. loadData is the single loader: both the lazy base and the scroll listener call it,
 * and the loading flag plus the pageNum/pages pair decide whether a request goes out. Each
 * successful reply appends to items, which the adapter displays, and updates pageNum/pages from
 * the server's page info.
 */
package cn.renberel.app.databkbk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.LazyFragment;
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
 * 选题 "精华": the best topics (/banner/topicBest), next page when scrolled to the end.
 */
public class TopicEssenceFragment extends LazyFragment {
    PullToRefreshRecyclerView mRecyclerViewTopiceEssence;
    RelativeLayout mRlLoad;
    ImageView mIvTop;

    /**
     * pageNum is the last page loaded (0 before any) and pages is the last page known to exist.
     * loadData asks for pageNum + 1 and stops once pageNum reaches pages. Starting values 0 and 1
     * let the first request through.
     */
    private int pageNum = 0;
    private int pages = 1;
    /**
     * True while a request is in flight, so a burst of scroll events at the bottom sends a single
     * request.
     */
    private boolean loading;
    private final List<TopiceListBean.BodyBean> items = new ArrayList<>();
    private TopicePriceOrNewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_essence, container, false);
        ButterKnife.bind(this, view);
        adapter = new TopicePriceOrNewsAdapter(getActivity(), items, "", null);
        mRecyclerViewTopiceEssence.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewTopiceEssence.setAdapter(adapter);
        ScrollToTopHelper.bindScrollToTop(mIvTop, mRecyclerViewTopiceEssence);
        mRecyclerViewTopiceEssence.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom edge, and also when the rows do
                // not fill the list, so a short page asks for the next one on any scroll event.
                if (!recyclerView.canScrollVertically(1)) loadData();
            }
        });
        return view;
    }

    @Override
    public void loadData() {
        if (loading || pageNum >= pages) return;
        loading = true;
        JsonObject json = new JsonObject();
        json.addProperty("pageNum", pageNum + 1);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicBest, json.toString(), getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                TopiceListBean bean = new Gson().fromJson(s, TopiceListBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    // A failed reply sets pages to pageNum, so the stop check holds and no later
                    // page is asked for; e.g. failing while asking for page 3 leaves pageNum 2 and
                    // pages 2.
                    pages = pageNum;
                    showToast(bean.getErrorMsg());
                    return;
                }
                if (bean.getPage() != null) {
                    pageNum = bean.getPage().getPageNum();
                    pages = bean.getPage().getPages();
                } else {
                    // Without page info the reply is taken as the last page: pageNum goes up by
                    // one and pages equals it, e.g. 0 becomes 1 and 1, which ends the paging.
                    pages = ++pageNum;
                }
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error pageNum and pages stay unchanged, so the next bottom scroll
                // retries the same page.
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.topic_load_failed));
            }
        });
    }
}
