package cn.renberel.app.view.HiPermission;

/**
 * a() onClose, b() onFinish, a(String,int) onDeny, b(String,int) onGuarantee.
 */
public interface PermissionCallback {
    void a();

    void b();

    void a(String permission, int position);

    void b(String permission, int position);
}
