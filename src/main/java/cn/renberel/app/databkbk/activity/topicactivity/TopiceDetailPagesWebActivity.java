/*
 * Shows one topic: its header, body, tags and related topics from a detail request, and its
 * comments from a separate request started at the same time. The detail body is kept as a
 * JsonObject in the detail field and read through the text and number helpers. The collect, like
 * and download actions update that object after a successful request and redraw from it, so it
 * stays the single source for flags and counts. Click actions that need detail do nothing until
 * the detail request has succeeded. Tapping a comment opens CommentDetailPagesActivity with that
 * comment's data, and posting a comment reloads the list.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.databkbk.adapter.TopicCommentAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopicCommentBean;
import cn.renberel.app.view.ListenerWebView;
import cn.renberel.app.view.MyListenerScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选题详情（extras "entityId", "H5Uer"）：标题、类型、阅读数与正文（/topic/detail），标签与相关选题；
 * 收藏、点赞（/topic/userOpt）、分享、下载（/topic/addDownloadPdfQty）；评论列表（/comment/topic）
 * 与评论输入（/comment/add）。
 */
public class TopiceDetailPagesWebActivity extends BaseActivity {
    TextView mTvTitleWeb;
    TextView mTvType;
    TextView mTvRead;
    TextView mTvMessage;
    ListenerWebView mWebvTopiceCentint;
    LinearLayout mLlHuifu;
    RelativeLayout mRlLoad;
    RelativeLayout mRlLoad2;
    RecyclerView mRecyclerView;
    RelativeLayout mRlComment;
    EditText mEditTextTopic;
    TextView mTvTlnum;
    TextView mTvwebTitile;
    TextView mTvwebTitme;
    LinearLayout mLLtagWeb;
    LinearLayout mVOrGbton;
    TextView mTvshoucangnub;
    TextView mTvdianzNumb;
    ImageView mIvdianzanpg;
    ImageView mIvshoucangpg;
    TextView mTvtaolunnub;
    MyListenerScrollView mScvMain;
    ImageView mIvTop;
    LinearLayout mLltitkeHeigt;
    LinearLayout mLlXgtopice;
    ImageView mIvTaolunBtns;
    TextView mTvDownloadNumb;
    ImageView mIvDownload;
    ImageView mIvShoucangBtn;
    LinearLayout mNextBtn;
    TextView mCommentSend;
    LinearLayout mLlBack;
    ImageView mIvSearch;
    LinearLayout mLlReadBtn;
    LinearLayout mLlMessageBtn;
    RelativeLayout mRlbtnone;
    RelativeLayout mRlbtntwo;
    RelativeLayout mRlBtn3;

