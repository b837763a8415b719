/*
 * Shows a paged, pull-to-refresh list of reviews for one item, fetched 16 at a time from the item
 * comment endpoint. The lazy-load hook `loadData` starts the first request. Tunnel callbacks are
 * routed to `onRequestSuccess` or `onRequestError`, which share `pageNumber`, `totalCount`,
 * `isLastPage` and the `comments` list that backs the adapter. Page 1 replaces the list and
 * reports problems in the loading view, while later pages append and report problems as toasts. A
 * successful response also writes both review counts into the first two tab titles of the host, so
 * the host must be a `FragmentTabsPagerActivity`.
 */
package cn.renberel.app.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.FragmentTabsPagerActivity;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.LinearLayoutForRatingBar;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.modules.common.activity.SeePictureActivity;
import cn.renberel.app.modules.home.model.CommentEntity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class A_MartCommentListFragment extends LazyFragment implements TunnelListener {

    private ListView listView;
    private A_LoadingView loadingView;
    private PullToRefreshListView refreshListView;
    private CommonListAdapter<CommentEntity> commentAdapter;
    private List<CommentEntity> comments = new ArrayList<>();
    /**
     * One-based page to request next; pull-down resets it to 1 and pull-up increments it, and its
     * value decides whether a response replaces or appends rows and where messages are shown.
     */
    private int pageNumber = 1;
    /**
     * Sent inside `pageInfo` and reused in the last-page test, so both must agree on the same
     * size.
     */
    private int pageSize=16;
    private int itemId;
    private int statusType;
    ImageLoader2 imageLoader;
    /**
     * Side length in pixels of each square review photo, computed once in `initViews` and applied
     * to every thumbnail in `convert`.
     */
    int itemWidth;
    private int totalCount;
    /**
     * Starts true so a scroll-to-bottom does nothing until a successful response has shown that
     * more pages remain.
     */
    private boolean isLastPage = true;

    @Override
    public void onRequestFinish(TunnelRequest apiRequest, TunnelResult serviceResult) {
        // Forwards the tunnel callback to the success handler; the casts do not change the already
        // declared types.
        onRequestSuccess((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    @Override
    public void onRequestFailed(TunnelRequest apiRequest, TunnelResult serviceResult) {
        onRequestError((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_pager_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The decoded `def_bg` bitmap is handed to the loader and shared by avatar and photo loads
        // in every row.
        imageLoader = new ImageLoader2(getActivity(), NBSBitmapFactoryInstrumentation.decodeResource(getActivity().getResources(), R.drawable.def_bg));
        // five photos per row after the horizontal padding
        int width = (ScreenUtils.getScreenWidth(getActivity())) - ScreenUtils.dip2px(getActivity(), 52.0F);
        // Integer division drops the remainder. For example, a 1080 px screen with 156 px of
        // padding gives 924 / 5 = 184 px per photo.
        itemWidth = width / 5;
        // A missing argument leaves -1, which is still sent to the server as the string "-1".
        itemId=getIntArgument("itemId",-1);
        statusType= getIntArgument("statustype", -1);
        loadingView = (A_LoadingView) view.findViewById(R.id.wgt_loading);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.mPullToRefreshListView);
        // Only scrolling to the end loads more, and `hasMoreData` stays false until the first
        // response sets it from `totalCount`.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setHasMoreData(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Going back to page 1 makes the next success clear `comments` before adding, so a
                // refresh replaces the rows instead of duplicating them.
                pageNumber = 1;
                requestComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // `isLastPage` is only updated by `onRequestSuccess`, so this guard stops paging
                // past `totalCount`.
                if (!isLastPage) {
                    pageNumber++;
                    requestComments();
                }
            }
        });
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        // The adapter wraps the same `comments` instance that the handlers mutate, which is why a
        // `notify` call is enough to redraw.
        commentAdapter = new CommonListAdapter<CommentEntity>(getActivity(), R.layout.a_activity_comment_item, comments) {

            @Override
            public void convert(CommonViewHolder holder, final CommentEntity entity, int position) {
                RoundImageView userPhoto = holder.getView(R.id.userPhoto);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                LinearLayoutForRatingBar rbStar_CommentScore = holder.getView(R.id.rbStar_CommentScore);
                TextView tv_comment = holder.getView(R.id.tv_comment);
                LinearLayout ll_photoContainer = holder.getView(R.id.ll_photoContainer);
                rbStar_CommentScore.setShowIcon(R.drawable.ratingbar_select, R.drawable.ratingbar_unselect);
                rbStar_CommentScore.setRating(entity.getItemMark());
                imageLoader.displayImage(entity.getUserPhoto(), userPhoto);
                tv_name.setText(entity.getUserName());
                tv_time.setText(entity.getReviewTime());
                tv_comment.setText(entity.getContent());
                // Rows are recycled, so both branches clear the container first; otherwise
                // thumbnails from a previously bound review would remain.
                if (!StringUtils.isEmptyList(entity.getImageUrls())) {
                    ArrayList<String> images = entity.getImageUrls();
                    ll_photoContainer.setVisibility(View.VISIBLE);
                    ll_photoContainer.removeAllViews();
                    for (int i = 0; i < images.size(); i++) {
                        ImageView imageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.comment_lists_photo, ll_photoContainer, false);
                        imageLoader.displayImage(images.get(i), imageView);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Only the gaps between photos get an 8 dp right margin, so n photos take
                        // n × `itemWidth` plus (n − 1) gaps.
                        if (i != images.size() - 1) {
                            params.setMargins(0, 0, ScreenUtils.dip2px(getActivity(), 8.0F), 0);
                        }
                        imageView.setLayoutParams(params);
                        // Width and height are overwritten after `setLayoutParams` so each
                        // thumbnail is a square of `itemWidth`, replacing the `WRAP_CONTENT`
                        // values.
                        imageView.getLayoutParams().width = itemWidth;
                        imageView.getLayoutParams().height = itemWidth;
                        ll_photoContainer.addView(imageView);
                    }
                } else {
                    ll_photoContainer.removeAllViews();
                    ll_photoContainer.setVisibility(View.GONE);
                }

                // The whole strip is clickable rather than each photo, so the viewer always opens
                // at index 0 with thumbnail and original URL lists; the listener is reset on every
                // bind because it captures this row's entity.
                ll_photoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (!StringUtils.isEmptyList(entity.getImageUrls())) {
                            Intent intent = new Intent(context, SeePictureActivity.class);
                            intent.putStringArrayListExtra("smallList", entity.getImageUrls());
                            intent.putStringArrayListExtra("imageUrls", entity.getOriginalImageUrls());
                            intent.putExtra("position", 0);
                            context.startActivity(intent);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

            }


        };
        listView.setAdapter(commentAdapter);
    }

    /**
     * On page 1 the list is emptied and the message is shown in the loading view with a default
     * retry that calls `requestComments` at page 1. On later pages the rows stay, a toast appears
     * and scroll loading is switched off.
     */
    private void showMessage(String message, View.OnClickListener onClickListener) {
        if (pageNumber == 1) {
            View.OnClickListener clickListener = onClickListener == null ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    requestComments();
                    NBSEventTraceEngine.onClickEventExit();
                }
            } : onClickListener;
            comments.clear();
            commentAdapter.notifyDataSetChanged();
            loadingView.showMessage(message, clickListener);
        } else {
            showToast(message);
            refreshListView.setHasMoreData(false);
        }
    }

    /**
     * Builds form parameters with `itemId` and `statusType` as strings and `pageInfo` as a JSON
     * string, for example {"pageSize":16,"pageNumber":2}, then runs the request with this fragment
     * as the listener.
     */
    private void requestComments() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", itemId + "");
        params.put("userId", AppSession.getInstance().getUser().getUserId());
        // `statusType` is the server's `imageFilter`; the success handler treats 1 as photo-only
        // reviews when choosing the total.
        params.put("imageFilter", String.valueOf(statusType));
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", pageSize);
            object.put("pageNumber", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("pageInfo", NBSJSONObjectInstrumentation.toString(object));
        TunnelRequest request = RequestBuilder.build(getActivity(), "/Item/getitemcomment_2_1.ashx", params);
        getMapiService().exec(request, A_MartCommentListFragment.this);
    }

    public void onRequestError(TunnelRequest request, TunnelResult result) {
        // The refresh indicator is stopped before anything else so it never keeps spinning after a
        // failure.
        com.lee.pullrefresh.util.RefreshHelper.completeRefresh(refreshListView);
        if (pageNumber == 1) {
            // A failed first page swaps the list for the loading view so the message and retry
            // replace an empty list.
            refreshListView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }
        showMessage(result.getMessage().getContent(), null);
    }

    public void onRequestSuccess(TunnelRequest request, TunnelResult result) {
        com.lee.pullrefresh.util.RefreshHelper.completeRefresh(refreshListView);
        // The raw result is a JSON object whose `body` field is itself a JSON string, parsed again
        // below.
        JSONObject object=(JSONObject)result.getResult();
        try {
            if (!StringUtils.isEmpty(object.optString("body"))){
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(object.optString("body"));
                // Tab indexes 0 and 1 are fixed and looked up on every response, so both tabs must
                // exist with a standard title view.
                TextView allComments = (TextView) ((FragmentTabsPagerActivity) getActivity()).tabFragment.getTabHost().getTabWidget().getChildTabViewAt(0).findViewById(android.R.id.title);
                allComments.setText("全部评论(" + jsonObject.optInt("reviewTotal") + ")");
                TextView photoComments = (TextView) ((FragmentTabsPagerActivity) getActivity()).tabFragment.getTabHost().getTabWidget().getChildTabViewAt(1).findViewById(android.R.id.title);
                photoComments.setText("晒图相册(" + jsonObject.optInt("imageReviewCount") + ")");
                // With the photo filter the photo count limits paging; otherwise the total count
                // does. This keeps the last-page test tied to the list actually shown.
                if (statusType == 1) {
                    totalCount = jsonObject.optInt("imageReviewCount");
                } else {
                    totalCount = jsonObject.optInt("reviewTotal");
                }
                // When this field is empty, no rows change and no message is shown, but the paging
                // flags below are still updated.
                if (!StringUtils.isEmpty(jsonObject.optString("itemReviewDetailInfo"))) {
                    List<CommentEntity> commentList = CommentEntity.parseComments(jsonObject.optString("itemReviewDetailInfo"));
                    if (commentList != null && commentList.size() > 0) {
                        if (pageNumber == 1) {
                            comments.clear();
                        }
                        comments.addAll(commentList);
                        // A first page changes the whole list, so the adapter is invalidated;
                        // appended pages only need a data-changed notice.
                        if (pageNumber == 1) {
                            commentAdapter.notifyDataSetInvalidated();
                        } else {
                            commentAdapter.notifyDataSetChanged();
                        }
                        loadingView.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                    } else {
                        if (pageNumber == 1) {
                            loadingView.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.INVISIBLE);
                        }
                        // On later pages `showMessage` turns off `hasMoreData`, but the
                        // `setHasMoreData` call below runs afterwards and sets the final state.
                        showMessage("暂无评论", null);
                    }
                }
                // the loaded pages cover the total once pageNumber * pageSize reaches it
                boolean hasMoreData;
                // With 40 reviews, page 2 gives 32 < 40, so more remain; page 3 gives 48 ≥ 40, so
                // it is the last. A total of 0 ends paging at once.
                if (pageNumber * pageSize >= totalCount) {
                    isLastPage = true;
                    hasMoreData = false;
                } else {
                    isLastPage = false;
                    hasMoreData = true;
                }
                refreshListView.setHasMoreData(hasMoreData);
            }else {
                // A response without a body is treated like an empty result; on page 1 the list
                // gives way to the loading view before the message.
                if (pageNumber == 1) {
                    loadingView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.INVISIBLE);
                }
                showMessage("暂无数据", null);
            }
        } catch (JSONException e) {
            // A malformed body is only logged; the refresh indicator was already stopped at the
            // top, so the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int upload, int download) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The spinner is shown only while the loading view is visible (first load or after a
        // page-1 message), so scroll loads do not cover the list.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    @Override
    public void loadData() {
        // Uses the current `pageNumber`, which is 1 on the first lazy load.
        requestComments();
    }
}
