/*
 * Shows one enterprise's business-registration details in six switchable sections, fetched in a
 * single request when the screen opens. onCreate picks the starting section from the "type" extra,
 * shows the loading cover and posts the enterpriseId. InfoCallback parses the reply into
 * DetailPageBccBean and appends text rows through addRow into each section's LinearLayout.
 * showSection only toggles selection and visibility, so rows added to a hidden section appear when
 * its header is tapped.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.shouyebean.DetailPageBccBean;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业工商详情: six sections (工商信息, 股东信息, 经营状况, 对外投资, 分支机构, 办事处) of one enterprise
 * (enterpriseId); "type" 0..5 names the section shown first.
 */
public class D_DetailPageActivity extends BaseActivity {
    /**
     * Mirrors the selected header's text, set by showSection.
     */
    TextView mTvTitile;
    TextView mTvGongshang;
    RelativeLayout mRlDetailGsaMager;
    TextView mTvGudong;
    RelativeLayout mRlDetailGudongMager;
    TextView mTvJingying;
    RelativeLayout mRlDetailJingyingMager;
    TextView mTvDuiwai;
    RelativeLayout mRlDetailDuiwaiMager;
    TextView mTvFenzhi;
    RelativeLayout mRlDetailFenzhiMager;
    TextView mTvOffice;
    RelativeLayout mRlDetailOfficeMager;
    LinearLayout mLlGongshangView;
    LinearLayout mLlGudongView;
    LinearLayout mLlJingyingView;
    LinearLayout mLlDuiwaiView;
    LinearLayout mLlFenzhiView;
    LinearLayout mLlOfficeView;
    ImageView mIvJiagaoPager1;
    ImageView mIvJiagaoPager2;
    ImageView mIvJiagaoPager3;
    ImageView mIvJiagaoPager4;
    ImageView mIvJiagaoPager5;
    ImageView mIvJiagaoPager6;
    /**
     * Loading cover, shown before the request and hidden by both callback paths.
     */
    RelativeLayout mRLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_detail_page);
        ButterKnife.bind(this);
        // A missing "type" extra starts on section 0; a value outside 0..5 would make showSection
        // throw when it reads tabs[type].
        showSection(getIntent().getIntExtra("type", 0));
        mRLoading.setVisibility(View.VISIBLE);
        // The id is concatenated straight into the JSON text, and a missing extra sends 0; for
        // example, 1234 gives {"enterpriseId":1234}.
        String json = "{\"enterpriseId\":" + getIntent().getIntExtra("enterpriseId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.qccEnterpriseInfo, json, this).execute(new InfoCallback());
    }

    /**
     * Maps each header to its section index in the same order showSection uses (0 工商 through 5
     * 办事处); the back row closes the screen, and other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_detail_gsa_mager:
                showSection(0);
                break;
            case R.id.rl_detail_gudong_mager:
                showSection(1);
                break;
            case R.id.rl_detail_jingying_mager:
                showSection(2);
                break;
            case R.id.rl_detail_duiwai_mager:
                showSection(3);
                break;
            case R.id.rl_detail_fenzhi_mager:
                showSection(4);
                break;
            case R.id.rl_detail_office_mager:
                showSection(5);
                break;
            case R.id.ll_my_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The two arrays are index-aligned, so header i and view i switch together: exactly one header
     * is selected and one view visible, and every other view is GONE rather than INVISIBLE, so it
     * takes no space.
     */
    private void showSection(int type) {
        TextView[] tabs = {mTvGongshang, mTvGudong, mTvJingying, mTvDuiwai, mTvFenzhi, mTvOffice};
        LinearLayout[] views = {mLlGongshangView, mLlGudongView, mLlJingyingView, mLlDuiwaiView, mLlFenzhiView, mLlOfficeView};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == type);
            views[i].setVisibility(i == type ? View.VISIBLE : View.GONE);
        }
        // The title copies the header text, so it follows whatever the layout shows on that tab.
        mTvTitile.setText(tabs[type].getText());
    }

    /**
     * Each call appends a plain TextView, so calling it twice for the same field shows two rows.
     */
    private void addRow(LinearLayout view, String key, Object value) {
        TextView row = new TextView(this);
        row.setTextColor(getResources().getColor(R.color.detail_text));
        // A null value gives a row with only the key; otherwise key and value are joined by a
        // full-width colon, e.g. "注册资本" and 500 give "注册资本：500".
        row.setText(value == null ? key : key + "：" + value);
        view.addView(row);
    }

    /**
     * Fills the sections from one reply; sections whose data is absent are skipped and later get
     * the placeholder.
     */
    class InfoCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            // Hidden before parsing, so the cover also goes away when the reply reports failure.
            mRLoading.setVisibility(View.GONE);
            DetailPageBccBean bean = new Gson().fromJson(s, DetailPageBccBean.class);
            // Both a non-1 isSuccess and a missing body count as failure; only the server's
            // errorMsg is shown and every section stays as it was.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            DetailPageBccBean.BodyBean body = bean.getBody();
            DetailPageBccBean.BodyBean.QccEnterpriseIndustryCommerceInfoBean info = body.getQccEnterpriseIndustryCommerceInfo();
            if (info != null) {
                addRow(mLlGongshangView, "法定代表人", info.getLegalPerson());
                addRow(mLlGongshangView, "注册资本", info.getRegisteredCapital());
                addRow(mLlGongshangView, "成立日期", info.getEstablishmentDate());
                addRow(mLlGongshangView, "企业类型", info.getCompanyType());
                addRow(mLlGongshangView, "统一社会信用代码", info.getCreditCode());
                addRow(mLlGongshangView, "经营范围", info.getBusinessScope());
            }
            List<DetailPageBccBean.BodyBean.QccEnterpriseStockInfoListBean> stocks = body.getQccEnterpriseStockInfoList();
            if (stocks != null) {
                // One row per shareholder, with the name as the key and the ratio as the value; an
                // empty list adds nothing.
                for (DetailPageBccBean.BodyBean.QccEnterpriseStockInfoListBean stock : stocks) {
                    addRow(mLlGudongView, stock.getStockholderName(), stock.getShareholdingRatio());
                }
            }
            // 经营状况 can take rows from two objects, pandect and tax info, each checked for null on
            // its own.
            if (body.getQccEnterprisePandect() != null) {
                addRow(mLlJingyingView, "企业实力等级", body.getQccEnterprisePandect().getEnterpriseStrengthRank());
                addRow(mLlJingyingView, "纳税区间", body.getQccEnterprisePandect().getPayDutySection());
            }
            if (body.getQccEnterpriseTaxInfo() != null) {
                addRow(mLlJingyingView, "纳税信用等级", body.getQccEnterpriseTaxInfo().getTaxPayingCredit());
            }
            List<DetailPageBccBean.BodyBean.QccEnterpriseInvestmentAbroadListBean> investments = body.getQccEnterpriseInvestmentAbroadList();
            if (investments != null) {
                for (DetailPageBccBean.BodyBean.QccEnterpriseInvestmentAbroadListBean investment : investments) {
                    addRow(mLlDuiwaiView, investment.getInvestedEnterpriseName(), investment.getInvestmentRate());
                }
            }
            // Runs after all filling, so any section still without child views gets a single
            // key-only "暂无数据" row, because addRow drops the null value.
            LinearLayout[] views = {mLlGongshangView, mLlGudongView, mLlJingyingView, mLlDuiwaiView, mLlFenzhiView, mLlOfficeView};
            for (LinearLayout view : views) {
                if (view.getChildCount() == 0) {
                    addRow(view, "暂无数据", null);
                }
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // Network failure leaves every section empty; no placeholder is added.
            mRLoading.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}
