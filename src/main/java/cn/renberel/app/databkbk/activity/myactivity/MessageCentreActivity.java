/*
 * Lists the signed-in user's message groups below two fixed rows. onCreate wires the back button
 * and the private-letter and comment rows to onClick, then calls loadGroups, which posts the
 * userId to apiUrls.msgTypeGroupList. On success, addGroup turns each entry of the body array into
 * one tappable TextView and maps its msgType to the screen the row opens. onClick sends the two
 * fixed rows to their screens, and any other clicked view, such as the back button, closes the
 * activity.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息中心 (databank://MyMessage, the letter button of the "me" tab): private letters, and one row
 * per message group the server lists (apiUrls.msgTypeGroupList: msgType 1 event reminders,
 * 2 enterprise recommendations, 3 price and hot-topic pushes) with its unread count.
 */
public class MessageCentreActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    RelativeLayout mRlMessageCentrePrivateletter;
    LinearLayout mLlRootContent;
    ImageView mIvIcon;
    ImageView mIvIndex;
    RelativeLayout mRlLoad;
    RelativeLayout mRlMessageCentreComment;
    ImageView mIvIconComment;
    ImageView mIvIndexComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_centre);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.message_centre_title);
        mLlBackBtn.setOnClickListener(this);
        mRlMessageCentrePrivateletter.setOnClickListener(this);
        mRlMessageCentreComment.setOnClickListener(this);
        loadGroups();
    }

    private void loadGroups() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.msgTypeGroupList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    // optJSONArray gives null when "body" is missing or is not an array, and the
                    // loop condition turns that into zero rows. A reply that is not a JSON object
                    // throws before the old rows are removed, so it is only logged and those rows
                    // stay.
                    JSONArray groups = new JSONObject(s).optJSONArray("body");
                    // Old rows are removed before adding, so a repeated load does not append a
                    // second copy of every group.
                    mLlRootContent.removeAllViews();
                    for (int i = 0; groups != null && i < groups.length(); i++) {
                        // An entry that is not an object throws here; the rows already added stay
                        // and the remaining entries are skipped.
                        addGroup(groups.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the loading view is hidden; the list area keeps whatever rows it
                // had.
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    private void addGroup(JSONObject group) {
        final Class<?> screen;
        // optInt gives 0 when msgType is missing, so such a group, like any type other than 1 to
        // 3, falls to the default branch and gets no row. For example, msgType 2 gives a row that
        // opens FirmRecommendActivity.
        switch (group.optInt("msgType")) {
            case 1:
                screen = ActivityRemindActivity.class;
                break;
            case 2:
                screen = FirmRecommendActivity.class;
                break;
            case 3:
                screen = PriceAndHotRecommendActivity.class;
                break;
            default:
                return;
        }
        TextView row = new TextView(this);
        row.setPadding(30, 30, 30, 30);
        // The row text is the message_group_row format filled with typeName and unReadCount;
        // missing fields give an empty name and a count of 0.
        row.setText(getString(R.string.message_group_row, group.optString("typeName"), group.optInt("unReadCount")));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is final, so each row's listener keeps the class chosen for its own
                // group.
                startActivity(new Intent(MessageCentreActivity.this, screen));
            }
        });
        mLlRootContent.addView(row);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message_centre_privateletter:
                startActivity(new Intent(this, PrivateLetterActivity.class));
                break;
            case R.id.rl_message_centre_comment:
                startActivity(new Intent(this, MessageCentreCommentActivity.class));
                break;
            // Any other view with this listener, here the back button, closes the screen.
            default:
                finish();
                break;
        }
    }
}
