/*
 * Lists the staff of the stored companyId and lets the user edit, delete or add them. members is
 * the backing list of ContactMangerAdapter. loadMembers replaces its contents on every onResume,
 * and onDeleteClick asks the server to delete a member, then removes the row through
 * adapter.removeMember. Item clicks pass the member's fields as extras to
 * MyEditContactManagerActivity, and onViewClicked handles back, manual add and phone-book import.
 * The top image scrolls the list back to its first row.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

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
import cn.renberel.app.databkbk.adapter.ContactMangerAdapter;
import cn.renberel.app.databkbk.bean.AmbitusBean.MemberListBean;
import cn.renberel.app.databkbk.uimanger.ItemRemoveRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 人员管理: the enterprise's staff; a row opens its editor, a row swiped aside shows delete, and
 * "手动添加" opens an empty editor, "通讯录导入" the phone book.
 */
public class ContactManagerActivity extends BaseActivity implements ItemRemoveRecyclerView.OnItemClickListener {
    TextView mTvTitile;
    ItemRemoveRecyclerView mRecyclerView;
    ImageView mImageTop;
    RelativeLayout mRlloading;

    /**
     * This is shared with the adapter and changed only in place (clear, addAll, removal through
     * the adapter), so list positions and rows stay aligned.
     */
    private final List<MemberListBean.BodyBean.CompanyMemberListBean> members = new ArrayList<MemberListBean.BodyBean.CompanyMemberListBean>();
    private ContactMangerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_manager);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactMangerAdapter(this, members);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(this);
        // The listener is a static nested class holding an explicit activity reference rather than
        // an anonymous inner class.
        mImageTop.setOnClickListener(new ScrollToTopListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the user comes
        // back from the editor or the phone-book import, and also covers the first display.
        loadMembers();
    }

    /**
     * A fresh map is built on each call, so onDeleteClick can add memberId without touching other
     * requests. companyId falls back to 0 when it isn't stored.
     */
    private Map<String, Object> companyParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("companyId", PreferenceUtils.getPref(this, "antsoo_login_info", "companyId", 0));
        return params;
    }

    private void loadMembers() {
        mRlloading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberListInfo, JsonUtil.toJson(companyParams()), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                // An unparseable response gives null and is dropped silently.
                MemberListBean bean = JsonUtil.fromJson(s, MemberListBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                members.clear();
                // A missing body or member list still clears the screen, because the clear above
                // has already run.
                if (bean.getBody() != null && bean.getBody().getCompanyMemberList() != null) {
                    members.addAll(bean.getBody().getCompanyMemberList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error hides the overlay and leaves the current list and the user
                // uninformed.
                mRlloading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position indexes members directly, which relies on the adapter showing this
        // list in the same order.
        MemberListBean.BodyBean.CompanyMemberListBean member = members.get(position);
        Intent intent = new Intent(this, MyEditContactManagerActivity.class);
        intent.putExtra("memberId", member.getMemberId());
        intent.putExtra("memberName", member.getMemberName());
        intent.putExtra("phoneNo", member.getPhoneNo());
        // The "position" extra carries member.getPosition(), not the row index.
        intent.putExtra("position", member.getPosition());
        intent.putExtra("title", member.getTitle());
        intent.putExtra("remark", member.getRemark());
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(final int position) {
        // The delete request shows no loading overlay.
        Map<String, Object> params = companyParams();
        // The member object is captured now because the list may change before the response
        // arrives.
        final MemberListBean.BodyBean.CompanyMemberListBean member = members.get(position);
        params.put("memberId", member.getMemberId());
        NetworkApiUtils.postJson(AppUrls.apiUrls.deleteMemberInfo, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MemberListBean bean = JsonUtil.fromJson(s, MemberListBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() == 1) {
                    // The row is looked up again instead of reusing position, because a reload in
                    // onResume or an earlier deletion can shift rows; -1 means the member is no
                    // longer in the list, so nothing is removed.
                    int current = members.indexOf(member);
                    if (current >= 0) {
                        adapter.removeMember(current);
                    }
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.rl_manager_imput_btn:
                // Opening the editor without extras starts it empty, for adding a member by hand.
                startActivity(new Intent(this, MyEditContactManagerActivity.class));
                break;
            case R.id.rl_manager_char_btn:
                startActivity(new Intent(this, PhonAdressListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The static class keeps only the reference passed in, with no hidden outer-instance link.
     */
    static class ScrollToTopListener implements View.OnClickListener {
        final ContactManagerActivity activity;

        ScrollToTopListener(ContactManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Jumps the list to its first item. The trace enter and exit calls must stay paired around the
            // handler.
            this.activity.mRecyclerView.scrollToPosition(0);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
