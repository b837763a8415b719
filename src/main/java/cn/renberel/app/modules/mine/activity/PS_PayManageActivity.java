/*
 * Shows whether the signed-in user has a pay password and links to the password screen in pay
 * mode. onCreate wires the link, and onResume rereads the session user's flag every time the
 * screen returns.
 */
package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;

/**
 * Pay management: whether the user's pay password is set, and the way to set it (again).
 */
public class PS_PayManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_pay_manage);
        findViewById(R.id.tv_set_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type=2 makes PS_setPasswordActivity run its pay-password flow.
                startActivity("databank://SetPassword?type=2");
            }
        });
    }

    @Override
    protected void onResume() {
        // Only the value 1 counts as set; any other value shows the unset text.
        super.onResume();
        ((TextView) findViewById(R.id.tv_pay_password_state)).setText(
                AppSession.getInstance().getUser().getIsPayPassword() == 1
                        ? R.string.ps_pay_password_set : R.string.ps_pay_password_unset);
    }
}
