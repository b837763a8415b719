/*
 * Shows the signed-in user's point records. onCreate gives the RecyclerView an inline adapter over
 * the records list, wires the back, top and unlock buttons to onClick and calls loadRecords.
 * loadRecords posts the userId to apiUrls.userScoreList and stores each body entry as a raw
 * JSONObject. After a reply or a failure, the empty-state page is shown only when the list holds
 * nothing. The unlock button opens one of two connection screens, depending on a per-user
 * preference flag.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadStartActivity;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分明细: what the user did for or with points (apiUrls.userScoreList: title, score, createTimeStr);
 * with none yet, the button leads to the people to unlock.
 */
public class MyActionActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBack;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    ImageView mIvTop;
    LinearLayout mRlNoDataPage;
    LinearLayout mLlUnlockBtn;

    /**
     * Each entry is a raw record object; binding reads title, score and createTimeStr from it by
     * name, giving empty text or 0 for a missing field.
     */
    private final List<JSONObject> records = new ArrayList<JSONObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_action);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.action_title);
        mLlBack.setOnClickListener(this);
        mIvTop.setOnClickListener(this);
        mLlUnlockBtn.setOnClickListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // item views are looked up by id again on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_action, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                JSONObject record = records.get(position);
                // A positive score gets a leading plus and other scores keep their own sign: 5
                // shows "+5", -3 shows "-3" and 0 shows "0".
                int score = record.optInt("score");
                ((TextView) holder.itemView.findViewById(R.id.tv_action_title)).setText(record.optString("title"));
                ((TextView) holder.itemView.findViewById(R.id.tv_action_time)).setText(record.optString("createTimeStr"));
                ((TextView) holder.itemView.findViewById(R.id.tv_action_score)).setText(score > 0 ? "+" + score : String.valueOf(score));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        loadRecords();
    }

    private void loadRecords() {
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.userScoreList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                // The list is cleared before parsing, so a failed or malformed reply ends with
                // fewer or no records and, when empty, the no-data page.
                records.clear();
                try {
                    JSONObject json = new JSONObject(s);
                    // A failure flag only raises a toast here; the loop below checks the flag
                    // again and adds nothing.
                    if (json.optInt("isSuccess") != 1) {
                        showToast(json.optString("errorMsg"));
                    }
                    JSONArray body = json.optJSONArray("body");
                    for (int i = 0; json.optInt("isSuccess") == 1 && body != null && i < body.length(); i++) {
                        records.add(body.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    // A bad entry or an unparsable reply is only logged; records added before it
                    // stay and are shown.
                    e.printStackTrace();
                }
                // This runs whether parsing succeeded or not, so the list view and the no-data
                // page follow the records list in both cases.
                mRecyclerview.getAdapter().notifyDataSetChanged();
                mRlNoDataPage.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                // A transport failure keeps any records from an earlier load and shows the no-data
                // page only when there are none.
                mRlNoDataPage.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mIvTop) {
            mRecyclerview.scrollToPosition(0);
        } else if (v == mLlUnlockBtn) {
            // the people list, or its onboarding while the quick list is not set up (as UnLockAdapter)
            Boolean ornofast = (Boolean) PreferenceUtils.getPref(this, PreferenceUtils
                            .getPref(AppApplication.mContext, "antsoo_login_info", "username",
                                    "") + "antsoo_connection_fast"
                    , "fastOrno", false);
            // The flag is read from a preference file named by the stored username followed by
            // "antsoo_connection_fast", under the key "fastOrno" with default false. For example,
            // user "abc" reads the file "abcantsoo_connection_fast". true opens ConnectionActivity
            // and false opens ConnectionLeadStartActivity.
            startActivity(new Intent(this, ornofast ? ConnectionActivity.class : ConnectionLeadStartActivity.class));
        } else {
            // Any other view with this listener, here the back button, closes the screen.
            finish();
        }
    }
}
