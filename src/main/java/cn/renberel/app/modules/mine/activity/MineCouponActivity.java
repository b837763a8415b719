package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.mine.fragment.MineCouponFragment;

/**
 * The user's coupons, in a MineCouponFragment (its default status type).
 */
public class MineCouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        if (savedInstanceState == null) {
            MineCouponFragment fragment = new MineCouponFragment();
            // The only page, so it is the visible one from the start.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_coupon_list, fragment).commit();
        }
    }
}
