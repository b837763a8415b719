/*
 * Footer with a single centered icon that is shown or hidden around a page load; the icon has no
 * image until setLoadMoreResource is called.
 */
package cn.renberel.app.view.StickRefreshRecyclerView;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The footer RefreshAndRemoveRecyclerView shows while the next page loads. */
public class LoadMoreView extends LinearLayout {
    private final ImageView icon;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        addView(icon);
    }

    public void startLoading() {
        icon.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // GONE, rather than INVISIBLE, so the footer collapses to nothing while idle.
        icon.setVisibility(GONE);
    }

    public void setLoadMoreResource(int resourceId) {
        icon.setImageResource(resourceId);
    }
}
