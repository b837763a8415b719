package cn.renberel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WelcomeActivity;

import standin.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of a start. Opens the launcher, follows each screen it starts for
 * a few seconds, and prints the texts the last screen shows. README: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend stand-in on the sample data in stubs/data, set as the app's host the way
        // the host setting (ModificationHostURLActivity) does.
        BackendStandIn server = new BackendStandIn(new File("stubs/data"));
        AppUrls.setHost(RuntimeEnvironment.getApplication(), server.start());
        Activity screen = Robolectric.buildActivity(D_WelcomeActivity.class).setup().get();
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            String name = next.getComponent() != null ? next.getComponent().getClassName()
                    : screen.getPackageManager().resolveActivity(next, 0).activityInfo.name;
            System.out.println("started: " + name);
            screen = Robolectric.buildActivity(classOf(name), next).setup().get();
        }
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static Class<? extends Activity> classOf(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
