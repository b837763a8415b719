/*
 * Activity with no layout that asks the system for every permission in its "permissions" extra as
 * soon as it is created. When the answer arrives, it takes the static callback from HiPermission
 * and reports each permission in request order with its index. It then calls onFinish if every one
 * was granted, or onClose otherwise, and closes itself.
 */
package cn.renberel.app.view.HiPermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * 向系统申请 HiPermission 交来的权限，把结果逐项交给它的回调后关闭。
 */
public class PermissionActivity extends Activity {
    /**
     * The request code is passed to the system but not compared in the result handler.
     */
    private static final int REQUEST_CODE = 0x1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; a null list makes toArray throw.
        List<String> permissions = getIntent().getStringArrayListExtra("permissions");
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = HiPermission.pendingCallback;
        // The slot is cleared before any callback runs, so a callback that starts a new request
        // gets its own slot.
        HiPermission.pendingCallback = null;
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // An index with no matching grant result counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            allGranted &= granted;
            if (callback != null) {
                if (granted) {
                    callback.onGuarantee(permissions[i], i);
                } else {
                    callback.onDeny(permissions[i], i);
                }
            }
        }
        if (callback != null) {
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
        finish();
    }
}
