/*
 * Loads the members who viewed one enterprise and lists them. onCreate shows the loading overlay
 * and posts the enterprise id to the views endpoint. VisitorsCallback hides the overlay in both
 * outcomes. On success it parses the reply with Gson and sets a FirmBrowseAdapter over the body,
 * otherwise it shows the server's error or the network error toast.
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
import cn.renberel.app.databkbk.adapter.FirmBrowseAdapter;
import cn.renberel.app.databkbk.bean.BrowseNumBerBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 浏览者: the members who viewed one enterprise (enterpriseId); a row opens the person.
 */
public class BrowseNumberActivity extends BaseActivity {
    LinearLayout mLlBack;
    PullToRefreshRecyclerView mRecyclerviewBrowse;
    RelativeLayout mRlLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_number);
        ButterKnife.bind(this);
        mLlBack.setOnClickListener(new BackListener());
        mRecyclerviewBrowse.setLayoutManager(new LinearLayoutManager(this));
        // The overlay stays up until one of VisitorsCallback's two methods hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        // The id goes in unquoted as a number. A missing extra sends {"enterpriseId":0}.
        String json = "{\"enterpriseId\":" + getIntent().getIntExtra("enterpriseId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseViews, json, this).execute(new VisitorsCallback());
    }

    class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class VisitorsCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            BrowseNumBerBean bean = new Gson().fromJson(s, BrowseNumBerBean.class);
            // The list is shown only when isSuccess is 1 and a body is present. Otherwise errorMsg
            // is shown and the list stays empty.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // Each successful reply sets a new adapter, replacing any list shown before.
            mRecyclerviewBrowse.setAdapter(new FirmBrowseAdapter(bean.getBody(), BrowseNumberActivity.this));
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}
