/*
 * Lists the user's private-letter conversations, one row per other person. The list is fetched in
 * onResume, so it is read when the screen first shows and again each time the user returns to it,
 * for example after sending a letter on the detail screen. A row click arrives through
 * onItemSwiped and opens PrivateLetterDetailActivity with the otherUserId and userName extras that
 * screen reads.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import cn.renberel.app.databkbk.adapter.PrivateLetterAdapter;
import cn.renberel.app.databkbk.bean.PrivateLetterListBean;
import cn.renberel.app.view.RefreshAndRemoveRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 私信: the people the user exchanged letters with, the last letter each; a row opens the talk.
 */
public class PrivateLetterActivity extends BaseActivity implements RefreshAndRemoveRecyclerView.ItemActionListener {
    LinearLayout mLlBack;
    RefreshAndRemoveRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;

    /**
     * The adapter was given this list, and each load refills it in place.
     */
    private final List<PrivateLetterListBean.BodyBean> items = new ArrayList<PrivateLetterListBean.BodyBean>();
    private PrivateLetterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter);
        ButterKnife.bind(this);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrivateLetterAdapter(items, this);
        mRecyclerview.setAdapter(adapter);
        // Of the three item callbacks, only onItemSwiped does anything here.
        mRecyclerview.setOnMyItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the rows whenever the screen comes back
        // to the front.
        loadLetters();
    }

    private void loadLetters() {
        // The loading panel stays up until a callback hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.myPrivateMsgGroupList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                PrivateLetterListBean bean = JsonUtil.fromJson(s, PrivateLetterListBean.class);
                // A reply that cannot be parsed keeps the current rows and shows no message.
                if (bean == null) return;
                // A reply with isSuccess other than 1 shows errorMsg and keeps the current rows.
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                items.clear();
                // A successful reply with no body empties the list.
                if (bean.getBody() != null) items.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemSwiped(View view, int position) {
        // Skips positions outside the current rows, since a refresh in onResume can shrink the
        // list.
        if (position < 0 || position >= items.size()) return;
        PrivateLetterListBean.BodyBean letter = items.get(position);
        Intent intent = new Intent(this, PrivateLetterDetailActivity.class);
        // These keys are the ones the detail screen reads in its onCreate, where otherUserId
        // defaults to 0 when absent.
        intent.putExtra("otherUserId", letter.getOtherUserId());
        intent.putExtra("userName", letter.getUserName());
        startActivity(intent);
    }

    @Override
    public void onFirstAction(int position) {
    }

    @Override
    public void onSecondAction(int position) {
    }
}
