/*
 * Lists the user's contact requests in three tabs: waiting, agreed and refused, which the server
 * knows as status 101, 102 and 103. Each tab tap goes through select. It marks the tab, empties
 * the shared records list, puts a fresh adapter with the tab's status over that list and posts one
 * request for page 1. The answer fills records and shows or hides the empty page. requestSeq
 * numbers the requests so that only the answer to the newest tap adds rows.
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
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ApplyForRecordAdapter;
import cn.renberel.app.databkbk.bean.ApplyForRecordBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请记录: the user's contact requests (apiUrls.questionsList) by state, one tab each: waiting
 * (101), agreed (102, with the person's card), refused (103).
 */
public class ApplyForRecordListActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvWait, mTvAlready, mTvReject;
    PullToRefreshRecyclerView mRecyclerviewApply;
    RelativeLayout mRlLoad;
    ImageView mIvTop;
    RelativeLayout mRlNoDataPage;

    private final List<ApplyForRecordBean.BodyBean> records = new ArrayList<>();
    /**
     * Raised by one on each select; each response callback keeps the value it was sent with and
     * compares it with this field.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_record_list);
        ButterKnife.bind(this);
        mRecyclerviewApply.setLayoutManager(new LinearLayoutManager(this));
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mLlBackBtn) {
                    finish();
                } else if (v == mIvTop) {
                    mRecyclerviewApply.scrollToPosition(0);
                } else {
                    select((TextView) v);
                }
            }
        };
        // One listener serves all five views; anything that is not back or the top arrow is one of
        // the three tabs, hence the TextView cast in the listener.
        for (View v : new View[]{mLlBackBtn, mIvTop, mTvWait, mTvAlready, mTvReject}) {
            v.setOnClickListener(clicks);
        }
        // Opening on the waiting tab also sends the first request.
        select(mTvWait);
    }

    private void select(TextView tab) {
        mTvWait.setSelected(tab == mTvWait);
        mTvAlready.setSelected(tab == mTvAlready);
        mTvReject.setSelected(tab == mTvReject);
        // Any view that is neither the agreed nor the refused tab maps to 101; e.g. mTvReject
        // gives 103.
        final int status = tab == mTvAlready ? 102 : tab == mTvReject ? 103 : 101;
        final int seq = ++requestSeq;
        // Clearing before the new adapter is set makes the old tab's rows vanish at once while the
        // request is in flight.
        records.clear();
        mRecyclerviewApply.setAdapter(new ApplyForRecordAdapter(records, this, status));
        mRlLoad.setVisibility(View.VISIBLE);
        int userId = (Integer) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        // The body is built by hand and always asks for pageNo 1, so each tab shows only the first
        // page.
        String json = "{\"userId\":" + userId + ",\"status\":" + status + ",\"pageNo\":1}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.questionsList, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                ApplyForRecordBean bean = new Gson().fromJson(s, ApplyForRecordBean.class);
                if (bean.getIsSuccess() != 1) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                // a late answer to an earlier request is dropped
                if (bean.getBody() != null && seq == requestSeq) {
                    records.addAll(bean.getBody());
                }
                // This also runs for a dropped late answer, refreshing the current adapter over
                // the list as it stands.
                mRecyclerviewApply.getAdapter().notifyDataSetChanged();
                mRlNoDataPage.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }

    private int currentStatus() {
        return mTvAlready.isSelected() ? 102 : mTvReject.isSelected() ? 103 : 101;
    }
}
