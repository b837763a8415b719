/*
 * Shows a paged list of coupons for one status type in a pull-to-refresh list backed by
 * CouponAdapter. The status type comes from the "statustype" argument in onCreateView. loadPage
 * sends it with the user id and pageIndex to the coupon endpoint. Responses are parsed into a
 * CouponSummary whose items are merged into dataList, and the page size is read from the
 * response's "page" object. A visible loadingView marks the full-screen state, which picks a
 * spinner or none at start and a retry message or a toast on failure.
 */
package cn.renberel.app.modules.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.mine.adapter.CouponAdapter;
import cn.renberel.app.modules.mine.model.CouponSummary;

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

import org.json.JSONException;
import org.json.JSONObject;

public class MineCouponFragment extends LazyFragment implements TunnelListener {

    private PullToRefreshListView refreshListView;
    private ListView listView;
    private int pageIndex = 1;
    /**
     * Zero until the first response supplies page.pSize; it only feeds the end-of-list test.
     */
    private int pageSize = 0;
    private int totalCount = 0;
    protected boolean noMoreData = false;
    /**
     * Stays 1 when there are no arguments or no statustype argument.
     */
    private int statusType = 1;

    private CouponAdapter adapter;
    private List<CouponSummary.CouponItem> dataList = new ArrayList<>();
    /**
     * Last parsed response, kept across requests; the success handler falls back on it when
     * parsing fails.
     */
    private CouponSummary couponResponse;
    private A_LoadingView loadingView;

    // Finished requests are handled by the success handler
    @Override
    public void onRequestFinish(TunnelRequest apiRequest, TunnelResult serviceResult) {
        onRequestSucceeded((TunnelRequest)apiRequest, (TunnelResult)serviceResult);
    }

    public void onRequestError(ApiRequest apiRequest, ServiceResult serviceResult) {
        onRequestFailed((TunnelRequest)apiRequest, (TunnelResult)serviceResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View conentView = inflater.inflate(R.layout.activity_pager_fragment, container, false);

        if (getArguments() != null) {
            statusType = getArguments().getInt("statustype", 1);
        }

        refreshListView = (PullToRefreshListView) conentView.findViewById(R.id.mPullToRefreshListView);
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
                System.out.println(noMoreData);
                if (!noMoreData) {
                    pageIndex++;
                    loadPage();
                }
            }
        });

        listView = refreshListView.getRefreshableView();
        // Separates items with an 8dp gap filled with the content_bg colour.
        listView.setDivider(getResources().getDrawable(R.color.content_bg));
        listView.setDividerHeight(ScreenUtils.dpToPx(getActivity(),8.0f));
        adapter = new CouponAdapter(getActivity(), R.layout.a_activity_mine_mycouponlist_item, dataList);
        listView.setAdapter(adapter);

        loadingView = (A_LoadingView) conentView.findViewById(R.id.wgt_loading);

        return conentView;
    }

    private void loadPage() {
        HashMap params = new HashMap<>();
        params.put("userid", AppSession.getInstance().getUser().getUserId());
        // statustype is put as an int while pageindex is put as a string, for example "1" for the
        // first page.
        params.put("statustype", statusType);
        params.put("pageindex", pageIndex+"");

        TunnelRequest request = RequestBuilder.build(getActivity(), "/usercenter/coupon/getlist_1_1.ashx", params);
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
    public void onRequestStart(TunnelRequest request) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }

    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        RefreshHelper.completeRefresh(refreshListView);
        // The step-back runs however the error is shown; for example, a failed page 2 leaves
        // pageIndex at 1 for the next scroll.
        if (pageIndex > 1) {
            pageIndex--;
        }

        // In the full-screen state the error becomes a tap-to-retry message; otherwise a toast
        // appears over the existing list.
        if (loadingView.getVisibility() == View.VISIBLE) {
            showMessage(result.getMessage().getContent(), null);
        } else {
            showToast(result.getMessage().getContent());
        }
    }

    public void onRequestSucceeded(TunnelRequest request, TunnelResult result) {
        JSONObject resultObj = (JSONObject) result.getResult();
        RefreshHelper.completeRefresh(refreshListView);

        try {
            // On JSONException, couponResponse and pageSize keep their values from the previous
            // response, and processing below continues with them; with no previous response the
            // message is shown instead.
            couponResponse = CouponSummary.fromJson(resultObj.getString("body"));
            pageSize = (resultObj.getJSONObject("page")).getInt("pSize");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only when no response has ever parsed; the no-data message is then shown and
        // nothing else changes.
        if (couponResponse == null) {
            showMessage("暂无相关优惠券......", null);
            return;
        }
        totalCount = couponResponse.getCouponCount();

        List<CouponSummary.CouponItem> temp = couponResponse.getCouponList();
        // A non-empty page is appended, after clearing the old rows when it is page 1.
        if (temp != null && temp.size() > 0) {
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(temp);
            adapter.notifyDataSetChanged();
            // Uses >=, so with pSize 10 and 20 coupons, page 2 gives 20 >= 20 and stops further
            // loads; with 25 coupons, page 2 gives 20 >= 25, which is false, and allows page 3.
            if (pageIndex * pageSize >= totalCount) {
                noMoreData = true;
                refreshListView.setHasMoreData(false);
            } else {
                noMoreData = false;
                refreshListView.setHasMoreData(true);
            }
            // The list is shown only after the rows are in place.
            loadingView.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);

        } else {
            // An empty item list on any page, including a later one, switches to the full-screen
            // no-data message.
            loadingView.setVisibility(View.VISIBLE);
            refreshListView.setVisibility(View.INVISIBLE);
            showMessage("暂无相关优惠券......", null);
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int current, int total) {

    }

    @Override
    public void loadData() {
        // Loads the current pageIndex, which stays 1 until paging moves it.
        loadPage();
    }
}
