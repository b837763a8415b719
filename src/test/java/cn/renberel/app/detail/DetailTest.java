/*
 * Opens the enterprise detail screen with enterpriseId 7 under the detail StandIn rule and follows
 * each way out of it: follow and unfollow, remarks, the contacts tab into the person screen, the
 * registration sections, visitors, the error report and the map. await waits until OkGo's
 * dispatcher has no running calls and then idles the main looper so their callbacks run, and the
 * tests call it after each action that sends a request. settle and the idle calls between clicks
 * let ButterKnife re-enable clicks before the next one.
 */
package cn.renberel.app.detail;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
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
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.databkbk.activity.ansooactivity.BrowseNumberActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_CICSActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_CTBCMagerActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_DetailPageActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_MainProductActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.ErrorActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RemarkOnActivity;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.lzy.okgo.OkGo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise detail as the firm lists open it (enterpriseId), and the person detail it leads to. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public StandIn server = new StandIn("detail");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife re-enables clicks on the next main-looper pass; let it happen within the test. */
    @After
    public void settle() {
        idle();
    }

    /** Waits for the requests in flight, then runs their callbacks on the main looper. */
    private static void await() throws InterruptedException {
        idle();
        // The first idle starts requests queued by posted work; the loop then polls the
        // running-call count up to 250 times at 20 ms, about 5 seconds, and the last idle delivers
        // the callbacks. It does not fail on timeout.
        for (int i = 0; i < 250 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) Thread.sleep(20);
        idle();
    }

    private NewDetailPageActivity openEnterprise() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailPageActivity.class);
        intent.putExtra("enterpriseId", 7);
        NewDetailPageActivity page = Robolectric.buildActivity(NewDetailPageActivity.class, intent).setup().get();
        await();
        return page;
    }

    private static View firstRow(RecyclerView list) {
        // Measuring and laying out at a fixed 480×800 makes the list create its child views, so
        // the first row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void enterpriseShowsCountsAndFollowAddsACollection() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        assertTrue(server.sent("/enterprise/baseInfo", "\"enterpriseId\":7"));
        assertEquals("无锡宏达钢材有限公司", text(page, R.id.tv_host_value1));
        // The 12 views and 3 collections shown here come from the baseInfo reply.
        assertEquals("12", text(page, R.id.tv_liulan_s));
        assertEquals("3", text(page, R.id.tv_shoucang_s));
        assertEquals("无锡市锡山区东港镇", text(page, R.id.tv_detail_adress));
        page.findViewById(R.id.ll_detaile_call_phon_tbn).performClick();
        // The call button dials the listed number through a tel: intent.
        assertEquals("tel:051088886666", shadowOf(page).getNextStartedActivity().getDataString());
        // Idling re-enables clicks before the follow tap.
        idle();

        page.findViewById(R.id.tv_detail_attention_title).performClick();
        await();
        // Following raises the collection count from 3 to 4 and changes the label to 已关注.
        assertEquals("4", text(page, R.id.tv_shoucang_s));
        assertEquals("已关注", text(page, R.id.tv_detail_attention_title));

        idle();
        page.findViewById(R.id.tv_detail_attention_title).performClick();
        await();
        // Unfollowing does send cancelCollection, but the reply carries no data; its error text is
        // shown as a toast and the count stays at 4.
        assertTrue(server.last("/user/cancelCollection") != null);
        assertEquals("no data for /user/cancelCollection", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(page, R.id.tv_shoucang_s));

    }

    @Test
    public void emptyRemarkIsRefusedAndATextIsSent() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.rl_remark_root).performClick();
        await();
        RecyclerView remarks = page.findViewById(R.id.recyclerview_remark_top);
        // One remark is listed before any is added.
        assertEquals(1, remarks.getAdapter().getItemCount());

        page.findViewById(R.id.ll_release_remark_btn).performClick();
        idle();
        // An empty remark is refused with a toast, and no addComment request goes out.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/enterprise/addComment"));

        ((TextView) page.findViewById(R.id.et_remark)).setText("价格公道");
        page.findViewById(R.id.ll_release_remark_btn).performClick();
        await();
        assertTrue(server.sent("/enterprise/addComment", "价格公道"));
        // Once the text has been sent, the remark count reads 2.
        assertEquals("2", text(page, R.id.tv_remark_s));
    }

    @Test
    public void contactsTabOpensThePersonWithAMaskedPhone() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.tv_scond).performClick();
        await();
        firstRow((RecyclerView) page.findViewById(R.id.rlview_liancxr)).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The contacts row opens the person by memberId 31, taken from the row's data.
        assertEquals(31, next.getIntExtra("memberId", 0));

        // contactCount is set to 0 before the person screen opens, and the back press below must
        // leave it at 0.
        AppApplication.contactCount = 0;
        D_ContactDetailsActivity person = Robolectric.buildActivity(D_ContactDetailsActivity.class, next).setup().get();
        await();
        // The phone is masked to its first three and last four digits.
        assertEquals("138****5678", text(person, R.id.tv_new_my_phon));
        assertEquals("王建国", text(person, R.id.tv_header_name));
        LinearLayout related = person.findViewById(R.id.ll_connection_root);
        assertEquals(1, ((RecyclerView) related.getChildAt(0)).getAdapter().getItemCount());

        // Closing the last person after the main screen had finished opens the main screen again.
        AppApplication.mainIsFinish = true;
        person.findViewById(R.id.ll_back).performClick();
        // mainIsFinish is a static flag, so it is cleared at once to keep later tests from seeing
        // it.
        AppApplication.mainIsFinish = false;
        assertEquals(0, AppApplication.contactCount);
        assertEquals(A_MainActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        assertTrue(person.isFinishing());
    }

    @Test
    public void registrationSectionsOpenFromTheEnterprise() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.ll_gudong_mager_btn).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(D_DetailPageActivity.class.getName(), next.getComponent().getClassName());
        D_DetailPageActivity sections = Robolectric.buildActivity(D_DetailPageActivity.class, next).setup().get();
        await();
        LinearLayout stockholders = sections.findViewById(R.id.ll_gudong_view);
        assertEquals(View.VISIBLE, stockholders.getVisibility());
        // Each stockholder row reads name, colon and share, as in 张宏达：60%.
        assertEquals("张宏达：60%", ((TextView) stockholders.getChildAt(0)).getText().toString());
        sections.findViewById(R.id.rl_detail_gsa_mager).performClick();
        // Tapping the record row on the sections screen hides the stockholder list.
        assertEquals(View.GONE, stockholders.getVisibility());

        idle();
        page.findViewById(R.id.rl_detail_gsa_mager).performClick();
        D_CTBCMagerActivity record = Robolectric.buildActivity(D_CTBCMagerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await();
        assertEquals("张宏达", text(record, R.id.tv_ctbc_legpeson));

        idle();
        page.findViewById(R.id.rl_detail_qy_mager).performClick();
        D_CICSActivity contact = Robolectric.buildActivity(D_CICSActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await();
        contact.findViewById(R.id.tv_email_btn).performClick();
        // The email button opens a mailto: intent with the enterprise's address.
        assertEquals("mailto:sales@hongda.example", shadowOf(contact).getNextStartedActivity().getDataString());

        idle();
        page.findViewById(R.id.rl_detail_zhuy_mager).performClick();
        D_MainProductActivity products = Robolectric.buildActivity(D_MainProductActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await();
        View row = firstRow((RecyclerView) products.findViewById(R.id.recyclerview));
        // The product price is shown with its unit, as 4200 元/吨.
        assertEquals("4200 元/吨", ((TextView) row.findViewById(R.id.tv_item_price)).getText().toString());
    }

    @Test
    public void visitorsAndAllRemarksOpenFromTheCounts() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.rl_liulan_root).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        BrowseNumberActivity visitors = Robolectric.buildActivity(BrowseNumberActivity.class, next).setup().get();
        await();
        firstRow((RecyclerView) visitors.findViewById(R.id.recyclerview_browse)).performClick();
        idle();
        // An unverified visitor is refused with a toast and opens nothing.
        assertEquals("该联系人还未认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(visitors).getNextStartedActivity());

        page.findViewById(R.id.tv_remark_title).performClick();
        next = shadowOf(page).getNextStartedActivity();
        RemarkOnActivity remarks = Robolectric.buildActivity(RemarkOnActivity.class, next).setup().get();
        await();
        assertEquals(1, ((RecyclerView) remarks.findViewById(R.id.recyclerview_remark_top)).getAdapter().getItemCount());
    }

    @Test
    public void errorReportNeedsAKindAndSendsItsPhoto() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.iv_error).performClick();
        ErrorActivity report = Robolectric.buildActivity(ErrorActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await();
        // Submitting with no kind chosen is refused with a toast, and no errorSubmit request goes
        // out.
        report.findViewById(R.id.ll_notarize_btn).performClick();
        idle();
        assertEquals("请选择纠错类型", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/enterprise/errorSubmit"));

        // The first kind row is the one the body later carries as errorType 企业名称有误.
        firstRow((RecyclerView) report.findViewById(R.id.recyclerview)).performClick();
        ((TextView) report.findViewById(R.id.et_content)).setText("电话已停用");
        // A temp file of three bytes is handed in as the image picker's result, under its request
        // code and output extra, as if a photo had been picked.
        java.io.File photo = java.io.File.createTempFile("error", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        shadowOf(report).callOnActivityResult(com.yongchun.library.view.ImageSelectorActivity.REQUEST_IMAGE, android.app.Activity.RESULT_OK,
                new Intent().putExtra(com.yongchun.library.view.ImageSelectorActivity.REQUEST_OUTPUT, picked));
        report.findViewById(R.id.ll_notarize_btn).performClick();
        await();
        String body = server.last("/enterprise/errorSubmit").getBody().readUtf8();
        assertTrue(body.contains("\"errorType\":\"企业名称有误\"") && body.contains("\"enterpriseId\":7"));
        // The photo goes out inside images as an encoded string of its three bytes.
        assertTrue(body.contains("\"images\":[\"AQID\"]"));
        // A successful submit closes the report screen.
        assertTrue(report.isFinishing());
    }

    @Test
    public void navigationShowsThePlaceAndNeedsTheMapApp() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.ll_detaile_zb_btn).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The map intent carries the latitude 31.6 under GdLat.
        assertEquals(31.6, next.getDoubleExtra("GdLat", 0), 1e-9);
        GaoDeMapActivity map = Robolectric.buildActivity(GaoDeMapActivity.class, next).setup().get();
        assertEquals("无锡市锡山区东港镇", text(map, R.id.tv_map_address));
        map.findViewById(R.id.tv_map_navigation).performClick();
        idle();
        // Navigation needs the external map app; without it a toast asks for it to be installed.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnlockedCustomerShowsTheWholePhone() throws Exception {
        // Opening the person with title and PHON extras, as for an unlocked customer, shows the
        // whole number and the title text instead of the masked phone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D_ContactDetailsActivity.class);
        intent.putExtra("memberId", 31);
        intent.putExtra("title", "解锁的客户");
        intent.putExtra("PHON", "13812345678");
        D_ContactDetailsActivity person = Robolectric.buildActivity(D_ContactDetailsActivity.class, intent).setup().get();
        await();
        assertEquals("13812345678", text(person, R.id.tv_new_my_phon));
        assertEquals("解锁的客户", text(person, R.id.textView7));
    }
}
