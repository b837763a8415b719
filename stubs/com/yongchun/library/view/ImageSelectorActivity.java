// Stand-in for the yongchun image selector (com.yongchun.library.view.ImageSelectorActivity), which no
// registry serves. ImageSelectorActivity.a(act, max, mode, camera, preview, crop, selected[, req])
// starts the selector; this host has no pictures to choose from, so it answers "cancelled".
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;

    public static void a(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop, ArrayList<String> selected) {
        a(activity, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, selected, REQUEST_IMAGE);
    }

    public static void a(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop, ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", mode);
        intent.putExtra("ShowCamera", enableCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        intent.putStringArrayListExtra("SelectedImages", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
