/*
 * Checks the home tab's price cards, the followed-materials chooser behind a card's more icon and
 * the hot-enterprise list, against the StandIn "home" responses. Before each test PE is saved as
 * the only followed material under attentionMaterial and afterwards the value is blanked, so the
 * chooser's starting state is fixed and nothing carries over. Pages are found by their title text
 * with pageOf, as the pager repeats its categories; whether a reload happened is told by comparing
 * getSequenceNumber of the last recorded request.
 */
package cn.renberel.app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's today's prices, the choice of followed materials, and the hot enterprises. */
@RunWith(RobolectricTestRunner.class)
public class HomePricesTest {
    @Rule
    public StandIn server = new StandIn("home");

    @Before
    public void followsPE() {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "attentionMaterial", "PE");
    }

    @After
    public void followsNothing() {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "attentionMaterial", "");
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls done up to 250 times, 20 ms apart, idling the main looper each round; it returns
        // quietly on timeout.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View pageOf(ViewPager pager, String title) {
        // Scans only the pages the pager has attached as children, not every adapter position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Every page must have tv_index_title; the whole text is matched, such as "PP 元/吨".
            if (title.equals(((TextView) page.findViewById(R.id.tv_index_title)).getText().toString())) {
                return page;
            }
        }
        // With no attached page showing title the result is null, and a caller's findViewById then
        // throws.
        return null;
    }

    @Test
    public void aPriceCardOpensItsCategory() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        final ViewPager pager = ((cn.renberel.app.view.PagerContainer) home.findViewById(R.id.pager_container)).getViewPager();
        // two categories, looped: [PE, PP, PE, PP]
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // With the looped order [PE, PP, PE, PP], item 1 is a PP card.
        assertEquals(1, pager.getCurrentItem());
        View page = pageOf(pager, "PP 元/吨");
        assertEquals("7800", ((TextView) page.findViewById(R.id.tv_price_num1)).getText().toString());
        // The PP card shows no third price row.
        assertEquals(View.GONE, page.findViewById(R.id.ll_price_root3).getVisibility());
        page.findViewById(R.id.rl_industry_root).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PriceIndexActivity.class.getName(), open.getComponent().getClassName());
        // The category extra is PP alone, without the unit in the card title.
        assertEquals("PP", open.getStringExtra("category"));
    }

    @Test
    public void moreChoosesTheFollowedMaterialsAndReloadsThePrices() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        final ViewPager pager = ((cn.renberel.app.view.PagerContainer) home.findViewById(R.id.pager_container)).getViewPager();
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Sequence number of the price request made on opening; a larger one later proves a
        // reload.
        final int first = server.last("/home/NewMaterialPrice").getSequenceNumber();

        pageOf(pager, "PP 元/吨").findViewById(R.id.iv_more).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = (RecyclerView) shadowOf(dialog).getView();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser lists three materials.
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).findViewById(R.id.iv_icon).performClick(); // ABS on, PE stays
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must cause a new price request.
        waitFor(() -> server.last("/home/NewMaterialPrice").getSequenceNumber() > first);

        // The followed list goes out as "PE,ABS", the new choice after the kept PE.
        assertTrue(server.sent("/user/appUserAttentionMaterial", "\"PE,ABS\""));
        // The same list is saved locally under attentionMaterial.
        assertEquals("PE,ABS", PreferenceUtils.getPref(home, "antsoo_login_info", "attentionMaterial", ""));
        // Asserted again because waitFor ends quietly on timeout.
        assertTrue(server.last("/home/NewMaterialPrice").getSequenceNumber() > first);
    }

    @Test
    public void aHotEnterpriseOpensItsDetail() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        final RecyclerView hot = (RecyclerView) home.findViewById(R.id.recyclerview_recommend);
        // Waits until at least one card is laid out.
        waitFor(() -> hot.getChildCount() > 0);
        View card = hot.getChildAt(0);
        assertEquals("华塑科技", ((TextView) card.findViewById(R.id.tv_firm_name)).getText().toString());
        assertEquals("东莞长安一路1号", ((TextView) card.findViewById(R.id.tv_address)).getText().toString());
        card.findViewById(R.id.rl_root).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewDetailPageActivity.class.getName(), open.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, which the expected 31 rules out.
        assertEquals(31, open.getIntExtra("enterpriseId", 0));
    }

    @Test
    public void changeShowsTheNextHotEnterprises() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        final RecyclerView hot = (RecyclerView) home.findViewById(R.id.recyclerview_recommend);
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals(5, hot.getAdapter().getItemCount()); // of six
        home.findViewById(R.id.tv_change).performClick();
        // Idles so the new rows are bound before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 now names 远航塑胶 instead of 华塑科技 shown before the change.
        assertEquals("远航塑胶", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_firm_name)).getText().toString());
    }
}
