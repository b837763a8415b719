package cn.renberel.app.databkbk.activity.ansooactivity;

import cn.renberel.app.common.yb_utils.PermissionHelper;
import cn.renberel.app.view.HiPermission.PermissionCallback;

/**
 * Permission callbacks for the home screen. Only onGuarantee(String, int) does anything; the other three are
 * empty.
 */
class HomePermissionCallback implements PermissionCallback {
    final D_HomeActivity homeActivity;

    HomePermissionCallback(D_HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDeny(String permission, int position) {
    }

    @Override
    public void onGuarantee(String permission, int position) {
        // This is the one callback that acts; it opens settings through PermissionHelper.
        PermissionHelper.getInstance().openSettings();
    }
}
