package cn.renberel.app.detail;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;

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

    private void await(String path) throws InterruptedException {
        for (int i = 0; i < 100 && server.last(path) == null; i++) Thread.sleep(20);
        for (int i = 0; i < 25; i++) { Thread.sleep(20); idle(); }
    }

    private NewDetailPageActivity openEnterprise() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailPageActivity.class);
        intent.putExtra("enterpriseId", 7);
        NewDetailPageActivity page = Robolectric.buildActivity(NewDetailPageActivity.class, intent).setup().get();
        await("/enterprise/baseInfo");
        return page;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void enterpriseShowsCountsAndFollowAddsACollection() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        assertTrue(server.last("/enterprise/baseInfo").getBody().readUtf8().contains("\"enterpriseId\":7"));
        assertEquals("12", text(page, R.id.tv_liulan_s));
        assertEquals("3", text(page, R.id.tv_shoucang_s));
        assertEquals("无锡市锡山区东港镇", text(page, R.id.tv_detail_adress));

        page.findViewById(R.id.tv_detail_attention_title).performClick();
        await("/user/addCollection");
        assertEquals("4", text(page, R.id.tv_shoucang_s));
        assertEquals("已关注", text(page, R.id.tv_detail_attention_title));
    }

    @Test
    public void emptyRemarkIsRefusedAndATextIsSent() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.rl_remark_root).performClick();
        await("/enterprise/comments");
        RecyclerView remarks = page.findViewById(R.id.recyclerview_remark_top);
        assertEquals(1, remarks.getAdapter().getItemCount());

        page.findViewById(R.id.ll_release_remark_btn).performClick();
        idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/enterprise/addComment"));

        ((TextView) page.findViewById(R.id.et_remark)).setText("价格公道");
        page.findViewById(R.id.ll_release_remark_btn).performClick();
        await("/enterprise/addComment");
        assertTrue(server.last("/enterprise/addComment").getBody().readUtf8().contains("价格公道"));
        assertEquals("2", text(page, R.id.tv_remark_s));
    }

    @Test
    public void contactsTabOpensThePersonWithAMaskedPhone() throws Exception {
        NewDetailPageActivity page = openEnterprise();
        page.findViewById(R.id.tv_scond).performClick();
        await("/member/memberListInfo");
        RecyclerView contacts = page.findViewById(R.id.rlview_liancxr);
        contacts.measure(0, 0);
        contacts.layout(0, 0, 480, 800);
        contacts.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(31, next.getIntExtra("memberId", 0));

        AppApplication.contactCount = 0;
        D_ContactDetailsActivity person = Robolectric.buildActivity(D_ContactDetailsActivity.class, next).setup().get();
        await("/member/memberDetailInfo");
        await("/member/sameLineViewList");
        assertEquals("138****5678", text(person, R.id.tv_new_my_phon));
        assertEquals("王建国", text(person, R.id.tv_header_name));
        LinearLayout related = person.findViewById(R.id.ll_connection_root);
        assertEquals(1, ((RecyclerView) related.getChildAt(0)).getAdapter().getItemCount());

        person.findViewById(R.id.ll_back).performClick();
        assertEquals(0, AppApplication.contactCount);
        assertTrue(person.isFinishing());
    }
}
