/*
 * Opens the card screen NewMyMangerActivity from the "me" tab's avatar and edits it through
 * AddMainProductActivity, which serves both as tag editor and as main-product picker. MeTabTest
 * opens the tab and waits on the StandIn rule, and frame advances the main looper by 50 ms so
 * posted toasts and delayed work run. One test adds custom tags through an input dialog, meets its
 * empty and duplicate checks, drops a tag and reads the updateLabels body. The other picks a
 * product from a category and reads the userInfoUpdate body.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.myactivity.AddMainProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewMyMangerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的名片 from the "me" tab: tags and main products chosen in AddMainProductActivity. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    @Rule
    public StandIn server = new StandIn("my");

    @Before
    public void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        // This class has no @After, so the preferences are reset at the start of each test
        // instead.
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    private static void frame() {
        // idleFor moves the looper clock forward 50 ms and runs whatever falls due in that span,
        // which plain idle would not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * userInformation is awaited twice, once for the tab and once for the card screen's own load,
     * before the card is returned.
     */
    private NewMyMangerActivity openCard() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.riv_icon_my).performClick();
        frame();
        NewMyMangerActivity card = Robolectric.buildActivity(NewMyMangerActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        MeTabTest.waitFor(server, "/user/userInformation");
        frame();
        return card;
    }

    @Test
    public void tagsAddCustomAndDropOne() throws Exception {
        NewMyMangerActivity card = openCard();
        RecyclerView tags = card.findViewById(R.id.recyclerview_tag);
        // The card shows three tag items. Clicking the third (index 2) opens the editor in tag
        // mode, in which ll_show is hidden.
        assertEquals(3, tags.getAdapter().getItemCount());
        tags.getChildAt(2).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        AddMainProductActivity add = Robolectric.buildActivity(AddMainProductActivity.class, next).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.ll_show).getVisibility());
        frame();

        RecyclerView top = add.findViewById(R.id.recyclerview_top);
        // The third item in the top list opens the input dialog; the same dialog's views are used
        // for all three tries, so a rejected input leaves it open.
        top.getChildAt(2).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        frame(); // ToastUtils posts its toast
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("注塑");
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        frame(); // ToastUtils posts its toast
        assertEquals("当前我的标签已存在，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("改性");
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        frame();
        top.getChildAt(1).performClick(); // drops 贸易
        frame();

        add.findViewById(R.id.tv_save).performClick();
        MeTabTest.waitFor(server, "/member/updateLabels");
        // The labels are what is left after the drop plus the added tag, joined by commas without
        // spaces; memberId 31 comes from the loaded data and is not the stored userId 7.
        String body = server.last("/member/updateLabels").getBody().readUtf8();
        assertTrue(body, body.contains("\"labels\":\"注塑,改性\"") && body.contains("\"memberId\":31"));
        // Saving finishes the editor only after the response, so this polls up to 250 times 20 ms
        // (about 5 s), draining the looper each round.
        for (int i = 0; i < 250 && !add.isFinishing(); i++) {
            Thread.sleep(20);
            frame();
        }
        assertTrue(add.isFinishing());
    }

    @Test
    public void mainProductsArePickedFromCategories() throws Exception {
        NewMyMangerActivity card = openCard();
        card.findViewById(R.id.tv_product_edit).performClick();
        AddMainProductActivity add = Robolectric.buildActivity(AddMainProductActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        MeTabTest.waitFor(server, "/user/filterCategory");
        frame();
        RecyclerView offered = add.findViewById(R.id.recyclerview_bottom);
        // PP is already chosen, so the first category offers PE and EVA.
        assertEquals(2, offered.getAdapter().getItemCount());
        // Index 1 of the offered PE and EVA is EVA; the saved value keeps PP first and appends
        // EVA.
        offered.getChildAt(1).performClick();
        frame();
        add.findViewById(R.id.tv_save).performClick();
        MeTabTest.waitFor(server, "/user/userInfoUpdate");
        assertTrue(server.sent("/user/userInfoUpdate", "\"mainProduct\":\"PP,EVA\""));
    }
}
