/*
 * Adds pull-to-refresh, load-more and swipe-to-reveal rows to a RecyclerView. setAdapter wraps the
 * caller's adapter in WrapperAdapter, which puts a refresh-header row at position 0, then any
 * added header views, an empty view while the inner adapter has no items and one is set, the inner
 * items, any added footer views and, when loading more is enabled, a load-more row last;
 * RefreshDataObserver shifts the inner adapter's change notices into those positions. onTouchEvent
 * sends horizontal drags to the touched row's own scroll when its holder is one of three adapter
 * holder types, and sends vertical drags to the refresh header while that row is attached.
 * Releasing a swipe starts a Scroller that computeScroll drives frame by frame; swipeState and
 * isFlinging are shared between the two so the row settles open or closed. When scrolling goes
 * idle at the end of the list, onScrollStateChanged shows the load-more row and calls the
 * listener, and setLoadMoreComplete hides it again.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.renberel.app.databkbk.adapter.ActivityRemindAdapter;
import cn.renberel.app.databkbk.adapter.FirmRecommendAdapter;
import cn.renberel.app.databkbk.adapter.PrivateLetterAdapter;
import cn.renberel.app.view.StickRefreshRecyclerView.LoadMoreView;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshListener;
import cn.renberel.app.view.StickRefreshRecyclerView.RefreshHead;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class RefreshAndRemoveRecyclerView extends RecyclerView {

    /**
     * Created once in the constructor and used both as the wrapper's row 0 and as the target of
     * vertical drags; whether it has a parent is how this view tells that the row is laid out.
     */
    private RefreshHead refreshHead;

    /**
     * The wrapper's own rows use types from 10000 up so they stay apart from the inner adapter's
     * types; getItemViewType throws if the inner adapter returns the refresh type, the load-more
     * type or a registered header or footer type.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;//头部刷新
    private static final int TYPE_LOAD_MORE = TYPE_REFRESH_HEADER+1;//加载更多
    private static final int TYPE_EMPTY_VIEW = TYPE_LOAD_MORE+1;//空白
    /**
     * The first header type is 10003; addHeaderView adds the header's index to it, so the second
     * header gets 10004.
     */
    private static final int TYPE_HEADER_BASE = TYPE_EMPTY_VIEW+1;//头部(多个)
    /**
     * Footer types are 11000 plus the footer's index, e.g. 11000 for the first footer and 11001
     * for the second.
     */
    private static final int TYPE_FOOTER_BASE = 11000;//底部(多个)
    /**
     * Number of rows before the header views: only the refresh header, at position 0. The first
     * header is therefore at 1, and inner item 0 sits at headerViews.size() + 1.
     */
    private static final int FIRST_POSITION = 1;

    /**
     * This is the last wrapper row when loading more is enabled. It starts GONE, and its
     * visibility also marks a load in progress, which stops onScrollStateChanged from starting a
     * second load.
     */
    private  LoadMoreView loadMoreView;

    /**
     * Both type lists belong to this instance of the view. Each entry is its base
     * plus the index the view had when added.
     */
    private List<Integer>  HEADER_VIEW_TYPES = new ArrayList<Integer>();

    /**
     * Runs parallel to footerViews: index i holds 11000 + i.
     */
    private List<Integer>  FOOTER_VIEW_TYPES = new ArrayList<Integer>();

    /**
     * Index i here matches HEADER_VIEW_TYPES index i and wrapper position i + 1.
     */
    private  List<View> headerViews = new ArrayList<View>();

    private PullToRefreshListener pullToRefreshListener;
    private   List<View> footerViews = new ArrayList<View>();

    private  View emptyView;

    /**
     * Registered on the inner adapter in setAdapter, so it turns inner-position notices into
     * wrapper-position notices.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RefreshDataObserver();//实现刷新观察者模式

    private WrapperAdapter wrapperAdapter;

    /**
     * Gates only the feeding of vertical drags to the refresh header in onTouchEvent.
     */
    private boolean pullRefreshEnabled = true;//下拉刷新是否可用
    /**
     * When false, WrapperAdapter has no load-more row, getItemCount is one smaller, and
     * onScrollStateChanged never starts a load.
     */
    private boolean loadingMoreEnabled = true;//加载更多是否可用

    /**
     * Last visible wrapper position, recomputed each time scrolling goes idle while a load may
     * start.
     */
    int lastVisiblePosition;

    /**
     * Only true during setLoadMoreComplete, which sets it back to false before returning.
     */
    public boolean isLoadingMore =false;

    /**
     * Updated on each vertical ACTION_MOVE from whether the refresh header currently has a parent.
     */
    public boolean refreshHeaderAttached = false;//判断是否添加刷新组件

    private Context context;

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }
    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }
    
    public RefreshAndRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshAndRemoveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Everything touch handling needs is built here, before any adapter or touch arrives: a
     * scroller with a linear interpolator so settling swipes move at constant speed, the velocity
     * tracker, the screen width used as the full swipe distance, the refresh header and the hidden
     * load-more row.
     */
    public  RefreshAndRemoveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context=context;
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
        // The display's width in pixels becomes maxSwipeWidth for each swipeable row, so a fully
        // opened row's item view is scrolled by one screen width.
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        refreshHead=new RefreshHead(getContext());
        loadMoreView = new LoadMoreView(getContext());
        // Stays hidden until onScrollStateChanged starts a load, and that method reads this
        // visibility to decide.
        loadMoreView.setVisibility(GONE);
    }

    /**
     * The last touch point, recorded at the end of onTouchEvent; ACTION_MOVE measures its deltas
     * against it, so any early return leaves the older point in place.
     */
    private int lastTouchX;
    private int lastTouchY;

    /**
     * 手指滑动速度阈值
     */
    private static final int SPEED = 100;

    /**
     * Y of the previous event, set on ACTION_DOWN and on each vertical ACTION_MOVE. Its difference
     * with the current Y is positive when the finger moves down, and that difference is what the
     * refresh header receives.
     */
    private float lastDragY = 0;//判断手指上下滑动的距离

    /**
     * 是否可以滑动条目
     */
    private boolean swipeEnabled = true;

    /**
     * 处于下拉状态
     */
    private boolean isDragging;

    /**
     * 在触摸事件中是否产生了水平方向上的移动
     */
    private boolean hasHorizontalMove;

    /**
     * 是否处于Fling
     */

    private boolean isFlinging;


    /**
     * Animates swipeItemView's horizontal scroll; computeScroll reads it on every frame until it
     * reports that it has finished.
     */
    private Scroller scroller;

    private VelocityTracker velocityTracker; //记录手指滑动的速度 close at onDetachedFromWindow

    private int screenWidth;

    /**
     * 最大滑动距离
     */
    private int maxSwipeWidth;


    /**
     * 当前滑动的条目
     */
    private LinearLayout swipeItemView;

    /**
     * 当前滑动条目的位置
     */
    private int swipePosition;

    /**
     * 滑动状态
     * 0 未滑动
     * 1 正在收回
     * 2 正在展开
     * 3 已展开
     */
    private int swipeState = 0;

    /**
     * Set through setOnMyItemClickListener; ACTION_UP calls onItemSwiped only when it is set.
     */
    private ItemActionListener itemActionListener;

    /**
     * Adds every event to the velocity tracker, then handles DOWN, MOVE and UP for swiping and
     * refreshing. Events not consumed on the way reach the end, where the touch point is recorded
     * and RecyclerView's own handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eat = false;
        // Every event of the gesture goes in, so the velocity read on ACTION_UP covers the whole
        // drag until clear() resets it.
        velocityTracker.addMovement(event);
        final int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (action){
            // 坐标落在条目上的项目显示在屏幕
            case MotionEvent.ACTION_DOWN:
                lastDragY = event.getY();
                // A new row is picked only while nothing is swiped. If a row is open (state 3)
                // this touch closes it instead, and in states 1 and 2 the DOWN returns false at
                // once.
                if (swipeState == 0){
                    View itemView = findChildViewUnder(x, y);
                    if (itemView != null) {
                        RecyclerView.ViewHolder vh = getChildViewHolder(itemView);
                        // Uses exact class comparison, so subclasses of these holders cannot
                        // swipe. Every branch leaves the switch through a break, so the touch
                        // point is recorded and RecyclerView still sees the DOWN.
                        if (vh.getClass()==ActivityRemindAdapter.ActivityRemindViewHolder.class){
                            final ActivityRemindAdapter.ActivityRemindViewHolder holder = (ActivityRemindAdapter.ActivityRemindViewHolder) vh;
                            // The item view must be a LinearLayout for this cast; its own scrollX
                            // is what moves to reveal the actions.
                            swipeItemView = (LinearLayout) holder.itemView;
                            // Subtracts the refresh header row and the added header views, giving
                            // the inner adapter's position.
                            swipePosition = holder.getAdapterPosition()-FIRST_POSITION-headerViews.size();
                            // The full swipe distance is the screen width, so opening scrolls the
                            // item view by screenWidth pixels.
                            maxSwipeWidth = screenWidth;
                            // Listeners are set again on every DOWN. Each click reads the
                            // swipePosition field at click time, then resets the row's scroll and
                            // swipeState to 0 with no animation.
                            holder.leftLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onFirstAction(swipePosition);//外部调用
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });

                            holder.rightLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onSecondAction(swipePosition);
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            break;
                        }else if(vh.getClass()==PrivateLetterAdapter.PrivateLetterViewHolder.class){
                            final PrivateLetterAdapter.PrivateLetterViewHolder holder = (PrivateLetterAdapter.PrivateLetterViewHolder) vh;
                            swipeItemView = (LinearLayout) holder.itemView;
                            // For example, with two header views, adapter position 5 gives inner
                            // position 5 - 1 - 2 = 2.
                            swipePosition = holder.getAdapterPosition()-FIRST_POSITION-headerViews.size();
                            maxSwipeWidth = screenWidth;
                            holder.leftContainer.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onFirstAction(swipePosition);//外部调用
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });

                            holder.rightContainer.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onSecondAction(swipePosition);
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            break;
                        }else if(vh.getClass()==FirmRecommendAdapter.FirmRecommendViewHolder.class){
                            final FirmRecommendAdapter.FirmRecommendViewHolder holder = (FirmRecommendAdapter.FirmRecommendViewHolder) vh;
                            swipeItemView = (LinearLayout) holder.itemView;
                            swipePosition = holder.getAdapterPosition()-FIRST_POSITION-headerViews.size();
                            maxSwipeWidth = screenWidth;
                            holder.leftLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onFirstAction(swipePosition);//外部调用
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });

                            holder.rightLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    itemActionListener.onSecondAction(swipePosition);
                                    swipeItemView.scrollTo(0, 0);
                                    swipeState = 0;
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                        }
                        // Rows that cannot swipe leave here too, so RecyclerView still handles the
                        // DOWN.
                        break;
                    }
                } else if (swipeState == 3){
                    int currentScrollPosition = swipeItemView.getScrollX();
                    int targetDist = - maxSwipeWidth;
                    scroller.startScroll(currentScrollPosition, 0, targetDist, 0, 200);
                    // invalidate 方法调用 computeScroll 方法
                    invalidate();
                    swipeState = 0;
                }
                // 未落在条目上或处于 1、2、3 状态时直接返回 false
                return eat;
            case MotionEvent.ACTION_UP:
                // The refresh header gets the release first on every UP, whatever the gesture was.
                refreshHead.onRelease();
                // 没有水平滑动且未拖动列表时视为点击条目
                if (!hasHorizontalMove && !isDragging && itemActionListener != null &&
                        (refreshHead.getHeight()==0 || (refreshHead.getHeight()==(refreshHead.normalHeight)))) {
                    // Passes the row and position set by the last swipeable DOWN. The
                    // header-height test skips this tap while the refresh header is pulled to any
                    // height other than 0 or normalHeight.
                    itemActionListener.onItemSwiped(swipeItemView, swipePosition);
                }
                // Reset so the next gesture starts with no horizontal move seen.
                hasHorizontalMove = false;
                // Units of 1000 give pixels per second, the scale that SPEED is compared in.
                velocityTracker.computeCurrentVelocity(1000);
                final float xVelocity = velocityTracker.getXVelocity();
                final float yVelocity = velocityTracker.getYVelocity();
                // With no swipeable row touched yet there is nothing to settle; the tracker is
                // cleared and RecyclerView gets the UP.
                if (swipeItemView == null) {
                    velocityTracker.clear();
                    break;
                }
                final int currentScrollPosition = swipeItemView.getScrollX();
                int targetDist = 0;
                // A fling counts only when horizontal speed is above 100 px/s and above the
                // vertical speed. A leftward fling (negative x velocity) opens the row; a
                // rightward one closes it.
                if (Math.abs(xVelocity) > SPEED && Math.abs(xVelocity) > Math.abs(yVelocity)){
                    if (xVelocity <= -SPEED) {
                        targetDist = maxSwipeWidth - currentScrollPosition;
                        swipeState = 2;
                    } else if (xVelocity > SPEED){
                        targetDist = - currentScrollPosition;
                        swipeState = 1;
                    }
                } else {
                    // A slow release settles by position. For example, with maxSwipeWidth 1080,
                    // scrollX 600 is at least 540, so the row scrolls the remaining 480 and the
                    // state becomes 2; scrollX 300 scrolls back by -300 with state 1.
                    if (currentScrollPosition >= maxSwipeWidth / 2){
                        targetDist = maxSwipeWidth - currentScrollPosition;
                        swipeState = 2;
                    } else if (currentScrollPosition < maxSwipeWidth / 2){
                        targetDist = -currentScrollPosition;
                        swipeState = 1;
                    }
                }
                //currentScrollPosition 开始位置，targetDist直线距离， 200 滚动时间
                scroller.startScroll(currentScrollPosition, 0, targetDist, 0, 200);
                // Tells computeScroll that, when this animation ends, it must move state 1 to 0 or
                // state 2 to 3.
                isFlinging = true;
                invalidate();
                velocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动条目
                int deltaX = lastTouchX - x;
                // Deltas are the last point minus the current point. A finger moving left gives a
                // positive deltaX, which scrolls the row's content left and opens it.
                int deltaY = lastTouchY - y;
                final int currentScroll = swipeItemView != null ? swipeItemView.getScrollX() : 0;
                // The move counts as horizontal only when a swipeable row was set and the
                // horizontal step is larger than the vertical one.
                if (swipeItemView != null && Math.abs(deltaX) > Math.abs(deltaY)){
                    hasHorizontalMove = true;
                    // out of bounds
                    if (currentScroll + deltaX <= 0){
                        // Clamped at the closed end. Returning here skips both recording the touch
                        // point and RecyclerView's own handling.
                        swipeItemView.scrollTo(0,0);
                        return true;
                    } else if (currentScroll + deltaX >= maxSwipeWidth){
                        // Clamped at fully open (maxSwipeWidth), with the same early return.
                        swipeItemView.scrollTo(maxSwipeWidth,0);
                        return true;
                    } else {
                        swipeItemView.scrollBy(deltaX,0);
                    }
                } else {
                    float curY = event.getY();
                    float dragY = curY - lastDragY;
                    lastDragY = curY;
                    // With the header collapsed, an upward drag (negative dragY) is normal list
                    // scrolling and goes straight to RecyclerView.
                    if (refreshHead.getVisibleHeight() == 0 && dragY < 0) {
                        return super.onTouchEvent(event);
                    }
                    //刷新控件是否在屏幕显示
                    refreshHeaderAttached = isRefreshHeaderAttached();
                    // Consumes the move only when the header row is attached, pull refresh is
                    // enabled and the header's refresh state is not 2; the same state test guards
                    // load-more in onScrollStateChanged.
                    if(isRefreshHeaderAttached() && pullRefreshEnabled && refreshHead.getRefreshState()!=2) {
                        // Dividing by 1f keeps the step unscaled. The cast truncates toward zero,
                        // e.g. 7.6 becomes 7 and -7.6 becomes -7.
                        refreshHead.onMove((int)(dragY / 1f));
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        // Only paths that reach here record the point; the returns above keep the previous one.
        lastTouchX = x;
        lastTouchY = y;
        eat = super.onTouchEvent(event);
        return eat;
    }

    /**
     * Called during drawing. While the scroller runs, it moves swipeItemView and invalidates to
     * get the next frame. Once the scroller has finished after a release animation, it settles
     * state 1 to 0 (closed) and state 2 to 3 (open).
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            swipeItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            if (isFlinging){
                isFlinging = false;
                if (swipeState == 1){
                    swipeState = 0;
                }
                if (swipeState == 2){
                    swipeState = 3;
                }
            }
        }
    }

    /**
     * Obtains a tracker again after a detach recycled it; on the first attach the constructor's
     * tracker is kept.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * The field is nulled after recycling so that onAttachedToWindow knows to obtain a new
     * tracker.
     */
    @Override
    protected void onDetachedFromWindow() {
        // The tracker is released here and obtained again in onAttachedToWindow.
        velocityTracker.recycle();
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    /**
     * Records whether the user is dragging the list, which ACTION_UP uses to tell taps from
     * scrolls. When scrolling stops, it checks whether the end has been reached and, if so, starts
     * a load.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isDragging = (state == RecyclerView.SCROLL_STATE_DRAGGING);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            //滚动停止
            if (pullToRefreshListener != null && loadingMoreEnabled) {
                // A visible load-more row means a load is already running, so no second onLoadMore
                // fires.
                if (  loadMoreView.getVisibility()!=VISIBLE){
                    //最后一个可见ｉｔｅｍ位置
                    RecyclerView.LayoutManager layoutManager = getLayoutManager();
                    //虽然可以使用复用父类里面写好的，但是LayoutManager里的方法如果是StaggeredGridLayoutManager不可用
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                        lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition() ;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
                        int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(positions);
                        // A staggered grid reports one last position per span, and the largest of
                        // them is the last visible row.
                        lastVisiblePosition = findMaxValue(positions);
                    } else {
                        // Any layout manager not matched above is cast to LinearLayoutManager,
                        // which GridLayoutManager also extends.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    }

                    // Fires when the last visible wrapper position reaches the last row, which is
                    // the load-more row when loading is enabled: e.g. with 7 rows, at position 6.
                    // A header refresh state of 2 blocks it.
                    boolean isRefreshMore=(layoutManager.getChildCount() > 0
                            && lastVisiblePosition >= wrapperAdapter.getItemCount() - 1&&refreshHead.getRefreshState()!=2);//因为这个地方添加了hander,所以就是最后一个可见item
                    if (isRefreshMore) {
                        // The row is shown and started before the listener runs, so it is already
                        // visible during onLoadMore.
                        loadMoreView.setVisibility(VISIBLE);
                        loadMoreView.startLoading();
                        pullToRefreshListener.onLoadMore();
                    }
                }
                return;
            }
            return;
        }
    }

    /**
     * Called when a load ends. It scrolls the list back up by the load-more row's height, read
     * while the row is still visible, then hides the row and stops its animation.
     */
    public void setLoadMoreComplete(){
        isLoadingMore=true;
        this.scrollBy(0,-loadMoreView.getHeight());//恢复初始值
        loadMoreView.setVisibility(GONE);
        loadMoreView.stopLoading();
        isLoadingMore=false;
    }

    /**
     * Only one listener is held; a new call replaces the old one.
     */
    public void setOnMyItemClickListener(ItemActionListener itemActionListener){
        this.itemActionListener = itemActionListener;
    }

    /**
     * Positions passed here are inner-adapter positions. onItemSwiped comes from a tap with no
     * horizontal move or list drag; onFirstAction and onSecondAction come from the row's left and
     * right parts.
     */
    public interface ItemActionListener {
        void onItemSwiped(View view, int position);
        void onFirstAction(int position);
        void onSecondAction(int position);
    }

    /**
     * Stored here for load-more and also passed to the refresh header. The header exists from the
     * constructor on, so this can be called before or after setAdapter.
     */
    public void setPullToRefreshListener(PullToRefreshListener pullToRefreshListener) {
        this.pullToRefreshListener = pullToRefreshListener;
        if (refreshHead != null){//这里也加上，为了使时间顺序颠倒时也可以添加对应的ｌｉｓｔｅｎｅｒ
            refreshHead.setPullToRefreshListener(pullToRefreshListener);
        }
    }

    public void setRefreshArrowResource(int resourceId) {
        refreshHead.setRefreshArrowResource(resourceId);
    }

    public void setRefreshingResource(int resourceId) {
        refreshHead.setRefreshingResource(resourceId);
    }

    public void setLoadMoreResource(int resourceId) {
        loadMoreView.setLoadMoreResource(resourceId);
    }

    /**
     * Hands the flag to the refresh header, separately from pullRefreshEnabled, which this view
     * checks in onTouchEvent.
     */
    public void setRefreshEnabled(boolean enable) {
        refreshHead.setRefreshEnabled(enable);
    }

    /**
     * True for the refresh and load-more types and for any registered header or footer type;
     * getItemViewType uses it to reject inner types that would clash.
     */
    private boolean isSpecialViewType(int viewType) {

        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE||HEADER_VIEW_TYPES.contains(viewType) || FOOTER_VIEW_TYPES.contains(viewType);

    }

    /**
     * Shown as its own row after the headers only while the inner adapter has no items;
     * WrapperAdapter reads this field on each query.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * The type is computed before the view is added, so it uses the old size as the index: the
     * first header gets 10003, the second 10004. dataObserver.onChanged() already notifies the
     * wrapper when one is set, and the wrapper is notified once more below.
     */
    public void addHeaderView(View view) {
        HEADER_VIEW_TYPES.add(headerViews.size() + TYPE_HEADER_BASE);
        headerViews.add(view);
        dataObserver.onChanged();
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged(); // required
        }
    }

    /**
     * Returns the list itself, not a copy. HEADER_VIEW_TYPES changes only through addHeaderView,
     * so the two lists must stay the same length.
     */
    public List<View> getHeaderViews() {
        return headerViews;
    }

    /**
     * Returns null for indexes past the end; a negative index reaches List.get and throws.
     */
    public View getHeaderView(int position) {
        if (position >= headerViews.size()) {
            return null;
        } else {
            return headerViews.get(position);
        }
    }


    /**
     * Works the same way as addHeaderView, with footer types starting at 11000.
     */
    public void addFooterView(View view) {
        FOOTER_VIEW_TYPES.add(footerViews.size() + TYPE_FOOTER_BASE);
        footerViews.add(view);
        dataObserver.onChanged();
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged(); // required
        }
    }

    public List<View> getFooterViews() {
        return footerViews;
    }

    public View getFooterView(int position) {
        if (position >= footerViews.size()) {
            return null;
        } else {
            return footerViews.get(position);
        }
    }

    /**
     * Forwards to the refresh header, which is set from construction on.
     */
    public void setRefreshComplete() {
        if (refreshHead != null) {
            refreshHead.setRefreshComplete();
        }
    }

    public void setRefreshFail(){
        if (refreshHead != null) {
            refreshHead.setRefreshFail();
        }
    }

    /**
     * The inner adapter must not be null, since the observer is registered on it directly. The
     * final onChanged notifies the new wrapper.
     */
    public void setAdapter(Adapter adapter) {
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
        dataObserver.onChanged();
    }

    /**
     * Returns the caller's adapter, not the wrapper, so callers keep working with inner positions.
     */
    public Adapter getAdapter() {
        return wrapperAdapter != null ? wrapperAdapter.getInnerAdapter() : null;
    }

    /**
     * The span lookup is installed here only when an adapter is already set.
     * WrapperAdapter.onAttachedToRecyclerView installs the same lookup when the adapter comes
     * later, so either call order makes the special rows full width.
     */
    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);

        if (wrapperAdapter != null) {
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Every wrapper-owned row spans all columns; each inner item takes one
                        // column.
                        return (wrapperAdapter.isHeaderPosition(position)
                                || wrapperAdapter.isLoadMorePosition(position)
                                || wrapperAdapter.isRefreshPosition(position)
                                || wrapperAdapter.isFooterPosition(position)
                                || wrapperAdapter.isEmptyPosition(position))
                                ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }
    }

