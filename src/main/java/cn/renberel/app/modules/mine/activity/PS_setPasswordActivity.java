package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.mine.fragment.PsFirstSetFragment;

/**
 * Sets the login password (type 1) or the pay password (type 2) in three steps: the SMS code
 * (PsFirstSetFragment), the new password (PsSecondSetFragment), done (PsThirdSetFragment). The
 * type comes as the link's "type" parameter, e.g. databank://SetPassword?type=2.
 */
public class PS_setPasswordActivity extends BaseActivity {

    public int passwordType;
    public int currentStep = 1;
    public TextView stepOneText;
    public TextView stepTwoText;
    public TextView stepThreeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_set_password);
        passwordType = getIntent().getData() == null ? 0
                : StringUtils.toInt(getIntent().getData().getQueryParameter("type"));
        stepOneText = (TextView) findViewById(R.id.tv_step_one);
        stepTwoText = (TextView) findViewById(R.id.tv_step_two);
        stepThreeText = (TextView) findViewById(R.id.tv_step_three);
        if (savedInstanceState == null) {
            replaceFragment(new PsFirstSetFragment());
        }
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_password_step, fragment).commit();
    }
}
