package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.databkbk.activity.ansooactivity.WebViewLoadImageActivity;
import cn.renberel.app.modules.common.activity.A_AdActivity;

/** A link to a picture in the H5 page shows it full screen. */
@RunWith(RobolectricTestRunner.class)
public class H5PictureTest {
    @Rule
    public StandIn server = new StandIn("h5-tyre");

    @Test
    public void pictureLinkOpensTheViewerAndBackCloses() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://img.autoshop.example/a/1.GIF?w=2"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewLoadImageActivity.class.getName(), next.getComponent().getClassName());

        WebViewLoadImageActivity viewer = Robolectric.buildActivity(WebViewLoadImageActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewparger)).getAdapter().getCount());
        viewer.findViewById(R.id.ll_back_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
    }
}
