/*
 * Checks that the name card field of SubmitInfoActivity, opened with applyType 1, launches
 * CameraActivity for a result and takes the picture path it returns. After camera and storage
 * permissions are granted, the test taps the field's add button, picks the first entry of the
 * dialog that follows, and reads the request code of the launched intent. It then feeds back
 * result 102 with a path, and afterwards a cancelled result, checking the field's photo paths
 * after each.
 */
package cn.renberel.app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.renberel.app.R;
import cn.renberel.app.control.CancelPhotoView;
import cn.renberel.app.databkbk.activity.myactivity.SubmitInfoActivity;
import cn.renberel.app.view.CameraActivity;

/** The verification form's name card (CancelPhotoView's card mode): scanned by the card camera. */
@RunWith(RobolectricTestRunner.class)
public class CardFieldTest {

    @Test
    public void cardScanFillsTheNameCardField() {
        // the user has allowed camera and storage
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // LoginGuard.checkCompanyApply opens the form this way (MemberTest goes there from the me tab)
        SubmitInfoActivity form = Robolectric.buildActivity(SubmitInfoActivity.class,
                new Intent().putExtra("applyType", 1)).setup().get();
        CancelPhotoView card = (CancelPhotoView) form.findViewById(R.id.photoView);
        card.findViewById(R.id.ivDefaultAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's content frame holds one layout whose children are the choices, and index 0
        // is the first option.
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choices.getChildAt(0).performClick(); // 名片扫描

        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(505, camera.requestCode);
        // receiveResult is given the same intent that was started, which lets Robolectric match it
        // to request code 505 and deliver it to the form.
        shadowOf(form).receiveResult(camera.intent, 102, new Intent().putExtra("path", "/sdcard/card.jpg"));
        assertEquals(Collections.singletonList("/sdcard/card.jpg"), card.getPhotoPaths());
        // cancelled: the field keeps its card
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with a null intent must neither clear the list nor add to it.
        assertEquals(1, card.getPhotoPaths().size());
    }
}
