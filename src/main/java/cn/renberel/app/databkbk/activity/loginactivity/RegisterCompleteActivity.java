/*
 * Ends registration with a choice: two buttons open A_MainActivity and one opens WanShanZLActivity
 * to fill in the profile. Each path finishes this screen, so Back cannot return to it.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

/** 注册完成: on to the app's main screen, or to completing the profile. */
public class RegisterCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complete);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_canzhan_init:
            case R.id.bt_find_zs:
                startActivity(new Intent(this, A_MainActivity.class));
                finish();
                break;
            // The profile screen itself goes on to A_MainActivity when it is saved or skipped, so
            // both paths end at the main screen.
            case R.id.bt_wanshan_zl:
                startActivity(new Intent(this, WanShanZLActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
