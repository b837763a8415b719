/*
 * Drives the discover tab's two section buttons through to the lists they open, checked against
 * the responses of the StandIn rule named found. Each test calls openSection, which builds the
 * main screen, opens tab index 2, taps one button and builds the detail screen from the intent
 * that tap started. The tests then read the first laid-out row, and the people list also follows
 * that row's tap to the contact card.
 */
package cn.renberel.app.found;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwoDetail;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab's sections in full: popular enterprises, people of the same line. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSectionsTest {
    /**
     * JUnit makes a fresh instance of this class for each test, so each test gets its own StandIn
     * rule that the screens' requests reach.
     */
    @Rule
    public StandIn server = new StandIn("found");

    private static RecyclerView openSection(int button) throws InterruptedException {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tabs.open returns the screen of tab index 2, the discover tab, whose section buttons are
        // tapped below.
        Activity found = Tabs.open(main, 2);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        found.findViewById(button).performClick();
        // Under Robolectric the tap only records the intent, so the detail screen is built here
        // from that same intent and keeps its extras.
        Intent next = shadowOf(found).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(FoundActivityTwoDetail.class, next).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerview);
        // Polls until the adapter has rows: at most 250 passes of 20 ms, about 5 seconds, idling
        // the main looper each time so the response's callback can fill the adapter.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at 1080 by 1800 creates the row views; getChildAt(0) below
        // returns null without this step.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    @Test
    public void peopleOfTheSameLineOpenTheirCard() throws Exception {
        RecyclerView list = openSection(R.id.rl_antsoo_connection_btn);
        assertEquals("同行人脉", ((TextView) ((Activity) list.getContext()).findViewById(R.id.tv_title)).getText().toString());
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.tv_name_connection);
        assertEquals("王五", name.getText().toString());
        // The tap goes to rl_conn_item inside the row, the view whose click starts the contact
        // card.
        list.getChildAt(0).findViewById(R.id.rl_conn_item).performClick();
        Intent card = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(D_ContactDetailsActivity.class.getName(), card.getComponent().getClassName());
        // memberId defaults to 0 here, so an intent without the extra fails instead of passing by
        // accident.
        assertEquals(501, card.getIntExtra("memberId", 0));
    }

    @Test
    public void popularEnterprisesShowTheirTypeTags() throws Exception {
        RecyclerView list = openSection(R.id.rl_antsoo_renqi_btn);
        TextView firm = (TextView) list.getChildAt(0).findViewById(R.id.tv_firm_name);
        assertEquals("杭州化工有限公司", firm.getText().toString());
        // Each type shows its first character, then the second categories in full.
        android.view.ViewGroup tags = (android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.aslvg_type);
        assertEquals("生", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("PVC", ((TextView) tags.getChildAt(2)).getText().toString());
    }
}
