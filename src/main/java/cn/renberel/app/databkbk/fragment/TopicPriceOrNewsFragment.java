/*
 * Shows one channel's topic list, narrowed by up to four choices from the filter bar, and loads
 * further pages as the list reaches its end. onCreateView sets up the list, scroll-to-top and the
 * filter listeners, then fetches the filter options. Each filter choice stores its entity and
 * calls reload, which resets paging and the adapter and loads page 1. loadData builds each request
 * from the channel and whichever filters are set, and a generation counter drops replies that
 * belong to a list already reset. The two subclasses override only channel() and conditionUrl().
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
import cn.renberel.app.view.filterview.FilterEntity;
import cn.renberel.app.view.filterview.FourFilterData;
import cn.renberel.app.view.filterview.FourFilterView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选题 "价格": the topics of the channel, filtered by tag, range, time and recommendation (the
 * channel's /dict/topicCondition/N options); next page when scrolled to the end.
 */
public class TopicPriceOrNewsFragment extends LazyFragment {
    FourFilterView mFourFv;
    PullToRefreshRecyclerView mRecyclerviewRecom;
    RelativeLayout mRlLoad;
    ImageView mIvTop;

    /**
     * pageNum is the last page loaded and pages the last one known to exist; loadData asks for
     * pageNum + 1 only while pageNum < pages.
     */
    private int pageNum = 0;
    private int pages = 1;
    private boolean loading;
    /**
     * Incremented by every reload; each request keeps the value it started with, and its reply is
     * ignored if the two differ.
     */
    private int generation;
    private final List<TopiceListBean.BodyBean> items = new ArrayList<>();
    private TopicePriceOrNewsAdapter adapter;
    /**
     * Each stays null until an option is chosen, and a null filter is left out of the request.
     */
    private FilterEntity tag, whole, time, intelligent;

    /** The channel: 1 价格, 2 干货, 3 资讯. */
    int channel() {
        // Sent as "type" in every list request; the subclasses return 2 and 3.
        return 1;
    }

    String conditionUrl() {
        // Path of the filter options request; each subclass overrides it together with channel().
        return AppUrls.apiUrls.topicConditionOne;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_price_or_news, container, false);
        ButterKnife.bind(this, view);
        mRecyclerviewRecom.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creates the first adapter; reload creates a new one each time.
        showList();
        ScrollToTopHelper.bindScrollToTop(mIvTop, mRecyclerviewRecom);
        mRecyclerviewRecom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) loadData();
            }
        });
        mFourFv.setOnFilterClickListener(new FourFilterView.FilterClickListener() {
            @Override
            public void onFilterClick(int index) {
                // A header tap only passes its index to toggleFilter; no request is sent until an
                // option is selected through the listeners below.
                mFourFv.toggleFilter(index);
            }
        });
        mFourFv.setOnItemTagFilterClickListener(new FourFilterView.TagFilterListener() {
            @Override
            public void onTagSelected(FilterEntity selected) {
                tag = selected;
                // The choice is stored before reload, so both the new adapter and the first
                // request see it.
                reload();
            }
        });
        mFourFv.setOnItemWholeFilterClickListener(new FourFilterView.WholeFilterListener() {
            @Override
            public void onWholeSelected(FilterEntity selected) {
                whole = selected;
                reload();
            }
        });
        mFourFv.setOnItemTimeFilterClickListener(new FourFilterView.TimeFilterListener() {
            @Override
            public void onTimeSelected(FilterEntity selected) {
                time = selected;
                reload();
            }
        });
        mFourFv.setOnItemIntelligentFilterClickListener(new FourFilterView.IntelligentFilterListener() {
            @Override
            public void onIntelligentSelected(FilterEntity selected) {
                intelligent = selected;
                reload();
            }
        });
        loadConditions();
        return view;
    }

    /** The list's adapter knows the chosen tag: a tap on that tag in a row stays here. */
    private void showList() {
        // The tag's name is passed at construction, so showList runs again after each reload to
        // give the adapter the current name; no tag gives an empty name.
        adapter = new TopicePriceOrNewsAdapter(getActivity(), items, tag == null ? "" : tag.getName(), null);
        mRecyclerviewRecom.setAdapter(adapter);
    }

    private void reload() {
        // The order matters: raising generation first makes replies to earlier requests be
        // ignored, and clearing loading lets the new request start while an old one may still be
        // in flight.
        generation++;
        loading = false;
        items.clear();
        // Back to 0 and 1, so the next loadData asks for page 1.
        pageNum = 0;
        pages = 1;
        showList();
        loadData();
    }

    private void loadConditions() {
        // Posted with an empty body. Only a reply whose "body" is a JSON object fills the filter
        // bar; other replies leave it unfilled without a message, and no error handler is given.
        NetworkApiUtils.postJson(conditionUrl(), "", getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply != null && reply.has("body") && reply.get("body").isJsonObject()) {
                    mFourFv.setFilterData(getActivity(), new Gson().fromJson(reply.get("body"), FourFilterData.class));
                }
            }
        });
    }

    private static void put(JsonObject json, String key, FilterEntity entity) {
        // The entity's value is sent, not its display name.
        if (entity != null) json.addProperty(key, entity.getValue());
    }

    @Override
    public void loadData() {
        if (loading || pageNum >= pages) return;
        loading = true;
        // Taken now, so both callbacks can compare it with the generation at reply time.
        final int request = generation;
        JsonObject json = new JsonObject();
        json.addProperty("type", channel());
        put(json, "tag", tag);
        put(json, "whole", whole);
        put(json, "time", time);
        // The recommendation choice goes out under the key "sort".
        put(json, "sort", intelligent);
        json.addProperty("pageNum", pageNum + 1);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicList, json.toString(), getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A stale reply returns before touching loading, the loading block or paging; the
                // reload already reset those for its own request.
                if (request != generation) return;
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                TopiceListBean bean = new Gson().fromJson(s, TopiceListBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    // A failed reply sets pages to pageNum, so no further page is requested until
                    // the next reload resets paging.
                    pages = pageNum;
                    showToast(bean.getErrorMsg());
                    return;
                }
                if (bean.getPage() != null) {
                    pageNum = bean.getPage().getPageNum();
                    pages = bean.getPage().getPages();
                } else {
                    // No page info means this was the final page, e.g. pageNum 1 becomes 2 and
                    // pages becomes 2.
                    pages = ++pageNum;
                }
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors from a superseded request are dropped the same way, so they show no
                // toast.
                if (request != generation) return;
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.topic_load_failed));
            }
        });
    }
}
