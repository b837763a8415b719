package cn.renberel.app.databkbk.activity;

import android.graphics.Color;
import android.view.View;

import cn.renberel.app.R;
import cn.renberel.app.view.HiPermission.PermissionItem;
import cn.renberel.app.view.HiPermission.HiPermission;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler that collects the permissions and hands them to the b_2 chain with
 * TestActivity$1$1 as its callback.
 */
class TestActivity$1 implements View.OnClickListener {
   final TestActivity activity;

   TestActivity$1(TestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Paired with onClickEventExit at the end. Every return path must reach the exit call.
      NBSEventTraceEngine.onClickEventEnter(v, this);
      List<PermissionItem> permissions = new ArrayList<>();
      // Permissions are added in this order: camera, then storage.
      permissions.add(new PermissionItem("android.permission.CAMERA", "相机", R.drawable.permission_ic_camera));
      permissions.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "读取SD卡", R.drawable.permission_ic_storage));
      // Color.parseColor throws IllegalArgumentException on a malformed colour string.
      HiPermission.a(this.activity).a(permissions).a("更换头像").b("为了您能正常使用更换头像功能，需要以下权限").a(Color.parseColor("#0092FF")).b(R.style.PermissionAnimModal).c(R.style.PermissionDefault).a(new TestActivity$1$1(this));
      NBSEventTraceEngine.onClickEventExit();
   }
}
