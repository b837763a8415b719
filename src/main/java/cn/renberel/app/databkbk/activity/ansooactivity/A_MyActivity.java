package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.myactivity.MyAttentionActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyEditorCompileActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySeekActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySettingActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewMyMangerActivity;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

/**
 * The older "me" page (from the me tab's 我的名片 row): the user's name, rows for the card, the
 * enterprise, the profile page, collections and letters, and search and settings on top.
 */
public class A_MyActivity extends BaseActivity {
    TextView mTvNameFirm;
    RoundImageView mRounimMingpiansFirm;
    RelativeLayout mRlMyImMageBtn;
    RelativeLayout mRlMyFirmBtn;
    RelativeLayout mRlMyImYszBtn;
    RelativeLayout mRlMyImMyshoucangBtn;
    RelativeLayout mRlMyImMyliuyanBtn;
    RelativeLayout mRlMyImMyguanzhuBtn;
    TextView mTvMyInfoYsz;
    TextView mTvMyCollction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_my);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value must be a String, or this cast throws ClassCastException.
        mTvNameFirm.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "name", ""));
    }

    public void onClick(View view) {
        // A view id with no case here does nothing.
        switch (view.getId()) {
            case R.id.rl_my_im_mage_btn:
                startActivity(new Intent(this, NewMyMangerActivity.class));
                break;
            case R.id.rl_my_firm_btn:
                startActivity(new Intent(this, MyEditorCompileActivity.class));
                break;
            case R.id.rl_my_im_ysz_btn:
                Intent intent = new Intent(this, D_WebviewYSZActivity.class);
                // The URL is the active H5 host followed by the profile page path.
                intent.putExtra("goUrl", AppUrls.activeH5Host + AppUrls.h5Urls.myInfoPage);
                // The title is taken from the row's own label, so the web page's header reads the
                // same as the row.
                intent.putExtra("title", mTvMyInfoYsz.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_my_im_myshoucang_btn:
                startActivity("databank://MyCollect");
                break;
            case R.id.rl_my_im_myliuyan_btn:
                startActivity("databank://MyMessage");
                break;
            case R.id.iv_my_search_firm:
                startActivity(new Intent(this, MySeekActivity.class));
                break;
            case R.id.iv_my_setting_firm:
                startActivity(new Intent(this, MySettingActivity.class));
                break;
            case R.id.rl_my_im_myguanzhu_btn:
                startActivity(new Intent(this, MyAttentionActivity.class));
                break;
        }
    }
}
