/*
 * Lists pushed-person records by reusing the collection screen's layout and adapter. onCreate
 * wires a MyCollectionAdapter to the items list and posts the stored userId and the intent's
 * "type" to appUserPushRecordList. A successful response replaces the list contents in place and
 * notifies the adapter. The adapter's callbacks come back to onItemAction, which opens the contact
 * details page for the row's member, and enterprise actions do nothing.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.adapter.MyCollectionAdapter;
import cn.renberel.app.databkbk.bean.mybean.MyCollectionBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉推荐 (ActivityRouter's antsoo://connection link): the people pushed to the user
 * (apiUrls.appUserPushRecordList of the extra "type"), as the collection list's member rows.
 */
public class ConnectionRecommendActivity extends BaseActivity implements MyCollectionAdapter.ActionListener {
    TextView mTvTitile;
    PullToRefreshRecyclerView mPlrecyclerviewCollection;
    RelativeLayout mRlloading2;

    /**
     * This list is handed to the adapter once and mutated in place; replacing the field with a new
     * list would disconnect the adapter from the data.
     */
    private final List<MyCollectionBean.BodyBean> items = new ArrayList<MyCollectionBean.BodyBean>();
    private MyCollectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // The layout is shared with the collection screen, so the title is overwritten here.
        mTvTitile.setText(R.string.connection_recommend_title);
        mPlrecyclerviewCollection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter(this, items);
        adapter.setListener(this);
        mPlrecyclerviewCollection.setAdapter(adapter);

        mRlloading2.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        // When the caller passes no "type", 0 is sent.
        params.put("type", getIntent().getIntExtra("type", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.appUserPushRecordList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading2.setVisibility(View.GONE);
                // If the response can't be parsed, this yields null and the callback returns
                // silently with the overlay already hidden.
                MyCollectionBean bean = JsonUtil.fromJson(s, MyCollectionBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                // Clearing first makes each response replace the list instead of appending to it.
                items.clear();
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error the list keeps whatever it had and no message is shown.
                mRlloading2.setVisibility(View.GONE);
            }
        });
    }

    /** 4 call or unlock, 6 the row: the person's page, where the number is unlocked or dialled. */
    @Override
    public void onItemAction(int index, MyCollectionBean.BodyBean bodyBean, int position) {
        MyCollectionBean.BodyBean.MemberBean member = bodyBean.getMember();
        // Rows without a member are ignored, as is any action index other than 4 or 6.
        if (member == null || (index != 4 && index != 6)) return;
        Intent intent = new Intent(this, D_ContactDetailsActivity.class);
        // Only the member and enterprise ids travel to the details page, with a fixed "联系人" title.
        intent.putExtra("memberId", member.getId());
        intent.putExtra("enterpriseId", member.getEnterpriseId());
        intent.putExtra("title", "联系人");
        startActivity(intent);
    }

    @Override
    public void onEnterpriseAction(int index, MyCollectionBean.BodyBean.EnterpriseBean enterpriseBean) {
    }

    /**
     * Closes the screen without checking which view was clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
