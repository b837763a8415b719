/*
 * Fetches the industry-and-commerce registration record of the enterprise named by the
 * "enterpriseId" extra and copies each field into its own text view. The extra defaults to 0,
 * which is still sent. Any click handled by onClick closes the screen.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.view.View;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 工商信息: the registration record of one enterprise (enterpriseId).
 */
public class D_CTBCMagerActivity extends BaseActivity {
    TextView mTvCtbcLegpeson;
    TextView mTvCtbcCreteTime;
    TextView mTvCtbcMoney;
    TextView mTvCtbcCompany;
    TextView mTvCtbcState;
    TextView mTvCtbcCreditPig;
    TextView mTvCtbcOldename;
    TextView mTvCtbcScope;
    TextView mTvCtbcTimeLimit;
    TextView mTvCtbcApproveTime;
    TextView mTvCtbcRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_ctbc_mager);
        ButterKnife.bind(this);
        // For example, id 42 gives the body {"enterpriseId":42}.
        String json = "{\"enterpriseId\":" + getIntent().getIntExtra("enterpriseId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.qccEnterpriseInfo, json, this).execute(new InfoCallback());
    }

    /**
     * Every view bound to this handler only closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    class InfoCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            DetailPageBccBean bean = new Gson().fromJson(s, DetailPageBccBean.class);
            // All three levels must be present: a reply whose body lacks the nested record is
            // treated like a failure and shows errorMsg.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getQccEnterpriseIndustryCommerceInfo() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // The nested info object is read once and used for every field below.
            DetailPageBccBean.BodyBean.QccEnterpriseIndustryCommerceInfoBean info = bean.getBody().getQccEnterpriseIndustryCommerceInfo();
            mTvCtbcLegpeson.setText(info.getLegalPerson());
            mTvCtbcCreteTime.setText(info.getEstablishmentDate());
            mTvCtbcMoney.setText(info.getRegisteredCapital());
            mTvCtbcCompany.setText(info.getCompanyType());
            mTvCtbcState.setText(info.getManagementForms());
            mTvCtbcCreditPig.setText(info.getCreditCode());
            // The former name may be null, which becomes an empty string. Any other value goes
            // through String.valueOf, so a value that is not a String still displays.
            mTvCtbcOldename.setText(info.getBeforeUsedName() == null ? "" : String.valueOf(info.getBeforeUsedName()));
            mTvCtbcScope.setText(info.getBusinessScope());
            mTvCtbcTimeLimit.setText(info.getBusinessTerm());
            mTvCtbcApproveTime.setText(info.getIssueDate());
            mTvCtbcRegister.setText(info.getRegistrationAuthority());
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The views stay empty after a network error.
            ToastUtils.showNetworkError();
        }
    }
}
