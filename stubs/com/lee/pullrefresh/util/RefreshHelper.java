// Stand-in for com.lee.pullrefresh's RefreshHelper (not served by any registry): ends the pull-down
// and pull-up refresh states of a PullToRefreshBase.
package com.lee.pullrefresh.util;

import com.lee.pullrefresh.ui.PullToRefreshBase;

public class RefreshHelper {
    public static void completeRefresh(PullToRefreshBase<?> view) {
        view.onPullDownRefreshComplete();
        view.onPullUpRefreshComplete();
    }
}
