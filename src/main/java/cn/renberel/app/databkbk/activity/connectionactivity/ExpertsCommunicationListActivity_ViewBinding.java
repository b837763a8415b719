/*
 * Binds the views of the ExpertsCommunicationListActivity layout into that activity's fields and
 * clears them on unbind. The constructor casts each found view to its field type and fails on the
 * first missing id. unbind() nulls the same 17 fields and rejects a second call.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class ExpertsCommunicationListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() clears it. A null here means the binding is already released.
     */
    private ExpertsCommunicationListActivity target;

    @UiThread
    public ExpertsCommunicationListActivity_ViewBinding(ExpertsCommunicationListActivity target) {
        // Uses the window's decor view as the search root, so it must be called after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertsCommunicationListActivity_ViewBinding(ExpertsCommunicationListActivity target, View source) {
        // Stored before the lookups so unbind() can reach the activity later.
        this.target = target;

        // A missing id or a view of another class throws an IllegalStateException naming the
        // quoted field, and the lookups after it do not run. Lookups are scoped to source, so ids
        // such as rl_load only need to be unique within this layout.
        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvTechnology = Utils.findRequiredViewAsType(source, R.id.tv_technology, "field 'mTvTechnology'", TextView.class);
        target.mRlTechnologyRoot = Utils.findRequiredViewAsType(source, R.id.rl_technology_root, "field 'mRlTechnologyRoot'", RelativeLayout.class);
        target.mTvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'mTvOffline'", TextView.class);
        target.mRlOfflineRoot = Utils.findRequiredViewAsType(source, R.id.rl_offline_root, "field 'mRlOfflineRoot'", RelativeLayout.class);
        target.mRecyclerviewOffline = Utils.findRequiredViewAsType(source, R.id.recyclerview_offline, "field 'mRecyclerviewOffline'", PullToRefreshRecyclerView.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mRlBottomOfflineRoot = Utils.findRequiredViewAsType(source, R.id.rl_bottom_offline_root, "field 'mRlBottomOfflineRoot'", RelativeLayout.class);
        target.mTvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'mTvWait'", TextView.class);
        target.mTvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'mTvAlready'", TextView.class);
        target.mTvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mTvReject'", TextView.class);
        target.mRecyclerviewTechnology = Utils.findRequiredViewAsType(source, R.id.recyclerview_technology, "field 'mRecyclerviewTechnology'", PullToRefreshRecyclerView.class);
        target.mRlLoad2 = Utils.findRequiredViewAsType(source, R.id.rl_load2, "field 'mRlLoad2'", RelativeLayout.class);
        target.mLlBottomTechnologyRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_technology_root, "field 'mLlBottomTechnologyRoot'", LinearLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        // Both line views are fetched without a cast, so any view class in the layout satisfies
        // them.
        target.mVTechnologyLine = Utils.findRequiredView(source, R.id.v_technology_line, "field 'mVTechnologyLine'");
        target.mVOfflineLine = Utils.findRequiredView(source, R.id.v_offline_line, "field 'mVOfflineLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local because the next steps clear this.target before the fields are nulled.
        ExpertsCommunicationListActivity target = this.target;
        // Calling unbind() twice reaches this branch and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Resets all 17 fields bound above, so the activity holds no views after unbinding. A
        // field added to the constructor needs a matching line here.
        target.mLlBackBtn = null;
        target.mTvTechnology = null;
        target.mRlTechnologyRoot = null;
        target.mTvOffline = null;
        target.mRlOfflineRoot = null;
        target.mRecyclerviewOffline = null;
        target.mRlLoad = null;
        target.mRlBottomOfflineRoot = null;
        target.mTvWait = null;
        target.mTvAlready = null;
        target.mTvReject = null;
        target.mRecyclerviewTechnology = null;
        target.mRlLoad2 = null;
        target.mLlBottomTechnologyRoot = null;
        target.mIvTop = null;
        target.mVTechnologyLine = null;
        target.mVOfflineLine = null;
    }
}
