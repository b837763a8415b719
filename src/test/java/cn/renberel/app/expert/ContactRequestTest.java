/*
 * Exercises, as signed-in user 9 against the "expert" fixture, contact requests sent from a
 * footprint row, the request records list with its state filters, card and rating dialogs, and the
 * rules and phone visibility screens. Each test starts from the main activity, opens a tab with
 * Tabs.open and moves between screens with follow or tap, which click a button, read the intent it
 * started and build that activity. Waits reuse ExpertTest.waitFor, and recorded request bodies are
 * read back through body to check what each action sent.
 */
package cn.renberel.app.expert;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.connectionactivity.ApplyForContactActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ApplyForRecordListActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.BasePreventiveActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.RuleListConnectionActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyCollectionActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static cn.renberel.app.expert.ExpertTest.follow;
import static cn.renberel.app.expert.ExpertTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact requests (sent from a footprint, and their records), the rules and the visibility setting. */
@RunWith(RobolectricTestRunner.class)
public class ContactRequestTest {
    @Rule
    public StandIn server = new StandIn("expert");

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clears then stores userId 9, so every test starts signed in as the same user whatever an
     * earlier test left.
     */
    @Before
    public void signedIn() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 9);
    }

    /**
     * Queued main-thread work runs before the login preferences are cleared.
     */
    @After
    public void signOut() {
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    /**
     * clone() reads a copy, leaving the recorded body intact for later calls on the same path, as
     * the paired checks below need. A request for the path must already be recorded, since last
     * gives null otherwise.
     */
    private String body(String path) {
        return server.last(path).getBody().clone().readUtf8();
    }

    @Test
    public void aPersonWhosePhoneIsGivenOnRequestIsAskedForContact() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        MyCollectionActivity foot = follow(Tabs.open(main, 4), R.id.ll_itme_zuji_btn, MyCollectionActivity.class);
        final RecyclerView rows = (RecyclerView) foot.findViewById(R.id.plrecyclerview_collection);
        // Rows are bound asynchronously, so the single footprint row is awaited before it is
        // tapped.
        waitFor(() -> rows.getChildCount() == 1);
        ApplyForContactActivity apply = tap(rows.getChildAt(0), R.id.ll_icon_jiesuo_btn, foot, ApplyForContactActivity.class);
        apply.findViewById(R.id.ll_submit).performClick();
        // An empty request is rejected locally: a toast appears and no saveMemberQuestion request
        // is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("申请内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/memberQuestion/saveMemberQuestion"));
        ((EditText) apply.findViewById(R.id.ed_content)).setText("想谈PP合作");
        apply.findViewById(R.id.ll_submit).performClick();
        // The screen finishing marks the submit as done before its body is inspected.
        waitFor(apply::isFinishing);
        assertTrue(body("/memberQuestion/saveMemberQuestion").contains("\"memberId\":7"));
        assertTrue(body("/memberQuestion/saveMemberQuestion").contains("\"question\":\"想谈PP合作\""));
    }

    /**
     * Works like ExpertTest.follow, but the button lives inside a list row and the started
     * activity's class is not checked. The idle lets the click's startActivity be recorded on the
     * host.
     */
    private static <T extends Activity> T tap(View row, int button, Activity host, Class<T> expected) {
        row.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(expected, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRecordsListRequestsByStateAndShowTheCardOfThoseWhoAgreed() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        ApplyForRecordListActivity records = follow(Tabs.open(main, 3), R.id.ll_apply_record_btn, ApplyForRecordListActivity.class);
        final RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerview_apply);
        waitFor(() -> rows.getChildCount() == 1);
        // The first load asks for status 101 for user 9, and tapping tv_already reloads with
        // status 102.
        assertTrue(body("/memberQuestion/questionsList").contains("\"userId\":9,\"status\":101"));
        records.findViewById(R.id.tv_already).performClick();
        // Checking for tv_hint waits until the row is rebound from the 102 reload, because the
        // count is already 1 from the first load.
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_hint) != null);
        assertTrue(body("/memberQuestion/questionsList").contains("\"status\":102"));
        assertEquals("刚刚", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_already_time)).getText().toString());
        assertEquals("王强已同意与您进一步沟通。", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_hint)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.rl_card_root).performClick();
        assertEquals("13900000000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone)).getText().toString());
        // Dismissed so that getLatestDialog next returns the rating dialog.
        ShadowDialog.getLatestDialog().dismiss();

        rows.getChildAt(0).findViewById(R.id.rl_appraise_root).performClick();
        final android.app.Dialog rating = ShadowDialog.getLatestDialog();
        // Tapping iv_star3 sends score 2, whereas ExpertTest's review with no star tapped sends 4.
        rating.findViewById(R.id.iv_star3).performClick();
        ((EditText) rating.findViewById(R.id.et_appraise)).setText("沟通顺利");
        rating.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> !rating.isShowing());
        assertTrue(body("/expert/orderComments").contains("\"orderId\":61"));
        assertTrue(body("/expert/orderComments").contains("\"score\":2"));
    }

    @Test
    public void theShownStateTappedTwiceListsEachRecordOnce() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        ApplyForRecordListActivity records = follow(Tabs.open(main, 3), R.id.ll_apply_record_btn, ApplyForRecordListActivity.class);
        // Tapping the already shown state twice must not append the records twice: after the list
        // request, the adapter holds one item.
        records.findViewById(R.id.tv_wait).performClick();
        records.findViewById(R.id.tv_wait).performClick();
        server.await("/memberQuestion/questionsList");
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recyclerview_apply)).getAdapter().getItemCount());
    }

    @Test
    public void theRulesAndTheVisibilitySetting() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // The same tab launches both screens, and each follow takes the next started intent off
        // the tab's recorded launches.
        Activity tab = Tabs.open(main, 3);
        RuleListConnectionActivity rules = follow(tab, R.id.ll_rule_btn, RuleListConnectionActivity.class);
        final TextView text = (TextView) rules.findViewById(R.id.tv_spand_se);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("解锁一位联系人扣10积分", text.getText().toString());

        BasePreventiveActivity visibility = follow(tab, R.id.ll_preventive_btn, BasePreventiveActivity.class);
        ToggleButton phone = (ToggleButton) visibility.findViewById(R.id.tb_dzfw);
        // The phone starts public, and one tap makes it private. Saving then sends isPublicTel 0
        // and stores 0 locally; the pref's default of 1 would fail the check if nothing were
        // stored.
        assertTrue(phone.isChecked());
        phone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        visibility.findViewById(R.id.ll_save_btn).performClick();
        waitFor(visibility::isFinishing);
        assertTrue(body("/user/setIsPublicTel").contains("\"isPublicTel\":0"));
        assertEquals(0, PreferenceUtils.getPref(app, "antsoo_login_info", "isPublicTel", 1));
    }
}
