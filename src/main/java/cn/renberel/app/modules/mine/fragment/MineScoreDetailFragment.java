/*
 * Shows a paged history of score changes in a pull-to-refresh list and passes the current score to
 * the hosting MineScoreDetailActivity. loadPage sends the user id, a direction from the
 * "statustype" argument and pageIndex to the score endpoint. The listener callbacks route results
 * into the success and failure handlers. Those handlers share pageIndex, noMoreData and dataList
 * with the refresh listener: pull-down reloads page 1, and scroll-up asks for the next page until
 * noMoreData is set. A visible loadingView marks the full-screen state, which decides whether a
 * spinner shows at start and whether a failure shows a retry message or a toast.
 */
package cn.renberel.app.modules.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.mine.activity.MineScoreDetailActivity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.widget.IconTextView;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.lee.pullrefresh.util.RefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineScoreDetailFragment extends LazyFragment implements TunnelListener {

    /**
     * Backing list handed to the adapter by reference and changed in place by the success handler.
     */
    private List<JSONObject> dataList = new ArrayList<>();

    private CommonListAdapter<JSONObject> adapter;

    /**
     * 1-based page sent with each request; pull-down resets it, scroll-up increments it, and a
     * failure shown as a toast steps it back.
     */
    private int pageIndex = 1;
    /**
     * Used only in the end-of-list test and not sent to the server, so it assumes pages of 10
     * rows.
     */
    private int pageSize = 10;
    private int totalCount;
    /**
     * While true, scroll-up sends no request and pageIndex stays on the last loaded page.
     */
    private boolean noMoreData = false;

    private A_LoadingView loadingView;

    private PullToRefreshListView refreshListView;
    private ListView listView;

    // Finished requests are handled by the success handler
    @Override
    public void onRequestFinish(TunnelRequest apiRequest, TunnelResult serviceResult) {
        onRequestSucceeded((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    public void onRequestError(ApiRequest apiRequest, ServiceResult serviceResult) {
        onRequestFailed((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_pager_fragment, container, false);

        initView(rootView);

        return rootView;
    }

    private void initView(View conentView){
        loadingView=(A_LoadingView) conentView.findViewById(R.id.wgt_loading);

        refreshListView = (PullToRefreshListView) conentView.findViewById(R.id.mPullToRefreshListView);

        refreshListView.setPadding(0, 0, 0, 0);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!noMoreData) {
                    pageIndex++;
                    loadPage();
                }
            }
        });


        listView = refreshListView.getRefreshableView();
        adapter = new CommonListAdapter<JSONObject>(getActivity(),R.layout.a_activity_score_item,dataList) {
            @Override
            public void convert(CommonViewHolder holder, JSONObject item, int position) {

                IconTextView icon_TypePic = holder.getView(R.id.icon_TypePic);
                TextView tv_TypeName = holder.getView(R.id.tv_TypeName);
                TextView tv_memo = holder.getView(R.id.tv_memo);
                TextView tv_changeTxt = holder.getView(R.id.tv_changeTxt);
                TextView tv_changeTime = holder.getView(R.id.tv_changeTime);


                // The icon is drawn by putting the iconFontId text into an IconTextView; a missing
                // key leaves it empty.
                icon_TypePic.setText(item.optString("iconFontId"));
                tv_TypeName.setText(item.optString("name"));
                tv_memo.setText(item.optString("memo"));

                // Non-negative changes are coloured green and negative ones red; for example, a
                // value that parses to 10 takes #4FB39B.
                if (StringUtils.parseNumber(item.optString("valueText")) >= 0) {
                    tv_changeTxt.setTextColor(Color.parseColor("#4FB39B"));
                } else {
                    tv_changeTxt.setTextColor(Color.parseColor("#D05A4F"));
                }

                tv_changeTxt.setText(item.optString("valueText"));

                tv_changeTime.setText(item.optString("changeTime"));
            }
        };
        listView.setAdapter(adapter);
    }


    private void loadPage() {
        HashMap params = new HashMap<>();
        params.put("userId", AppSession.getInstance().getUser().getUserId());
        // direction is the statustype argument, or 0 when it is absent; pageIndex goes as a string
        // such as "3".
        params.put("direction",getArgument("statustype",0));
        params.put("pageIndex", pageIndex + "");

        TunnelRequest request = RequestBuilder.build(getActivity(), "/usercenter/score/scorelist_2_0.ashx", params);
        mapiService().exec(request, this);
    }

    public void showMessage(String message, View.OnClickListener listener) {
        refreshListView.setVisibility(View.INVISIBLE);
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage();
                }
            };
        }
        loadingView.showMessage(message, listener);
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int current, int total) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Only the full-screen state shows a spinner; pull and scroll loads use the list's own
        // indicator.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        RefreshHelper.completeRefresh(refreshListView);
        // With no rows on screen, the error replaces the content with a tap-to-retry message, and
        // pageIndex is left unchanged.
        if (loadingView.getVisibility() == View.VISIBLE) {
            showMessage(result.getMessage().getContent(), null);
        }else{
            // Only the toast branch steps back; for example, a failed page 4 leaves pageIndex at
            // 3, so the next scroll retries page 4.
            if (pageIndex > 1) {
                pageIndex--;
            }
            showToast(result.getMessage().getContent());
        }
    }

    public void onRequestSucceeded(TunnelRequest request, TunnelResult result) {
        // Shows the list first; the empty-list branch below switches back to the full-screen
        // message.
        refreshListView.setVisibility(View.VISIBLE);
        RefreshHelper.completeRefresh(refreshListView);
        loadingView.setVisibility(View.GONE);

        JSONObject resultObj = (JSONObject) result.getResult();
        // An absent or empty body skips parsing and leaves the rows and paging state as they were.
        boolean isEmpty = StringUtils.isEmpty(resultObj.optString("body"));
        try {
            if (!isEmpty) {
                JSONObject object = new JSONObject(resultObj.optString("body"));
                ((MineScoreDetailActivity) getActivity()).showScore(object.optInt("currentScore") + "");

                totalCount = object.optInt("totalCount");
                // temp stays empty when dataList is missing or empty, so an empty page 1 still
                // clears the old rows below.
                List<JSONObject> temp = new ArrayList<JSONObject>();
                if (!StringUtils.isEmpty(object.optString("dataList"))) {
                    JSONArray datas = new JSONArray(object.optString("dataList"));
                    if (datas != null && datas.length() > 0) {
                        for (int i = 0; i < datas.length(); i++) {
                            temp.add(datas.optJSONObject(i));
                        }
                    }
                }
                // Page 1 replaces the rows and later pages append, so an empty later page keeps
                // the earlier rows.
                if (pageIndex == 1) {
                    dataList.clear();
                    dataList.addAll(temp);
                    adapter.notifyDataSetInvalidated();
                } else {
                    dataList.addAll(temp);
                    adapter.notifyDataSetChanged();
                }
                // The no-data message appears only when nothing is loaded at all.
                if (StringUtils.isEmptyList(dataList)) {
                    loadingView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.INVISIBLE);
                    showMessage("暂无数据......", null);
                }
                // With pageSize 10 and totalCount 35, page 3 gives 30 > 35, which is false, so
                // loading continues; page 4 gives 40 > 35 and stops.
                if ((pageIndex * pageSize) > totalCount) {
                    noMoreData = true;
                    refreshListView.setHasMoreData(false);
                } else {
                    noMoreData = false;
                    refreshListView.setHasMoreData(true);
                }
                
            }
        } catch (JSONException e) {
            // Malformed body or dataList JSON is only logged; the indicator was already completed
            // above.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Starts a load of the current pageIndex, which stays 1 until paging moves it.
        loadPage();
    }
}