//点击刷新
    public void startRefresh() {
        // Lets code put the header into its refreshing state without a pull.
        refreshHead.setRefreshing();
    }

    /**
     * True while RecyclerView has the header row attached as a child, i.e. while position 0 is
     * laid out.
     */
    private boolean isRefreshHeaderAttached() {
        return refreshHead.getParent() != null;
    }

    /**
     * Forwards the inner adapter's notices to the wrapper, shifted by headerViews.size() + 1. For
     * example, with two headers, an insert at inner 0 becomes an insert at wrapper 3.
     */
    private class RefreshDataObserver extends RecyclerView.AdapterDataObserver {//刷新观察者

        @Override
        public void onChanged() {
            // Checked because addHeaderView and addFooterView call this before any adapter may be
            // set.
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Positions are shifted by the offset of the refresh header and headers.
         */
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {//由于使用下拉刷新，这里只是修改了wrapperAdapter
            wrapperAdapter.notifyItemRangeInserted(positionStart + headerViews.size() + FIRST_POSITION, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headerViews.size() + FIRST_POSITION, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headerViews.size() + FIRST_POSITION, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + headerViews.size() + FIRST_POSITION, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends of the move are shifted by the same offset.
            wrapperAdapter.notifyItemMoved(fromPosition + headerViews.size() + FIRST_POSITION, toPosition + headerViews.size() + FIRST_POSITION);
        }
    }

    /**
     * Maps wrapper positions to rows: 0 is the refresh header, 1 to H the header views, H + 1 the
     * empty view when shown, then the inner items, the footers, and load-more last when enabled.
     * Only inner-item positions reach the inner adapter, with H + 1 subtracted.
     */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public WrapperAdapter(Adapter innerAdapter) {
            this.innerAdapter = innerAdapter;
        }

        private Adapter innerAdapter;

        public Adapter getInnerAdapter() {
            return innerAdapter;
        }

        /**
         * For example, with two headers, positions 1 and 2 are header positions.
         */
        public boolean isHeaderPosition(int position) {
            return position >= FIRST_POSITION && position < (headerViews.size() + FIRST_POSITION);//第一个position是刷新布局
        }


        /**
         * Example: one header, three items, one footer and load-more on give 7 rows. Position 5
         * meets 5 >= 0 + 1 + 1 + 3, so it is the footer, and position 6 is excluded as the
         * load-more row.
         */
        public boolean isFooterPosition(int position) {
            int emptyCount = isEmptyAdapter() ? 1 : 0;
            return position >= FIRST_POSITION && !isLoadMorePosition(position)
                    && position >= emptyCount + (headerViews.size() + FIRST_POSITION + innerAdapter.getItemCount());//innerAdapter.getItemCount()：内容区域有几项
        }

        /**
         * Depends on getItemCount, so adding headers, footers or items moves this position.
         */
        public boolean isLoadMorePosition(int position){
            return loadingMoreEnabled&&position==(getItemCount()-1);//当下拉到最后一个Item时，外加一个loadMore分隔区域，需要返回true
        }

        public boolean isRefreshPosition(int position) {
            return position == 0;//刷新header的位置在第一个（main项之外）
        }

        public int getHeaderCount() {
            return headerViews.size();
        }

        public int getFooterCount() {
            return footerViews.size();
        }

        /**
         * 根据viewType获取头部View
         */
        private View getHeaderViewForType(int viewType) {
            if (!isHeaderViewType(viewType)) {
                return null;
            }
            // The type minus the base is the header's index; this holds because types are assigned
            // in the order the views are added.
            return headerViews.get(viewType - TYPE_HEADER_BASE);
        }
        /**
         * 是否为头部viewType
         */
        private boolean isHeaderViewType(int viewType) {
            return headerViews.size() > 0 && HEADER_VIEW_TYPES.contains(viewType);
        }

        /**
         * 根据viewType获取尾部View
         */
        private View getFooterViewForType(int viewType) {
            if (!isFooterViewType(viewType)) {
                return null;
            }
            return footerViews.get(viewType - TYPE_FOOTER_BASE);
        }

        private boolean isFooterViewType(int viewType) {
            return FOOTER_VIEW_TYPES.size()>0 && FOOTER_VIEW_TYPES.contains(viewType);
        }

        /**
         * The empty row sits directly after the headers at H + 1, the same position
         * getItemViewType and the span lookups use.
         */
        private boolean isEmptyPosition(int position) {
            return isEmptyAdapter() && position == (headerViews.size() + 1);
        }

        /**
         * Needs both an empty inner adapter and a set emptyView; without a view, the empty case
         * adds no row.
         */
        private boolean isEmptyAdapter() {
            return (innerAdapter.getItemCount() == 0) && emptyView != null;
        }

        /**
         * Counts headers, footers, inner items, the refresh row, the load-more row when enabled
         * and the empty row when shown. For example, 1 header, 0 footers, 3 items and load-more on
         * give 1 + 0 + 3 + 2 = 6.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            if(loadingMoreEnabled){
                if (innerAdapter != null) {
                    count = getHeaderCount() + getFooterCount() + innerAdapter.getItemCount() + 2;
                } else {
                    count = getHeaderCount() + getFooterCount() + 2;
                }
            }
            else {
                if (innerAdapter != null) {
                    count = getHeaderCount() + getFooterCount() + innerAdapter.getItemCount() + 1;
                } else {
                    count = getHeaderCount() + getFooterCount() + 1;
                }
            }


            return isEmptyAdapter() ? ++count : count;
        }

        /**
         * The tests run in this order: refresh, headers, empty, footers, load-more, then inner
         * items, and the first match wins. A position that matches none keeps type 0.
         */
        @Override
        public int getItemViewType(int position) {
            // The inner position is the position minus the refresh row and headers, and one less
            // again when the empty row comes first. In that case the inner count is 0, so the
            // inner branch is never taken.
            int adapterPosition = position - (getHeaderCount() + 1);
            if (isEmptyAdapter()) {
                adapterPosition--;
            }
            int viewType = 0;
            if (isRefreshPosition(position)) {
                viewType = TYPE_REFRESH_HEADER;
            } else if (isHeaderPosition(position)) {
                // A header at position p takes HEADER_VIEW_TYPES entry p - 1.
                viewType = HEADER_VIEW_TYPES.get(position - FIRST_POSITION);
            } else if (isEmptyAdapter() && position == (getHeaderCount() + 1)) {
                viewType = TYPE_EMPTY_VIEW;
            } else if ( isFooterPosition(position)) {
                // Footer index example: one header, three items and position 5 give 5 - 1 - 1 - 3
                // = 0, so the type is 11000.
                position -= 1;
                position = position - headerViews.size() - innerAdapter.getItemCount();
                if (isEmptyAdapter()){
                    position--;
                }
                viewType = FOOTER_VIEW_TYPES.get(position);
            }  else if (isLoadMorePosition(position)) {
                viewType = TYPE_LOAD_MORE;
            } else if (innerAdapter != null && adapterPosition < innerAdapter.getItemCount()) {
                viewType = innerAdapter.getItemViewType(adapterPosition);
                if (isSpecialViewType(viewType)) {
                    throw new IllegalStateException("PullToRefreshRecyclerView require itemViewType in adapter should be less than 10000 ");
                }
            }
            return viewType;
        }

        /**
         * Each wrapper row gets a plain WrapperViewHolder around the stored view, so every such
         * view serves a single row. All other types go to the inner adapter.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new WrapperViewHolder(refreshHead);
            } else if (isHeaderViewType(viewType)) {
                return new WrapperViewHolder(getHeaderViewForType(viewType));
            } else if (viewType == TYPE_EMPTY_VIEW) {
                return new WrapperViewHolder(emptyView);
            } else if (isFooterViewType(viewType)) {
                return new WrapperViewHolder(getFooterViewForType(viewType));
            }   else if (viewType == TYPE_LOAD_MORE){
                return new WrapperViewHolder(loadMoreView);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * Wrapper rows need no binding here. Inner rows get the position minus the refresh row and
         * headers; while the empty row shows, the inner count is 0, so the bound check stops every
         * call.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (isHeaderPosition(position)
                    || isRefreshPosition(position)
                    || isFooterPosition(position)
                    || isEmptyPosition(position)
                    || isLoadMorePosition(position)) {
                return;
            }
            final int adapterPosition = position - (getHeaderCount() + 1);//减一之后正好第一个innerItem的位置在第一位
            if (innerAdapter != null && adapterPosition < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, adapterPosition);
            }
        }

        /**
         * Uses the same mapping as above; an empty payload list falls back to the full bind.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (isHeaderPosition(position)
                    || isRefreshPosition(position)
                    || isFooterPosition(position)
                    || isEmptyPosition(position)
                    || isLoadMorePosition(position)) {
                return;
            }
            final int adapterPosition = position - (getHeaderCount() + 1);
            if (innerAdapter != null && adapterPosition < innerAdapter.getItemCount()) {
                if (payloads.isEmpty()) {
                    innerAdapter.onBindViewHolder(holder, adapterPosition);
                } else {
                    innerAdapter.onBindViewHolder(holder, adapterPosition, payloads);
                }
            }
        }

        /**
         * Returns -1, RecyclerView.NO_ID, for any position that is not an inner item; inner
         * positions pass their ids through.
         */
        @Override
        public long getItemId(int position) {
            if (innerAdapter != null && position >= (getHeaderCount() + 1)) {
                int adapterPosition = position - (getHeaderCount() + 1);
                if (adapterPosition < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(adapterPosition);
                }
            }
            return -1;
        }

        /**
         * When a GridLayoutManager is already set, installs the same full-width span lookup as
         * setLayoutManager, then tells the inner adapter.
         */
        @Override
        public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isHeaderPosition(position)
                                || isLoadMorePosition(position)
                                || isRefreshPosition(position)
                                || isFooterPosition(position)
                                || isEmptyPosition(position)
                                ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, the refresh header, headers, footers, empty row and load-more
            // row span all columns.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (isHeaderPosition(holder.getLayoutPosition())
                        || isRefreshPosition(holder.getLayoutPosition())
                        || isFooterPosition(holder.getLayoutPosition())
                        || isEmptyPosition(holder.getLayoutPosition())
                        || isLoadMorePosition(holder.getLayoutPosition())
                        ) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }

            // The inner adapter also receives holders for the wrapper's own rows, not only its own
            // holders.
            innerAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }

        /**
         * As with the other lifecycle calls below, every holder, including WrapperViewHolder
         * instances, is passed to the inner adapter.
         */
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            innerAdapter.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return innerAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
        }

        /**
         * Registration stays on the wrapper. The observer RecyclerView attaches in setAdapter
         * therefore listens on the wrapper and receives its events with wrapper positions.
         */
        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
        }

        /**
         * A concrete holder is needed because RecyclerView.ViewHolder is abstract; this one adds
         * nothing to it.
         */
        private class WrapperViewHolder extends RecyclerView.ViewHolder {

            public WrapperViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Returns the largest entry. The array needs at least one element, since index 0 is read
     * first; e.g. [6, 8, 7] gives 8.
     */
    private  int findMaxValue(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value >max) {
                max = value;
            }
        }
        return max;
    }
}
