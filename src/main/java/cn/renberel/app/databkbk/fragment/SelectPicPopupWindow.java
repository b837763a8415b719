/*
 * Lists the logged-in company's staff in a bottom sheet; a tap on a row opens the dialer with that
 * person's number. onCreate wires one adapter to the members list and routes each attached row's
 * clicks and the backdrop's clicks to onClick. It then posts the stored companyId to the member
 * list endpoint, and the reply is appended to members before the adapter is refreshed. onClick
 * closes the screen after any click it receives.
 */
package cn.renberel.app.databkbk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.renberel.app.databkbk.adapter.ContactMangerAdapter;
import cn.renberel.app.databkbk.bean.AmbitusBean.MemberListBean;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 联系人 sheet at the bottom of the card: the company's staff (memberListInfo); a tap dials the
 * person's phone, 取消 or a tap outside closes it.
 */
public class SelectPicPopupWindow extends BaseActivity implements View.OnClickListener {
    RecyclerView mRlviewLiancxr;
    LinearLayout mPopLayout;
    RelativeLayout mRlLoad;

    /**
     * Passed to the adapter. The network callback appends to this same list and then notifies the
     * adapter, and onClick indexes it by adapter position.
     */
    private final List<MemberListBean.BodyBean.CompanyMemberListBean> members = new ArrayList<MemberListBean.BodyBean.CompanyMemberListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic_popup);
        ButterKnife.bind(this);
        final ContactMangerAdapter adapter = new ContactMangerAdapter(this, members);
        mRlviewLiancxr.setLayoutManager(new LinearLayoutManager(this));
        mRlviewLiancxr.setAdapter(adapter);
        // Listeners are set as rows attach and cleared as they detach, so each row on screen sends
        // its tap to onClick.
        mRlviewLiancxr.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(SelectPicPopupWindow.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        ((View) mPopLayout.getParent()).setOnClickListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        // companyId comes from the login preferences and defaults to 0 when none is stored.
        params.put("companyId", PreferenceUtils.getPref(this, "antsoo_login_info", "companyId", 0));
        // The loading block stays visible until one of the two callbacks hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberListInfo, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                MemberListBean bean = JsonUtil.fromJson(s, MemberListBean.class);
                // An unparseable reply leaves the list empty and shows no message.
                if (bean == null) return;
                if (bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                // A missing body or member list adds nothing, but the adapter is still notified.
                if (bean.getBody() != null && bean.getBody().getCompanyMemberList() != null) {
                    members.addAll(bean.getBody().getCompanyMemberList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }

    /** A staff row dials its phone; the dimmed area outside the sheet closes it. */
    @Override
    public void onClick(View v) {
        // Rows are direct children of the list, so the parent check picks them out; a click on the
        // backdrop skips straight to finish().
        if (v.getParent() == mRlviewLiancxr) {
            // The adapter position indexes members, e.g. a row bound to item 2 dials
            // members.get(2).
            int position = mRlviewLiancxr.getChildAdapterPosition(v);
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + members.get(position).getPhoneNo())));
        }
        // Every click ends here, so the sheet also closes right after the dialer is started.
        finish();
    }

    public void onViewClicked() {
        finish();
    }
}