    /**
     * Null until the detail request succeeds; text and number read it without a null check, so
     * they must only run after that.
     */
    private JsonObject detail;
    /**
     * 0 when the extra is absent; it is sent as entityId for the detail and as topicId for
     * comments, actions and downloads.
     */
    private int entityId;
    private final List<TopicCommentBean.BodyBean> comments = new ArrayList<>();
    private TopicCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topice_detail_pages_web);
        ButterKnife.bind(this);
        entityId = getIntent().getIntExtra("entityId", 0);
        commentAdapter = new TopicCommentAdapter(comments, new TopicCommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(TopicCommentBean.BodyBean comment) {
                openReplies(comment);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(commentAdapter);
        JsonObject json = new JsonObject();
        json.addProperty("entityId", entityId);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicDetail, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply == null) return;
                // The body is used only with isSuccess 1 and an object body; otherwise any
                // non-null errorMsg is toasted and the screen stays empty.
                if (reply.has("isSuccess") && reply.get("isSuccess").getAsInt() == 1 && reply.get("body").isJsonObject()) {
                    detail = reply.getAsJsonObject("body");
                    mTvwebTitile.setText(text("title"));
                    mTvwebTitme.setText(text("publishDate"));
                    mTvType.setText(text("typeName"));
                    mTvRead.setText(text("readCount"));
                    // An H5Uer extra wins and loads that page; without it, the body's content HTML
                    // is rendered with no base URL.
                    String h5Url = getIntent().getStringExtra("H5Uer");
                    if (!TextUtils.isEmpty(h5Url)) {
                        mWebvTopiceCentint.loadUrl(h5Url);
                    } else {
                        mWebvTopiceCentint.loadDataWithBaseURL(null, text("content"), "text/html", "utf-8", null);
                    }
                    mTvshoucangnub.setText(text("favoriteCount"));
                    mTvdianzNumb.setText(text("topCount"));
                    mTvtaolunnub.setText(text("talkCount"));
                    mTvDownloadNumb.setText(text("downloadCount"));
                    // These helpers read detail, so they run only here, after it has been set.
                    showFlags();
                    showTags();
                    showRelated();
                } else if (reply.has("errorMsg") && !reply.get("errorMsg").isJsonNull()) {
                    showToast(reply.get("errorMsg").getAsString());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
        // The comments request runs in parallel with the detail request, and either may finish
        // first, since they touch different views.
        loadComments();
    }

    /**
     * Missing or JSON-null keys read as 0, so showFlags treats an absent flag as off and the
     * action handlers count up from 0.
     */
    private int number(String key) {
        JsonElement value = detail.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /**
     * A flag of exactly 1 shows the active icon; anything else shows the inactive one.
     */
    private void showFlags() {
        mIvshoucangpg.setImageResource(number("favoriteFlag") == 1 ? R.mipmap.icon_collection_e : R.mipmap.my_item_shoucang);
        mIvdianzanpg.setImageResource(number("topFlag") == 1 ? R.mipmap.praise_yes_page : R.mipmap.praise_no_page);
    }

    /** Each tag opens the topics of that tag. */
    private void showTags() {
        mLLtagWeb.removeAllViews();
        // text gives "" for a missing tags key, so no views are added; "a,b" gives two tag views,
        // each opening that tag's topics.
        if (TextUtils.isEmpty(text("tags"))) return;
        for (final String tag : text("tags").split(",")) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.firm_list_tag_textview, mLLtagWeb, false);
            tagView.setText(tag);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TopiceDetailPagesWebActivity.this, TagsDetailActivity.class);
                    intent.putExtra("TAGS", tag);
                    startActivity(intent);
                }
            });
            mLLtagWeb.addView(tagView);
        }
    }

    /** 相关选题: each row opens that topic. */
    private void showRelated() {
        mLlXgtopice.removeAllViews();
        // A missing or non-array relatedTopics leaves the section empty; rows reuse the tag text
        // layout.
        if (!detail.has("relatedTopics") || !detail.get("relatedTopics").isJsonArray()) return;
        JsonArray related = detail.getAsJsonArray("relatedTopics");
        for (JsonElement element : related) {
            final JsonObject topic = element.getAsJsonObject();
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.firm_list_tag_textview, mLlXgtopice, false);
            row.setText(topic.get("name").getAsString());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TopiceDetailPagesWebActivity.this, TopiceDetailPagesWebActivity.class);
                    // The new instance gets only entityId and no H5Uer, so it renders the related
                    // topic's content HTML.
                    intent.putExtra("entityId", topic.get("entityId").getAsInt());
                    startActivity(intent);
                }
            });
            mLlXgtopice.addView(row);
        }
    }

    /**
     * Fetches this topic's comments, replaces the list on success and sets the count label, e.g. 3
     * comments show "3".
     */
    private void loadComments() {
        JsonObject json = new JsonObject();
        json.addProperty("topicId", entityId);
        mRlLoad2.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.commentTopic, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad2.setVisibility(View.GONE);
                TopicCommentBean bean = new Gson().fromJson(s, TopicCommentBean.class);
                // A parse failure, an isSuccess other than 1 or a missing body returns early, so
                // the earlier list stays.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null) return;
                comments.clear();
                comments.addAll(bean.getBody());
                commentAdapter.notifyDataSetChanged();
                mTvTlnum.setText(String.valueOf(comments.size()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * These extra keys are the ones CommentDetailPagesActivity reads, so renaming a key here needs
     * the same change there.
     */
    private void openReplies(TopicCommentBean.BodyBean comment) {
        Intent intent = new Intent(this, CommentDetailPagesActivity.class);
        intent.putExtra("ROUN", comment.getHeadImg());
        intent.putExtra("NAME", comment.getUserName());
        intent.putExtra("TITLE", comment.getTitle());
        intent.putExtra("ENTNAME", comment.getEnterpriseName());
        intent.putExtra("CONT", comment.getContent());
        // Passed so that replies posted on the next screen go to this topic.
        intent.putExtra("topicId", entityId);
        intent.putExtra("commentId", comment.getCommentId());
        intent.putExtra("bestFlag", comment.getBestFlag());
        startActivity(intent);
    }

    /**
     * Posts a top-level comment: unlike a reply, the request has no commentId. Blank input only
     * shows a toast.
     */
    private void sendComment() {
        String content = mEditTextTopic.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入评论内容");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("topicId", entityId);
        json.addProperty("content", content);
        // Unclickable until a callback runs, so a second tap cannot post the same comment while
        // the first is pending.
        mCommentSend.setClickable(false);
        NetworkApiUtils.postJson(AppUrls.apiUrls.commentAdd, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mCommentSend.setClickable(true);
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast(getString(R.string.topic_comment_ok));
                    mEditTextTopic.setText("");
                    mRlComment.setVisibility(View.GONE);
                    // Reloads the whole list and count so the new comment appears.
                    loadComments();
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
     * 收藏 (type 1, cancel -1) or 点赞 (type 2, cancel -2) on /topic/userOpt; the icon and count
     * follow the reply.
     */
    private void userOpt(final String flagKey, final String countKey, int type) {
        // on is true when the flag is not 1. For example, favoriteFlag 0 with type 1 sends 1, and
        // favoriteFlag 1 sends -1; likes use 2 and -2 the same way.
        final boolean on = number(flagKey) != 1;
        JsonObject json = new JsonObject();
        // The user id comes from the stored login preferences, defaulting to 0.
        json.addProperty("userId", (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        json.addProperty("topicId", entityId);
        json.addProperty("type", on ? type : -type);
        final String name = type == 1 ? "收藏" : "点赞";
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicUserOpt, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    // Applies the change locally instead of reloading. For example, favoriteCount
                    // 5 becomes 6 when collecting, and topCount 10 becomes 9 when cancelling a
                    // like.
                    detail.addProperty(flagKey, on ? 1 : 0);
                    detail.addProperty(countKey, number(countKey) + (on ? 1 : -1));
                    showFlags();
                    // Both count labels are redrawn whichever action ran, because they are read
                    // back from detail.
                    mTvshoucangnub.setText(text("favoriteCount"));
                    mTvdianzNumb.setText(text("topCount"));
                    // The message is built from its parts, e.g. a cancelled like gives "取消点赞成功！".
                    ToastUtils.showShortToast((on ? "" : "取消") + name + "成功！");
                } else {
                    ToastUtils.showShortToast("网络出错，" + (on ? "" : "取消") + name + "失败！");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showShortToast("网络出错，" + (on ? "" : "取消") + name + "失败！");
            }
        });
    }

    /** 下载: counts the download and opens the topic's PDF. */
    private void download() {
        // Without a pdfUrl the tap does nothing: no count request and no viewer.
        final String pdfUrl = text("pdfUrl");
        if (TextUtils.isEmpty(pdfUrl)) return;
        JsonObject json = new JsonObject();
        json.addProperty("topicId", entityId);
        NetworkApiUtils.postJson(AppUrls.apiUrls.addDownloadPdfQty, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    // The count label only goes up after the server confirms the download was
                    // counted.
                    detail.addProperty("downloadCount", number("downloadCount") + 1);
                    mTvDownloadNumb.setText(text("downloadCount"));
                }
            }
        });
        // The viewer opens right away and does not wait for the count request to finish.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
    }

    /** 分享选题: the topic's H5 page, titled with its name. */
    class TopicShareProvider extends ShareUtils.WebShareProvider {
        @Override
        public UMWeb getWeb() {
            String h5Url = getIntent().getStringExtra("H5Uer");
            // Without an H5Uer extra, the share link is built from the H5 host, the topic page
            // path and the id; for example, entityId 42 ends in "?id=42".
            UMWeb web = new UMWeb(TextUtils.isEmpty(h5Url) ? AppUrls.activeH5Host + AppUrls.h5Urls.topicDetailPage + "?id=" + entityId : h5Url);
            web.setTitle(text("title"));
            web.setDescription(text("typeName"));
            return web;
        }
    }

    /**
     * Missing or JSON-null keys read as "". Numbers come back in string form, e.g. readCount 120
     * shows "120".
     */
    private String text(String key) {
        JsonElement value = detail.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_btn1:
                // The collect, like, download and share actions need detail, so they are ignored
                // until it has loaded.
                if (detail != null) userOpt("favoriteFlag", "favoriteCount", 1);
                break;
            case R.id.rl_btn2:
                if (detail != null) userOpt("topFlag", "topCount", 2);
                break;
            case R.id.rl_btn3:
                if (detail != null) download();
                break;
            case R.id.iv_shoucang_btn:
                // The iv_shoucang_btn view opens sharing on this screen, not collecting.
                if (detail != null) ShareUtils.shareWebPage(this, new TopicShareProvider());
                break;
            case R.id.bt_nextstep_btn:
            // Both views open the comment input and focus it.
            case R.id.rl_btn1_tl:
                mRlComment.setVisibility(View.VISIBLE);
                mEditTextTopic.requestFocus();
                break;
            case R.id.comment_send:
                sendComment();
                break;
            case R.id.ll_message_btn:
                // Scrolls the page so the comment section's top reaches the top of the view.
                mScvMain.smoothScrollTo(0, mLlHuifu.getTop());
                break;
        }
    }
}
