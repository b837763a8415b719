/*
 * Collects a phone number as the first registration step. A tap on the next icon trims the input
 * and checks it against LoginActivity.PHONE. If it fails, error_phon is shown; if it passes, the
 * number goes to Register2Activity under the "phone" extra and this screen closes. The two back
 * controls and the login link simply close the screen.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ToastUtils;

/** 注册: the phone number; next opens Register2Activity (SMS code, password, terms). */
public class RegisterActivity extends BaseActivity {
    EditText mEtRegisterPhon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reginster_back:
            case R.id.tv_reginster_back:
            case R.id.tv_register_login:
                finish();
                break;
            case R.id.iv_register_icon_login:
                String phone = mEtRegisterPhon.getText().toString().trim();
                if (!LoginActivity.PHONE.matcher(phone).matches()) {
                    ToastUtils.showShortToast(getString(R.string.error_phon));
                    return;
                }
                // Finishing after the start means Back from the next step does not return here.
                startActivity(new Intent(this, Register2Activity.class).putExtra("phone", phone));
                finish();
                break;
        }
    }
}
