/*
 * Sends the push library's click broadcast with a go_custom message and reads which activity the
 * app then starts from the application. A link with a known path and an id opens that path's
 * screen with the id and the message title as extras and the new-task flag set; a link without its
 * id, or with an unknown path, opens main instead.
 */
package cn.renberel.app.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.umeng.message.NotificationProxyBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.databkbk.activity.myactivity.EnterpriseRecommendActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification: the app's click handler routes its link (ActivityRouter). */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    /**
     * Wraps the link in a message whose title is the one the started screen must receive as its
     * title extra.
     */
    private static Intent tap(String custom) {
        Application app = RuntimeEnvironment.getApplication();
        Intent notification = new Intent().setClass(app, NotificationProxyBroadcastReceiver.class)
                .putExtra(NotificationProxyBroadcastReceiver.EXTRA_KEY_MSG,
                        "{\"body\":{\"title\":\"企业推送\",\"after_open\":\"go_custom\",\"custom\":\"" + custom + "\"}}");
        app.sendBroadcast(notification);
        // Idling lets the receiver's work posted to the main looper run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushLinkOpensItsScreenInANewTask() {
        Intent started = tap("antsoo://enterprisePushList?id=7&x=1");
        assertEquals(EnterpriseRecommendActivity.class.getName(), started.getComponent().getClassName());
        // The query parameter id=7 arrives as the int extra ID; the second parameter x plays no
        // part in these checks.
        assertEquals(7, started.getIntExtra("ID", 0));
        assertEquals("企业推送", started.getStringExtra("title"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void linkWithoutIdOrUnknownOpensMain() {
        assertEquals(A_MainActivity.class.getName(), tap("antsoo://enterpriseRecommendList").getComponent().getClassName());
        assertEquals(A_MainActivity.class.getName(), tap("antsoo://nothing").getComponent().getClassName());
    }
}
