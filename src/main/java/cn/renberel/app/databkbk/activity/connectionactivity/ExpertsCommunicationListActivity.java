/*
 * Shows two lists on one screen, switched by two header tabs: the user's questions, filtered by a
 * state tab, and the user's offline meeting requests. onCreate wires one shared click listener,
 * selects the question part and the waiting state, and starts both loads. Each press of a state
 * tab clears the question list, installs a fresh adapter for that status and posts a new request.
 * Both lists are fields that the adapters hold by reference, so each reply refills them in place
 * and then notifies. The question load compares its status with the tab selected when the reply
 * arrives, so a late reply for an earlier tab is dropped.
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
import cn.renberel.app.databkbk.adapter.OfflineCommunicationListAdapter;
import cn.renberel.app.databkbk.adapter.TechnologyAdapter;
import cn.renberel.app.databkbk.bean.SpecialistListBean;
import cn.renberel.app.databkbk.bean.TechnologyAdvisoryBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专家沟通: the user's technical questions (apiUrls.expertUserOrders) by state — waiting (101),
 * answered (102: the expert's card, a review), refused (103) — and the offline meeting requests
 * (apiUrls.expertItalk).
 */
public class ExpertsCommunicationListActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTechnology;
    RelativeLayout mRlTechnologyRoot;
    TextView mTvOffline;
    RelativeLayout mRlOfflineRoot;
    PullToRefreshRecyclerView mRecyclerviewOffline;
    RelativeLayout mRlLoad;
    RelativeLayout mRlBottomOfflineRoot;
    TextView mTvWait, mTvAlready, mTvReject;
    PullToRefreshRecyclerView mRecyclerviewTechnology;
    RelativeLayout mRlLoad2;
    LinearLayout mLlBottomTechnologyRoot;
    ImageView mIvTop;
    View mVTechnologyLine, mVOfflineLine;

    /**
     * Backing list for the question adapter. Each selectState call builds a new adapter over this
     * same instance, so the list is cleared and refilled, never reassigned.
     */
    private final List<TechnologyAdvisoryBean.BodyBean> questions = new ArrayList<>();
    /**
     * Backing list for the offline adapter, which is set once in onCreate; only loadTalks changes
     * it.
     */
    private final List<SpecialistListBean.BodyBean> talks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experts_communication_list);
        ButterKnife.bind(this);
        mRecyclerviewTechnology.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewOffline.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewOffline.setAdapter(new OfflineCommunicationListAdapter(talks, this));
        // A single listener serves all seven views registered below. The else branch casts to
        // TextView, which holds because the only views left after the first three branches are the
        // three state tabs.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mLlBackBtn) {
                    finish();
                } else if (v == mIvTop) {
                    // Both lists are scrolled because either part may be the one showing.
                    mRecyclerviewTechnology.scrollToPosition(0);
                    mRecyclerviewOffline.scrollToPosition(0);
                } else if (v == mRlTechnologyRoot || v == mRlOfflineRoot) {
                    showPart(v == mRlTechnologyRoot);
                } else {
                    selectState((TextView) v);
                }
            }
        };
        for (View v : new View[]{mLlBackBtn, mIvTop, mRlTechnologyRoot, mRlOfflineRoot, mTvWait, mTvAlready, mTvReject}) {
            v.setOnClickListener(clicks);
        }
        // The question part and the waiting tab are set before loading, so the first question
        // request is for status 101 and its reply passes the tab check.
        showPart(true);
        selectState(mTvWait);
        loadTalks();
    }

    private void showPart(boolean technology) {
        mTvTechnology.setSelected(technology);
        mTvOffline.setSelected(!technology);
        // INVISIBLE keeps each underline's space in the layout, while the bottom parts use GONE so
        // the hidden list takes no room.
        mVTechnologyLine.setVisibility(technology ? View.VISIBLE : View.INVISIBLE);
        mVOfflineLine.setVisibility(technology ? View.INVISIBLE : View.VISIBLE);
        mLlBottomTechnologyRoot.setVisibility(technology ? View.VISIBLE : View.GONE);
        mRlBottomOfflineRoot.setVisibility(technology ? View.GONE : View.VISIBLE);
    }

    private int userId() {
        // Reads the stored login id, defaulting to 0 when none is stored; the cast expects the
        // pref to come back as an Integer.
        return (Integer) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
    }

    private void selectState(TextView tab) {
        mTvWait.setSelected(tab == mTvWait);
        mTvAlready.setSelected(tab == mTvAlready);
        mTvReject.setSelected(tab == mTvReject);
        // Maps the pressed tab to the server status: the already tab gives 102, the reject tab
        // gives 103, and anything else (the wait tab) gives 101.
        final int status = tab == mTvAlready ? 102 : tab == mTvReject ? 103 : 101;
        // Clearing before the request makes the previous state's rows disappear while mRlLoad2 is
        // shown.
        questions.clear();
        mRecyclerviewTechnology.setAdapter(new TechnologyAdapter(questions, this, status));
        mRlLoad2.setVisibility(View.VISIBLE);
        // Only page 1 is requested, and the body is built by concatenation; for example, userId 7
        // with status 102 gives {"userId":7,"status":102,"pageNo":1}.
        String json = "{\"userId\":" + userId() + ",\"status\":" + status + ",\"pageNo\":1}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertUserOrders, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad2.setVisibility(View.GONE);
                TechnologyAdvisoryBean bean = new Gson().fromJson(s, TechnologyAdvisoryBean.class);
                // On failure the list stays empty, because it was cleared before the request went
                // out.
                if (bean.getIsSuccess() != 1) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                // Recomputes the status from whichever tab is selected now. If the user switched
                // tabs while this request was in flight, the two statuses differ and these rows
                // are skipped, leaving the newer request to fill the list.
                int shown = mTvAlready.isSelected() ? 102 : mTvReject.isSelected() ? 103 : 101;
                if (bean.getBody() != null && status == shown) {
                    questions.clear();
                    questions.addAll(bean.getBody());
                }
                // Notifies the current adapter, which wraps the same list even after a newer
                // selectState.
                mRecyclerviewTechnology.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad2.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }

    private void loadTalks() {
        mRlLoad.setVisibility(View.VISIBLE);
        // Runs once, from onCreate, for page 1 only.
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertItalk, "{\"userId\":" + userId() + ",\"pageNo\":1}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                SpecialistListBean bean = new Gson().fromJson(s, SpecialistListBean.class);
                // A null body is handled like a failure: errorMsg is toasted and the list keeps
                // its previous rows.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                talks.clear();
                talks.addAll(bean.getBody());
                mRecyclerviewOffline.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }
}
