package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.mine.fragment.MineBalanceFragment;

/**
 * The user's balance: the current amount on top and the change records below, in a
 * MineBalanceFragment, which reports the amount back through showBalance.
 */
public class MineBalanceDetailActivity extends BaseActivity {

    private TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_balance_detail);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        if (savedInstanceState == null) {
            MineBalanceFragment fragment = new MineBalanceFragment();
            Bundle args = new Bundle();
            args.putInt("statustype", 0);
            fragment.setArguments(args);
            // The only page, so it is the visible one from the start.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_balance_list, fragment).commit();
        }
    }

    public void showBalance(String balance) {
        balanceText.setText(balance);
    }
}
