/*
 * Binds the back button, title text and refreshing list of the JoinActionActivity layout into its
 * fields, and nulls those three fields again on unbind. Any missing or wrongly typed view makes
 * construction throw, and a second unbind throws as well.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class JoinActionActivity_ViewBinding implements Unbinder {
    private JoinActionActivity target;

    @UiThread
    public JoinActionActivity_ViewBinding(JoinActionActivity target) {
        // Searches the window's decor view, so it must be called only after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinActionActivity_ViewBinding(JoinActionActivity target, View source) {
        this.target = target;

        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The layout must declare this view as PullToRefreshRecyclerView or a subclass of it, or
        // the cast fails.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinActionActivity target = this.target;
        // Set to null by the first unbind(), so a second call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlBackBtn = null;
        target.mTvTitle = null;
        target.mRecyclerview = null;
    }
}
