/*
 * Checks two ways pictures pass between an H5 page and the app. A picture address clicked in the
 * page opens a full-screen viewer that its back button closes. Pictures picked through an upload
 * link are sent back into the page by a bridge call, and the chooser gets them again when it
 * reopens. Both tests use the rule's "h5-tyre" answers and H5Test.openPage.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.databkbk.activity.ansooactivity.WebViewLoadImageActivity;
import cn.renberel.app.modules.common.activity.A_AdActivity;

/** A link to a picture in the H5 page shows it full screen; pictures picked for the page reach it. */
@RunWith(RobolectricTestRunner.class)
public class H5PictureTest {
    @Rule
    public StandIn server = new StandIn("h5-tyre");

    @Test
    public void pictureLinkOpensTheViewerAndBackCloses() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        // The address ends in an upper-case .GIF followed by a query string and still counts as a
        // picture. A true result means the web view does not load the address itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://img.autoshop.example/a/1.GIF?w=2"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewLoadImageActivity.class.getName(), next.getComponent().getClassName());

        // The viewer is built from the exact intent the page started, so every extra the page put
        // on it reaches the viewer.
        WebViewLoadImageActivity viewer = Robolectric.buildActivity(WebViewLoadImageActivity.class, next).setup().get();
        // The pager holds one page: the single picture that was linked.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewparger)).getAdapter().getCount());
        viewer.findViewById(R.id.ll_back_btn).performClick();
        // Idling runs any work the back click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void picturesPickedForAnUploadGoToThePageAndStay() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        // The upload link starts the picture chooser for a result. The later assertion expects
        // "head", the part after the underscore, as the handler name.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ycclient:upload_head");
        java.io.File photo = java.io.File.createTempFile("upload", ".jpg");
        // The file holds the bytes 1, 2, 3, which Base64-encode to "AQID". Finding that text in
        // the bridge call shows the file's contents, not just its path, reached the page.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // Answers the chooser's request as the chooser would, with RESULT_OK and the picked paths
        // in outputList.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", picked));
        // the page's handler "head" gets them through the bridge
        String call = shadowOf(web).getLastLoadedUrl();
        // The pictures reach the page through a javascript: URL loaded into the web view,
        // addressed to the handler named "head".
        assertTrue(call, call.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava(")
                && call.contains("\"handlerName\":\"head\"") && call.contains("AQID"));
        // the chooser opens again with them
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ycclient:upload_head");
        // Opening the chooser again passes the earlier picks as dataList, so they stay selected.
        assertEquals(picked, shadowOf(page).getNextStartedActivityForResult().intent.getStringArrayListExtra("dataList"));
    }
}
