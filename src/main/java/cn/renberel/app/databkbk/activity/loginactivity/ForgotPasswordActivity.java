/*
 * First step of password recovery: the trimmed phone is checked against LoginActivity.PHONE and,
 * if it matches, passed as the "phone" extra to SettingPasswordActivity.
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

/**
 * 忘记密码: the phone number; next opens SettingPasswordActivity, which sends the SMS code and
 * sets the new password.
 */
public class ForgotPasswordActivity extends BaseActivity {
    EditText mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.bt_forgotpasw_next:
                String phone = mEtPhone.getText().toString().trim();
                // An invalid number only shows a toast; the user stays here to correct it.
                if (!LoginActivity.PHONE.matcher(phone).matches()) {
                    ToastUtils.showShortToast(getString(R.string.error_phon));
                    return;
                }
                startActivity(new Intent(this, SettingPasswordActivity.class).putExtra("phone", phone));
                // Finishing here means backing out of SettingPasswordActivity skips this screen
                // and returns to whatever opened it.
                finish();
                break;
        }
    }
}
