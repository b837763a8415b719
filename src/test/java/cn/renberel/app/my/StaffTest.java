/*
 * Runs the staff manager screen reached from the me tab, with userId, companyId and company name
 * stored before each test. openStaff opens the list and awaits the member list request. follow
 * checks the started activity's class and builds it from the captured intent. touch sends single
 * events with real timestamps for swipes and taps. The nested Contacts provider supplies one
 * phone-book entry so the import path can turn it into a new member form.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import cn.renberel.app.databkbk.activity.myactivity.ContactManagerActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyEditContactManagerActivity;
import cn.renberel.app.databkbk.activity.myactivity.PhonAdressListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 人员管理 from the "me" tab: list, swipe delete, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    @Rule
    public StandIn server = new StandIn("my");

    /**
     * companyId 5 is the value the member list request is checked for.
     */
    @Before
    public void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "companyId", 5);
        PreferenceUtils.putPref(app, "antsoo_login_info", "companyName", "华东塑料");
    }

    /**
     * Unlike MeEditorsTest's follow, this reads the started intent at once without idling, so the
     * click must start the activity synchronously.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * This is static and takes the rule as a parameter, so it stays usable outside an instance.
     */
    private static ContactManagerActivity openStaff(StandIn server) throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.ll_itemss_renguanli_btn).performClick();
        ContactManagerActivity staff = follow(me, ContactManagerActivity.class);
        MeTabTest.waitFor(server, "/member/memberListInfo");
        return staff;
    }

    /**
     * Each event is stamped with the current uptime and recycled after dispatch, since MotionEvent
     * objects come from a shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void staffListSwipeDeletesARow() throws Exception {
        ContactManagerActivity staff = openStaff(server);
        assertTrue(server.sent("/member/memberListInfo", "\"companyId\":5"));
        RecyclerView list = staff.findViewById(R.id.RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("李明", ((TextView) row.findViewById(R.id.tv_detail_name)).getText().toString());
        // Swipe the first row to the left, then tap its delete button.
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y);
        touch(list, MotionEvent.ACTION_MOVE, list.getWidth() - 150, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 150, y);
        assertTrue(row.findViewById(R.id.ll_item_content).getTranslationX() < 0);
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 10, y);
        MeTabTest.waitFor(server, "/member/deleteMemberInfo");
        assertTrue(server.sent("/member/deleteMemberInfo", "\"memberId\":11"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void addingNeedsNameAndPhoneAndEditingSendsTheMember() throws Exception {
        ContactManagerActivity staff = openStaff(server);
        staff.findViewById(R.id.rl_manager_imput_btn).performClick();
        MyEditContactManagerActivity add = follow(staff, MyEditContactManagerActivity.class);
        // Required fields are checked in order, name before phone, and neither refusal sends a
        // save request.
        add.findViewById(R.id.tv_comit_btn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.detaile_title_edit_name)).setText("孙强");
        add.findViewById(R.id.tv_comit_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/member/updateOrSaveMemberInfo"));

        // A tap on a row opens it for editing; the save sends its memberId.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = staff.findViewById(R.id.RecyclerView);
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 30, y);
        touch(list, MotionEvent.ACTION_UP, 30, y);
        MyEditContactManagerActivity edit = follow(staff, MyEditContactManagerActivity.class);
        assertEquals("13900000012", ((EditText) edit.findViewById(R.id.detaile_title_edit_phon)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_card_position)).setText("市场部");
        edit.findViewById(R.id.tv_comit_btn).performClick();
        MeTabTest.waitFor(server, "/member/updateOrSaveMemberInfo");
        String body = server.last("/member/updateOrSaveMemberInfo").getBody().readUtf8();
        assertTrue(body, body.contains("\"memberId\":12") && body.contains("市场部"));
        assertTrue(edit.isFinishing());
    }

    /** The phone's contacts, as the contacts provider answers. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{"周杰", "139 0000-0099"});
            return cursor;
        }
    }

    @Test
    public void phoneBookContactBecomesANewMember() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        ContactManagerActivity staff = openStaff(server);
        staff.findViewById(R.id.rl_manager_char_btn).performClick();
        PhonAdressListActivity book = follow(staff, PhonAdressListActivity.class);
        RecyclerView list = book.findViewById(R.id.RecyclerView_btn);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.getChildAt(0).performClick();
        MyEditContactManagerActivity add = follow(book, MyEditContactManagerActivity.class);
        assertEquals("13900000099", ((EditText) add.findViewById(R.id.detaile_title_edit_phon)).getText().toString());
        assertEquals("添加人员", ((TextView) add.findViewById(R.id.tv_titile)).getText().toString());
    }
}
