/*
 * Shows one comment as the head row of a list with its replies beneath it, and posts a new reply
 * to that comment. onCreate builds the head row from intent extras and then calls loadReplies,
 * which replaces every row after the first with the server's replies. sendReply posts the typed
 * text and, on success, calls loadReplies again so the new reply appears. The items list is shared
 * by the adapter and both network callbacks, and its first element is always the head comment.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.TopicCommentAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopicCommentBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 评论详情：the comment (extras "NAME", "ENTNAME", "CONT", "commentId", "topicId") with its replies
 * (/comment/replys), and a reply typed in the input (/comment/add).
 */
public class CommentDetailPagesActivity extends BaseActivity {
    PullToRefreshRecyclerView mRecyclerViewTopiceChoice;
    RelativeLayout mRlLoad;
    TextView mTvEdtName;
    RelativeLayout mRlComment;
    LinearLayout mLinNext;
    EditText mEditText;
    TextView mCommentSend;

    /**
     * Read from extras with 0 as the default when absent; commentId keys the replies request, and
     * both ids go into a posted reply.
     */
    private int topicId;
    private int commentId;
    /**
     * Rows backing the adapter: index 0 holds the head comment and the rest are replies, so any
     * code that edits this list must leave index 0 in place.
     */
    private final List<TopicCommentBean.BodyBean> items = new ArrayList<>();
    private TopicCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail_pages);
        ButterKnife.bind(this);
        topicId = getIntent().getIntExtra("topicId", 0);
        commentId = getIntent().getIntExtra("commentId", 0);
        mTvEdtName.setText(getString(R.string.topic_reply_to, getIntent().getStringExtra("NAME")));
        // the comment itself heads the list
        JsonObject head = new JsonObject();
        // The head row is built as JSON and mapped onto BodyBean by Gson, so these property names
        // must match that bean's serialized names; an absent string extra is added as a JSON null.
        head.addProperty("commentId", commentId);
        head.addProperty("headImg", getIntent().getStringExtra("ROUN"));
        head.addProperty("userName", getIntent().getStringExtra("NAME"));
        head.addProperty("title", getIntent().getStringExtra("TITLE"));
        head.addProperty("enterpriseName", getIntent().getStringExtra("ENTNAME"));
        head.addProperty("content", getIntent().getStringExtra("CONT"));
        head.addProperty("bestFlag", getIntent().getIntExtra("bestFlag", 0));
        items.add(new Gson().fromJson(head, TopicCommentBean.BodyBean.class));
        // Passes null for the click listener, unlike the topic screen, which opens a comment's
        // replies on a click.
        adapter = new TopicCommentAdapter(items, null);
        mRecyclerViewTopiceChoice.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewTopiceChoice.setAdapter(adapter);
        loadReplies();
    }

    /**
     * Fetches the replies of commentId and shows them after the head row, with the loading overlay
     * visible until either callback runs.
     */
    private void loadReplies() {
        JsonObject json = new JsonObject();
        json.addProperty("commentId", commentId);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.commentReplys, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                TopicCommentBean bean = new Gson().fromJson(s, TopicCommentBean.class);
                // A parse failure, an isSuccess other than 1 or a missing body returns before the
                // list is touched, so the rows already shown stay.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null) return;
                // Drops every row after the head and then appends the fresh replies. For example,
                // with the head plus 3 old replies, subList(1, 4) is cleared, leaving 1 row, and
                // the new replies follow it, so a reload after posting never duplicates replies.
                items.subList(1, items.size()).clear();
                items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the trimmed input as a reply carrying both topicId and commentId; blank input only
     * shows a toast.
     */
    private void sendReply() {
        final String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入评论内容");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("topicId", topicId);
        json.addProperty("commentId", commentId);
        json.addProperty("content", content);
        // The send view stays unclickable until one of the callbacks re-enables it, so a second
        // tap cannot post the same reply while the first is pending.
        mCommentSend.setClickable(false);
        NetworkApiUtils.postJson(AppUrls.apiUrls.commentAdd, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mCommentSend.setClickable(true);
                // isSuccess is compared as the string "1"; any other value shows the server's
                // errorMsg and keeps the typed text.
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast(getString(R.string.topic_comment_ok));
                    mEditText.setText("");
                    // Clears and hides the input, then reloads so the new reply shows under the
                    // head row.
                    mRlComment.setVisibility(View.GONE);
                    loadReplies();
                } else {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mCommentSend.setClickable(true);
            }
        });
    }

    /**
     * Dispatches by view id: open the input and focus it, send, hide the input, or close the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_nextstep_btn:
                mRlComment.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
                break;
            case R.id.comment_send:
                sendReply();
                break;
            case R.id.tv_edt_dismiss:
                mRlComment.setVisibility(View.GONE);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
