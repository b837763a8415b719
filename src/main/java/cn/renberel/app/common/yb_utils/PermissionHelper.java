/*
 * Requests Android runtime permissions chosen by a request code through the HiPermission dialog
 * and reports back through PermissionGrantCallback. openSettings sends the user to the app's
 * system settings page. Only REQUEST_STORAGE_CODE maps to a permission (reading external storage),
 * and ShareUtils uses it before QQ and QZONE shares.
 */
package cn.renberel.app.common.yb_utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.view.HiPermission.PermissionCallback;
import cn.renberel.app.view.HiPermission.PermissionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 危险权限申请辅助类
 * <p>
 * 加入所需权限，在回调中完成剩余操作
 */
public class PermissionHelper {

    public static final int REQUEST_STORAGE_CODE = 101;

    /**
     * Eagerly created singleton. The instance holds no state, and only openSettings needs it.
     */
    private static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /** The app's page in the system settings, where a refused permission can be granted. */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + AppApplication.mContext.getPackageName()));
        // The application context is not an Activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.mContext.startActivity(intent);
    }

    /**
     * Synchronized on the class, so concurrent calls build their permission lists and start the
     * check one at a time.
     */
    public static synchronized void requestPermissions(
            final Activity activity,
            final int requestCode,
            final PermissionGrantCallback callback
    ) {
        List<PermissionItem> permissions = new ArrayList<>();
        // Any other request code leaves the list empty, so no dialog is shown and callback is
        // never called.
        switch (requestCode) {
            case REQUEST_STORAGE_CODE:
                permissions.add(new PermissionItem(
                        Manifest.permission.READ_EXTERNAL_STORAGE, "读取SD卡", R.drawable.permission_ic_storage
                ));
                break;
        }

        if (permissions.size() != 0) {
            cn.renberel.app.view.HiPermission.HiPermission.create(activity).permissions(permissions).checkMutiPermission(new PermissionCallback() {

                @Override
                public void onClose() {

                }

                // callback runs only from onFinish(). onClose() and the position overloads do nothing.
                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onGranted();
                    }
                }

                @Override
                public void onDeny(String permission, int position) {
                }

                @Override
                public void onGuarantee(String permission, int position) {
                }

            });
        }

    }

    public interface PermissionGrantCallback {
        void onGranted();
    }

}
