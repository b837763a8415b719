package cn.renberel.app.databkbk.activity.connectionactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.AmbitusConnectionAdapter;
import cn.renberel.app.databkbk.adapter.ConnectSortAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;
import cn.renberel.app.databkbk.bean.connectionbean.MemberOrderRuleBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉 list (/member/filterMembers): one page of people at a time ("换页" shows the next), sorted by
 * the rule picked in the sort popup (/dict/memberOrderRule).
 */
public class ConnectionActivity extends BaseActivity {
    ImageView mImSerchBtn;
    TextView mTvNum, mTvTextCont, mTvTextContPoint, mTvTextContPlaace;
    RelativeLayout mRlOne, mRlTwo, mRlThree;
    TextView mTvNumCont;
    PullToRefreshRecyclerView mRecyclerviewConnection;
    RelativeLayout mRlloading;
    ImageView mIvnextpage;
    LinearLayout mLlItemeTwo;
    LinearLayout llTitle;
    TextView mTvzhinengpaixu, mTvTitlepaixi;
    TextView mImageViewone, mImageViewtwo, mImageViewthree;
    ImageView mIvTop;

    private final List<FilterMembersBean.BodyBean> members = new ArrayList<>();
    private final List<MemberOrderRuleBean.BodyBean> rules = new ArrayList<>();
    private AmbitusConnectionAdapter adapter;
    private ConnectSortAdapter sortAdapter;
    private PopupWindow sortPopup;
    private int pageNo = 1;
    private int orderRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        ButterKnife.bind(this);
        mRecyclerviewConnection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AmbitusConnectionAdapter(this, members);
        mRecyclerviewConnection.setAdapter(adapter);
        sortAdapter = new ConnectSortAdapter(rules);
        sortAdapter.setSelectListener(new ConnectSortAdapter.OnSortSelectListener() {
            @Override
            public void onSortSelected(MemberOrderRuleBean.BodyBean bean) {
                sortPopup.dismiss();
                mTvzhinengpaixu.setText(bean.getName());
                orderRule = bean.getId();
                pageNo = 1;
                loadMembers();
            }
        });
        loadRules();
        loadMembers();
    }

    private void loadRules() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberOrderRule, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MemberOrderRuleBean bean = new Gson().fromJson(s, MemberOrderRuleBean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    rules.clear();
                    rules.addAll(bean.getBody());
                    sortAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void loadMembers() {
        mRlloading.setVisibility(View.VISIBLE);
        JsonObject json = new JsonObject();
        json.addProperty("pageNo", pageNo);
        json.addProperty("orderRule", orderRule);
        NetworkApiUtils.postJson(AppUrls.apiUrls.filterMembers, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                FilterMembersBean bean = new Gson().fromJson(s, FilterMembersBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                members.clear();
                members.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
                mRecyclerviewConnection.scrollToPosition(0);
                mTvNum.setText(String.valueOf(members.size()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlloading.setVisibility(View.GONE);
            }
        });
    }

    private void showSortPopup(View anchor) {
        if (sortPopup == null) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(sortAdapter);
            sortPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopup.setBackgroundDrawable(new ColorDrawable());
        }
        sortPopup.showAsDropDown(anchor);
    }

    /**
     * Back, next page and sort. The search (person search screen), the filter screen
     * (ConnectionSizerActivity) and the three quick filters are not in the build yet.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.rl_haunye_btn:
                pageNo++;
                loadMembers();
                break;
            case R.id.ll_paixu_btn:
                showSortPopup(view);
                break;
        }
    }
}
