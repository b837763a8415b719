/*
 * Presents what joining an enterprise offers and starts the company verification. onCreate fills
 * the four benefit rows, the four steps and the submit label from string resources, and loads four
 * banner images in the same order as the rows. onViewClicked decides by view id: it turns the
 * banner to the page of the tapped row, shares an invite page tied to the user's id, or hands the
 * submit button to LoginGuard. Any other view closes the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import butterknife.ButterKnife;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.ShareUtils;

/**
 * 加入企业: what a verified company member gets (badge, visitors, brand, unlocks: each row turns
 * the banner to its page), the four steps, and the button that starts the verification
 * (LoginGuard.checkCompanyApply decides between the form and its review state).
 */
public class JoinFirmActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    ImageView mIvShareBtn;
    ImageView mIvJoinfirmIcon1;
    TextView mTvJoinfirmIcon1Text;
    RelativeLayout mRlAddHuizhangBtn;
    ImageView mIvJoinfirmIcon2;
    TextView mTvJoinfirmIcon2Text;
    RelativeLayout mRlAddFangkeBtn;
    ImageView mIvJoinfirmIcon3;
    TextView mTvJoinfirmIcon3Text;
    RelativeLayout mRlAddPingpaiBtn;
    ImageView mIvJoinfirmIcon4;
    TextView mTvJoinfirmIcon4Text;
    RelativeLayout mRlAddJiesuoBtn;
    LinearLayout mLlAddContent;
    TextView mProcedure1;
    TextView mProcedure2;
    TextView mProcedure3;
    TextView mProcedure4;
    BGABanner mBanner;
    LinearLayout mBtSubmitBtn;
    TextView mTvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_firm);
        ButterKnife.bind(this);
        mTvJoinfirmIcon1Text.setText(R.string.join_firm_huizhang);
        mTvJoinfirmIcon2Text.setText(R.string.join_firm_fangke);
        mTvJoinfirmIcon3Text.setText(R.string.join_firm_pingpai);
        mTvJoinfirmIcon4Text.setText(R.string.join_firm_jiesuo);
        mProcedure1.setText(R.string.join_firm_step1);
        mProcedure2.setText(R.string.join_firm_step2);
        mProcedure3.setText(R.string.join_firm_step3);
        mProcedure4.setText(R.string.join_firm_step4);
        mTvCount.setText(R.string.join_firm_submit);
        // The image order must match the row order, because onViewClicked turns to pages 0 to 3 by
        // row.
        mBanner.setData(R.mipmap.join_firm_banner1, R.mipmap.join_firm_banner2, R.mipmap.join_firm_banner3, R.mipmap.join_firm_banner4);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_huizhang_btn:
                // Turning the banner to a page shows the image for the tapped benefit row. Indices
                // 0 to 3 match the four images set in onCreate.
                mBanner.setCurrentItem(0);
                break;
            case R.id.rl_add_fangke_btn:
                mBanner.setCurrentItem(1);
                break;
            case R.id.rl_add_pingpai_btn:
                mBanner.setCurrentItem(2);
                break;
            case R.id.rl_add_jiesuo_btn:
                mBanner.setCurrentItem(3);
                break;
            case R.id.iv_share_btn:
                // Read once per tap and captured as final so the anonymous provider can use it. A
                // missing stored id gives 0.
                final int userId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
                // The web page is built by the provider, which ShareUtils calls when it needs the
                // content.
                ShareUtils.shareWebPage(this, new ShareUtils.WebShareProvider() {
                    @Override
                    public UMWeb getWeb() {
                        // The user id rides as a query parameter on the invite page, e.g.
                        // "…?userId=42" for user 42.
                        UMWeb web = new UMWeb(AppUrls.activeH5Host + AppUrls.h5Urls.invitePage + "?userId=" + userId);
                        web.setTitle(getString(R.string.join_firm_share_title));
                        web.setThumb(new UMImage(JoinFirmActivity.this, R.mipmap.antsoo_page));
                        web.setDescription(getString(R.string.join_firm_share_text));
                        return web;
                    }
                });
                break;
            case R.id.bt_submit_btn:
                // LoginGuard decides from the user's application state what opens next. The
                // callback here handles only the approved case.
                LoginGuard.checkCompanyApply(this, new LoginGuard.ApplyCallback() {
                    @Override
                    public void onApproved() {
                        // An already verified user gets a confirmation and the screen closes,
                        // because nothing is left to apply for.
                        showToast(getString(R.string.my_verified));
                        finish();
                    }
                });
                break;
            // Any other id, such as the back button's, closes the screen.
            default:
                finish();
                break;
        }
    }
}
