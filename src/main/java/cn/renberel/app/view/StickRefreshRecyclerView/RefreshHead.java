/*
 * Header whose layout height carries the whole pull state: it starts at 0 and is clamped so it
 * never goes below 0. Drags grow or shrink it until a release commits it, and while refreshing it
 * stays fixed at normalHeight.
 */
package cn.renberel.app.view.StickRefreshRecyclerView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The pull-down header of RefreshAndRemoveRecyclerView: grows with the drag (onMove); let go past
 * its normal height it starts refreshing (state 2) and asks the listener; setRefreshComplete or
 * setRefreshFail folds it back.
 */
public class RefreshHead extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;

    /**
     * 60 dp in pixels, e.g. 180 at density 3; this is the threshold for refreshing and the height
     * held while refreshing.
     */
    public int normalHeight;
    private final ImageView arrow;
    private int refreshState = STATE_NORMAL;
    private boolean refreshEnabled = true;
    private int arrowResource;
    private int refreshingResource;
    private PullToRefreshListener listener;

    public RefreshHead(Context context) {
        super(context);
        // The cast truncates: at density 1.5 this gives exactly 90, and at density 2.625 it gives
        // 157 rather than 157.5.
        normalHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height hides the header until it is pulled; getVisibleHeight reads these params, so
        // they are set here before any move.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    public int getRefreshState() {
        return refreshState;
    }

    public void onMove(int delta) {
        // Drags are ignored while refreshing or disabled, so the height stays put.
        if (!refreshEnabled || refreshState == STATE_REFRESHING) return;
        setVisibleHeight(getVisibleHeight() + delta);
        // With normalHeight 180: 150 + 40 = 190 means release-to-refresh, and dragging back by -20
        // to 170 returns to normal; exactly 180 counts as normal.
        refreshState = getVisibleHeight() > normalHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL;
    }

    public void onRelease() {
        if (refreshState == STATE_RELEASE_TO_REFRESH) {
            setRefreshing();
        } else if (refreshState != STATE_REFRESHING) {
            setVisibleHeight(0);
        }
    }

    /**
     * Public, so a refresh can be shown without any pull; the listener runs synchronously after
     * the header is sized and its image swapped.
     */
    public void setRefreshing() {
        refreshState = STATE_REFRESHING;
        setVisibleHeight(normalHeight);
        // 0 means no resource was set, so the current image stays.
        if (refreshingResource != 0) arrow.setImageResource(refreshingResource);
        if (listener != null) listener.onRefresh();
    }

    public void setRefreshComplete() {
        refreshState = STATE_NORMAL;
        if (arrowResource != 0) arrow.setImageResource(arrowResource);
        setVisibleHeight(0);
    }

    /**
     * A failure folds the header back exactly like a success.
     */
    public void setRefreshFail() {
        setRefreshComplete();
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshArrowResource(int resourceId) {
        arrowResource = resourceId;
        arrow.setImageResource(resourceId);
    }

    public void setRefreshingResource(int resourceId) {
        refreshingResource = resourceId;
    }

    /**
     * Disabling only blocks new drags: a refresh already running stays until it is completed, and
     * onRelease still acts on the current state.
     */
    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }
}
