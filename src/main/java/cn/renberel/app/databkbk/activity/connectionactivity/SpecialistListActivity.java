/*
 * Shows one page of experts. onCreate wires the back and scroll-to-top buttons, installs
 * SpecialistAdapter over an empty list, shows the loading view and posts page 1. The reply
 * replaces the list contents and notifies the adapter kept in a field. The loading view is hidden
 * first on both success and error.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.SpecialistAdapter;
import cn.renberel.app.databkbk.bean.SpecialistListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专家 list (apiUrls.expertList); a row opens the expert (D_SpecialistDetailsActivity).
 */
public class SpecialistListActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    PullToRefreshRecyclerView mRecyclerview;
    TextView mTvTitle;
    RelativeLayout mRlLoad;
    ImageView mIvTop;

    /**
     * Owned here and read by SpecialistAdapter; its contents are replaced in place and the list is
     * never reassigned.
     */
    private final List<SpecialistListBean.BodyBean> experts = new ArrayList<>();
    private SpecialistAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialist_list);
        ButterKnife.bind(this);
        mTvTitle.setText("专家");
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.scrollToPosition(0);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialistAdapter(experts, this);
        mRecyclerview.setAdapter(adapter);
        mRlLoad.setVisibility(View.VISIBLE);
        // Only pageNo 1 is requested, with no filter and no user id.
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertList, "{\"pageNo\":1}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                SpecialistListBean bean = new Gson().fromJson(s, SpecialistListBean.class);
                // On failure or a null body, the list stays empty and errorMsg is toasted.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                // Clear followed by addAll keeps the same list instance that the adapter holds.
                experts.clear();
                experts.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }
}
