/*
 * Shows people the user may know and follows the ones chosen before moving on. onCreate puts an
 * adapter over the shared people list and fills that list once from mayKnowMembers; a failed or
 * unsuccessful answer leaves it empty. "Next" sends the follow request and opens the fourth page
 * without waiting for the answer. "Skip" ends the onboarding through
 * ConnectionLeadFourActivity.finishLead.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.GuideAttentionMultipleSelectAdapter;
import cn.renberel.app.databkbk.bean.GuideAttemtionBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The people onboarding's third page: people the user may know (apiUrls.mayKnowMembers), several of
 * them chosen with GuideAttentionMultipleSelectAdapter; "next" follows them.
 */
public class ConnectionLeadThreeActivity extends BaseActivity {
    RecyclerView mRecyclviewLead;
    TextView mTvPositionNumThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_three);
        ButterKnife.bind(this);
        mRecyclviewLead.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same people list, so addAll in the callback plus
        // notifyDataSetChanged is enough to show the results.
        adapter = new GuideAttentionMultipleSelectAdapter(people, this, true);
        mRecyclviewLead.setAdapter(adapter);
        NetworkApiUtils.postJson(AppUrls.apiUrls.mayKnowMembers, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GuideAttemtionBean bean = new Gson().fromJson(s, GuideAttemtionBean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    people.addAll(bean.getBody());
                    mRecyclviewLead.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private final List<GuideAttemtionBean.BodyBean> people = new ArrayList<>();
    private GuideAttentionMultipleSelectAdapter adapter;

    /** The people chosen are followed (apiUrls.attention), their ids comma separated. */
    private void follow() {
        List<String> ids = new ArrayList<>();
        for (GuideAttemtionBean.BodyBean person : people) {
            // Choices are matched by name, so two people who share a chosen name are both
            // followed.
            if (adapter.getSelectedNames().contains(person.getName())) {
                ids.add(String.valueOf(person.getId()));
            }
        }
        // With nobody chosen, no request is sent.
        if (ids.isEmpty()) {
            return;
        }
        JsonObject json = new JsonObject();
        // E.g. choosing people with ids 4 and 9 sends attentionIds "4,9".
        json.addProperty("attentionIds", TextUtils.join(",", ids));
        NetworkApiUtils.postJson(AppUrls.apiUrls.attention, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_skip_btn:
                ConnectionLeadFourActivity.finishLead(this);
                break;
            case R.id.ll_next_btn:
                // follow only queues the request; the next page opens at once and the answer is
                // not checked.
                follow();
                startActivity(new Intent(this, ConnectionLeadFourActivity.class));
                break;
        }
    }
}
