/*
 * Lists the products of one enterprise, fetched once when the screen opens. onCreate shows the
 * loading cover and posts the enterpriseId. ProductsCallback hides the cover and, when the reply
 * is good, gives the list an adapter over the returned products.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.MainProductAdapter;
import cn.renberel.app.databkbk.bean.MainProductBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主营产品: the products of one enterprise (enterpriseId) with their prices.
 */
public class D_MainProductActivity extends BaseActivity {
    LinearLayout mLlBack;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_main_product);
        ButterKnife.bind(this);
        // The back row only finishes the screen.
        mLlBack.setOnClickListener(new BackListener());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRlLoad.setVisibility(View.VISIBLE);
        // The id is concatenated into the JSON text and a missing extra sends 0; for example, 57
        // gives {"enterpriseId":57}.
        String json = "{\"enterpriseId\":" + getIntent().getIntExtra("enterpriseId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.productList, json, this).execute(new ProductsCallback());
    }

    class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * The list has no adapter until a good reply arrives, so every failure leaves it blank.
     */
    class ProductsCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            // Hidden before parsing, so the cover goes away whatever the reply holds.
            mRlLoad.setVisibility(View.GONE);
            MainProductBean bean = new Gson().fromJson(s, MainProductBean.class);
            // The body and its product list must both be present; otherwise only the server's
            // errorMsg is shown.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getProductList() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            mRecyclerview.setAdapter(new MainProductAdapter(D_MainProductActivity.this, bean.getBody().getProductList()));
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // A network failure also clears the cover, then shows the shared network-error toast.
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}
