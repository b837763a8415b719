package cn.renberel.app.view.HiPermission;

/**
 * 权限申请结果：onClose() 关闭（有权限被拒绝），onFinish() 全部获得，onDeny(权限, 位置) 被拒绝，
 * onGuarantee(权限, 位置) 获得。
 */
public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
