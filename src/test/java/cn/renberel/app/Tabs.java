package cn.renberel.app;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TabHost;

import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs as a user meets them. */
public class Tabs {

    /** Taps the tab bar's slot (1…8) and returns the screen the TabHost then shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(A_MainActivity main, int slot) {
        main.findViewById(main.getResources().getIdentifier("rl_dot_root" + slot, "id", main.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        return (T) ((ViewGroup) tabs.getCurrentView()).getChildAt(0).getContext();
    }
}
