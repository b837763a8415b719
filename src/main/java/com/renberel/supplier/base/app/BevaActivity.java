/*
 * Gives every screen of the app shared behaviour. Each lifecycle step is reported to the
 * application singleton after the framework's own step. onCreate builds the title bar through
 * initCustomTitle, which subclasses may override. Screens are opened by URI string as a view
 * intent limited to this app's package, and the title bar's badge and right-side content are set
 * through the kept TitleBar.
 */
package com.renberel.supplier.base.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.base.widget.TitleBar;
import com.renberel.supplier.dataservice.mapi.TunnelHandler;

/**
 * Base of every screen: reports its lifecycle to the application, opens screens by URI
 * (databank://Host, matched by the manifest's intent filters) and carries the title bar's
 * message badge and menu.
 */
public class BevaActivity extends FragmentActivity {
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BevaApplication.getInstance().activityOnCreate(this);
        // The title bar is created here, so setRightCommonBadge and
        // setRightCommonContentVisibility, which use it directly, must only be called after
        // onCreate.
        titleBar = initCustomTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BevaApplication.getInstance().activityOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BevaApplication.getInstance().activityOnPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BevaApplication.getInstance().activityOnDestory(this);
    }

    protected TitleBar initCustomTitle() {
        return TitleBar.create(this, TitleBar.STYLE_DEFAULT);
    }

    public SharedPreferences preferences() {
        // Every screen reads and writes one private preferences file named after the package.
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public TunnelHandler mapiService() {
        return BevaApplication.getInstance().mapiService();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private Intent uriIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to this package means the URI resolves only to this app's own
        // activities.
        intent.setPackage(getPackageName());
        return intent;
    }

    public void startActivity(String uri) {
        startActivity(uriIntent(uri));
    }

    public void startActivityForResult(String uri, int requestCode) {
        startActivityForResult(uriIntent(uri), requestCode);
    }

    public void setRightCommonBadge(int count) {
        titleBar.setBadge(count);
    }

    public void setRightCommonContentVisibility(int visibility) {
        titleBar.setRightVisibility(visibility);
    }

    /** The title bar's menu: messages. */
    protected void onMenuMessageClick() {
        startActivity("databank://MyMessage");
    }

    /** The title bar's menu: favourites. */
    protected void onMenuCollectClick() {
        startActivity("databank://MyCollect");
    }

    /** Whether the title bar's menu shows the unread message count. */
    protected boolean isShowPopupWindowMsgCount() {
        return false;
    }
}
