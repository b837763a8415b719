/*
 * Shows a paged history of balance changes in a pull-to-refresh list and passes the current
 * balance up to the hosting MineBalanceDetailActivity. loadPage sends the user id, a direction
 * taken from the "statustype" argument and pageIndex to the balance endpoint, with this fragment
 * as the listener. Results come back through onRequestFinish or onRequestError into the success
 * and failure handlers. Those handlers share pageIndex, noMoreData and dataList with the refresh
 * listener. Whether loadingView is visible marks the full-screen state: it decides whether the
 * start handler shows a spinner and whether a failure shows a retry message or a toast.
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
import cn.renberel.app.modules.mine.activity.MineBalanceDetailActivity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.lee.pullrefresh.util.RefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineBalanceFragment extends LazyFragment implements TunnelListener {

    /**
     * Backing list handed to the adapter by reference; the success handler changes it in place, so
     * it must stay the same instance for the adapter to see updates.
     */
    private List<JSONObject> dataList = new ArrayList<>();

    private CommonListAdapter<JSONObject> adapter;

    /**
     * 1-based page sent with each request; pull-down resets it to 1, scroll-up increments it, and
     * a failed later-page load steps it back.
     */
    private int pageIndex = 1;
    /**
     * Used only in the end-of-list test and never sent to the server, so it assumes the server
     * returns pages of 10 rows.
     */
    private int pageSize = 10;
    /**
     * Total row count reported by the last successful response; it feeds the end-of-list test.
     */
    private int totalCount;
    /**
     * Set by the success handler; while true, reaching the bottom of the list sends no request.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_pager_fragment, container, false);

        initView(rootView);

        return rootView;
    }

    private void initView(View conentView) {
        loadingView = (A_LoadingView) conentView.findViewById(R.id.wgt_loading);

        refreshListView = (PullToRefreshListView) conentView.findViewById(R.id.mPullToRefreshListView);
        refreshListView.setPadding(0, 0, 0, 0);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Once the last page is known, scroll-up does nothing, so pageIndex stays on the
                // last loaded page.
                if (!noMoreData) {
                    pageIndex++;
                    loadPage();
                }
            }
        });

        listView = refreshListView.getRefreshableView();
        // Rows bind the raw JSON objects; a missing key shows as empty text because optString
        // returns "" for absent keys.
        adapter = new CommonListAdapter<JSONObject>(getActivity(), R.layout.a_acitivity_balance_item, dataList) {
            @Override
            public void convert(CommonViewHolder holder, JSONObject item, int position) {

                TextView tv_TypeName = holder.getView(R.id.tv_TypeName);
                TextView tv_memo = holder.getView(R.id.tv_memo);
                TextView tv_changeTxt = holder.getView(R.id.tv_changeTxt);
                TextView tv_changeTime = holder.getView(R.id.tv_changeTime);

                tv_TypeName.setText(item.optString("name"));

                tv_memo.setText(item.optString("memo"));


                // Non-negative changes are coloured green and negative ones red; for example, a
                // value that parses to -3 takes #D05A4F.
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


    public void loadPage() {
        // direction is the statustype argument, or 0 when it is absent; pageIndex is sent as a
        // string, for example "2" for the second page, and no page size is sent.
        HashMap params = new HashMap<>();
        params.put("userId", AppSession.getInstance().getUser().getUserId());
        params.put("direction", getArgument("statustype", 0));
        params.put("pageIndex", pageIndex + "");

        TunnelRequest request = RequestBuilder.build(getActivity(), "/usercenter/mybalance_2_0.ashx", params);
        mapiService().exec(request, this);
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int current, int total) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Only the full-screen state shows a spinner; pull and scroll loads rely on the list's own
        // indicator.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // Stops the pull or scroll indicator first, so it ends whichever branch follows.
        RefreshHelper.completeRefresh(refreshListView);

        // A visible loadingView means no rows are on screen, so the error replaces the content
        // with a tap-to-retry message; otherwise the list stays and only a toast appears.
        if (loadingView.getVisibility() == View.VISIBLE) {
            showMessage(result.getMessage().getContent(), null);
        } else {
            showToast(result.getMessage().getContent());
            // Undoes the scroll-up increment so the next scroll asks for the same page again; for
            // example, a failed page 3 leaves pageIndex at 2.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    /**
     * Hides the list and shows the message in loadingView; with a null listener, a tap reruns
     * loadPage for the current pageIndex.
     */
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

    public void onRequestSucceeded(TunnelRequest request, TunnelResult result) {
        // Switches to the list first; the empty-data branches below switch loadingView back on.
        loadingView.setVisibility(View.GONE);
        refreshListView.setVisibility(View.VISIBLE);
        RefreshHelper.completeRefresh(refreshListView);

        JSONObject resultObj = (JSONObject) result.getResult();

        // An absent or empty body skips all parsing and leaves the rows, totalCount and noMoreData
        // as they were.
        boolean isEmpty = StringUtils.isEmpty(resultObj.optString("body"));
        try {
            if (!isEmpty) {
                JSONObject object = new JSONObject(resultObj.optString("body"));
                ((MineBalanceDetailActivity) getActivity()).showBalance(object.optInt("currentBalance") + "");
                totalCount = object.optInt("totalCount");
                if (!StringUtils.isEmpty(object.optString("dataList"))) {
                    JSONArray datas = new JSONArray(object.optString("dataList"));
                    if (datas != null && datas.length() > 0) {
                        List<JSONObject> temp = new ArrayList<JSONObject>();
                        for (int i = 0; i < datas.length(); i++) {
                            temp.add(datas.optJSONObject(i));
                        }
                        // Page 1 replaces the rows and later pages append to them.
                        if (pageIndex == 1) {
                            dataList.clear();
                            dataList.addAll(temp);
                            adapter.notifyDataSetInvalidated();
                        } else {
                            dataList.addAll(temp);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (pageIndex == 1) {
                        dataList.clear();
                        adapter.notifyDataSetInvalidated();
                    }
                    // The no-data message appears only when the whole list is empty, not when just
                    // a later page comes back empty.
                    if (StringUtils.isEmptyList(dataList)) {
                        loadingView.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.INVISIBLE);
                        showMessage("暂无数据......", null);
                    }
                }else {
                    loadingView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.INVISIBLE);
                    showMessage("暂无数据......", null);
                }
                // With pageSize 10 and totalCount 25, page 2 gives 20 > 25, which is false, so
                // more loads are allowed; page 3 gives 30 > 25 and stops. With totalCount 20, page
                // 2 gives 20 > 20, which is false, so one further request is made.
                if ((pageIndex * pageSize) > totalCount) {
                    noMoreData = true;
                    refreshListView.setHasMoreData(false);
                } else {
                    noMoreData = false;
                    refreshListView.setHasMoreData(true);
                }
            }

        } catch (JSONException e) {
            // Malformed body or dataList JSON is only logged; the refresh indicator was already
            // completed above.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Starts a load of the current pageIndex, which stays 1 until paging moves it.
        loadPage();
    }
}
