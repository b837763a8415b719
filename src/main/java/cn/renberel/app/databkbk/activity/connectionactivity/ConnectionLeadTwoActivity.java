/*
 * Lets the user fill three material slots from a category side menu and saves the filled ones as
 * followed materials. A slot tap records which TextView to fill in slot, titles the drawer from
 * that slot's label and opens it. A category pick writes into slot and closes the drawer. The
 * category list is loaded once into the shared categories list, and the SideBar letters scroll it
 * to the matching entry. "Next" saves and opens the third page without waiting, "skip" ends the
 * onboarding, and each delete button empties its slot.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.GuideAdapter;
import cn.renberel.app.databkbk.bean.AttentionComplementbean;
import cn.renberel.app.view.spell.SideBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The people onboarding's second page: the three material slots (原料, 改性料, 辅料). A slot opens the
 * side menu of categories (apiUrls.enterpriseCategoryPinyin, GuideAdapter); the one picked fills the
 * slot (the letter index beside it jumps the menu), and "next" saves the filled slots as the materials followed (apiUrls.attentionMaterial, as
 * the home tab does).
 */
public class ConnectionLeadTwoActivity extends BaseActivity {
    TextView mTvYlBig, mTvGxlBig, mTvFulBig;
    RelativeLayout mRlYlBig, mRlGxlBig, mRlFlBig;
    TextView mTvPositionNumTwo;
    RecyclerView mRecyclerView;
    DrawerLayout mDrawerLayout;
    LinearLayout mRLmenuRigat;
    RecyclerView mMenulistRright;
    TextView mTvTtitleMenue, mTvOkMenue;
    SideBar mRightLineMune;
    TextView mTvYlRun, mTvgxlRun, mFlRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_two);
        ButterKnife.bind(this);
        View.OnClickListener slots = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row picks both the label for the drawer title and the slot to fill;
                // any row other than mRlYlBig and mRlGxlBig maps to mFlRun and mTvFulBig.
                openMenu(v == mRlYlBig ? mTvYlRun : v == mRlGxlBig ? mTvgxlRun : mFlRun,
                        v == mRlYlBig ? mTvYlBig : v == mRlGxlBig ? mTvGxlBig : mTvFulBig);
            }
        };
        mRlYlBig.setOnClickListener(slots);
        mRlGxlBig.setOnClickListener(slots);
        mRlFlBig.setOnClickListener(slots);
        mMenulistRright.setLayoutManager(new LinearLayoutManager(this));
        GuideAdapter adapter = new GuideAdapter(categories);
        adapter.setOnCategorySelectListener(new GuideAdapter.OnCategorySelectListener() {
            @Override
            public void onCategorySelect(String category) {
                // slot is null until a slot row has been tapped, so a pick before that only closes
                // the drawer.
                if (slot != null) {
                    slot.setText(category);
                }
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        });
        mMenulistRright.setAdapter(adapter);
        mRightLineMune.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Only a position of 0 or more scrolls the menu; otherwise the list stays where it
                // is.
                int position = AttentionComplementbean.positionOf(categories, letter);
                if (position >= 0) {
                    ((LinearLayoutManager) mMenulistRright.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseCategoryPinyin, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AttentionComplementbean bean = new Gson().fromJson(s, AttentionComplementbean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    // The adapter shares this list, so adding and notifying shows the categories;
                    // a failed answer leaves the menu empty.
                    categories.addAll(bean.getBody());
                    mMenulistRright.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private final List<AttentionComplementbean.BodyBean> categories = new ArrayList<>();
    /** The slot the side menu fills. */
    private TextView slot;

    private void openMenu(TextView label, TextView target) {
        // Stored before opening so that the later pick knows which slot to fill; a new tap simply
        // replaces it.
        slot = target;
        mTvTtitleMenue.setText(label.getText());
        mDrawerLayout.openDrawer(Gravity.END);
    }

    private void saveMaterials() {
        List<String> chosen = new ArrayList<>();
        for (TextView t : new TextView[]{mTvYlBig, mTvGxlBig, mTvFulBig}) {
            // Empty slots are skipped; e.g. slots "A", "" and "C" save "A,C".
            if (!TextUtils.isEmpty(t.getText())) {
                chosen.add(t.getText().toString());
            }
        }
        // With all three slots empty, nothing is sent and the preference is left as it was.
        if (chosen.isEmpty()) {
            return;
        }
        // final so the callback stores exactly the string that was sent.
        final String materials = TextUtils.join(",", chosen);
        JsonObject json = new JsonObject();
        json.addProperty("attentionMaterial", materials);
        NetworkApiUtils.postJson(AppUrls.apiUrls.attentionMaterial, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (new Gson().fromJson(s, JsonObject.class).get("isSuccess").getAsInt() == 1) {
                    // The stored "attentionMaterial" preference changes only when isSuccess is 1.
                    PreferenceUtils.putPref(getApplicationContext(), "antsoo_login_info", "attentionMaterial", materials);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_skip_btn:
                ConnectionLeadFourActivity.finishLead(this);
                break;
            case R.id.ll_next_btn:
                // The save runs in the background, and the third page opens whether or not it
                // succeeds.
                saveMaterials();
                startActivity(new Intent(this, ConnectionLeadThreeActivity.class));
                break;
            case R.id.iv_yl_delet_btn:
                mTvYlBig.setText("");
                break;
            case R.id.iv_gxl_delet_btn:
                mTvGxlBig.setText("");
                break;
            case R.id.iv_ful_delet_btn:
                mTvFulBig.setText("");
                break;
            // Both the menu's back and OK only close the drawer; the pick itself has already
            // filled the slot.
            case R.id.ll_back_btn_mune:
            case R.id.tv_ok_btn_mune:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
