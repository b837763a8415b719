/*
 * Fetches one enrolment by the "enrollId" extra and fills the screen from the reply's "body"
 * object, read with org.json rather than a bean. That object is kept in detail so a tap on the
 * event row can open ActivityDetailActivity with its id, name and image address. The back row and
 * the bottom button both just close the screen.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.adapter.OrderDetailAdapter;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 报名详情: one enrolment (extra "enrollId", /factoryActivityEnroll/enrollDetail): its state, number,
 * time, the event (a tap opens it), the form's values and photos (OrderDetailAdapter).
 */
public class OrderDetailsActivity extends BaseActivity {
    LinearLayout mLlBack;
    ImageView mIvLineitemIcon;
    TextView mTvLineitemState;
    TextView mTvLineitemContent;
    TextView mTvOrdernumber;
    TextView mTvCreatetime;
    TextView mTvSessionTitle;
    TextView mTvSessionContent;
    RelativeLayout mRlSession;
    TextView mTvName1;
    TextView mDetaileTitleEditName1;
    RelativeLayout mRlManagerNameBtn1;
    TextView mTvName2;
    TextView mDetaileTitleEditName2;
    RelativeLayout mRlManagerNameBtn2;
    TextView mTvName3;
    TextView mDetaileTitleEditName3;
    RelativeLayout mRlManagerNameBtn3;
    TextView mTvName4;
    TextView mDetaileTitleEditName4;
    RelativeLayout mRlManagerNameBtn4;
    TextView mTvName5;
    TextView mDetaileTitleEditName5;
    RelativeLayout mRlManagerNameBtn5;
    Button mBtNextstepBtn;
    RelativeLayout mRlLoad;
    TextView mTextView4;
    RecyclerView mRecyclerview;
    TextView mTvName6;
    TextView mDetaileTitleEditName6;
    RelativeLayout mRlManagerNameBtn6;
    LinearLayout mLlBottomRoot;

    /**
     * Set from the reply's body; while it is null the event row tap does nothing.
     */
    private JSONObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Four columns for the enrolment photos.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mRlLoad.setVisibility(View.VISIBLE);
        // JSONObject.quote wraps and escapes the id so it is sent as a JSON string, e.g. 42 gives
        // {"enrollId":"42"}.
        String json = "{\"enrollId\":" + JSONObject.quote(getIntent().getStringExtra("enrollId")) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.enrollDetail, json, this).execute(new DetailCallback());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            // The bottom button has no action of its own; it closes the screen like back.
            case R.id.bt_nextstep_btn:
                finish();
                break;
            case R.id.rl_session:
                if (detail != null) {
                    Intent intent = new Intent(this, ActivityDetailActivity.class);
                    // optString returns a default for a missing key instead of throwing, so the
                    // event screen opens even from a partial reply.
                    intent.putExtra("entityId", detail.optString("activityId"));
                    intent.putExtra("Title", detail.optString("activityName"));
                    intent.putExtra("activityBackgroudUrl", detail.optString("activityUrl"));
                    startActivity(intent);
                }
                break;
        }
    }

    class DetailCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            try {
                JSONObject reply = new JSONObject(s);
                detail = reply.optJSONObject("body");
                // A flag other than 1, or a missing body, shows the reply's errorMsg and leaves
                // every field as laid out.
                if (reply.optInt("isSuccess") != 1 || detail == null) {
                    ToastUtils.showShortToast(reply.optString("errorMsg"));
                    return;
                }
                // The success icon is set for every successful reply, whatever text "state"
                // carries.
                mIvLineitemIcon.setImageResource(R.drawable.apply_success);
                mTvLineitemState.setText(detail.optString("state"));
                mTvLineitemContent.setText(detail.optString("stateContent"));
                // The enrolment number and time are formatted into string resources rather than
                // shown bare.
                mTvOrdernumber.setText(getString(R.string.apply_order_number, detail.optString("enrollNo")));
                mTvCreatetime.setText(getString(R.string.apply_create_time, detail.optString("createTime")));
                mTvSessionTitle.setText(detail.optString("activityName"));
                mTvSessionContent.setText(detail.optString("activityTime"));
                // The six form rows take, in order, solution, advantage, name, phone, company and
                // remark.
                mDetaileTitleEditName1.setText(detail.optString("solution"));
                mDetaileTitleEditName2.setText(detail.optString("advantage"));
                mDetaileTitleEditName3.setText(detail.optString("name"));
                mDetaileTitleEditName4.setText(detail.optString("phone"));
                mDetaileTitleEditName5.setText(detail.optString("company"));
                mDetaileTitleEditName6.setText(detail.optString("remark"));
                List<String> images = new ArrayList<String>();
                JSONArray array = detail.optJSONArray("images");
                // A missing "images" array gives an empty grid; the null check sits in the loop
                // condition.
                for (int i = 0; array != null && i < array.length(); i++) {
                    // If getString throws, the catch below skips the adapter, while the text
                    // fields above stay filled.
                    images.add(array.getString(i));
                }
                mRecyclerview.setAdapter(new OrderDetailAdapter(images, OrderDetailsActivity.this));
            } catch (JSONException e) {
                // A parse failure leaves the overlay hidden and the screen filled only as far as
                // the parse got.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The overlay hides on failure too; detail stays null, so the event row does nothing.
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}
