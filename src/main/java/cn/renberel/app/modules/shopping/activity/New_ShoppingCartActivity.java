/*
 * Shopping-cart screen: it loads the user's cart from a remote service, lists it under a pinned
 * header per vehicle group, and lets the user select, delete, change quantities and go to
 * checkout. Each action builds a TunnelRequest, stores it in a field and runs it with this
 * activity as the listener, so the callbacks pick a branch by comparing the returned request
 * against those fields by identity. The items list is the one shared model: the adapter, the
 * totals, the select-all state and the promotion row all come from it. The public request methods
 * take a list that replaces items before sending. onResume reloads the cart and its count, and a
 * broadcast receiver triggers reloads.
 */
package cn.renberel.app.modules.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.PullToRefreshPinnedListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.shopping.adapter.ShoppingCartAdapter;
import cn.renberel.app.modules.shopping.model.NewShoppingCartProductItemEntity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;
import cn.renberel.app.modules.shopping.model.ShoppingCartAutosEntity;

import com.renberel.supplier.base.widget.TitleBar;
import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.util.RefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车界面
 */
public class New_ShoppingCartActivity extends BaseActivity implements OnClickListener, TunnelListener {

    /**
     * Non-cancelable dialog shown in onRequestStart while a delete runs. It is dismissed when the
     * delete ends, on every broadcast and in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * 购物车列表请求
     */
    private TunnelRequest cartRequest;
    /**
     * 活动请求接口
     */
    private TunnelRequest promotionRequest;
    /**
     * 删除请求
     */
    private TunnelRequest deleteRequest;
    /**
     * 修改请求
     */
    private TunnelRequest updateRequest;
    /**
     * 购物车数量请求
     */
    private TunnelRequest countRequest;
    /**
     * 购物车列表
     */
    private List<NewShoppingCartProductItemEntity> items = new ArrayList<>();
    /**
     * 接口请求返回购物车列表
     */
    private ShoppingCartAutosEntity cartData = null;
    /**
     * 活动item
     */
    private NewShoppingCartProductItemEntity promotionItem = null;
    /**
     * 标题
     */
    private ImageView backView;
    private TextView titleView;
    /**
     * 是否全选
     */
    public Boolean allChecked = false;
    /**
     * 结算布局
     */
    private RelativeLayout payLayout;
    /**
     * Select-all icon. Its image is reset from allChecked in refreshList and after each delete.
     */
    public ImageView checkAllView;
    private TextView moneyView;
    /**
     * Shows the summarySuffix text taken from the cart response body.
     */
    private TextView explainView;
    /**
     * Checkout button. Its label carries the selected quantity and is written by updateTotal.
     */
    private TextView payView;
    /**
     * 要删除的key
     */
    private String deletedKey = "";
    /**
     * Together with deletedKey, these identify the vehicle group (sub id plus year) of the last
     * delete. The delete success branch reads them to decide whether the whole group goes.
     */
    private int deletedSubId = 0;
    private int deletedYear = 0;
    /**
     * 是否批量删除
     */
    private boolean fromItems = false;
    /**
     * 为空布局
     */
    private LinearLayout emptyLayout;
    /**
     * Shown inside the empty layout. A tap opens a deep link.
     */
    private TextView gotoSelfView;

    /**
     * Full-screen loading/error view. It is hidden after a cart load succeeds, and showError
     * reuses it for a message with a retry listener.
     */
    private A_LoadingView loadingView;
    /**
     * 内容布局
     */
    private LinearLayout contentLayout;
    /**
     * 下拉刷新
     */
    private PullToRefreshPinnedListView pullToRefreshList;
    /**
     * List inside the pull-to-refresh wrapper. Its adapter is replaced each time refreshList runs.
     */
    private PinnedHeaderListView pinnedListView;

    /**
     * Three row layouts, handed to ShoppingCartAdapter in this order together with items.
     */
    private List<Integer> layoutIds;
    /**
     * 适配器
     */
    private ShoppingCartAdapter cartAdapter;
    /**
     * 自定义索引类
     */
    private SectionPositionIndexer sectionIndexer;
    /**
     * 广播接收器
     */
    private CartReceiver cartReceiver;

