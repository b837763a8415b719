package cn.renberel.app;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.ReflectionHelpers;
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

    /**
     * A new process for every test: ButterKnife's click debounce is a static flag that the last
     * test's main looper would have cleared.
     */
    public static class FreshProcess implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                Class<?> debounce = Class.forName("butterknife.internal.DebouncingOnClickListener", true,
                        Thread.currentThread().getContextClassLoader());
                ReflectionHelpers.setStaticField(debounce, "enabled", true);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
