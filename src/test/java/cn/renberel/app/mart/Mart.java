package cn.renberel.app.mart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import cn.renberel.app.StandIn;

/** Steps the mart tests share: waiting for a request's answer, following a started screen. */
class Mart {

    static void waitFor(StandIn server, String path) throws InterruptedException {
        for (int i = 0; i < 250 && server.last(path) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen the activity just asked for, as the system resolves its intent. */
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        String name = next.getComponent() != null ? next.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(name);
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
