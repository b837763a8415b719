/*
 * Lists the signed-in user's comment notices, filtered by a kind chosen from the title. The kinds
 * come from the comment_notice_types array, and a kind's position in it is the "type" sent to
 * apiUrls.commentList, so the starting type 0 matches the first entry shown as the title.
 * loadComments refills the comments list that MessagePLAdapter reads. Each pick in the
 * TopPopupWindow, which is built on first use, updates type and title and reloads. onViewClicked
 * opens that popup for the title button and closes the screen for any other view.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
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
import cn.renberel.app.databkbk.adapter.MessagePLAdapter;
import cn.renberel.app.databkbk.bean.mybean.MessageCentionBean;
import cn.renberel.app.databkbk.fragment.TopPopupWindow;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 评论 of the message centre: the comment notices (apiUrls.commentList); the title's drop-down
 * (TopPopupWindow) picks which kind is listed, sent as "type" (0 all).
 */
public class MessageCentreCommentActivity extends BaseActivity {
    TextView mTvTitleComment;
    ImageView mIvTitleCommentPage;
    PullToRefreshRecyclerView mRecyclerviewComment;
    RelativeLayout mRlLoad;
    LinearLayout mLlTitle;
    ImageView mIvTop;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced,
     * for notifyDataSetChanged to show the new rows.
     */
    private final List<MessageCentionBean.BodyBean> comments = new ArrayList<MessageCentionBean.BodyBean>();
    private MessagePLAdapter adapter;
    private TopPopupWindow popup;
    private ArrayList<String> types;
    /**
     * Index into types of the kind being listed; it stays 0 until the user picks another.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_centre_comment);
        ButterKnife.bind(this);
        types = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.comment_notice_types)));
        // The array resource needs at least one entry, since its first one is read as the starting
        // title.
        mTvTitleComment.setText(types.get(0));
        mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessagePLAdapter(this, comments);
        mRecyclerviewComment.setAdapter(adapter);
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerviewComment.scrollToPosition(0);
            }
        });
        loadComments();
    }

    private void loadComments() {
        // The loading view is shown again on every load, including each pick from the popup.
        mRlLoad.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("type", type);
        NetworkApiUtils.postJson(AppUrls.apiUrls.commentList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                MessageCentionBean bean = JsonUtil.fromJson(s, MessageCentionBean.class);
                // An unparsable reply leaves the current list as it is.
                if (bean == null) return;
                // On a server failure the earlier rows stay, while the title already names the
                // newly picked kind.
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                comments.clear();
                // A null body on success empties the list instead of keeping the old rows.
                if (bean.getBody() != null) comments.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_btn:
                // The popup is built once and reused. Its item listener reads popup through the
                // field, which is set before any item can be clicked.
                if (popup == null) {
                    popup = new TopPopupWindow(this, getResources().getDisplayMetrics().widthPixels, 0,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    popup.dismiss();
                                    // Picking position 2, for example, sets type 2, shows
                                    // types.get(2) as the title and reloads.
                                    type = position;
                                    mTvTitleComment.setText(types.get(position));
                                    loadComments();
                                }
                            }, types, 0);
                }
                popup.showAt(mLlTitle);
                break;
            default:
                finish();
                break;
        }
    }
}
