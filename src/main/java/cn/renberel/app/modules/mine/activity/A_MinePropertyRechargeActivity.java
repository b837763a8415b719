package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.mine.fragment.RechargeFirstStepFragment;

/**
 * Recharge by code: the code form (RechargeFirstStepFragment), then the amount that came in
 * (RechargeSecondStepFragment), which the first step shows through showFragment.
 */
public class A_MinePropertyRechargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_property_recharge);
        if (savedInstanceState == null) {
            showFragment(new RechargeFirstStepFragment());
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_recharge, fragment).commit();
    }
}
