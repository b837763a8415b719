package cn.renberel.app;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric as this app's host (a plugin, named in META-INF/services): the host parts it lacks
 * for A_MainActivity's TabHost, whose tabs are screens started inside it by a LocalActivityManager.
 */
public class AppHost implements GlobalConfigProvider {

    @Override
    public Config get() {
        return new Config.Builder().setShadows(SandboxActivityAuthority.class, RealTabHost.class,
                RealTabSpec.class).build();
    }

    /** Robolectric's ActivityThread can't tell an SDK sandbox intent; no intent here is one. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class SandboxActivityAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** Robolectric's TabHost shadows keep tabs in a list and start no tab screen: run the real one. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
