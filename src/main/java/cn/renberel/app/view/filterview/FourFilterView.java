/*
 * Shows four header sections in a row above a mask and a drop-down panel holding a right-hand
 * list. A header click only records its index and reports it through FilterClickListener;
 * toggleFilter, called with such an index, slides the panel open, highlights that header, flips
 * its arrow and fills the list from the matching FourFilterData list. Picking a row stores the
 * entry, hands it to that section's listener, renames the header and closes the panel. isOpen,
 * openIndex, selectedIndex and contentHeight are shared by toggleFilter and closeFilter, and
 * setFilterData must run before toggleFilter for any list to appear.
 */
package cn.renberel.app.view.filterview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.common.SystemHelper;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 四个item自定义筛选view 标签、全部、时间、智能推荐
 */

public class FourFilterView extends LinearLayout implements View.OnClickListener {

    /**
     * These indices are used by onClick, toggleFilter, openArrow, closeArrow and
     * FilterClickListener, and they follow the left-to-right quarters used in selectByPosition.
     */
    public static final int TAG_INDEX = 0;//标签
    public static final int WHOLE_INDEX = 1;//全部
    public static final int TIME_INDEX = 2;//时间
    public static final int INTELLIGENT_INDEX = 3;//智能推荐

    @BindView(R.id.tv_tags_title)
    TextView mTvTagsTitle;
    @BindView(R.id.iv_tags_arrow)
    ImageView mIvTagsArrow;
    @BindView(R.id.ll_tags)
    LinearLayout mLlTags;
    @BindView(R.id.tv_whole_title)
    TextView mTvWholeTitle;
    @BindView(R.id.iv_whole_arrow)
    ImageView mIvWholeArrow;
    @BindView(R.id.ll_whole)
    LinearLayout mLlWhole;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R.id.iv_time_arrow)
    ImageView mIvTimeArrow;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_intelligent_title)
    TextView mTvIntelligentTitle;
    @BindView(R.id.iv_intelligent_arrow)
    ImageView mIvIntelligentArrow;
    @BindView(R.id.ll_intelligent)
    LinearLayout mLlIntelligent;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.view_mask_bg)
    View mViewMaskBg;
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    @BindView(R.id.lv_right)
    ListView mLvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout mLlContentListView;

    private Activity activity;
    private Context context;
    private FourFilterData filterData;

    /**
     * 标签
     */
    private FilterOneAdapter adapter;
    /**
     * Each selected field holds the entry last picked in its section; nothing here clears them, so
     * they outlast closeFilter and reset.
     */
    private FilterEntity selectedTag;
    /**
     * 全部
     */
    private FilterEntity selectedWhole;
    /**
     * 时间
     */
    private FilterEntity selectedTime;
    /**
     * 智能推荐
     */
    private FilterEntity selectedIntelligent;

    /**
     * Each section's adapter is created anew every time that section opens, over the list taken
     * from filterData at that moment.
     */
    private FilterOneAdapter intelligentAdapter;
    private FilterOneAdapter timeAdapter;
    private FilterOneAdapter wholeAdapter;
    private FilterOneAdapter tagAdapter;

    /**
     * The header most recently clicked, or -1 after closeFilter; it is used only to turn its arrow
     * back down on close.
     */
    private int selectedIndex = -1;
    /**
     * The section whose list is showing, or -1 while closed; toggleFilter compares it with the
     * clicked index to decide between closing and switching.
     */
    private int openIndex = -1;
    private boolean isOpen = false;

    private HeaderClickListener headerClickListener;
    private FilterClickListener filterClickListener;
    private TagFilterListener tagFilterListener;
    private WholeFilterListener wholeFilterListener;
    private TimeFilterListener timeFilterListener;
    private IntelligentFilterListener intelligentFilterListener;
    // 偏移
    private int contentHeight;

    public FourFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FourFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        View view = inflater.inflate(R.layout.d_view_filter_four_layout, this);
        // Fields must be bound before the next two calls, which use them.
        ButterKnife.bind(this, view);
        // The view starts with the panel and mask hidden, matching isOpen false.
        hideFilterViews();
        bindClickListeners();
    }

    private void hideFilterViews() {
        mViewMaskBg.setVisibility(GONE);
        mLlContentListView.setVisibility(GONE);
    }

    private void bindClickListeners() {
        mLlTags.setOnClickListener(this);
        mLlWhole.setOnClickListener(this);
        mLlTime.setOnClickListener(this);
        mLlIntelligent.setOnClickListener(this);
        mViewMaskBg.setOnClickListener(this);
        //内容区点击
        mLlContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches that land on the panel outside a list row, so
                // they stop here and don't reach views beneath it.
                return true;
            }
        });
    }

    /**
     * 根据点击坐标自动选择item
     *
     * @param x 坐标
     */
    public void selectByPosition(float x) {
        // 获取屏幕宽度
        int width = SystemHelper.getScreenWidth(getContext());
        // Integer division splits the screen into four bands; with width 1080 the bounds are 270,
        // 540 and 810, so x 600 clicks the time header, and any x below 0 or at 810 and above
        // falls to the intelligent header.
        if (x >= 0 && x < width / 4) {
            mLlTags.performClick();
        } else if (x >= width / 4 && x < width * 2 / 4) {
            mLlWhole.performClick();
        } else if (x >= width * 2 / 4 && x < width * 3 / 4) {
            mLlTime.performClick();
        } else {
            mLlIntelligent.performClick();
        }
    }

    public void setOnHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void onClick(View v) {
        // Tracing enter and exit calls bracket the whole handler, so each branch must end with
        // break and reach the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_tags:
                // The click only records and reports the index; the panel opens only if the
                // listener then calls toggleFilter.
                selectedIndex = TAG_INDEX;
                if (filterClickListener != null) {
                    filterClickListener.onFilterClick(selectedIndex);
                }
                break;
            case R.id.ll_whole:
                selectedIndex = WHOLE_INDEX;
                if (filterClickListener != null) {
                    filterClickListener.onFilterClick(selectedIndex);
                }
                break;
            case R.id.ll_time:
                selectedIndex = TIME_INDEX;
                if (filterClickListener != null) {
                    filterClickListener.onFilterClick(selectedIndex);
                }
                break;
            case R.id.ll_intelligent:
                selectedIndex = INTELLIGENT_INDEX;
                if (filterClickListener != null) {
                    filterClickListener.onFilterClick(selectedIndex);
                }
                break;
            case R.id.view_mask_bg:
                // Tapping the mask outside the panel closes it.
                closeFilter();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Both values are read by toggleFilter and the show methods; without an activity toggleFilter
     * skips header styling and list content.
     */
    public void setFilterData(Activity activity, FourFilterData filterData) {
        this.activity = activity;
        this.filterData = filterData;
    }

    /**
     * 是否开启筛选框
     */
    public boolean isOpen() {
        return isOpen;
    }

    // 显示或隐藏下拉菜单
    public void toggleFilter(int clickIndex) {
        // A second tap on the section already open closes the panel; a tap on another section
        // while open switches lists without replaying the slide-in.
        if (isOpen && openIndex == clickIndex) {
            closeFilter();
        } else {
            if (!isOpen) {
                mViewMaskBg.setVisibility(VISIBLE);
                mLlContentListView.setVisibility(VISIBLE);
                // Height is 0 until the panel, just made visible, is laid out, so the slide waits
                // for the next layout pass.
                mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so the slide runs once for each opening
                        // rather than on every later layout.
                        mLlContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        contentHeight = mLlContentListView.getHeight();
                        // The panel starts contentHeight above its place and drops down over 200
                        // ms; with height 600 it moves from -600 to 0.
                        ObjectAnimator.ofFloat(mLlContentListView, "translationY", -contentHeight, 0).setDuration(200).start();
                    }
                });
            }
            isOpen = true;
            // All headers return to default colors first, then the new arrow turns up and the
            // previously open one turns down; openIndex is -1 on a fresh open, which closeArrow
            // ignores.
            resetTitleStyles();
            openArrow(clickIndex);
            closeArrow(openIndex);
            openIndex = clickIndex;
            // The panel stays visible with the old list or an empty one when no activity has been
            // set, since the switch below fills the list.
            if (activity == null) {
                return;
            }
            // 点击的按钮改变样式
            switch (clickIndex) {
                case TAG_INDEX:
                    mTvTagsTitle.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    mIvTagsArrow.setImageResource(R.mipmap.home_down_arrow_org);
                    showTagOptions();
                    break;
                case WHOLE_INDEX:
                    mTvWholeTitle.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    mIvWholeArrow.setImageResource(R.mipmap.home_down_arrow_org);
                    showWholeOptions();
                    break;
                case TIME_INDEX:
                    mTvTimeTitle.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    mIvTimeArrow.setImageResource(R.mipmap.home_down_arrow_org);
                    showTimeOptions();
                    break;
                case INTELLIGENT_INDEX:
                    mTvIntelligentTitle.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    mIvIntelligentArrow.setImageResource(R.mipmap.home_down_arrow_org);
                    showIntelligentOptions();
                    break;
            }
        }
    }

    /**
     * 展示智能推荐
     */
    private void showIntelligentOptions() {
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        // The intelligent list comes from filterData at open time; a null filterData here throws.
        intelligentAdapter = new FilterOneAdapter(context, filterData.getIntelligentList());
        mLvRight.setAdapter(intelligentAdapter);
        mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The row position is looked up in filterData's list, not in the adapter, so the
                // two must keep the same order.
                selectedIntelligent = filterData.getIntelligentList().get(position);
                intelligentAdapter.add(selectedIntelligent);
                // The title and header callback change only when a section listener is set;
                // without one the pick is stored but the header keeps its text.
                if (intelligentFilterListener != null) {
                    intelligentFilterListener.onIntelligentSelected(selectedIntelligent);
                    mTvIntelligentTitle.setText(selectedIntelligent.getName());// 点击列表，改变标题
                    if (headerClickListener != null) {
                        headerClickListener.onIntelligentTitleChanged(selectedIntelligent.getName());
                    }
                }
                // The panel closes after any pick, whether or not a listener exists.
                closeFilter();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 展示时间
     */
    private void showTimeOptions() {
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        // Time options share the right-hand list with the other sections, so opening it replaces
        // both adapter and click listener.
        timeAdapter = new FilterOneAdapter(context, filterData.getTimeList());
        mLvRight.setAdapter(timeAdapter);
        mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedTime = filterData.getTimeList().get(position);
                timeAdapter.add(selectedTime);
                // Header renaming is tied to timeFilterListener being set, as in the other
                // sections.
                if (timeFilterListener != null) {
                    timeFilterListener.onTimeSelected(selectedTime);
                    mTvTimeTitle.setText(selectedTime.getName());// 点击列表，改变标题
                    if (headerClickListener != null) {
                        headerClickListener.onTimeTitleChanged(selectedTime.getName());
                    }
                }
                closeFilter();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 展示全部
     */
    private void showWholeOptions() {
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        // The left list is hidden for every section, so only mLvRight ever shows options here.
        wholeAdapter = new FilterOneAdapter(context, filterData.getWholeList());
        mLvRight.setAdapter(wholeAdapter);
        mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedWhole = filterData.getWholeList().get(position);
                wholeAdapter.add(selectedWhole);
                // The whole section follows the same order: notify listener, set title, notify
                // header listener, then close.
                if (wholeFilterListener != null) {
                    wholeFilterListener.onWholeSelected(selectedWhole);
                    mTvWholeTitle.setText(selectedWhole.getName());// 点击列表，改变标题
                    if (headerClickListener != null) {
                        headerClickListener.onWholeTitleChanged(selectedWhole.getName());
                    }
                }
                closeFilter();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 展示标签
     */
    private void showTagOptions() {
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        // A null tag list passed to the adapter is left to FilterOneAdapter to handle.
        tagAdapter = new FilterOneAdapter(context, filterData.getTagList());
        mLvRight.setAdapter(tagAdapter);
        mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                selectedTag = filterData.getTagList().get(position);
                tagAdapter.add(selectedTag);
                // Tag selection reaches headerClickListener only through this branch, so setting a
                // header listener alone has no effect.
                if (tagFilterListener != null) {
                    tagFilterListener.onTagSelected(selectedTag);
                    mTvTagsTitle.setText(selectedTag.getName());// 点击列表，改变标题
                    if (headerClickListener != null) {
                        headerClickListener.onTagTitleChanged(selectedTag.getName());
                    }
                }
                closeFilter();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 关闭筛选框
     */
    public void closeFilter() {
        // Closing clears state first so a following toggleFilter starts a fresh open and replays
        // the slide-in.
        isOpen = false;
        resetTitleStyles();
        // Both the last clicked and the open header arrows turn down; -1 in either matches no case
        // and does nothing.
        closeArrow(selectedIndex);
        closeArrow(openIndex);

        selectedIndex = -1;
        openIndex = -1;

        mViewMaskBg.setVisibility(GONE);
        // The panel is hidden immediately, and the slide to -contentHeight leaves it offset where
        // the next opening starts its animation; before any opening contentHeight is 0 and nothing
        // moves.
        mLlContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -contentHeight).setDuration(200).start();
    }

    /**
     * 恢复item的样式
     */
    public void resetTitleStyles() {
        //第一个头部
        mTvTagsTitle.setTextColor(context.getResources().getColor(R.color.font_black_2));
        // Styles read from context, not activity, so resetting works before setFilterData has run.
        mIvTagsArrow.setImageResource(R.mipmap.home_down_arrow_noml);
        //第二个头部
        mTvWholeTitle.setTextColor(context.getResources().getColor(R.color.font_black_2));
        mIvWholeArrow.setImageResource(R.mipmap.home_down_arrow_noml);
        //第三个头部
        mTvTimeTitle.setTextColor(context.getResources().getColor(R.color.font_black_2));
        mIvTimeArrow.setImageResource(R.mipmap.home_down_arrow_noml);
        //第四个头部
        mTvIntelligentTitle.setTextColor(context.getResources().getColor(R.color.font_black_2));
        mIvIntelligentArrow.setImageResource(R.mipmap.home_down_arrow_noml);
    }

    /**
     * 重置
     */
    public void reset() {
        // Also works while already closed, since closeFilter only sets flags, visibility and
        // animations.
        resetTitleStyles();
        closeFilter();
    }

    // --------一系列动画

    private void openArrow(int clickIndex) {
        // Indices outside the four constants match no case and leave every arrow alone.
        switch (clickIndex) {
            case TAG_INDEX:
                rotateArrowUp(mIvTagsArrow);
                break;
            case WHOLE_INDEX:
                rotateArrowUp(mIvWholeArrow);
                break;
            case TIME_INDEX:
                rotateArrowUp(mIvTimeArrow);
                break;
            case INTELLIGENT_INDEX:
                rotateArrowUp(mIvIntelligentArrow);
                break;
        }
    }

    private void closeArrow(int index) {
        switch (index) {
            case TAG_INDEX:
                rotateArrowDown(mIvTagsArrow);
                break;
            case WHOLE_INDEX:
                rotateArrowDown(mIvWholeArrow);
                break;
            case TIME_INDEX:
                rotateArrowDown(mIvTimeArrow);
                break;
            case INTELLIGENT_INDEX:
                rotateArrowDown(mIvIntelligentArrow);
                break;
        }
    }

    /**
     * 往上旋转动画
     *
     * @param iv 要执行动画的imageview
     */
    public static void rotateArrowUp(ImageView iv) {
        if (iv != null) {
            // Rotation pivots on the image centre, halfway along each axis.
            RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            // Fill-after holds the 180° end state past the 200 ms, so the arrow keeps pointing up
            // until rotateArrowDown runs from 180° back to 0°.
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    /**
     * 往下旋转动画
     *
     * @param iv 要执行动画的imageview
     */
    public static void rotateArrowDown(ImageView iv) {
        if (iv != null) {
            // Starts from 180° even if the arrow was never turned up, so closing an arrow that was
            // never opened still shows a half-turn.
            RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    public void setOnFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setOnItemTagFilterClickListener(TagFilterListener tagFilterListener) {
        this.tagFilterListener = tagFilterListener;
    }

    public void setOnItemWholeFilterClickListener(WholeFilterListener wholeFilterListener) {
        this.wholeFilterListener = wholeFilterListener;
    }

    public void setOnItemTimeFilterClickListener(TimeFilterListener timeFilterListener) {
        this.timeFilterListener = timeFilterListener;
    }

    public void setOnItemIntelligentFilterClickListener(IntelligentFilterListener intelligentFilterListener) {
        this.intelligentFilterListener = intelligentFilterListener;
    }

    /**
     * Receives one of the four index constants when a header is clicked.
     */
    public interface FilterClickListener {
        void onFilterClick(int index);
    }

    public interface TagFilterListener {
        void onTagSelected(FilterEntity selected);
    }

    public interface WholeFilterListener {
        void onWholeSelected(FilterEntity selected);
    }

    public interface TimeFilterListener {
        void onTimeSelected(FilterEntity selected);
    }

    public interface IntelligentFilterListener {
        void onIntelligentSelected(FilterEntity selected);
    }

    /**
     * Called only after a row is picked and the matching section listener is set, with the picked
     * entry's name as the new title.
     */
    public interface HeaderClickListener {
        void onTagTitleChanged(String title);

        void onWholeTitleChanged(String title);

        void onTimeTitleChanged(String title);

        void onIntelligentTitleChanged(String title);
    }
}
