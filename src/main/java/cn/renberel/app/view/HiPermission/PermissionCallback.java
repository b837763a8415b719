package cn.renberel.app.view.HiPermission;

/**
 * 权限申请结果：a() 关闭（有权限被拒绝），b() 全部获得，a(权限, 位置) 被拒绝，b(权限, 位置) 获得。
 */
public interface PermissionCallback {
    void a();

    void b();

    void a(String permission, int position);

    void b(String permission, int position);
}
