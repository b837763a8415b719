/*
 * Loads the base info of the enterprise named by the "enterpriseId" extra, which defaults to 0,
 * and InfoCallback copies its fields into the text views. The phone and e-mail views are also the
 * source for the call and mail buttons. Until the reply fills them they are empty, and those
 * buttons do nothing. Any other clicked view closes the screen.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.EnterpriseDetailBean;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业信息: phone, e-mail, website and introduction of one enterprise (enterpriseId); call and mail.
 */
public class D_CICSActivity extends BaseActivity {
    TextView mTvCicsPhon;
    TextView mTvCicsEmail;
    TextView mTvCicsWebsitl;
    TextView mTvCicsPaterm;
    TextView mTvCicsCoast;
    TextView mTvCicsIntro;
    TextView mTvJj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_cics);
        ButterKnife.bind(this);
        // The body is built by concatenation, which is safe to do with an int. Id 42 gives
        // {"enterpriseId":42}.
        String json = "{\"enterpriseId\":" + getIntent().getIntExtra("enterpriseId", 0) + "}";
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseBaseInfo2, json, this).execute(new InfoCallback());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phon:
                String phone = mTvCicsPhon.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call,
                    // so no call permission is involved.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.tv_email_btn:
                String email = mTvCicsEmail.getText().toString();
                if (!TextUtils.isEmpty(email)) {
                    // ACTION_SENDTO with a mailto: URI is answered only by e-mail apps.
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
                }
                break;
            default:
                finish();
                break;
        }
    }

    class InfoCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            EnterpriseDetailBean bean = new Gson().fromJson(s, EnterpriseDetailBean.class);
            // On a failed reply the views keep their empty text, so the call and mail buttons stay
            // inert.
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            EnterpriseDetailBean.BodyBean body = bean.getBody();
            mTvCicsPhon.setText(body.getPhone());
            mTvCicsEmail.setText(body.getEmail());
            mTvCicsWebsitl.setText(body.getWebsite());
            mTvCicsPaterm.setText(body.getBusinessMode());
            mTvCicsCoast.setText(body.getAddress());
            mTvCicsIntro.setText(body.getIntroduction());
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // On a network error only a toast is shown, and the page stays empty.
            ToastUtils.showNetworkError();
        }
    }
}
