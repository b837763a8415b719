/*
 * Shows one service shop's comments in a paged list, with a score summary header, four filter
 * tabs, an empty-state view and a loading footer all attached to the same list. loadData starts
 * the first request; requestComments posts the shop id, comment type and page index, and results
 * arrive through the tunnel callbacks, which drop any response not for currentRequest.
 * handleSuccess parses the body into the summary and comment list, replacing the list on page 1
 * and appending otherwise. Tab clicks change commentType and reset paging before re-requesting,
 * and idle scrolling at the list's end requests the next page.
 */
package cn.renberel.app.modules.serviceshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.FloatListView;
import cn.renberel.app.control.LinearLayoutForRatingBar;
import cn.renberel.app.modules.serviceshop.adapter.CommentListAdapter;
import cn.renberel.app.modules.serviceshop.activity.ServiceShopActivity;
import cn.renberel.app.modules.serviceshop.model.ShopEvaluation;
import cn.renberel.app.modules.serviceshop.model.ShopComment;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CommentsFragment extends LazyFragment implements OnClickListener, TunnelListener {

    private A_LoadingView loadingView;
    private FloatListView listView;
    private View headerView;
    private TextView shopScoreText, goodPercentText;
    private LinearLayoutForRatingBar serviceScoreBar, techScoreBar, envirScoreBar;
    private TextView envirScoreText, serviceScoreText, techScoreText;

    private View tabsView;
    private TextView totalCommentText, goodCommentText, middleCommentText, badCommentText;

    private View emptyView;
    private TextView emptyText;

    private View footerView;
    private LinearLayout footerContent;

    private ShopEvaluation summary;
    private CommentListAdapter adapter;
    private ArrayList<ShopComment> comments;

    /**
     * Filled from the ServiceShopId argument in onCreateView, falling back to 0, and sent with
     * every request.
     */
    private int shopId = 0;
    /**
     * 评论类型 0 全部 1 好评 2 中评 3差评
     */
    private int commentType = 0;
    /**
     * pageIndex is 1-based and is overwritten by the server's PageInfo on each success; pageSize
     * is never sent and only feeds the end-of-list test in handleSuccess, and totalCount holds the
     * server's TotalCount.
     */
    private int pageIndex = 1, pageSize = 10, totalCount;
    /**
     * Set to true by handleSuccess once pageIndex * pageSize reaches totalCount and to false by
     * each tab click; the scroll listener requests another page only while it is false.
     */
    private boolean hasMore = true;
    /**
     * Holds the most recent request so late callbacks for earlier ones, such as a page load
     * overtaken by a tab switch, are ignored.
     */
    private TunnelRequest currentRequest;

    private ServiceShopActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_activity_serviceshop_commentlist, container, false);
        shopId = getArgument("ServiceShopId", 0);
        findViews(view);
        initListView();
        return view;
    }

    @Override
    public void onVisible() {
        // The host must be a ServiceShopActivity or the cast throws; its tab bar is shown and
        // offset by 44 each time this runs.
        activity = (ServiceShopActivity) getActivity();
        activity.setTabBarVisible(true);
        activity.setTabBarOffset(44);
    }

    private void findViews(View view) {

        // list view
        loadingView = (A_LoadingView) view.findViewById(R.id.wgt_loading);
        listView = (FloatListView) view.findViewById(R.id.floatListView);

        // header content
        headerView = View.inflate(getContext(), R.layout.a_activity_serviceshop_commentlist_top, null);
        shopScoreText = (TextView) headerView.findViewById(R.id.tv_ShopScore);
        goodPercentText = (TextView) headerView.findViewById(R.id.tv_GoodCommnentPercent);
        serviceScoreBar = (LinearLayoutForRatingBar) headerView.findViewById(R.id.rbStar_ServiceScore);
        serviceScoreText = (TextView) headerView.findViewById(R.id.tv_ServiceScore);
        techScoreBar = (LinearLayoutForRatingBar) headerView.findViewById(R.id.rbStar_TechScore);
        techScoreText = (TextView) headerView.findViewById(R.id.tv_TechScore);
        envirScoreBar = (LinearLayoutForRatingBar) headerView.findViewById(R.id.rbStar_EnvirScore);
        envirScoreText = (TextView) headerView.findViewById(R.id.tv_EnvirScore);
        serviceScoreBar.setShowIcon(R.drawable.icon_xingxing, R.drawable.icon_huixingxing);
        techScoreBar.setShowIcon(R.drawable.icon_xingxing, R.drawable.icon_huixingxing);
        envirScoreBar.setShowIcon(R.drawable.icon_xingxing, R.drawable.icon_huixingxing);

        // tabs
        tabsView = View.inflate(getContext(), R.layout.control_common_serviceshop, null);
        totalCommentText = (TextView) tabsView.findViewById(R.id.tv_totalComment);
        goodCommentText = (TextView) tabsView.findViewById(R.id.tv_goodComment);
        middleCommentText = (TextView) tabsView.findViewById(R.id.tv_middleComment);
        badCommentText = (TextView) tabsView.findViewById(R.id.tv_badComment);
        totalCommentText.setOnClickListener(this);
        goodCommentText.setOnClickListener(this);
        middleCommentText.setOnClickListener(this);
        badCommentText.setOnClickListener(this);
        // The initial styling gives the all-comments tab the same look a click on it sets,
        // matching the starting commentType of 0.
        totalCommentText.setTextColor(getResources().getColor(R.color.content_white));
        totalCommentText.setBackgroundResource(R.drawable.bg_littleround_orange);
        goodCommentText.setTextColor(getResources().getColor(R.color.content_checked));
        goodCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
        middleCommentText.setTextColor(getResources().getColor(R.color.content_checked));
        middleCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
        badCommentText.setTextColor(getResources().getColor(R.color.content_gray));
        badCommentText.setBackgroundResource(R.drawable.bg_littleround_gray_lightgray);

        // empty view
        emptyView = View.inflate(getContext(), R.layout.a_activity_serviceshop_commentlist_noitem, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_noitem);

        // footer content
        footerView = View.inflate(getContext(), R.layout.pull_to_load_footer, null);
        footerContent = (LinearLayout) footerView.findViewById(R.id.pull_to_load_footer_content);
    }

    private void initListView() {
        ((BaseActivity) getActivity()).setRightCommonContentVisibility(View.GONE);
        summary = new ShopEvaluation();
        // comments is the list passed to the adapter; handleSuccess changes it in place and never
        // replaces it, then only notifies the adapter.
        comments = new ArrayList<>();
        listView.setVerticalScrollBarEnabled(true);
        adapter = new CommentListAdapter(getActivity(), comments);
        // Headers are added before setAdapter, which older Android versions require; the order
        // puts the summary, then the tabs, then the empty view above the comments, so all of them
        // scroll with the list.
        listView.addHeaderView(headerView);
        listView.addHeaderView(tabsView);
        listView.addHeaderView(emptyView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // On idle with hasMore true the footer is hidden and nothing loads; with
                    // hasMore false and the last item visible, the footer is shown and the next
                    // page requested. getCount here includes the three headers and the footer, so
                    // the test passes once the footer itself is on screen.
                    case SCROLL_STATE_IDLE:
                        if (hasMore) {
                            footerContent.setVisibility(View.GONE);
                        } else if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            footerContent.setVisibility(View.VISIBLE);
                            // pageIndex is advanced before the request; handleError steps it back
                            // if that page fails while the loading view is hidden.
                            pageIndex++;
                            requestComments();
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    private void requestComments() {
        // Every value is sent as a string; the current commentType and pageIndex select which
        // filtered page the server returns, and this fragment is passed to exec as the listener.
        HashMap<String, String> params = new HashMap<>();
        params.put("ServiceShopId", shopId + "");
        params.put("CommentType", commentType + "");
        params.put("PageIndex", pageIndex + "");
        TunnelRequest request = RequestBuilder.build(getContext(), AppUrls
                .sppHost + "/Comment/GetServiceShopCommentList_2_1.ashx", params);
        // Stored before exec so the callbacks can compare against it even if they run right away.
        currentRequest = request;
        mapiService().exec(request, this);
    }

    private void bindSummary() {
        // Scores show one decimal place, e.g. 4.56 becomes "4.6", while each star bar is given the
        // score truncated to an int, so 4.9 gives a rating of 4.
        DecimalFormat format = new DecimalFormat("0.0");
        shopScoreText.setText(format.format(summary.getShopScore()));
        goodPercentText.setText(summary.getGoodCommentPercent());
        envirScoreBar.setRating((int) summary.getEnvironmentScore());
        envirScoreText.setText(format.format(summary.getEnvironmentScore()));
        serviceScoreBar.setRating((int) summary.getServiceScore());
        serviceScoreText.setText(format.format(summary.getServiceScore()));
        techScoreBar.setRating((int) summary.getTechScore());
        techScoreText.setText(format.format(summary.getTechScore()));
        // Each tab label is its caption followed by the count from formatCount, e.g. a count of 12
        // appends "(12)".
        totalCommentText.setText("全部" + formatCount(summary.getCommentCount()));
        goodCommentText.setText("好评" + formatCount(summary.getGoodCommentCount()));
        middleCommentText.setText("中评" + formatCount(summary.getMiddleCommentCount()));
        badCommentText.setText("差评" + formatCount(summary.getBadCommentCount()));
    }

    private String formatCount(int count) {
        // 999 gives "(999)"; 1000 or more gives "(999+)".
        return count > 999 ? "(999+)" : "(" + count + ")";
    }

    /**
     * Hides the list and shows the message in the loading view; a null listener is replaced with
     * one that repeats requestComments with the current shop, type and page.
     */
    private void showLoadError(String message, OnClickListener retryListener) {
        listView.setVisibility(View.INVISIBLE);
        if (retryListener == null) {
            retryListener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    requestComments();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        loadingView.showMessage(message, retryListener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each tab case follows the same steps: restyle all four tabs so only the clicked one has
        // the selected look, set commentType, zero totalCount, clear hasMore so scrolling may load
        // again, hide the list behind the visible loading view and restart at page 1. Making the
        // loading view visible is what lets onRequestStart show its spinner and handleError show
        // the full error with retry.
        switch (v.getId()) {
            case R.id.tv_totalComment:
                totalCommentText.setTextColor(getResources().getColor(R.color.content_white));
                totalCommentText.setBackgroundResource(R.drawable.bg_littleround_orange);
                goodCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                goodCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                middleCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                middleCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                badCommentText.setTextColor(getResources().getColor(R.color.content_gray));
                badCommentText.setBackgroundResource(R.drawable.bg_littleround_gray_lightgray);
                commentType = 0;
                totalCount = 0;
                hasMore = false;
                listView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                requestComments();
                break;
            case R.id.tv_goodComment:
                totalCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                totalCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                goodCommentText.setTextColor(getResources().getColor(R.color.content_white));
                goodCommentText.setBackgroundResource(R.drawable.bg_littleround_orange);
                middleCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                middleCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                badCommentText.setTextColor(getResources().getColor(R.color.content_gray));
                badCommentText.setBackgroundResource(R.drawable.bg_littleround_gray_lightgray);
                commentType = 1;
                totalCount = 0;
                hasMore = false;
                listView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                requestComments();
                break;
            case R.id.tv_middleComment:
                totalCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                totalCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                goodCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                goodCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                middleCommentText.setTextColor(getResources().getColor(R.color.content_white));
                middleCommentText.setBackgroundResource(R.drawable.bg_littleround_orange);
                badCommentText.setTextColor(getResources().getColor(R.color.content_gray));
                badCommentText.setBackgroundResource(R.drawable.bg_littleround_gray_lightgray);
                commentType = 2;
                totalCount = 0;
                hasMore = false;
                listView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                requestComments();
                break;
            case R.id.tv_badComment:
                totalCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                totalCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                goodCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                goodCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                middleCommentText.setTextColor(getResources().getColor(R.color.content_checked));
                middleCommentText.setBackgroundResource(R.drawable.bg_littleround_orange_white);
                badCommentText.setTextColor(getResources().getColor(R.color.content_white));
                badCommentText.setBackgroundResource(R.drawable.bg_littleround_orange);
                commentType = 3;
                totalCount = 0;
                hasMore = false;
                listView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                requestComments();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The spinner appears only while the loading view is visible, as after a tab click;
        // next-page loads started by scrolling show the footer instead.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int bytesRead, int totalSize) {
    }

    public void handleSuccess(TunnelRequest request, TunnelResult result) {
        // The result is expected to be a JSONObject with a body object; PageInfo is optional, and
        // without it pageIndex and totalCount keep their local values.
        JSONObject bodyObject = ((JSONObject) result.getResult()).optJSONObject("body");
        JSONObject pageObject = bodyObject.optJSONObject("PageInfo");
        if (pageObject != null) {
            totalCount = pageObject.optInt("TotalCount");
            pageIndex = pageObject.optInt("PageIndex");
        }
        // Each response replaces the whole summary, and this page's comments are taken from it.
        summary = ShopEvaluation.parseEvaluation(bodyObject);
        // Page 1 replaces the list, so a tab switch or first-page retry does not append to the
        // previous filter's comments.
        if (pageIndex == 1) {
            comments.clear();
        }
        comments.addAll(summary.getComments());
        // Only the text inside the empty-view header is toggled; the header itself stays in the
        // list.
        if (comments.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
        // Page 1 invalidates the adapter's data since the list was replaced; later pages only
        // report a change.
        if (pageIndex == 1) {
            adapter.notifyDataSetInvalidated();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example: pageIndex 2, pageSize 10, totalCount 25 gives 20 < 25, so hasMore is false and
        // the next idle scroll at the end asks for page 3; there 30 >= 25 sets it true and paging
        // stops. With totalCount 0 the test is true on page 1.
        if (pageIndex * pageSize >= totalCount) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // The summary is rebound on every page so header scores and tab counts follow the latest
        // response.
        loadingView.setVisibility(View.GONE);
        bindSummary();
        listView.setVisibility(View.VISIBLE);
    }

    public void handleError(TunnelRequest request, TunnelResult result) {
        // A visible loading view means a first-page or tab load, which gets a full error with
        // retry; otherwise a scroll load failed, so pageIndex is stepped back to the page last
        // shown and a toast is shown.
        if (loadingView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.INVISIBLE);
            showLoadError(result.getMessage().getContent(), null);
        } else {
            pageIndex--;
            showToast(result.getMessage().getContent());
        }
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // Responses for superseded requests are dropped so they cannot overwrite the list for the
        // current filter or page.
        if (request != currentRequest) {
            return;
        }
        handleSuccess((TunnelRequest) request, (TunnelResult) result);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        if (request != currentRequest) {
            return;
        }
        handleError((TunnelRequest) request, (TunnelResult) result);
    }

    @Override
    public void loadData() {
        // Sets up the tab bar via onVisible, then requests with the current commentType and
        // pageIndex, which start at 0 and 1.
        onVisible();
        requestComments();
    }

}
