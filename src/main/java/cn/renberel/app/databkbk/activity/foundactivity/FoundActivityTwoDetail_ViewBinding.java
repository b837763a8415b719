/*
 * Binds a title, a recycler view and the rl_load layout into an activity's fields, and wires the
 * ll_back view to the activity's onViewClicked(). The ll_back view is kept only here, so unbind
 * can remove its listener after nulling the fields.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class FoundActivityTwoDetail_ViewBinding implements Unbinder {
    private FoundActivityTwoDetail target;

    private View backButton;

    @UiThread
    public FoundActivityTwoDetail_ViewBinding(FoundActivityTwoDetail target) {
        // Uses the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoundActivityTwoDetail_ViewBinding(final FoundActivityTwoDetail target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        // Found by id without a type cast, because only a View is needed to attach a listener. The
        // string marks the view as used by a method rather than a field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backButton = view;
        // The debouncing listener suppresses rapid repeat clicks. target can be captured because
        // it is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundActivityTwoDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerview = null;
        target.mRlLoad = null;

        // Removing the listener releases the anonymous class, which holds the activity.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
