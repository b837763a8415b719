/*
 * Shows one order-status tab of the signed-in user's orders as a paged list. Pages load from the
 * server through pull-down refresh and scroll-to-load. When the "0" tab comes back empty, it
 * fetches promotional images to show instead. The rebuy, delete and cancel actions first confirm
 * through the host activity's dialog, then send their own requests. Every request uses this
 * fragment as its listener, so the result callbacks tell responses apart by comparing the request
 * against the stored request fields. The shared state is pageIndex, the orders list behind the
 * adapter, and the needReload flag that gates refreshIfLoggedIn. onCreateView must run before
 * loadData, the broadcast receiver or any callback, because it creates every view these touch.
 */
package cn.renberel.app.modules.order.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.CommonDialog;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;
import cn.renberel.app.modules.order.adapter.OrderListAdapter;
import cn.renberel.app.modules.order.model.OrderEntity;
import cn.renberel.app.modules.order.model.OrderSummaryEntity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily loaded page of the order-list activity. It listens for its own network requests and for
 * clicks.
 */
public class MineOrderListFragment extends LazyFragment implements View.OnClickListener, TunnelListener {

    /**
     * Set in onCreateView by casting the host activity. It supplies the network service, the
     * shared confirm dialog, toasts and the per-status order counts.
     */
    private A_MineOrderListActivity activity;

    private LoadingDialog progressDialog;
    /**
     * Starts true so the first loadData fetches. refreshIfLoggedIn clears it once a fetch begins.
     * The login link, the broadcast receiver, a logged-out state and some activity results set it
     * true again.
     */
    private boolean needReload = true;
    private ImageLoader2 defaultImageLoader;

    private CommonDialog autoPickerDialog;
    private OrderRefreshReceiver refreshReceiver;
    private A_LoadingView loadingView;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private OrderListAdapter orderAdapter;

    private LinearLayout unloadingLayout;
    private TextView gotoLoadText;
    private LinearLayout emptyLayout;
    private TextView noOrderText;
    private LinearLayout adLayout;
    private LinearLayout adContainer;
    private ImageLoader2 adImageLoader;
    /**
     * Recomputed only on the "0" tab. On any other tab it stays false, so an empty result shows
     * the empty layout instead of ads.
     */
    private boolean adNeeded = false;


    /**
     * Replaced from the fragment arguments in onCreateView. It is sent unchanged as a request
     * parameter and chooses the empty-state text.
     */
    private String orderStatus = "0";
    /**
     * This exact list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and never reassigned. Each change is followed by an adapter notify.
     */
    private List<OrderEntity> orders = new ArrayList<OrderEntity>();
    private List<OrderEntity> newOrders = null;
    private OrderSummaryEntity orderListPage;
    /**
     * One-based page number. It is raised before a scroll-load request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * Overwritten by the server's "pSize" value after each successful list response.
     */
    private int pageSize = 10;
    private int totalCount;
    /**
     * Per-status order counts from the last summary, passed on to the activity for its tab labels.
     */
    private int pageNumbers[];
    /**
     * Set by the list success handler. While true, it stops scroll-load from asking for another
     * page.
     */
    protected boolean isLastPage = false;


    /**
     * The callbacks identify a response by reference equality with these fields. Each field
     * therefore tracks only the newest request of its kind, and a response to a replaced request
     * matches no branch.
     */
    private TunnelRequest orderListRequest;
    private TunnelRequest adRequest;

    private TunnelRequest rebuyRequest;
    private TunnelRequest cancelRequest;
    private TunnelRequest deleteRequest;

    /**
     * Forwards every finished request to onRequestSuccess, which dispatches on which request it
     * was.
     */
    @Override
    public void onRequestFinish(TunnelRequest r, TunnelResult e) {
        onRequestSuccess((TunnelRequest) r,
                (TunnelResult) e);
    }