    /**
     * Read from the intent extra "hasBack". It controls both the back icon's visibility and what
     * onBackPressed does.
     */
    private boolean hasBack = true;

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult serviceResult) {
        // Only delegates. handleSuccess chooses its branch by which stored request field this
        // request is.
        handleSuccess((TunnelRequest) request, (TunnelResult) serviceResult);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult serviceResult) {
        // Delegates to handleFailure. Failures of the promotion and count requests fall through
        // its branches and are ignored.
        handleFailure((TunnelRequest) request, (TunnelResult) serviceResult);
    }

    /**
     * 是否显示返回按钮
     */
    public boolean hasBackButton() {
        return hasBack;
    }

    @Override
    protected TitleBar initCustomTitle() {
        return TitleBar.create(this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there reads from it.
        setContentView(R.layout.new_activity_shopping_shoppingcart);
        initViews();
    }

    @Override
    protected void onResume() {
        // The list and the badge count both reload whenever the screen becomes visible, so cart
        // changes made on other screens show up here.
        super.onResume();
        requestCart();
        requestCartCount();
    }

    /**
     * 获取购物车数量
     */
    private void requestCartCount() {
        // The result goes to the countRequest branch of handleSuccess, which saves the count in
        // the session and updates the home badge.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AppSession.getInstance().getUser().getUserId());
        countRequest = RequestBuilder.build(mContext, "/shopping/ShoppingCart/GetShoppingCartCount_3_0.ashx",
                map);
        mapiService().exec(countRequest, this);
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Defaults to true, so opening the screen without the extra shows the back button and
        // finishes normally.
        hasBack = getIntent().getBooleanExtra("hasBack", true);
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a delete is in flight.
        loadingDialog.setCancelable(false);

        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);

        backView = (ImageView) findViewById(R.id.ivBack);
        backView.setOnClickListener(this);
        backView.setVisibility(hasBack ? View.VISIBLE : View.GONE);
        titleView = (TextView) findViewById(R.id.tvHead);
        titleView.setText("购物车");

        payLayout = (RelativeLayout) findViewById(R.id.rl_pay);
        checkAllView = (ImageView) findViewById(R.id.iv_cheAll);
        checkAllView.setOnClickListener(this);
        moneyView = (TextView) findViewById(R.id.tv_money);
        explainView = (TextView) findViewById(R.id.tv_explain);
        payView = (TextView) findViewById(R.id.tv_pay);
        payView.setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.llEmptyGo);
        gotoSelfView = (TextView) findViewById(R.id.tv_gotoself);
        gotoSelfView.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.llContent);

        pullToRefreshList = (PullToRefreshPinnedListView) findViewById(R.id.mPullToRefreshListView);
        // Only pull-down is wired, and it reloads the whole cart. Pull-up does nothing.
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCart();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

        });
        pinnedListView = (PinnedHeaderListView) pullToRefreshList.getRefreshableView();
        pinnedListView.setDivider(null);
        layoutIds = new ArrayList<>();
        layoutIds.add(R.layout.new_activity_shopping_shoppingcart_item_a);
        layoutIds.add(R.layout.new_activity_shopping_shoppingcart_item_b);
        layoutIds.add(R.layout.new_activity_shopping_shoppingcart_item_c);

        // Registered during onCreate and unregistered in onDestroy, so the receiver listens for
        // "ShoppingCart" broadcasts for the activity's whole life, including while paused.
        cartReceiver = new CartReceiver();
        registerReceiver(cartReceiver, new IntentFilter("ShoppingCart"));
        // Clears the cached "currentAddress" entry each time the screen is created.
        app.setMemCache("currentAddress", null);
    }

    /**
     * 请求购物车列表
     */
    private void requestCart() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AppSession.getInstance().getUser().getUserId());
        // On success the response replaces items wholesale and refreshList rebuilds the adapter.
        cartRequest = RequestBuilder.build(mContext, "/shopping/ShoppingCart/shoppingcart_3_0.ashx", map);
        mapiService().exec(cartRequest, this);
    }

    /**
     * 请求活动
     */
    public void requestPromotion(String autos, List<NewShoppingCartProductItemEntity> list) {
        // autos is a JSON array string of {itemId, itemCount} objects for the selected rows. The
        // list replaces items, and the success branch strips any old promotion row from that list
        // and appends the new one.
        items = list;
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", autos);
        promotionRequest = RequestBuilder.build(mContext, "/shopping/ShoppingCart/GetPromotionInfo_3_0.ashx", map);
        mapiService().exec(promotionRequest, this);
    }

    /**
     * 删除购物车商品
     */
    public void requestDeleteItems(String key, String list, int subId, int year, List<NewShoppingCartProductItemEntity> _items, boolean isFromItems) {
        // The delete context is kept in fields because the success branch needs it after the
        // response arrives. Only one delete's context is held, so a second delete sent before the
        // first returns overwrites it.
        items = _items;
        deletedKey = key;
        deletedSubId = subId;
        deletedYear = year;
        fromItems = isFromItems;
        HashMap<String, Object> map = new HashMap<>();
        // For a batch delete, list is already the full payload. Otherwise a one-element array
        // [{"key": key}] is built for the single row.
        if (isFromItems) {
            map.put("items", list);
        } else {
            JSONArray arr = new JSONArray();
            JSONObject jo = new JSONObject();
            try {
                jo.put("key", key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr.put(jo);
            map.put("items", arr.toString());
        }

        deleteRequest = RequestBuilder.build(mContext, "/shopping/ShoppingCart/deleteditems_3_0.ashx", map);
        mapiService().exec(deleteRequest, this);
    }

    /**
     * 修改数量
     */
    public void requestUpdateItems(String key, List<NewShoppingCartProductItemEntity> _items) {
        // key is sent unchanged as the "items" payload. The success branch matches the returned
        // entry back to a row by its "key" field.
        items = _items;
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", key);
        updateRequest = RequestBuilder.build(mContext, "/shopping/ShoppingCart/UpdateShopCartCount_3_0.ashx", map);
        mapiService().exec(updateRequest, this);
    }

    /**
     * 更新总计
     */
    public void updateTotal(double total, int totalCount) {
        // Example: updateTotal(49.8, 3) shows the formatted price and the label "去结算(3)".
        moneyView.setText(StringUtils.formatPrice(total));
        payView.setText("去结算(" + totalCount + ")");
    }

    /**
     * Resets the checked flag on every entry and redraws. When items is null or empty it does
     * nothing and never touches the adapter. Selection for checkout uses dataKind, not this flag.
     */
    private void clearCheckedItems() {
        if (!StringUtils.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).checked = false;
            }
            cartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the order payload from the selected rows (dataKind 1). Each run of consecutive
     * selected rows that share autoModelSubId and year becomes one object holding carParams and an
     * items array. Example: selected A(5, 2019), B(5, 2019), C(7, 2020) give two objects, the
     * first with A and B and the second with C. A vehicle whose rows are split by another
     * vehicle's rows would produce two objects.
     */
    private void goToOrder() throws JSONException {
        JSONArray autos = new JSONArray();
        JSONObject autoItem = null;
        JSONArray productItems = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDataKind() == 1) {
                JSONObject itemObject = new JSONObject();
                // A new group opens on the first selected row, or when the sub id or year differs
                // from the open group.
                if (autoItem == null || autoItem.getInt("autoModelSubId") != items.get(i).getAutoModelSubId() || autoItem.getInt("year") != items.get(i).getYear()) {
                    // Closes the previous group by attaching its collected items before the new
                    // one starts.
                    if (autoItem != null) {

                        autoItem.put("items", productItems);
                        autos.put(autoItem);
                    }
                    productItems = new JSONArray();
                    autoItem = new JSONObject();
                    autoItem.put("autoModelSubId", items.get(i).getAutoModelSubId());
                    autoItem.put("year", items.get(i).getYear());
                    // carParams must be a JSON array string. Otherwise a JSONException ends the
                    // method, the caller prints it, and the order screen is not opened.
                    autoItem.put("carParams", new JSONArray(items.get(i).getCarParams()));
                }
                itemObject.put("key", items.get(i).getItemKey());
                itemObject.put("itemId", items.get(i).getItemId());
                itemObject.put("itemCount", items.get(i).getItemCount());
                itemObject.put("mallSourceType", items.get(i).getMallSourceType());
                itemObject.put("mallSourceId", items.get(i).getMallSourceId());
                itemObject.put("mProjectId", 0);
                productItems.put(itemObject);
            }
        }
        // Flushes the last open group, which the loop never closes. This depends on at least one
        // selected row, which the pay handler checks before calling.
        autoItem.put("items", productItems);
        autos.put(autoItem);
        AppHelper.openShoppingOrderNew(this, autos.toString());
    }

    /**
     * 错误页面
     */
    public void showError(String errorMessage, OnClickListener clickListener) {
        // INVISIBLE keeps the content's space in the layout. With a null listener, tapping the
        // message retries the cart load.
        contentLayout.setVisibility(View.INVISIBLE);
        if (clickListener == null) {
            clickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestCart();
                }
            };
        }
        loadingView.showMessage(errorMessage, clickListener);
    }

    @Override
    public void onClick(View v) {
        // In the list, itemType 0 is a vehicle header row (refreshList starts sections there), 1 a
        // product row and 2 the promotion row built in handleSuccess. dataKind 1 marks a product
        // row as selected.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.iv_cheAll:
                //全选
                if (allChecked) {
                    checkAllView.setImageResource(R.drawable.checkbox_unchecked);
                    allChecked = false;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getItemType() == 1) {
                            if (items.get(i).getErrorCode() == 0) {
                                items.get(i).setDataKind(0);
                            }
                        }
                    }
                    List<NewShoppingCartProductItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getItemType() != 2) {
                            list.add(items.get(i));
                        }
                    }
                    items.clear();
                    items.addAll(list);
                    updateTotal(0.00d, 0);
                    cartAdapter.notifyDataSetChanged();
                } else {
                    // Select all. Only product rows with errorCode 0 are selected and totalled as
                    // retailPrice × itemCount. Example: rows 19.9×2 and 10×1 give 49.8 and a count
                    // of 3.
                    allChecked = true;
                    checkAllView.setImageResource(R.drawable.checkbox_checked);
                    JSONArray arr = new JSONArray();
                    double allPrice = 0;
                    int allCount = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getItemType() == 1) {
                            if (items.get(i).getErrorCode() == 0) {
                                items.get(i).setDataKind(1);
                                allPrice += (Double.parseDouble(items.get(i).getRetailPrice())) * items.get(i).getItemCount();
                                allCount += items.get(i).getItemCount();
                                JSONObject jo = new JSONObject();
                                try {
                                    jo.put("itemId", items.get(i).getItemId());
                                    jo.put("itemCount", items.get(i).getItemCount());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                arr.put(jo);
                            }
                        }
                    }
                    updateTotal(allPrice, allCount);
                    // The adapter may not exist yet if select-all is tapped before the first list
                    // load.
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                    }
                    // Passes items itself, so the reassignment in requestPromotion keeps the same
                    // list.
                    requestPromotion(arr.toString(), items);
                }
                break;
            case R.id.tv_pay:
                //结算
                clearCheckedItems();
                if (AppSession.getInstance().isLoggedIn) {
                    boolean isGo = false;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getDataKind() == 1) {
                            isGo = true;
                        }
                    }
                    if (isGo) {
                        try {
                            goToOrder();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast("您还没有选择商品哦！");
                    }
                } else {
                    // A logged-out user is sent to login instead of the order screen.
                    AppHelper.openLoginForResult(this);
                }
                break;
            case R.id.tv_gotoself:
                startActivity("databank://MaintenanceProjectItem");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity. The unregister pairs with
        // the registration in initViews.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        unregisterReceiver(cartReceiver);
    }

    @Override
    public void onBackPressed() {
        // Without a back button, navigation goes to app.JumpByTagName instead of the default
        // finish.
        if (hasBack) {
            super.onBackPressed();
        } else {
            app.JumpByTagName(this);
        }
    }

    /**
     * A cart failure ends the pull refresh and shows the message with a retry. A delete failure
     * closes the dialog and leaves the list untouched. An update failure redraws rows from their
     * stored counts and resets the adapter's static add/sub counters.
     */
    public void handleFailure(TunnelRequest request, TunnelResult serviceResult) {
        if (request == cartRequest) {
            RefreshHelper.completeRefresh(pullToRefreshList);
            showError(serviceResult.getMessage().getContent(), null);
        } else if (request == deleteRequest) {
            loadingDialog.dismiss();
            showToast(serviceResult.getMessage().getContent());
        } else if (request == updateRequest) {
            showToast(serviceResult.getMessage().getContent());
            cartAdapter.notifyDataSetChanged();
            ShoppingCartAdapter.addCount = 0;
            ShoppingCartAdapter.subCount = 0;
        }
    }

    public void handleSuccess(TunnelRequest request, TunnelResult serviceResult) {
        // Every branch reads its data from the "body" field of this object.
        JSONObject json = (JSONObject) serviceResult.getResult();
        if (request == cartRequest) {
            contentLayout.setVisibility(View.VISIBLE);
            RefreshHelper.completeRefresh(pullToRefreshList);
            // A blank body leaves the previous list and views as they were, but still hides the
            // loading view.
            if (!StringUtils.isBlank(json.optString("body"))) {
                try {
                    // The body is parsed twice: here for summarySuffix, and again by
                    // parseCartAutos.
                    JSONObject jo = new JSONObject(json.optString("body"));
                    explainView.setText(jo.optString("summarySuffix"));
                    cartData = ShoppingCartAutosEntity.parseCartAutos(json.optString("body"));
                    List<NewShoppingCartProductItemEntity> list = null;
                    if (cartData != null) {
                        list = cartData.getAutos();
                    }
                    // items is cleared and refilled in place. An empty or missing list switches to
                    // the empty layout and hides the pay bar.
                    items.clear();
                    if (!StringUtils.isListEmpty(list)) {
                        items.addAll(list);
                        emptyLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    // After every reload, select-all is unchecked and the totals read zero.
                    // refreshList then rebuilds the sections and the adapter.
                    allChecked = false;
                    updateTotal(0.00d, 0);
                    refreshList();
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            // Once hidden, this view makes onRequestStart skip the loading state, so later reloads
            // show only the pull indicator.
            loadingView.setVisibility(View.GONE);
        } else if (request == promotionRequest) {
            if (!StringUtils.isBlank(json.optString("body"))) {
                try {
                    JSONObject jo = new JSONObject(json.optString("body"));
                    promotionItem = null;
                    // A promotion row is created only for a non-blank promotionText.
                    if (!StringUtils.isBlank(jo.optString("promotionText"))) {
                        promotionItem = new NewShoppingCartProductItemEntity();
                        promotionItem.setItemType(2);
                        promotionItem.setItemName2(jo.optString("promotionText"));
                    }
                    // Any existing promotion row is dropped before the new one is appended. There
                    // is at most one, and it is always last.
                    List<NewShoppingCartProductItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getItemType() != 2) {
                            list.add(items.get(i));
                        }
                    }
                    items.clear();
                    items.addAll(list);
                    if (promotionItem != null) {
                        items.add(promotionItem);
                    }
                    cartAdapter.notifyDataSetChanged();
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

        } else if (request == deleteRequest) {
            // A delete changes the cart size, so the badge count is refetched.
            requestCartCount();
            loadingDialog.dismiss();
            List<NewShoppingCartProductItemEntity> saveList = new ArrayList<>();
            boolean isDeleteAll = true;
            // For a single delete, this counts the other product rows left in the deleted row's
            // vehicle group. If none remain, isDeleteAll stays true and the whole group, header
            // included, is removed. A batch delete always takes that path and drops every row of
            // the deletedSubId/deletedYear group.
            if (!fromItems) {
                int autoItemsCount = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemType() == 1 && items.get(i).getItemKey() != deletedKey && items.get(i).getAutoModelSubId() == deletedSubId && items.get(i).getYear() == deletedYear) {
                        autoItemsCount++;
                    }
                }
                if (autoItemsCount > 0) {
                    isDeleteAll = false;
                }
            }
            for (int i = 0; i < items.size(); i++) {
                if (isDeleteAll) {
                    // Keeps rows outside the deleted group, matched by both sub id and year.
                    if (items.get(i).getAutoModelSubId() != deletedSubId || items.get(i).getYear() != deletedYear) {
                        saveList.add(items.get(i));
                    }
                } else {
                    if (items.get(i).getItemKey() != deletedKey) {
                        saveList.add(items.get(i));
                    }
                }
            }
            items.clear();
            if (!StringUtils.isListEmpty(saveList)) {
                items.addAll(saveList);
            }
            // After the delete, select-all starts true. It is cleared when the list is empty, when
            // any error-free product row is unselected, or when the selected quantity is zero.
            allChecked = true;
            JSONArray arr = new JSONArray();
            double allPrice = 0;
            int allCount = 0;
            if (StringUtils.isListEmpty(items)) {
                emptyLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                allChecked = false;
            } else {
                emptyLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
            }
            // The same pass also totals the still-selected product rows and collects their ids and
            // counts for the promotion request.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemType() == 1) {
                    if (items.get(i).getDataKind() == 0 && items.get(i).getErrorCode() == 0) {
                        allChecked = false;
                    }
                }
                if (items.get(i).getItemType() == 1) {
                    if (items.get(i).getDataKind() == 1) {
                        allPrice += (Double.parseDouble(items.get(i).getRetailPrice())) * items.get(i).getItemCount();
                        allCount += items.get(i).getItemCount();
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("itemId", items.get(i).getItemId());
                            jo.put("itemCount", items.get(i).getItemCount());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        arr.put(jo);
                    }
                }
            }
            // The promotion is recomputed for the remaining selection before the list is rebuilt.
            requestPromotion(arr.toString(), items);
            if (allCount == 0) {
                allChecked = false;
            }
            if (allChecked) {
                checkAllView.setImageResource(R.drawable.checkbox_checked);
            } else {
                checkAllView.setImageResource(R.drawable.checkbox_unchecked);
            }
            updateTotal(allPrice, allCount);
            refreshList();

        } else if (request == updateRequest) {
            // A quantity change can alter the cart count, so the badge is refetched.
            requestCartCount();
            if (!StringUtils.isBlank(json.optString("body"))) {
                try {
                    JSONObject response = new JSONObject(json.optString("body"));
                    JSONArray updateItems = new JSONArray(response.optString("items"));
                    response = null;
                    int updateItemsLength = 0;
                    if (updateItems != null) {
                        updateItemsLength = updateItems.length();
                    }
                    if (updateItemsLength > 0) {
                        for (int i = 0; i < updateItems.length(); i++) {
                            response = updateItems.optJSONObject(i);
                        }
                    }
                    for (int i = 0; i < items.size(); i++) {
                        // A row whose itemKey equals the returned entry's key gets all its server
                        // fields overwritten, including errorCode and maxBuy, so the adapter shows
                        // the corrected count or error.
                        if (response != null && items.get(i).getItemType() == 1 && items.get(i).getItemKey().equals(response.optString("key"))) {
                            items.get(i).setItemId(response.optInt("itemId"));
                            items.get(i).setItemName(response.optString("itemName"));
                            items.get(i).setItemPrice(response.optString("itemPrice"));
                            items.get(i).setItemPriceText(response.optString("itemPriceText"));
                            items.get(i).setRetailPrice(response.optString("retailPrice"));
                            items.get(i).setItemCount(response.optInt("itemCount"));
                            items.get(i).setImageUrl(response.optString("imageSrc"));
                            items.get(i).setPromotionTag(response.optString("promotionTag"));
                            items.get(i).setTagText(response.optString("promotionText"));
                            items.get(i).setScoreText(response.optString("scoreText"));
                            items.get(i).setErrorCode(response.optInt("errorCode"));
                            items.get(i).setErrorMessage(response.optString("errorMessage"));
                            items.get(i).setMaxBuy(response.optInt("maxBuy"));
                            items.get(i).setRuleId(response.optInt("ruleId"));
                            items.get(i).setEditableWhenError(response.optInt("editableWhenError"));
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                    // The adapter's static pending counters are reset once the server answers. The
                    // failure branch does the same.
                    ShoppingCartAdapter.addCount = 0;
                    ShoppingCartAdapter.subCount = 0;
                    // Totals and the promotion are recomputed over the selected product rows. A
                    // JSONException from put skips the rest of this branch.
                    double allPrice = 0;
                    int allCount = 0;
                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getItemType() == 1 && items.get(i).getDataKind() == 1) {
                            allPrice += (Double.parseDouble(items.get(i).getRetailPrice())) * items.get(i).getItemCount();
                            allCount += items.get(i).getItemCount();
                            JSONObject jo = new JSONObject();
                            jo.put("itemId", items.get(i).getItemId());
                            jo.put("itemCount", items.get(i).getItemCount());
                            arr.put(jo);
                        }
                    }
                    updateTotal(allPrice, allCount);
                    requestPromotion(arr.toString(), items);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (request == countRequest) {
            AppSession as = AppSession.getInstance();
            // optInt gives 0 when body is missing or not a number. The count is saved and the home
            // badge is told to refresh.
            as.saveShoppingCar(mContext, new ShoppingCar("", json.optInt("body")));
            sendHomeShopCarDot();
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int max) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The full-screen loading state is shown only while that view is still visible, that is,
        // before a cart load has succeeded.
        if (request == cartRequest) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.showLoading();
            }
        } else if (request == deleteRequest) {
            // The dialog is not shown on an activity that is finishing.
            if (!isFinishing()) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }
    }

    /**
     * 局部刷新
     */
    public void updateItemCount(int position, int count) {
        // position is an adapter position. The child index is counted from the first visible row,
        // so the row must be on screen. Example: first visible 10 and position 12 give child 2.
        int visiblePosition = pinnedListView.getFirstVisiblePosition();
        ShoppingCartAdapter.ItemHolder holder = (ShoppingCartAdapter.ItemHolder) pinnedListView.getChildAt(position - visiblePosition).getTag();
        if (holder != null) {
            holder.countText.setText(count + "");
        }
    }

    /**
     * Builds section names and sizes for the pinned headers. Each itemType 0 row opens a section
     * named by autoModelName. A section's size, which includes its header and every row with the
     * same sub id and year, is pushed when the next header appears and at the last row. Example:
     * [H(5,2019), P, P, H(7,2020), P] gives names [H1, H2] and sizes [3, 2].
     */
    private void refreshList() {
        if (StringUtils.isListEmpty(items)) {
            // An empty list only hides the content. Callers switch the empty layout themselves.
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            String nameType = "";
            int nameSubId = 0;
            int nameYear = 0;
            List<String> listName = new ArrayList<>();
            List<Integer> listPosition = new ArrayList<>();
            int itemSUM = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemType() == 0) {
                    nameType = items.get(i).getAutoModelName();
                    listName.add(nameType);
                    nameSubId = items.get(i).getAutoModelSubId();
                    nameYear = items.get(i).getYear();
                    if (i != 0) {
                        listPosition.add(itemSUM);
                    }
                    itemSUM = 0;
                }
                if (items.get(i).getAutoModelSubId() == nameSubId && items.get(i).getYear() == nameYear) {
                    itemSUM++;
                }
                if (i == items.size() - 1) {
                    listPosition.add(itemSUM);
                }
            }
            String[] nameIndex = new String[listName.size()];
            int[] NameStarIndex = new int[listPosition.size()];
            for (int i = 0; i < listName.size(); i++) {
                nameIndex[i] = listName.get(i);
            }
            for (int i = 0; i < listPosition.size(); i++) {
                NameStarIndex[i] = listPosition.get(i);
            }
            sectionIndexer = new SectionPositionIndexer(nameIndex, NameStarIndex, 0);
            checkAllView.setImageResource(allChecked ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);

            // A new adapter and pinned header view are created on every rebuild, rather than
            // reusing the old ones.
            cartAdapter = new ShoppingCartAdapter(this, items, layoutIds, sectionIndexer);
            pinnedListView.setAdapter(cartAdapter);
            pinnedListView.setPinnedHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.new_activity_shop_float_auto, pinnedListView, false));
        }
    }

    /**
     * Handles "ShoppingCart" broadcasts. After a login broadcast from a logged-in session it shows
     * the dialog and refreshes the cart through the application. Any other broadcast starts a pull
     * refresh, which reloads the cart, unless "result" is false. A missing "result" counts as
     * true.
     */
    private class CartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any dialog still showing is closed first on every broadcast.
            loadingDialog.dismiss();
            if (intent.getBooleanExtra("LoginBack", false)) {
                if (AppSession.getInstance().isLoggedIn) {
                    loadingDialog.show();
                    app.refreshShopingCarAndAutoModel(mContext);
                }
            } else {
                boolean result = intent.getBooleanExtra("result", true);
                if (result) {
                    pullToRefreshList.doPullRefreshing(true, 500L);
                }
            }
        }
    }
}
