/*
 * Click handler that flips D_SearActivity between list and map modes by toggling mapMode, swapping
 * the toggle icon, and showing one container while hiding the other.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.view.View;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ShareUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearMapToggleListener implements View.OnClickListener {
    final D_SearActivity searActivity;

    SearMapToggleListener(D_SearActivity searActivity) {
        this.searActivity = searActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // mapMode is flipped before branching, so the branch follows the new mode; for example,
        // false becomes true and the map branch runs.
        searActivity.mapMode = !searActivity.mapMode;
        if (searActivity.mapMode) {
            //地图点击图标
            ShareUtils.recordEvent(searActivity.getApplicationContext(), "company_list_map");
            searActivity.mIbZzSign.setImageResource(R.mipmap.change_tolist_page);
            searActivity.mFlRecyclermd.setVisibility(View.GONE);
            searActivity.mFlgaodemap.setVisibility(View.VISIBLE);
            // Markers are reloaded every time the map is shown; returning to the list records no
            // event and loads nothing.
            searActivity.loadMapMarkers();
        } else {
            searActivity.mIbZzSign.setImageResource(R.mipmap.change_tomap_page);
            searActivity.mFlRecyclermd.setVisibility(View.VISIBLE);
            searActivity.mFlgaodemap.setVisibility(View.GONE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