    /**
     * Forwards every failed request to onRequestError, which dispatches the same way.
     */
    @Override
    public void onRequestFailed(TunnelRequest r, TunnelResult e) {
        onRequestError((TunnelRequest) r,
                (TunnelResult) e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_order_list_fragment, container, false);
        //获取订单状态
        orderStatus = getArgumentString("orderStatus");


        // Image loader with the def_bg placeholder. It is used only by the car-difference dialog
        // in showAutoInfoDialog.
        defaultImageLoader = new ImageLoader2(getActivity(), BitmapFactory.decodeResource(
                getActivity().getResources(), R.drawable.def_bg));
        // Throws ClassCastException if this fragment is hosted by any other activity type.
        activity = (A_MineOrderListActivity) getActivity();
        progressDialog = new LoadingDialog(getActivity());
        unloadingLayout = (LinearLayout) view.findViewById(R.id.llUnLoading);
        gotoLoadText = (TextView) view.findViewById(R.id.tv_gotoLoad);
        emptyLayout = (LinearLayout) view.findViewById(R.id.llEmptyGo);
        noOrderText = (TextView) view.findViewById(R.id.tvNoOrder);
        // The "go to login" link shown when logged out. It arms needReload before opening login,
        // so the list fetches once refreshIfLoggedIn runs after the login result.
        gotoLoadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needReload = true;
                AppHelper.openLoginFromFragment(MineOrderListFragment.this.getActivity(), MineOrderListFragment.this);
            }
        });

        adLayout = (LinearLayout) view.findViewById(R.id.ll_orderlist_ad);
        adContainer = (LinearLayout) view.findViewById(R.id.ll_ad);
        adImageLoader = new ImageLoader2(getActivity(),
                BitmapFactory.decodeResource(getResources(), R.drawable.def_bg));

        loadingView = (A_LoadingView) view.findViewById(R.id.wgt_loading);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.lvPullOrder);
        // Pull-up loading is turned off and scroll loading is turned on, so reaching the bottom of
        // the list calls onPullUpToRefresh.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refresh) {
                // A pull-down always goes back to page 1, so the success handler replaces the list
                // instead of appending to it.
                pageIndex = 1;
                requestOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refresh) {
                System.out.println(isLastPage);
                // Scroll-load asks for the next page only while the last response said more orders
                // exist.
                if (!isLastPage) {
                    pageIndex = pageIndex + 1;
                    requestOrderList();
                }
            }
        });

        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(true);
        // The adapter receives this fragment and the shared orders list, so it draws directly from
        // the list this fragment mutates.
        orderAdapter = new OrderListAdapter(activity, this, orders,
                R.layout.a_activity_mine_order_item_new);
        listView.setAdapter(orderAdapter);

        //注册广播接收
        refreshReceiver = new OrderRefreshReceiver();
        // Listens for the local "MineOderList" broadcast. The receiver is unregistered in
        // onDestroy.
        registerLocalReceiver(refreshReceiver, new IntentFilter("MineOderList"));
        return view;

    }


    /**
     * When logged in and needReload is set, it hides the login prompt, ad block and empty layout,
     * then fetches. If the list is already visible, it starts the widget's pull-down refresh after
     * 500 ms. Otherwise it shows the loading view and requests with the current pageIndex. When
     * logged out, it shows the login prompt and re-arms needReload. A logged-in call with
     * needReload false does nothing.
     */
    private void refreshIfLoggedIn() {
        if (AppSession.getInstance().isLoggedIn)//当用户已经登录了
        {
            if (needReload) {
                // Cleared before the request starts, so repeated calls from loadData or activity
                // results do not fetch twice.
                needReload = false;
                adLayout.setVisibility(View.GONE);
                unloadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                if (refreshListView.getVisibility() == View.VISIBLE) {
                    refreshListView.doPullRefreshing(true, 500);

                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showLoading();

                    requestOrderList();

                }

            }
        } else {
            loadingView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            unloadingLayout.setVisibility(View.VISIBLE);
            needReload = true;


        }

    }


    /**
     * Result code 4 with OK reads "payReturn": "1" forces a reload, "0" clears needReload so only
     * the logged-out prompt can change, and any other value is ignored. Code 2 with OK forces a
     * reload. Code 3 re-checks regardless of the result code, but fetches only if needReload is
     * already set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (data != null) {
                String returnFlag = data.getStringExtra("payReturn");
                if (StringUtils.isEmpty(returnFlag) == false) {
                    if ("0".equals(returnFlag) || "1".equals(returnFlag)) {
                        if ("1".equals(returnFlag)) {
                            needReload = true;
                        } else {
                            needReload = false;
                        }
                        refreshIfLoggedIn();
                    }

                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            needReload = true;
            refreshIfLoggedIn();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            needReload = true;
            refreshIfLoggedIn();


        } else if (requestCode == 3) {
            refreshIfLoggedIn();
        }


    }

    /**
     * The LazyFragment loading hook. All its work goes through refreshIfLoggedIn, so the login
     * check and the needReload gate apply here too.
     */
    @Override
    public void loadData() {
        refreshIfLoggedIn();
    }


    /**
     * Sends the status and the one-based page as strings. The response comes back through
     * onRequestFinish or onRequestFailed.
     */
    private void requestOrderList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderStatus", orderStatus);
        params.put("pageIndex", String.valueOf(pageIndex));
        orderListRequest = RequestBuilder.build(getActivity(),
                "/usercenter/order_2/getorderlist_2_0.ashx", params);
        activity.mapiService().exec(orderListRequest, this);

    }

    private void requestAdImages() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The ad list is requested with a fixed sID.
        params.put("sID", String.valueOf(100898));
        adRequest = RequestBuilder.build(getActivity(),
                "/system/proimglist_1_0.ashx", params);
        activity.mapiService().exec(adRequest, this);

    }


    //再次购买
    public void confirmRebuy(final int orderId) {
        // Reuses the activity's shared confirm dialog. Nothing is sent until the positive button
        // is pressed, and the final orderId is captured for that click.
        activity.mCustomAlertDialog.setMessageText("是否再次购买");
        activity.mCustomAlertDialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.mCustomAlertDialog.dismiss();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("orderId", String.valueOf(orderId));
                // The progress dialog for this request is shown in onRequestStart and dismissed in
                // the success or error handler.
                rebuyRequest = RequestBuilder
                        .build(getActivity(),
                                "/usercenter/order_2/rebuy_4_0.ashx",
                                params);
                activity.mapiService().exec(
                        rebuyRequest, MineOrderListFragment.this);
            }
        });
        activity.mCustomAlertDialog.show();

    }

    /**
     * The "body" field holds JSON text. It is parsed again, and its "autos" string goes to the
     * auto list chooser. An empty body does nothing, and a parse failure is only printed.
     */
    private void showAutoChooser(JSONObject body) {
        if (!StringUtils.isEmpty(body.optString("body"))) {
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(body.optString("body"));
                String autos = obj.optString("autos");
                AppHelper.showAutoList(activity, autos);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }

    }


    //删除定单
    public void confirmDelete(final int orderId) {

        ((A_MineOrderListActivity) getActivity()).mCustomAlertDialog.setMessageText("是否删除该订单？");
        // The same confirm-then-send pattern as rebuy. It targets the delete endpoint, and a
        // successful delete reloads the list.
        activity.mCustomAlertDialog.setPositiveButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.mCustomAlertDialog.dismiss();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("orderId", String.valueOf(orderId));
                deleteRequest = RequestBuilder
                        .build(getActivity(),
                                "/usercenter/order/deleteorderlist_1_0.ashx",
                                params);
                activity.mapiService().exec(
                        deleteRequest, MineOrderListFragment.this);

            }
        });
        activity.mCustomAlertDialog.show();

    }


    //取消订单
    public void confirmCancel(final int orderId) {
        // The same confirm-then-send pattern for cancelling. A successful cancel reloads the list.
        activity.mCustomAlertDialog.setMessageText("是否取消该订单？");
        activity.mCustomAlertDialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.mCustomAlertDialog.dismiss();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("orderId", String.valueOf(orderId));
                cancelRequest = RequestBuilder
                        .build(getActivity(),
                                "/usercenter/order_2/submitcancelorder_1_0.ashx",
                                params);
                activity.mapiService().exec(
                        cancelRequest, MineOrderListFragment.this);

            }
        });
        activity.mCustomAlertDialog.show();


    }


    /**
     * When logged in and the list is hidden, it swaps the login prompt, ad block and empty layout
     * for the loading view.
     */
    @Override
    public void onClick(View v) {
        if (AppSession.getInstance().isLoggedIn) {
            if (refreshListView.getVisibility() != View.VISIBLE) {
                unloadingLayout.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

            }
        }
        switch (v.getId()) {
        }
    }


    /**
     * 加载网络失败提示
     */
    public void showLoadError(String text, View.OnClickListener l) {
        // Hides the list and shows the message in the loading view. Without a listener, the retry
        // reissues requestOrderList with the current pageIndex.
        refreshListView.setVisibility(View.GONE);

        if (l == null) {
            l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestOrderList();
                }
            };

        }
        loadingView.showMessage(text, l);
        return;
    }


    /**
     * For the list request, it stops the refresh indicator and steps back a page. For example, if
     * page 3 fails, pageIndex returns to 2, so the next scroll-load asks for page 3 again. An
     * error during the initial load (loading view visible) shows a retryable message; otherwise it
     * shows a toast. An ad failure hides the ad block, and an action failure dismisses the
     * progress dialog and shows a toast.
     */
    public void onRequestError(TunnelRequest request, TunnelResult result) {
        if (request == orderListRequest) {

            com.lee.pullrefresh.util.RefreshHelper.completeRefresh(refreshListView);
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (loadingView.getVisibility() == View.VISIBLE) {
                showLoadError(result.getMessage().getContent(), null);

            } else {
                activity.showToast(result.getMessage()
                        .getContent());

            }
        } else if (request == adRequest) {
            adLayout.setVisibility(View.GONE);


        } else if (request == deleteRequest || request == rebuyRequest || request == cancelRequest) {

            progressDialog.dismiss();
            activity.showToast(result.getMessage().getContent());

        }

        // Every error path ends here with the list set visible.
        refreshListView.setVisibility(View.VISIBLE);

    }

    public void onRequestSuccess(TunnelRequest request,
                                 TunnelResult result) {
        // Assumes the result payload is a JSONObject for every request kind.
        JSONObject body = (JSONObject) result.getResult();
        if (request == orderListRequest) {
            com.lee.pullrefresh.util.RefreshHelper.completeRefresh(refreshListView);
            if (body.has("body")) {
                try {

                    // The "body" string becomes the summary. Total count and page size come from
                    // the "page" object's "tCount" and "pSize". A missing "page" throws here and
                    // nulls both the summary and the page.
                    orderListPage = OrderSummaryEntity.parseSummary(body.getString("body"));

                    orderListPage.setTotalCount(body.getJSONObject("page").optInt("tCount"));
                    orderListPage.setPageCount(body.getJSONObject("page").optInt("pSize"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    orderListPage = null;
                    newOrders = null;

                }


            }

            // Copies the summary into the paging fields used by the hasMore check below.
            if (orderListPage != null) {
                newOrders = orderListPage.getOrders();
                totalCount = orderListPage.getTotalCount();
                pageSize = orderListPage.getPageCount();
                pageNumbers = orderListPage.getStatusCounts();

            }
            //设置订单数目
            activity.setOrderCounts(pageNumbers);


            // Only the "0" tab falls back to ads when its page has no orders.
            if ("0".equals(orderStatus)) {
                if (StringUtils.isEmptyList(newOrders)) {
                    adNeeded = true;
                } else {
                    adNeeded = false;
                }
            }


            if (newOrders != null && newOrders.size() > 0) {
                boolean hasMore = true;
                // Page 1 replaces the list, and later pages append.
                if (pageIndex == 1) {
                    orders.clear();
                }
                orders.addAll(newOrders);
                if (pageIndex == 1) {
                    // Page 1 invalidates the adapter because the whole data set was replaced.
                    // Appends only need a change notification.
                    orderAdapter.notifyDataSetInvalidated();
                } else {
                    orderAdapter.notifyDataSetChanged();
                }


                // Marks the last page once the loaded pages cover the total. For example, with
                // pageSize 10 and total 25, page 2 gives 20 < 25 (more to load), and page 3 gives
                // 30 >= 25 (last page).
                if (pageIndex * pageSize >= totalCount) {
                    hasMore = false;
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }

                refreshListView.setHasMoreData(hasMore);
                loadingView.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

            } else if (adNeeded) {
                if (pageIndex == 1) {
                    orders.clear();
                    orderAdapter.notifyDataSetChanged();
                }
                emptyLayout.setVisibility(View.GONE);
                requestAdImages();


            } else {
                // Reached only on tabs other than "0" with an empty page. It clears the list and
                // shows the empty layout.
                loadingView.setVisibility(View.INVISIBLE);

                orders.clear();
                orderAdapter.notifyDataSetChanged();

                // Statuses "1", "2", "8" and "9" each get their own message. Any other status gets
                // the generic one.
                if (orderStatus.equals("1")) {
                    noOrderText.setText("您还暂无待付款订单哦");
                } else if (orderStatus.equals("2")) {
                    noOrderText.setText("您还暂无待评价订单哦");
                } else if (orderStatus.equals("8")) {
                    noOrderText.setText("您还暂无待发货订单哦");
                } else if (orderStatus.equals("9")) {
                    noOrderText.setText("您还暂无待收货订单哦");
                } else {
                    noOrderText.setText("您还暂无订单哦");
                }

                emptyLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);


            }

        } else if (request == adRequest) {
            // Replaces the list area with the ad block and rebuilds every ad row from scratch.
            loadingView.setVisibility(View.GONE);
            refreshListView.setVisibility(View.INVISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            try {
                final List<HomeAdImageEntity> imageEntities = HomeAdImageEntity.parseList(body.getString("body"));
                if (!StringUtils.isEmptyList(imageEntities)) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    for (int i = 0; i < imageEntities.size(); i++) {
                        final HomeAdImageEntity adEntity = imageEntities.get(i);

                        View cellView =
                                inflater.inflate(R.layout.a_activity_mine_order_list_ad, null);
                        ImageView img = (ImageView) cellView.findViewById(R.id.iv_ad);
                        TextView tv_ad_tittle = (TextView) cellView.findViewById(R.id.tv_ad_tittle);
                        TextView tv_ad_context = (TextView) cellView.findViewById(R.id.tv_ad_context);

                        View line = cellView.findViewById(R.id.v_line);
                        // The separator line is hidden under the last row only.
                        if (i == imageEntities.size() - 1) {
                            line.setVisibility(View.GONE);
                        }
                        adImageLoader.displayImage(adEntity.getImageUrl(), img);

                        // The ad text is split on "|". "A|B" gives title A and subtitle B, "A"
                        // gives title A and an empty subtitle, and any further parts are ignored.
                        String temp[] = adEntity.getText().split("\\|");
                        tv_ad_tittle.setText(temp[0]);
                        tv_ad_context.setText(temp.length > 1 ? temp[1] : "");

                        cellView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap passes the ad's href and its full, unsplit text to the
                                // link handler.
                                AppHelper.handleLink(adEntity.getHref(), adEntity.getText(),
                                        (AppApplication) getActivity().getApplication(),
                                        getActivity());
                            }
                        });
                        adContainer.addView(cellView);

                    }

                } else {
                    // An empty ad list hides the block, leaving the loading view and list as set
                    // above.
                    adLayout.setVisibility(View.GONE);

                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
        } else if (request == deleteRequest) {
            // After deleting, a toast confirms it and a pull refresh reloads the list from page 1.
            progressDialog.dismiss();
            activity.showToast("刪除订单成功");
            refreshListView.doPullRefreshing(true, 500);

        } else if (request == rebuyRequest) {
            if (progressDialog != null) {
                progressDialog.dismiss();

            }

            JSONObject resultBody = body.optJSONObject("body");

            if (resultBody != null) {
                // Destination 0 opens the cart. Any other value needs a "data" object describing
                // the car and the project.
                int destination = resultBody.optInt("destination");

                if (destination == 0) {

                    AppHelper.openCartTab((Context) getActivity());
                } else {
                    JSONObject data = resultBody.optJSONObject("data");
                    if (data != null) {
                        JSONObject autoInfo = data.optJSONObject("autoInfo");
                        JSONArray autoParams = autoInfo.optJSONArray("autoParams");

                        int modelSubId = autoInfo.optInt("autoModelSubId");
                        int year = autoInfo
                                .optInt("year");
                        String autoFullName = autoInfo
                                .optString("autoFullName");
                        String brandName = "";
                        String seriesName = "";
                        String mudelName = "";
                        // Brand, series and model are filled only when the full name splits on
                        // spaces into exactly four parts. "A B C D" gives A, B and C; any other
                        // count leaves them empty.
                        String[] nameArray = autoFullName.split(" ");
                        if (nameArray != null && nameArray.length == 4) {
                            brandName = nameArray[0];
                            seriesName = nameArray[1];
                            mudelName = nameArray[2];
                        }
                        String autoImage = autoInfo
                                .optString("autoImage");
                        String projectInfo = data.optString("projectInfo");

                        // If the session's current car has a nonzero sub-model id and year and
                        // matches the order's car, the project opens directly. If it differs, the
                        // car-difference dialog opens. Without a current car, the model loads
                        // first and then the project opens.
                        CurrentAutoModel auto = AppSession.getInstance().getCurrentAutoModel(getActivity());

                        if (auto.getRequestModel().getAutoModelSubId() != 0
                                && auto.getRequestModel().getYear() != 0) {
                            if (auto.getRequestModel().getAutoModelSubId() == modelSubId
                                    && auto.getRequestModel().getYear() == year) {
                                AppHelper.openMaintenanceProject(getActivity(),
                                        projectInfo);

                            } else {
                                showAutoInfoDialog(getActivity(),
                                        autoParams, modelSubId, year, "", 0,
                                        autoImage,
                                        autoFullName, 0, 0, brandName,
                                        seriesName, mudelName, projectInfo);

                            }
                        } else {

                            AppHelper.loadCarModelAndOpen(getActivity(),
                                    autoParams, modelSubId, year, projectInfo);
                        }

                    }
                }

            }
        } else if (request == cancelRequest) {
            // After cancelling, a toast confirms it and a pull refresh reloads the list from page
            // 1.
            progressDialog.dismiss();
            activity.showToast("取消订单成功");
            refreshListView.doPullRefreshing(true, 500);

        }

        // Every success path ends here with the list set visible.
        refreshListView.setVisibility(View.VISIBLE);

    }


    /**
     * Progress is not tracked for any request.
     */
    @Override
    public void onRequestProgress(TunnelRequest r, int i,
                  int j) {

    }


    /**
     * The ad request re-shows the spinner only if the loading view is already up. The three order
     * actions open the progress dialog that their handlers dismiss. The list request needs nothing
     * here, because the refresh widget or loading view already shows progress.
     */
    @Override
    public void onRequestStart(TunnelRequest r) {

        if (r == adRequest) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.showLoading();
            }

        } else if (r == deleteRequest || r == rebuyRequest || r == cancelRequest) {

            progressDialog.show();
        }
    }


    /**
     * Dismisses any previous dialog so only one is open. It keeps the new one so onDestroy can
     * dismiss it.
     */
    private void showAutoInfoDialog(Context c, JSONArray autoParams,
                                    int modelSubId, int year, String modelImage, int modelDisCount,
                                    String modelPrice, String modelName, int modelMSellCount,
                                    int modelVolume, String brandName, String seriesName,
                                    String mudelName, String projectInfo) {
        if (autoPickerDialog != null) {
            autoPickerDialog.dismiss();
        }
        autoPickerDialog = AppHelper.showCarDiffDialog(c, autoParams, modelSubId, year,
                modelImage, modelDisCount, modelPrice, modelName, modelMSellCount, modelVolume,
                brandName, seriesName, mudelName, projectInfo, defaultImageLoader);

    }


    /**
     * Dismisses any open car dialog and unregisters the receiver registered in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoPickerDialog != null) {
            autoPickerDialog.dismiss();
        }
        unregisterLocalReceiver(refreshReceiver);


    }


    /**
     * Reloads only when the broadcast carries needRefresh set to true. A missing extra defaults to
     * false and is ignored.
     */
    private class OrderRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean needRefresh = intent.getBooleanExtra("needRefresh", false);
            if (needRefresh) {

                needReload = true;
                refreshIfLoggedIn();
            }


        }
    }


}
