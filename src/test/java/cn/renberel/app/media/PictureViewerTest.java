/*
 * Starts SeePictureActivity with two URLs and position 1, then reads back the index label and the
 * pager. The label follows the pager's current item as a one-based index over the count, and a tap
 * on a page finishes the activity.
 */
package cn.renberel.app.media;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cn.renberel.app.R;
import cn.renberel.app.modules.common.activity.SeePictureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SeePictureActivity as A_ImagesTable opens it: at the tapped picture, swiped, closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {
    @Test
    public void opensAtTheTappedPictureAndClosesOnTap() {
        ArrayList<String> urls = new ArrayList<String>(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg"));
        // position is zero-based, so 1 opens the second picture and the label reads 2/2.
        Intent intent = new Intent().putExtra("position", 1)
                .putStringArrayListExtra("smallList", urls).putStringArrayListExtra("imageUrls", urls);
        SeePictureActivity viewer = Robolectric.buildActivity(SeePictureActivity.class, intent).setup().get();
        TextView index = (TextView) viewer.findViewById(R.id.tv_see_picture_index);
        assertEquals("2/2", index.getText().toString());
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_see_picture);
        // The label is read straight after the page change, with no looper idle in between.
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }
}
