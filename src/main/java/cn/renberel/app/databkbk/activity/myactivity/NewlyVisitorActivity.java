/*
 * Loads the current user's recent visitors once, when the screen is created, and shows them with
 * the collection-list adapter, which sends row actions back to onItemAction. loadVisitors posts
 * the stored userId and refills the items list in place. It then shows or hides the loading and
 * no-data panels according to the list's size. A call tap on an unlocked member dials the number;
 * other call taps and row taps open the contact details page with the member and enterprise ids.
 * The top image scrolls the list back to its first row.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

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
 * 谁看过我: the people who recently looked at the user, as member rows of the collection list.
 */
public class NewlyVisitorActivity extends BaseActivity implements MyCollectionAdapter.ActionListener {
    PullToRefreshRecyclerView mPlrecyclerview;
    TextView mTvtilte;
    ImageView mImageTop;
    LinearLayout mLlMyBackBtn;
    RelativeLayout mRlNoDataPage;
    RelativeLayout mRlLoad;

    /**
     * Only loadVisitors fills this list. The adapter was given this same list object, so it is
     * cleared and refilled rather than replaced, and its size decides whether the no-data panel
     * shows.
     */
    private final List<MyCollectionBean.BodyBean> items = new ArrayList<MyCollectionBean.BodyBean>();
    private MyCollectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_visitor);
        ButterKnife.bind(this);
        mTvtilte.setText(R.string.my_visitor);
        mPlrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the adapter's listener, so row buttons arrive in onItemAction with the
        // action index, the row's bean and its position.
        adapter = new MyCollectionAdapter(this, items);
        adapter.setListener(this);
        mPlrecyclerview.setAdapter(adapter);
        mImageTop.setOnClickListener(new ScrollToTopListener(this));
        loadVisitors();
    }

    private void loadVisitors() {
        // The loading panel stays up until one of the two callbacks hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        // The only request field is the userId saved under antsoo_login_info, with 0 when nothing
        // is stored.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.recentVisitors, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                MyCollectionBean bean = JsonUtil.fromJson(s, MyCollectionBean.class);
                // A reply that parses but reports isSuccess other than 1 shows its error message.
                // It then falls through, so the list is emptied and the no-data panel appears.
                if (bean != null && bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                }
                // Clearing before the check means a failed or unparsable reply leaves an empty
                // list rather than stale rows; for example, a null bean gives zero items and the
                // no-data panel.
                items.clear();
                if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    items.addAll(bean.getBody());
                }
                adapter.notifyDataSetChanged();
                mRlNoDataPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                // The list is left as it was. Because this screen loads only once, the list is
                // normally still empty here, so the no-data panel is shown.
                mRlNoDataPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** 4 call or unlock, 6 the row: an unlocked number is dialled, else the visitor's page opens. */
    @Override
    public void onItemAction(int index, MyCollectionBean.BodyBean bodyBean, int position) {
        MyCollectionBean.BodyBean.MemberBean member = bodyBean.getMember();
        // Rows without a member bean ignore every action.
        if (member == null) return;
        // Dialling needs all three of action 4, isUnlocked equal to 1 and a non-null phone number.
        // Action 4 on a locked member, e.g. isUnlocked 0, falls to the next branch and opens the
        // details page instead; any index other than 4 or 6 does nothing.
        if (index == 4 && member.getIsUnlocked() == 1 && member.getPhoneNo() != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getPhoneNo())));
        } else if (index == 4 || index == 6) {
            Intent intent = new Intent(this, D_ContactDetailsActivity.class);
            intent.putExtra("memberId", member.getId());
            intent.putExtra("enterpriseId", member.getEnterpriseId());
            intent.putExtra("title", "联系人");
            startActivity(intent);
        }
    }

    @Override
    public void onEnterpriseAction(int index, MyCollectionBean.BodyBean.EnterpriseBean enterpriseBean) {
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Static, so it reaches the activity, and from there its list view, only through the field
     * passed to the constructor.
     */
    static class ScrollToTopListener implements View.OnClickListener {
        final NewlyVisitorActivity activity;

        ScrollToTopListener(NewlyVisitorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The trace engine's enter and exit calls must bracket the scroll so it is recorded as one
            // click event.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            this.activity.mPlrecyclerview.scrollToPosition(0);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
