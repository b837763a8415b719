/*
 * Lists the friends the user invited: the stored userId is posted to vipInviteInit, and the
 * reply's body array is passed straight to InviteAdapter, which reads each row's fields from the
 * JSON objects with no bean class. A failure reply shows the server's errorMsg; a reply that is
 * not valid JSON only prints its stack trace.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请有礼: the friends the user invited and the points each brought (/vip/vipInviteInit).
 */
public class RequestPolitenessActivity extends BaseActivity {
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_politeness);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int userId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        NetworkApiUtils.postJson(AppUrls.apiUrls.vipInviteInit, "{\"userId\":" + userId + "}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject reply = new JSONObject(s);
                    JSONArray body = reply.optJSONArray("body");
                    // optInt gives 0 when isSuccess is missing, and optJSONArray gives null when
                    // body is missing or not an array, so either case takes the failure branch.
                    if (reply.optInt("isSuccess") != 1 || body == null) {
                        ToastUtils.showShortToast(reply.optString("errorMsg"));
                        return;
                    }
                    mRecyclerView.setAdapter(new InviteAdapter(body));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    /** One row per invited friend: name, day, points. */
    static class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.Holder> {
        /**
         * Holds the reply's array as given; adapter positions index it directly, so row count and
         * order follow the server.
         */
        private final JSONArray items;

        InviteAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_politeness, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Each field is read with opt*, so a missing memberName or createTime shows as an
            // empty string and a missing score shows as "+0".
            JSONObject item = items.optJSONObject(position);
            holder.name.setText(item.optString("memberName"));
            holder.time.setText(item.optString("createTime"));
            holder.score.setText("+" + item.optInt("score"));
        }

        @Override
        public int getItemCount() {
            return items.length();
        }

        /**
         * Looks up the three text views once when a row is inflated, so binding only sets their
         * text.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView time;
            final TextView score;

            Holder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_invite_name);
                time = (TextView) itemView.findViewById(R.id.tv_invite_time);
                score = (TextView) itemView.findViewById(R.id.tv_invite_score);
            }
        }
    }
}
