/*
 * Shows one private-letter conversation and sends new letters in it. onCreate reads the logged-in
 * userId from preferences and otherUserId from the intent, and talkParams turns that pair into the
 * base of both the list request and the send request. After a letter is sent from the input line,
 * or DialogueActivity returns RESULT_OK, the whole conversation is fetched again and the list
 * scrolls to its end. Any other view routed to onClick closes the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.renberel.app.databkbk.adapter.PrivateLetterDetailAdapter;
import cn.renberel.app.databkbk.bean.PrivateLetterDetailBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 私信详情: the letters between the user and one person (extra otherUserId, title userName); the
 * input line sends a new letter and the talk is read again; "more" writes a longer one
 * (DialogueActivity).
 */
public class PrivateLetterDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBack;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlMore;
    TextView mTvTitle;
    EditText mEtDialogue;
    ImageView mIvPhoto;
    ImageView mIvPic;
    ImageView mIvCard;
    TextView mTvBtn;
    LinearLayout mLlBottom;
    RelativeLayout mRlLoad;

    private final List<PrivateLetterDetailBean.BodyBean> items = new ArrayList<PrivateLetterDetailBean.BodyBean>();
    private PrivateLetterDetailAdapter adapter;
    /**
     * Read once in onCreate, with 0 when nothing is stored, and passed to the adapter as well as
     * to every request.
     */
    private int userId;
    /**
     * Taken from the otherUserId extra, with 0 when the extra is missing.
     */
    private int otherUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter_detail);
        ButterKnife.bind(this);
        userId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        otherUserId = getIntent().getIntExtra("otherUserId", 0);
        String name = getIntent().getStringExtra("userName");
        // A missing userName extra shows an empty title.
        mTvTitle.setText(name == null ? "" : name);
        mTvBtn.setText(R.string.letter_send);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrivateLetterDetailAdapter(items, userId);
        mRecyclerview.setAdapter(adapter);
        mLlBack.setOnClickListener(this);
        mTvBtn.setOnClickListener(this);
        mRlMore.setOnClickListener(this);
        loadLetters();
    }

    /**
     * Builds a new map on each call, so the content added for a send does not carry into the next
     * list request.
     */
    private Map<String, Object> talkParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("otherUserId", otherUserId);
        return params;
    }

    private void loadLetters() {
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.twoUserPrivateMsgList, JsonUtil.toJson(talkParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                PrivateLetterDetailBean bean = JsonUtil.fromJson(s, PrivateLetterDetailBean.class);
                // An unparsable reply keeps the rows already shown.
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                items.clear();
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
                // Skipped when the list is empty, since the last index would then be -1; otherwise
                // the final row of the fetched list comes into view.
                if (!items.isEmpty()) mRecyclerview.scrollToPosition(items.size() - 1);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick, and a cancelled
        // dialogue screen triggers no reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadLetters();
        }
    }

    @Override
    public void onClick(View v) {
        // The extras this screen received, including otherUserId and userName, are copied to the
        // dialogue screen.
        if (v.getId() == R.id.rl_more) {
            // a longer letter on its own screen; the talk is read again once it is sent
            startActivityForResult(new Intent(this, DialogueActivity.class).putExtras(getIntent()), 1);
            return;
        }
        // Any view other than the send button and the more row closes the screen.
        if (v.getId() != R.id.tv_btn) {
            finish();
            return;
        }
        String content = mEtDialogue.getText().toString().trim();
        // The content is trimmed first, so input holding only spaces counts as empty and is not
        // sent.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.letter_empty));
            return;
        }
        // Carries the same userId and otherUserId as the list request, plus the letter text.
        Map<String, Object> params = talkParams();
        params.put("content", content);
        NetworkApiUtils.postJson(AppUrls.apiUrls.sendPrivateMsg, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                // The input is cleared only on success, so a rejected or failed send keeps the
                // typed text for another try.
                mEtDialogue.setText("");
                // The sent letter is not added to the list locally; it appears once the reloaded
                // list contains it.
                loadLetters();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                showToast(getString(R.string.network_error));
            }
        });
    }
}
