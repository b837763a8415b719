/*
 * Shows the logged-in user's VIP gifts: onCreate reads userId from the antsoo_login_info prefs,
 * posts it to userVipGiftList, and GiftsCallback builds the list adapter from the reply. The
 * adapter is attached only on success, so after a failed reply or a network error the list stays
 * empty and a toast is shown instead.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.InviteGiftAdapter;
import cn.renberel.app.databkbk.bean.InviteGiftBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会员礼包: the user's gifts (/vip/userVipGiftList); a row's "领取" claims it (InviteGiftAdapter).
 */
public class InviteGiftActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_gift);
        ButterKnife.bind(this);
        mTvTitle.setText("会员礼包");
        mLlBackBtn.setOnClickListener(new BackListener());
        // 邀请有礼 (a starter of our choice): the friends invited and their points
        findViewById(R.id.tv_invite_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteGiftActivity.this, RequestPolitenessActivity.class));
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRlLoad.setVisibility(View.VISIBLE);
        // With no stored userId the default 0 is sent, giving the body {"userId":0}; the value is
        // an int, so concatenating it into the JSON text needs no escaping.
        int userId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userVipGiftList, "{\"userId\":" + userId + "}", this).execute(new GiftsCallback());
    }

    /**
     * Finishes the activity; it is attached only to the back button.
     */
    class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * An inner, non-static class because it hides the activity's loading view and builds the
     * adapter with the activity as its context.
     */
    class GiftsCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            InviteGiftBean bean = new Gson().fromJson(s, InviteGiftBean.class);
            // Either isSuccess other than 1 or a missing body counts as failure; the server's
            // errorMsg is shown and no adapter is set.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            mRecyclerview.setAdapter(new InviteGiftAdapter(bean.getBody(), InviteGiftActivity.this));
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}
