/*
 * Checks two older screens reached without the main tab. The first is A_FoundActivity, opened from
 * the discover tab's third title button, whose badge shows the unread system-message count kept on
 * the AppSession user. The second is the invitations list, opened from the gifts screen. One test
 * sets the message count to 3, and the @After method sets it back to 0.
 */
package cn.renberel.app.found;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.databkbk.activity.ansooactivity.A_FoundActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.databkbk.activity.foundactivity.InviteGiftActivity;
import cn.renberel.app.databkbk.activity.foundactivity.RequestPolitenessActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older discover screen with its message badge, and the invitations from the gifts screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderDiscoverTest {
    @Rule
    public StandIn server = new StandIn("found");

    /**
     * AppSession is reached through getInstance, so without this reset the count of 3 would stay
     * for later tests in the same run.
     */
    @After
    public void noMessages() {
        AppSession.getInstance().getUser().setSysMsgCount(0);
    }

    @Test
    public void olderDiscoverShowsUnreadMessagesAndOpensThem() {
        AppSession.getInstance().getUser().setSysMsgCount(3);
        FoundActivityTwo tab = Robolectric.buildActivity(FoundActivityTwo.class).setup().get();
        // The third title button starts A_FoundActivity, which is then built from that intent.
        tab.findViewById(R.id.rl_titile_three_btn).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(A_FoundActivity.class.getName(), intent.getComponent().getClassName());
        A_FoundActivity found = Robolectric.buildActivity(A_FoundActivity.class, intent).setup().get();
        TextView badge = (TextView) found.findViewById(R.id.tv_web_icon);
        // With 3 unread messages the badge is visible and shows the count as text.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        found.findViewById(R.id.rl_my_im_mage_btn).performClick();
        // The messages screen is reached by a databank URI, not a class name, so the data string
        // is compared.
        assertEquals("databank://MyMessage", shadowOf(found).getNextStartedActivity().getDataString());
    }

    @Test
    public void giftsOpenTheInvitedFriends() throws Exception {
        InviteGiftActivity gifts = Robolectric.buildActivity(InviteGiftActivity.class).setup().get();
        gifts.findViewById(R.id.tv_invite_btn).performClick();
        RequestPolitenessActivity invites = Robolectric.buildActivity(RequestPolitenessActivity.class,
                shadowOf(gifts).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) invites.findViewById(R.id.recyclerview_jf);
        // Waits for the adapter itself, which stays null until the invitations arrive, and not for
        // its rows.
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_invite_name)).getText().toString());
        // A score is shown with a leading plus sign.
        assertEquals("+20", ((TextView) first.findViewById(R.id.tv_invite_score)).getText().toString());
    }
}
