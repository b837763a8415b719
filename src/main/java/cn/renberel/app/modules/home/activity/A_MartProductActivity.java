/*
 * Requests a product list using the category, shop, project, parts and region given in the intent
 * extras, together with the current car model, and shows the items parsed through HomeData. The
 * "isFromSelMaintains" flag decides two things: the adapter's row mode, and what a tap does. A tap
 * either returns the row as the activity result or opens the product by a databank link. The items
 * list is owned here and shared with the adapter, and every response refills it in place.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.model.HomeData;
import cn.renberel.app.modules.home.adapter.ProductItemAdapter;
import cn.renberel.app.modules.home.model.ItemEntity;

/**
 * The products of a category (from the mart's categories) or of a shop (AppHelper.openMartProducts);
 * a row opens the product (databank://ItemDetail). From self-maintenance ("isFromSelMaintains", the
 * project's "partIds"), a row is the replacement chosen: it goes back as "itemEntity".
 */
public class A_MartProductActivity extends BaseActivity implements TunnelListener {
    private A_LoadingView loadingView;
    private ListView listView;
    private final List<ItemEntity> items = new ArrayList<>();
    private ProductItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_mart_product);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        listView = (ListView) findViewById(R.id.lv_products);
        // Read once and made final so that the click listener can capture it. The same flag is
        // passed to the adapter, so the rows and the tap behave alike.
        final boolean selecting = getIntent().getBooleanExtra("isFromSelMaintains", false);
        adapter = new ProductItemAdapter(this, items, R.layout.a_activity_mart_product_item, selecting);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selecting) {
                    // The whole ItemEntity goes back as "itemEntity". A_SelfProductsActivity reads
                    // it with getSerializableExtra and maps its fields into its own row.
                    setResult(RESULT_OK, new Intent().putExtra("itemEntity", items.get(position)));
                    finish();
                    return;
                }
                // HomeData keeps a listed product's id under categoryId
                startActivity("databank://ItemDetail?itemId=" + items.get(position).getCategoryId());
            }
        });
        loadProducts();
    }

    private void loadProducts() {
        // Missing int extras are sent as "0" and missing strings as "". partIds is joined with
        // commas, so [3, 7] is sent as "3,7", and it is "" when the extra is absent.
        TunnelRequest request = RequestBuilder.build(this, AppUrls.itemList,
                "categoryId", String.valueOf(getIntent().getIntExtra("categoryId", 0)),
                "shopId", String.valueOf(getIntent().getIntExtra("shopId", 0)),
                "projectId", String.valueOf(getIntent().getIntExtra("projectId", 0)),
                "partIds", getIntent().hasExtra("partIds") ? TextUtils.join(",", getIntent().getIntegerArrayListExtra("partIds")) : "",
                "province", StringUtils.defaultIfEmpty(getIntent().getStringExtra("province"), ""),
                "city", StringUtils.defaultIfEmpty(getIntent().getStringExtra("city"), ""),
                "district", StringUtils.defaultIfEmpty(getIntent().getStringExtra("district"), ""),
                "autoModelStr", AppSession.getInstance().getCurrentAutoModel(this).getRequestModel().toJsonString());
        // The same extras are read again on each retry, so a retry always repeats the identical
        // query.
        mapiService().exec(request, this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // Only the "body" object of the response is passed to HomeData.parse.
        HomeData data = HomeData.parse(((JSONObject) result.getResult()).optJSONObject("body"));
        items.clear();
        // A null item list is treated as no items.
        if (data.getItemList() != null) {
            items.addAll(data.getItemList());
        }
        adapter.notifyDataSetChanged();
        // An empty result shows the message with no retry listener, and the list stays hidden.
        if (items.isEmpty()) {
            loadingView.showMessage("暂时没有相关商品", null);
            return;
        }
        loadingView.setVisibility(View.GONE);
        // The list is shown only when it has rows, in step with hiding the loading view.
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProducts();
            }
        });
    }
}
