/*
 * Manages the enterprise's product list. It loads the products on each resume, opens the editor
 * from a row, deletes a product through the list's delete action, and switches a sorting mode in
 * which row taps reorder the list until it is saved. products is shared with the adapter. The load
 * refills it, a successful delete removes from it through the adapter, and saveOrder reads its
 * current order. The sorting flag lives in the adapter, and setSorting keeps the arrows and the
 * bottom button label in step with it.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.MainProductBean;
import cn.renberel.app.databkbk.uimanger.ItemRemoveRecyclerView;
import cn.renberel.app.databkbk.uimanger.ManagerMainProductAdapter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 主营产品管理: the enterprise's products; a row opens its editor, a row swiped aside shows
 * delete, the bottom button adds one, and "排序" lets each tap move a product up until "完成"
 * saves the order.
 */
public class ManagerMainProductActivity extends BaseActivity implements ItemRemoveRecyclerView.OnItemClickListener, View.OnClickListener {
    LinearLayout mLlBack;
    TextView mTvTitle;
    RelativeLayout mRlEdit;
    RelativeLayout mRlLoad;
    RelativeLayout mRlArrows;
    ItemRemoveRecyclerView mRecyclerview;
    Button mBtNextstepBtn;

    /**
     * The same list the adapter displays and reorders. saveOrder reads its order as the order to
     * send.
     */
    private final List<MainProductBean.BodyBean.ProductListBean> products = new ArrayList<MainProductBean.BodyBean.ProductListBean>();
    private ManagerMainProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_main_product);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.my_main_product);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerMainProductAdapter(products);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setOnItemClickListener(this);
        mLlBack.setOnClickListener(this);
        mRlEdit.setOnClickListener(this);
        mBtNextstepBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows edits and additions made in the editor or release
        // screens. It also replaces any unsaved reordering.
        loadProducts();
    }

    private Map<String, Object> enterpriseParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Every request from this screen names the enterprise from the stored login preferences,
        // with 0 when none is stored.
        params.put("enterpriseId", PreferenceUtils.getPref(this, "antsoo_login_info", "enterpriseId", 0));
        return params;
    }

    private void loadProducts() {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.productList, JsonUtil.toJson(enterpriseParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                MainProductBean bean = JsonUtil.fromJson(s, MainProductBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                products.clear();
                // Both the body and its product list may be absent. Either case leaves the list
                // empty after a successful reply.
                if (bean.getBody() != null && bean.getBody().getProductList() != null) {
                    products.addAll(bean.getBody().getProductList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // In sorting mode a tap moves the row up inside the adapter instead of opening the editor,
        // and nothing is sent until the order is saved.
        if (adapter.isSorting()) {
            adapter.moveUp(position);
            return;
        }
        // The editor receives the product's fields as extras, so it can show them without fetching
        // the product again.
        MainProductBean.BodyBean.ProductListBean product = products.get(position);
        Intent intent = new Intent(this, EditMainProductActivity.class);
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("commodityName", product.getCommodityName());
        intent.putExtra("producer", product.getProducer());
        intent.putExtra("productSign", product.getProductSign());
        intent.putExtra("price", product.getPrice());
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(final int position) {
        Map<String, Object> params = enterpriseParams();
        // Captured by object rather than by position, because the list can be reloaded or
        // reordered while the delete request is in flight.
        final MainProductBean.BodyBean.ProductListBean product = products.get(position);
        params.put("productId", product.getProductId());
        NetworkApiUtils.postJson(AppUrls.apiUrls.deleteProduct, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MainProductBean bean = JsonUtil.fromJson(s, MainProductBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() == 1) {
                    // The product's index is looked up again after the reply, so the current row
                    // is removed even if an earlier one moved. When the product is no longer in
                    // the list, nothing is removed.
                    int current = products.indexOf(product);
                    if (current >= 0) {
                        adapter.remove(current);
                    }
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Changes three things together: the adapter's sorting flag, the visibility of the arrows
     * hint, and the bottom button label ("done" while sorting, "add" otherwise).
     */
    private void setSorting(boolean sorting) {
        adapter.setSorting(sorting);
        mRlArrows.setVisibility(sorting ? View.VISIBLE : View.GONE);
        mBtNextstepBtn.setText(sorting ? R.string.my_product_sort_done : R.string.my_product_add);
    }

    /** 产品排序: the ids in their new order. */
    private void saveOrder() {
        // The ids are collected in the list's current order. For example, products A(7), B(3),
        // C(9) after tapping C twice become C, A, B and send [9, 7, 3].
        List<Integer> ids = new ArrayList<Integer>();
        for (MainProductBean.BodyBean.ProductListBean product : products) {
            ids.add(product.getProductId());
        }
        Map<String, Object> params = enterpriseParams();
        params.put("productIds", ids);
        NetworkApiUtils.postJson(AppUrls.apiUrls.updateProductIndex, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MainProductBean bean = JsonUtil.fromJson(s, MainProductBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() == 1) {
                    // Sorting mode ends only when the server accepts the order. After a failure
                    // the user stays in sorting mode and can try again.
                    setSorting(false);
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The bottom button has two roles, and the sorting check must come before the plain button
        // case, or a tap while sorting would open the release screen instead of saving.
        if (v == mLlBack) {
            finish();
        } else if (v == mRlEdit) {
            // Toggling through mRlEdit discards nothing. Leaving sorting this way keeps the
            // reordered rows on screen without saving them, until the next reload.
            setSorting(!adapter.isSorting());
        } else if (v == mBtNextstepBtn && adapter.isSorting()) {
            saveOrder();
        } else if (v == mBtNextstepBtn) {
            startActivity(new Intent(this, ReleaseProductActivity.class));
        }
    }
}
