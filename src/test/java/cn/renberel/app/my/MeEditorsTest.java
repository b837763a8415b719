/*
 * Runs the profile editors, the card screen's product text and contacts sheet, the product-name
 * picker, the enterprise search list and the older me page, with a user signed in through
 * preferences. Most tests walk from the me tab through follow, which clicks a view, lets pending
 * work run through settle, checks which activity was started and builds it. openCard adds the step
 * into the card screen and awaits its own user information request. Saves are checked by reading
 * the recorded body for a path after awaiting it, and refusals by the latest toast with no
 * recorded request.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.A_MyActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyAttentionActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.myactivity.AddMainProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.EditMainProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.EditMyProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyEditorCompileActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyInfoEditActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyMangerActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySeekActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewMyMangerActivity;
import cn.renberel.app.databkbk.activity.myactivity.SingleMainProductActivity;
import cn.renberel.app.databkbk.fragment.SelectPicPopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, card and product editors, the 找企业 list and the older me page. */
@RunWith(RobolectricTestRunner.class)
public class MeEditorsTest {
    @Rule
    public StandIn server = new StandIn("my");

    /**
     * Only userId and name are stored. The older me page test expects this stored name in its
     * header.
     */
    @Before
    public void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "name", "王工");
    }

    /**
     * Clearing again after each test keeps this signed-in state from leaking into other classes
     * that share the application.
     */
    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    /**
     * Gives work outside the main looper three 20 ms pauses, about 60 ms in all, and runs whatever
     * reached the main looper after each pause. Tests use it where a click starts asynchronous
     * work before the next read.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view of the current screen and starts the screen it opens. */
    private <T extends Activity> T follow(Activity from, int id, Class<T> next) throws Exception {
        // Comparing class names before building makes a wrong destination fail with both names
        // shown, instead of failing later with a cast error.
        from.findViewById(id).performClick();
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private NewMyMangerActivity openCard() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        // The user information request is awaited twice: once for the me tab, and once for the
        // card screen, which makes its own request.
        NewMyMangerActivity card = follow(me, R.id.riv_icon_my, NewMyMangerActivity.class);
        MeTabTest.waitFor(server, "/user/userInformation");
        return card;
    }

    @Test
    public void introduceIsTypedAboveTheTagsWhichOpenTheTagEditor() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        MyMangerActivity profile = follow(me, R.id.im_wanshan_btn, MyMangerActivity.class);
        MeTabTest.waitFor(server, "/user/userInformation");
        MyInfoEditActivity intro = follow(profile, R.id.rl_line7_root, MyInfoEditActivity.class);
        assertEquals("个人简介", ((TextView) intro.findViewById(R.id.tv_titile)).getText().toString());
        RecyclerView tags = intro.findViewById(R.id.recyclerview);
        // The three items are two tags and a trailing add entry. Tapping the first tag opens the
        // tag editor, and its extras carry the title, all tags joined with commas and a memberId
        // of 31.
        assertEquals(3, tags.getAdapter().getItemCount());
        TextView add = tags.getChildAt(2).findViewById(R.id.tv_text_content);
        assertEquals("+ 添加", add.getText().toString());

        tags.getChildAt(0).performClick();
        settle();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(AddMainProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我的标签", next.getStringExtra("title"));
        assertEquals("注塑,贸易", next.getStringExtra("text"));
        assertEquals(31, next.getIntExtra("memberId", 0));

        ((EditText) intro.findViewById(R.id.et_input)).setText("做注塑十年");
        intro.findViewById(R.id.tv_save_btn).performClick();
        MeTabTest.waitFor(server, "/user/userInfoUpdate");
        assertTrue(server.last("/user/userInfoUpdate").getBody().readUtf8().contains("\"introduce\":\"做注塑十年\""));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void mainProductsTextCantBeSavedEmpty() throws Exception {
        EditMyProductActivity edit = follow(openCard(), R.id.tv_my_product_content, EditMyProductActivity.class);
        EditText input = edit.findViewById(R.id.et_input);
        assertEquals("PP", input.getText().toString());
        // A lone space is refused and nothing is sent, so the empty check ignores whitespace. The
        // later comma-joined text is sent unchanged.
        input.setText(" ");
        edit.findViewById(R.id.ll_release_remark_btn).performClick();
        assertEquals("主营产品不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/userInfoUpdate"));
        input.setText("PP,PE");
        edit.findViewById(R.id.ll_release_remark_btn).performClick();
        MeTabTest.waitFor(server, "/user/userInfoUpdate");
        assertTrue(server.last("/user/userInfoUpdate").getBody().readUtf8().contains("\"mainProduct\":\"PP,PE\""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void contactsSheetDialsTheTappedPerson() throws Exception {
        SelectPicPopupWindow sheet = follow(openCard(), R.id.ll_detaile_dhh_btn, SelectPicPopupWindow.class);
        MeTabTest.waitFor(server, "/member/memberListInfo");
        RecyclerView list = sheet.findViewById(R.id.rlview_liancxr);
        // Each of the two contacts is one row. Tapping the second starts ACTION_DIAL with its tel:
        // URI, which only fills the dialer and needs no call permission, and the sheet then
        // closes.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        Intent dial = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void productNameIsOneProductOfTheCategories() throws Exception {
        // The screen is started directly with an empty product name and a producer. The picker
        // intent is read as a started-for-result request.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditMainProductActivity.class)
                .putExtra("productId", 22).putExtra("commodityName", "").putExtra("producer", "中石化");
        EditMainProductActivity edit = Robolectric.buildActivity(EditMainProductActivity.class, start).setup().get();
        edit.findViewById(R.id.rl_manager_name_btn1).performClick();
        settle();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        SingleMainProductActivity names = Robolectric.buildActivity(SingleMainProductActivity.class, pick).setup().get();
        MeTabTest.waitFor(server, "/user/filterCategory");
        // Saving before any choice is refused with the name prompt and keeps the picker open.
        names.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择品名", ShadowToast.getTextOfLatestToast());
        assertFalse(names.isFinishing());

        RecyclerView products = names.findViewById(R.id.recyclerview_bottom);
        products.getChildAt(1).performClick(); // PE
        settle();
        names.findViewById(R.id.tv_save).performClick();
        assertTrue(names.isFinishing());
        // Both the picker's result code and its intent are passed back, so the edit screen sees
        // whatever code the picker set.
        shadowOf(edit).receiveResult(pick, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("PE", ((TextView) edit.findViewById(R.id.detaile_title_edit_name1)).getText().toString());
    }

    @Test
    public void findEnterprisesOpensTheOneTapped() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        MySeekActivity seek = follow(me, R.id.ll_items_sear, MySeekActivity.class);
        MeTabTest.waitFor(server, "/enterprise/recommendedCompanyName");
        RecyclerView list = seek.findViewById(R.id.my_recycler_view);
        // Child index 1 shows the second recommended company. Tapping it opens the detail page
        // with that company's enterpriseId, 6.
        assertEquals("宁波化工", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(seek).getNextStartedActivity();
        assertEquals(NewDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("enterpriseId", 0));
    }

    @Test
    public void olderMePageOpensTheEnterpriseSearchAndAttention() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        A_MyActivity old = follow(me, R.id.ll_card_root, A_MyActivity.class);
        // The header shows the name stored by signedIn.
        assertEquals("王工", ((TextView) old.findViewById(R.id.tv_name_firm)).getText().toString());
        // The editor opened here is only checked for its class. Each settle before the next tap
        // lets the click debounce reset, so the following click is not dropped.
        follow(old, R.id.rl_my_firm_btn, MyEditorCompileActivity.class);
        settle();
        old.findViewById(R.id.iv_my_search_firm).performClick();
        assertEquals(MySeekActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        settle();
        old.findViewById(R.id.rl_my_im_myguanzhu_btn).performClick();
        assertEquals(MyAttentionActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }
}
