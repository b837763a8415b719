/*
 * Lists the items the user has kept or, when the boolean extra "footprint" is true, the ones
 * visited. That flag picks the title, the adapter (MyFootpritAdapter or MyCollectionAdapter, both
 * reading the shared items list) and the endpoint (apiUrls.fotoplaceList or
 * apiUrls.collectionList). The activity is the listener of whichever adapter is built.
 * onItemAction turns a person's row or call button into a contact request, dialling or the contact
 * page, and onEnterpriseAction opens an enterprise's page.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.adapter.MyCollectionAdapter;
import cn.renberel.app.databkbk.activity.connectionactivity.ApplyForContactActivity;
import cn.renberel.app.databkbk.adapter.MyFootpritAdapter;
import cn.renberel.app.databkbk.bean.mybean.MyCollectionBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏 (databank://MyCollect), or with the extra "footprint" 我的足迹: the kept people,
 * enterprises, subjects, topics and events, newest first.
 */
public class MyCollectionActivity extends BaseActivity implements MyCollectionAdapter.ActionListener, MyFootpritAdapter.ItemActionListener {
    PullToRefreshRecyclerView mPlrecyclerviewCollection;
    TextView mTvTitile;
    RelativeLayout mRlloading2;
    ImageView MiMageTop;
    LinearLayout mLlMyBackBtn;
    RelativeLayout mRlNoDataPage;

    /**
     * Shared with whichever adapter is set, so loadList refills it in place instead of replacing
     * it.
     */
    private final List<MyCollectionBean.BodyBean> items = new ArrayList<MyCollectionBean.BodyBean>();
    /**
     * Typed as a plain RecyclerView.Adapter because it holds either adapter.
     */
    private RecyclerView.Adapter adapter;
    private boolean footprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        // Defaults to false, so a launch without the extra shows the kept items.
        footprint = getIntent().getBooleanExtra("footprint", false);
        mTvTitile.setText(footprint ? R.string.my_footprint : R.string.my_collect);
        mPlrecyclerviewCollection.setLayoutManager(new LinearLayoutManager(this));
        if (footprint) {
            MyFootpritAdapter footAdapter = new MyFootpritAdapter(this, items);
            footAdapter.setListener(this);
            adapter = footAdapter;
        } else {
            MyCollectionAdapter collectionAdapter = new MyCollectionAdapter(this, items);
            collectionAdapter.setListener(this);
            adapter = collectionAdapter;
        }
        mPlrecyclerviewCollection.setAdapter(adapter);
        MiMageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlrecyclerviewCollection.scrollToPosition(0);
            }
        });
        loadList();
    }

    private void loadList() {
        mRlloading2.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        String url = footprint ? AppUrls.apiUrls.fotoplaceList : AppUrls.apiUrls.collectionList;
        NetworkApiUtils.postJson(url, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading2.setVisibility(View.GONE);
                MyCollectionBean bean = JsonUtil.fromJson(s, MyCollectionBean.class);
                // A reply with isSuccess other than 1 shows its errorMsg; the list is still
                // cleared below.
                if (bean != null && bean.getIsSuccess() != 1) {
                    showToast(bean.getErrorMsg());
                }
                // The list is cleared for any reply, including an unparsable one, so a failure
                // shows the no-data page rather than old rows.
                items.clear();
                if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    items.addAll(bean.getBody());
                }
                adapter.notifyDataSetChanged();
                mRlNoDataPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlloading2.setVisibility(View.GONE);
                // On a transport failure the rows from an earlier load stay; the no-data page
                // shows only when there are none.
                mRlNoDataPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** 4 call or unlock, 6 the row: an unlocked number is dialled, else the person's page opens. */
    @Override
    public void onItemAction(int index, MyCollectionBean.BodyBean bodyBean, int position) {
        MyCollectionBean.BodyBean.MemberBean member = bodyBean.getMember();
        // A row without a member does nothing.
        if (member == null) return;
        // This case is tested first, so index 4 on a member whose isPublicTel is 2 goes to the
        // request screen even when the member is already unlocked.
        if (index == 4 && member.getIsPublicTel() == 2) {
            // 申请联系: the phone is given only on request
            Intent intent = new Intent(this, ApplyForContactActivity.class);
            intent.putExtra("memberId", member.getId());
            startActivity(intent);
        } else if (index == 4 && member.getIsUnlocked() == 1 && member.getPhoneNo() != null) {
            // ACTION_DIAL only puts the number into the dialler; the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getPhoneNo())));
        } else if (index == 4 || index == 6) {
            Intent intent = new Intent(this, D_ContactDetailsActivity.class);
            intent.putExtra("memberId", member.getId());
            intent.putExtra("enterpriseId", member.getEnterpriseId());
            intent.putExtra("title", "联系人");
            startActivity(intent);
        }
    }

    /** 2 navigation and 3 the row open the enterprise's page (its navigation is there). */
    @Override
    public void onEnterpriseAction(int index, MyCollectionBean.BodyBean.EnterpriseBean enterpriseBean) {
        // Other indexes are ignored.
        if (index == 2 || index == 3) {
            Intent intent = new Intent(this, NewDetailPageActivity.class);
            intent.putExtra("enterpriseId", enterpriseBean.getId());
            startActivity(intent);
        }
    }

    public void onViewClicked() {
        finish();
    }
}
