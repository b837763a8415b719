/*
 * Keeps one MineOrderListFragment per order status in a single container and shows one at a time.
 * The others are hidden rather than removed, so each keeps its state. STATUSES, NAMES and the tab
 * views share indexes. Fragments are created on first use under the tag order_list_ plus the
 * status, so onCreate can find ones the FragmentManager restored. The starting tab comes from the
 * orderStatus extra. The order-list fragments report counts through setOrderCounts, which
 * COUNT_TABS maps onto tab captions.
 */
package cn.renberel.app.modules.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.order.fragment.MineOrderListFragment;

/**
 * 我的订单: one MineOrderListFragment per order status (全部 0, 待付款 1, 待发货 8, 待收货 9,
 * 待评价 2), chosen by the tab row; the lists report the per-status counts to the tabs.
 */
public class A_MineOrderListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index-aligned with NAMES and the tab views built in onCreate; each value is the status
     * passed to its fragment and part of its tag.
     */
    private static final String[] STATUSES = {"0", "1", "8", "9", "2"};
    private static final String[] NAMES = {"全部", "待付款", "待发货", "待收货", "待评价"};
    /** The tab of each OrderSummaryEntity count, in the order of its INDEX_ constants. */
    private static final int[] COUNT_TABS = {1, 4, 2, 3};

    private TextView[] tabs;
    /**
     * A null entry is a status whose list has not been opened or restored yet.
     */
    private Fragment[] fragments = new Fragment[STATUSES.length];
    /**
     * -1 until the first selectTab, which tells that call to hide every restored fragment except
     * the chosen one.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_mine_order_list);
        findViewById(R.id.tv_back).setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_order_all), (TextView) findViewById(R.id.tv_order_pay),
                (TextView) findViewById(R.id.tv_order_delivery), (TextView) findViewById(R.id.tv_order_receipt),
                (TextView) findViewById(R.id.tv_order_comment)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        int status = 0;
        for (int i = 0; i < STATUSES.length; i++) {
            // After a restore the FragmentManager already holds these fragments; finding them by
            // tag keeps selectTab from adding duplicates.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("order_list_" + STATUSES[i]);
            // Example: orderStatus "9" matches index 3, 待收货; a missing or unknown value keeps
            // index 0, 全部.
            if (STATUSES[i].equals(getIntent().getStringExtra("orderStatus"))) {
                status = i;
            }
        }
        selectTab(status);
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            fragments[current].setUserVisibleHint(false);
            tabs[current].setSelected(false);
        } else {
            // On the first call there is no single previous tab, so every restored fragment other
            // than the target is hidden, since more than one may be showing.
            for (int i = 0; i < fragments.length; i++) {
                if (i != index && fragments[i] != null) {
                    transaction.hide(fragments[i]);
                    fragments[i].setUserVisibleHint(false);
                }
            }
        }
        // The first visit to a status creates its fragment with that status as its argument, under
        // the tag onCreate looks for.
        if (fragments[index] == null) {
            Bundle args = new Bundle();
            args.putString("orderStatus", STATUSES[index]);
            fragments[index] = new MineOrderListFragment();
            fragments[index].setArguments(args);
            transaction.add(R.id.fl_order_list, fragments[index], "order_list_" + STATUSES[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // commit only schedules the transaction, so the visible hint is set on the fragment object
        // right away, before the transaction runs.
        fragments[index].setUserVisibleHint(true);
        tabs[index].setSelected(true);
        current = index;
    }

    /** The per-status counts of the last list answer (OrderSummaryEntity's order); null leaves the tabs. */
    public void setOrderCounts(int[] counts) {
        // A null array leaves every caption as it is.
        if (counts == null) {
            return;
        }
        // Counts past COUNT_TABS are ignored, and 全部 at index 0 never gets a count. Example:
        // counts {2, 0, 1, 5} give 待付款(2), plain 待评价, 待发货(1), 待收货(5).
        for (int i = 0; i < counts.length && i < COUNT_TABS.length; i++) {
            int tab = COUNT_TABS[i];
            tabs[tab].setText(counts[i] > 0 ? NAMES[tab] + "(" + counts[i] + ")" : NAMES[tab]);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button shares this listener with the tabs.
        if (v.getId() == R.id.tv_back) {
            finish();
            return;
        }
        // The tab is found by view reference, and its index picks the status.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }
}
