/*
 * Binds a radio group, a horizontal scroll view and a pager into an activity's fields. It also
 * attaches click listeners to three more views, and all three call the same activity method,
 * onViewClicked(View). Each listener passes the clicked view, so one handler serves the
 * im_serch_btn, ll_jiesuo_item_btn and ll_connection_item_btn views. These three clicked views are
 * kept only in this class so unbind can detach their listeners after nulling the fields.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.ChildViewPager;

public class StartConnectionActivity_ViewBinding implements Unbinder {
    private StartConnectionActivity target;

    /**
     * Held here, not on the activity, because unbind needs them to remove the listeners.
     */
    private View searchButton;
    private View jiesuoItemButton;
    private View connectionItemButton;

    @UiThread
    public StartConnectionActivity_ViewBinding(StartConnectionActivity target) {
        // The decor view covers the whole window, so all six ids must be present once the content
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartConnectionActivity_ViewBinding(final StartConnectionActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, then copied into that view's own field before the next
        // lookup overwrites it.
        View view;
        target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rgChannel, "field 'mRgChannel'", RadioGroup.class);
        target.mHvChannel = Utils.findRequiredViewAsType(source, R.id.hvChannel, "field 'mHvChannel'", HorizontalScrollView.class);
        // ChildViewPager is a class from the app's own package, and the cast checks for it.
        target.mVpNewsList = Utils.findRequiredViewAsType(source, R.id.vpNewsList, "field 'mVpNewsList'", ChildViewPager.class);
        view = Utils.findRequiredView(source, R.id.im_serch_btn, "method 'onViewClicked'");
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The library's debouncing listener drops rapid repeat clicks. v is the tapped
                // view, the only thing that differs between the three listeners.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiesuo_item_btn, "method 'onViewClicked'");
        jiesuoItemButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_connection_item_btn, "method 'onViewClicked'");
        connectionItemButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartConnectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRgChannel = null;
        target.mHvChannel = null;
        target.mVpNewsList = null;

        // Each listener is removed before its view reference is dropped. The listeners capture the
        // final target, so leaving them attached would keep the activity reachable through the
        // views.
        searchButton.setOnClickListener(null);
        searchButton = null;
        jiesuoItemButton.setOnClickListener(null);
        jiesuoItemButton = null;
        connectionItemButton.setOnClickListener(null);
        connectionItemButton = null;
    }
}
