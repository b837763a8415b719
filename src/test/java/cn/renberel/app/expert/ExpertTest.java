/*
 * Covers the expert screens against the "expert" fixture: the list reached from the connections
 * tab, the details page with its question form, reviews and offline request, the consults pager,
 * and an answered question's card and review dialogs. Navigation goes through follow, which clicks
 * a button, checks the intent it started and builds that activity, and asynchronous results are
 * awaited with waitFor. Both helpers are public static and are also used by ContactRequestTest.
 * Request bodies are read back with body to check each action's payload.
 */
package cn.renberel.app.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionExpertActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.D_SpecialistDetailsActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ExpertsCommunicationListActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.OfflineCommunicationActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.SpecialistListActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.StartConnectionActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The experts: list, details with the technical question and reviews, offline request, consults. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {
    @Rule
    public StandIn server = new StandIn("expert");

    /**
     * Runs any main-thread work left queued by the test's last click.
     */
    @After
    public void clicksAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition before each 20 ms sleep and idles the main looper after it, for up to
     * 250 rounds (about 5 s). A condition already true returns at once without idling, and a
     * timeout returns silently, so callers must assert afterwards.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The idle lets the click's startActivity be recorded, and getNextStartedActivity then takes
     * the next recorded intent off the queue, so repeated calls from one screen see successive
     * launches. A launch of another class fails the assertion.
     */
    public static <T extends Activity> T follow(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * clone() keeps the recorded body readable, so the same path can be checked twice.
     */
    private String body(String path) {
        return server.last(path).getBody().clone().readUtf8();
    }

    @Test
    public void anExpertIsOpenedFromTheConnectionsTabAndAsked() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        StartConnectionActivity tab = Tabs.open(main, 3);
        SpecialistListActivity list = follow(tab, R.id.ll_expert_btn, SpecialistListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so both rows must be bound before their views are read.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("上海· 塑料· 改性", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_join).getVisibility());
        rows.getChildAt(0).findViewById(R.id.rl_root).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Tapping the first row starts the details screen for expert 5, and that same intent
        // builds it.
        assertEquals(5, open.getIntExtra("expertId", 0));

        final D_SpecialistDetailsActivity expert = Robolectric.buildActivity(D_SpecialistDetailsActivity.class, open).setup().get();
        final TextView name = (TextView) expert.findViewById(R.id.tv_header_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("李工", name.getText().toString());
        // no phone given: the "not public" mark
        assertEquals(View.VISIBLE, expert.findViewById(R.id.iv_phon_no).getVisibility());
        assertEquals("80%", ((TextView) expert.findViewById(R.id.tv_progress_num)).getText().toString());

        // Opening the advisory panel shows the question form; an empty submit only toasts and
        // sends nothing.
        expert.findViewById(R.id.ll_advisory_root).performClick();
        assertEquals(View.VISIBLE, expert.findViewById(R.id.ll_technology_consulting_root).getVisibility());
        expert.findViewById(R.id.tv_comit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("咨询内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/technicalQuestion/saveTechnicalQuestion"));
        ((EditText) expert.findViewById(R.id.et_content)).setText("PP怎么增韧？");
        // The counter shows typed length against a 200 limit: the seven characters of the question
        // give 7/200.
        assertEquals("7/200", ((TextView) expert.findViewById(R.id.tv_eidt_num)).getText().toString());
        expert.findViewById(R.id.tv_comit_btn).performClick();
        // The form hiding marks the submit as handled, after which the request must carry the
        // question and expert 5.
        waitFor(() -> expert.findViewById(R.id.ll_technology_consulting_root).getVisibility() == View.GONE);
        assertTrue(body("/technicalQuestion/saveTechnicalQuestion").contains("\"question\":\"PP怎么增韧？\""));
        assertTrue(body("/technicalQuestion/saveTechnicalQuestion").contains("\"expertId\":5"));

        // The reviews tab loads separately, so its single row is awaited.
        expert.findViewById(R.id.rl_remark_btn).performClick();
        final RecyclerView reviews = (RecyclerView) expert.findViewById(R.id.recyclerview_evaluate);
        waitFor(() -> reviews.getChildCount() == 1);
        assertEquals("回答很专业", ((TextView) reviews.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // The offline screen finishes after a submit, and the sendMsg body must carry the typed
        // content.
        OfflineCommunicationActivity offline = follow(expert, R.id.rl_contact_root, OfflineCommunicationActivity.class);
        ((EditText) offline.findViewById(R.id.ed_content)).setText("来厂指导");
        offline.findViewById(R.id.ll_submit).performClick();
        waitFor(offline::isFinishing);
        assertTrue(body("/expert/sendMsg").contains("\"content\":\"来厂指导\""));
    }

    @Test
    public void theConsultsShowWaitingQuestionsAndOfflineRequests() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        ConnectionExpertActivity consults = follow(Tabs.open(main, 3), R.id.ll_consult_btn, ConnectionExpertActivity.class);
        // The question list sits on the first page of the ViewPager, reached through the pager's
        // first child.
        final RecyclerView questions = (RecyclerView) ((android.support.v4.view.ViewPager) consults.findViewById(R.id.vpNewsList))
                .getChildAt(0).findViewById(R.id.recyclerview);
        waitFor(() -> questions.getChildCount() == 1);
        assertEquals("PP怎么增韧？", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(body("/expert/userOrders").contains("\"status\":101"));
        ((RadioGroup) consults.findViewById(R.id.rgChannel)).check(1);
        waitFor(() -> server.last("/expert/italk") != null);
        // waitFor never fails on its own, so this repeats its condition as the assertion.
        assertTrue(server.last("/expert/italk") != null);
    }

    @Test
    public void anAnsweredQuestionShowsTheCardAndTakesAReview() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        ExpertsCommunicationListActivity talks = follow(Tabs.open(main, 3), R.id.ll_communication_btn, ExpertsCommunicationListActivity.class);
        talks.findViewById(R.id.tv_already).performClick();
        final RecyclerView rows = (RecyclerView) talks.findViewById(R.id.recyclerview_technology);
        // Waiting also for a 102 body makes sure the row comes from the reload after tv_already,
        // not from the first load.
        waitFor(() -> rows.getChildCount() == 1 && body("/expert/userOrders").contains("\"status\":102"));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_red_dot).getVisibility());

        rows.getChildAt(0).findViewById(R.id.rl_card_root).performClick();
        TextView phone = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone);
        assertEquals("13800000000", phone.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        rows.getChildAt(0).findViewById(R.id.rl_appraise_root).performClick();
        android.app.Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.tv_submit).performClick();
        // An empty review is rejected with a toast, and the same dialog then takes the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_appraise)).setText("很有帮助");
        review.findViewById(R.id.tv_submit).performClick();
        // The dialog closes after submit; with no star tapped, the request carries score 4 for
        // order 41.
        waitFor(() -> !review.isShowing());
        assertTrue(body("/expert/orderComments").contains("\"orderId\":41"));
        assertTrue(body("/expert/orderComments").contains("\"score\":4"));
    }
}
