package cn.renberel.app.databkbk.activity.topicactivity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.view.ListenerWebView;
import cn.renberel.app.view.MyListenerScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选题详情（extra "entityId"）：标题、类型、阅读数与正文（/topic/detail）。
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

    private JsonObject detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topice_detail_pages_web);
        ButterKnife.bind(this);
        JsonObject json = new JsonObject();
        json.addProperty("entityId", getIntent().getIntExtra("entityId", 0));
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.topicDetail, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply == null) return;
                if (reply.has("isSuccess") && reply.get("isSuccess").getAsInt() == 1 && reply.get("body").isJsonObject()) {
                    detail = reply.getAsJsonObject("body");
                    mTvwebTitile.setText(text("title"));
                    mTvwebTitme.setText(text("publishDate"));
                    mTvType.setText(text("typeName"));
                    mTvRead.setText(text("readCount"));
                    mWebvTopiceCentint.loadDataWithBaseURL(null, text("content"), "text/html", "utf-8", null);
                } else if (reply.has("errorMsg") && !reply.get("errorMsg").isJsonNull()) {
                    showToast(reply.get("errorMsg").getAsString());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    private String text(String key) {
        JsonElement value = detail.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
