/*
 * Comments screen for one enterprise, chosen by the enterpriseId intent extra. loadRemarks posts
 * the id to enterpriseComments, and RemarksCallback shows the returned comments in the top list
 * through a new FirmRemarkTopAdapter. ClickListener serves both the back and send buttons. Sending
 * posts the text to addComment, and AddRemarkCallback clears the input and reloads the whole list
 * when the server accepts. The bottom list gets an adapter over an empty list and is not filled
 * here.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FirmRemarkBottomAdapter;
import cn.renberel.app.databkbk.adapter.FirmRemarkTopAdapter;
import cn.renberel.app.databkbk.bean.RemarkOnListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部评论: the remarks on one enterprise (enterpriseId), and a new remark.
 */
public class RemarkOnActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerviewRemarkTop;
    RecyclerView mRecyclerviewRemarkBottom;
    EditText mEtRemark;
    LinearLayout mLlReleaseRemarkBtn;
    LinearLayout mLlRemarkRoot;
    RelativeLayout mRlLoad;

    /**
     * 0 when the extra is missing, and every request then carries enterpriseId 0.
     */
    int enterpriseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_on);
        ButterKnife.bind(this);
        enterpriseId = getIntent().getIntExtra("enterpriseId", 0);
        mTvTitle.setText("全部评论");
        // Two separate ClickListener instances; the listener tells the buttons apart by comparing
        // the view with mLlBack, not by id.
        mLlBack.setOnClickListener(new ClickListener());
        mLlReleaseRemarkBtn.setOnClickListener(new ClickListener());
        mRecyclerviewRemarkTop.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewRemarkBottom.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewRemarkBottom.setAdapter(new FirmRemarkBottomAdapter(new ArrayList<Object>(), this));
        loadRemarks();
    }

    private void loadRemarks() {
        mRlLoad.setVisibility(View.VISIBLE);
        // The body is built by concatenation; enterpriseId is an int, so it is written as a bare
        // JSON number, e.g. 12 gives {"enterpriseId":12}.
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseComments, "{\"enterpriseId\":" + enterpriseId + "}", this).execute(new RemarksCallback());
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any view other than the back button is treated as send.
            if (v == mLlBack) {
                finish();
                return;
            }
            String content = mEtRemark.getText().toString().trim();
            // A blank or whitespace-only remark is refused locally with a toast and not posted.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast("请输入评论内容");
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("enterpriseId", enterpriseId);
            json.addProperty("content", content);
            // The trimmed text is sent, and the input keeps it until the server accepts.
            NetworkApiUtils.postJson(AppUrls.apiUrls.addComment, json.toString(), RemarkOnActivity.this).execute(new AddRemarkCallback());
        }
    }

    class RemarksCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            RemarkOnListBean bean = new Gson().fromJson(s, RemarkOnListBean.class);
            // On a refusal the spinner is already hidden, and whatever adapter the top list had
            // before stays in place.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // A new adapter is set on every load, so after a new remark the whole list is rebuilt
            // from the server rather than appended to.
            mRecyclerviewRemarkTop.setAdapter(new FirmRemarkTopAdapter(bean.getBody(), RemarkOnActivity.this));
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    class AddRemarkCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            RemarkOnListBean bean = new Gson().fromJson(s, RemarkOnListBean.class);
            // A refused remark shows errorMsg and keeps the typed text in the input.
            if (bean.getIsSuccess() != 1) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            mEtRemark.setText("");
            // The reload shows the spinner again and replaces the top list with the server's
            // current comments.
            loadRemarks();
        }
    }
}
