package cn.renberel.app.databkbk.activity;

import android.content.Intent;

import cn.renberel.app.view.CameraActivity;
import cn.renberel.app.view.HiPermission.PermissionCallback;

/**
 * Callback passed to the permission chain built in TestActivity$1. this$0 is the listener that
 * created it.
 */
class TestActivity$1$1 implements PermissionCallback {
   final TestActivity$1 this$0;

   TestActivity$1$1(TestActivity$1 listener) {
      this.this$0 = listener;
   }

   /**
    * a(), a(String, int) and b(String, int) do nothing here. Only b() acts.
    */
   @Override
   public void a() {
   }

   @Override
   public void b() {
      // permissions granted: open the camera
      Intent intent=new Intent(this.this$0.activity, CameraActivity.class);
      // The result comes back to the activity's onActivityResult with request code 101, so both
      // places must use the same value.
      this.this$0.activity.startActivityForResult(intent,101);
   }

   @Override
   public void a(String permission, int position) {
   }

   @Override
   public void b(String permission, int position) {
   }
}
