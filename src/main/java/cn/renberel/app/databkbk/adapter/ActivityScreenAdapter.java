/*
 * Shows a filter screen as five fixed sections (category, scale, tag, region, time), each a
 * three-column grid of selectable FoundSelectIdBean items. The outer adapter picks one view type
 * per section from whether its list has items, and binds a title, an arrow toggle and a nested
 * FilterGridAdapter over that section's list. A tap on a grid cell flips the bean's isSeleact flag
 * in place, rebuilds that grid's selectedIds, and reports it through GridSelectionListener up to
 * FilterSelectionListener. The five height flags and the single animating guard are shared across
 * all sections and are read on every bind and every arrow tap.
 */
package cn.renberel.app.databkbk.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityScreenActivity;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectIdBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ActivityScreenAdapter extends RecyclerView.Adapter<ActivityScreenAdapter.SectionViewHolder> {

    /**
     * The five lists are kept by reference. The nested grid adapters change the beans' selection
     * flags in place, so the caller's lists reflect the current selection.
     */
    private final Activity activity;
    private List<FoundSelectIdBean> categories;
    private List<FoundSelectIdBean> scales;
    private List<FoundSelectIdBean> tags;
    private List<FoundSelectIdBean> regions;
    private List<FoundSelectIdBean> times;
    
    // 展开状态管理
    private boolean categoryExpanded = true;
    /**
     * Together with categoryExpanded above, these flags control height. While a flag is true, a
     * section with more than 12 items is bound at 192dp. An arrow tap sets the flag false and
     * grows the grid to its full row height. The next tap sets it true and returns the grid to
     * 192dp.
     */
    private boolean scaleExpanded = true;
    private boolean tagExpanded = true;
    private boolean regionExpanded = true;
    private boolean timeExpanded = true;

 
    // GridView 高度缓存
    private int gridHeight;
    // 模式常量
    private static final int CATEGORY_MODE = 1111;
    /**
     * These mode codes, together with CATEGORY_MODE above, are passed to FilterGridAdapter. They
     * choose the selection key (content id, or content name for REGION_MODE) and whether the grid
     * allows several selections or at most one. They are separate from the 111..555 view-type
     * codes.
     */
    private static final int SCALE_MODE = 2222;
    private static final int TAG_MODE = 3333;
    private static final int REGION_MODE = 4444;
    private static final int TIME_MODE = 5555;
    
    // 动画状态控制
    private boolean animating = false;
    
    /**
     * Each callback receives the selectedIds list of one section's grid adapter. It is the same
     * list object that the grid keeps changing, not a snapshot.
     */
    public static interface FilterSelectionListener {
        void onCategorySelected(List<String> selectedIds);
        void onScaleSelected(List<String> selectedIds);
        void onTagSelected(List<String> selectedIds);
        void onRegionSelected(List<String> selectedIds);
        void onTimeSelected(List<String> selectedIds);
    }
    /**
     * This must be set before the user taps any grid cell. Each section's forwarding callback
     * calls it without a null check.
     */
    private FilterSelectionListener listener;


    
    /**
     * This only stores references. Nothing is copied or read until getItemViewType and
     * onBindViewHolder run, and all five lists must be non-null by then because their size() is
     * called.
     */
    public ActivityScreenAdapter(ActivityScreenActivity activity, 
                                List<FoundSelectIdBean> categories, 
                                List<FoundSelectIdBean> scales, 
                                List<FoundSelectIdBean> tags, 
                                List<FoundSelectIdBean> regions, 
                                List<FoundSelectIdBean> times) {
        this.activity = activity;
        this.categories = categories;
        this.scales = scales;
        this.tags = tags;
        this.regions = regions;
        this.times = times;
    }
    
    /**
     * This can be called before or after the adapter is attached. The forwarding callbacks read
     * the field at tap time, not at bind time.
     */
    public void setListener(FilterSelectionListener listener) {
		this.listener = listener;
	}
    
    @Override
    public int getItemViewType(int position) {
        // The code 110 means the section's list is empty. Positions 0 to 3 map to categories,
        // scales, tags and regions, and every other position maps to times. For example, position
        // 1 with an empty scales list gives 110, and with three scales it gives 222.
        int type = 110;
        if (position == 0) {
            if (categories.size() > 0) {
                type = 111;
            }
        } else if (position == 1) {
            if (scales.size() > 0) {
                type = 222;
            }
        } else if (position == 2) {
            if (tags.size() > 0) {
                type = 333;
            }
        } else if (position == 3) {
            if (regions.size() > 0) {
                type = 444;
            }
        } else {
            if (times.size() > 0) {
                type = 555;
            }
        }
        return type;
    }
    
    /**
     * Type 110 inflates a separate layout, and every non-empty section type shares the
     * activity_screen_item layout. Any other code leaves the holder null, and the 110..555 codes
     * cover every value getItemViewType returns.
     */
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SectionViewHolder holder = null;
        switch (viewType) {
            case 110:
                View emptyView = LayoutInflater.from(this.activity).inflate(R.layout.activity_screen_item_view, parent, false);
                holder = new SectionViewHolder(emptyView);
                break;
            case 111:
            case 222:
            case 333:
            case 444:
            case 555:
                View itemView = LayoutInflater.from(this.activity).inflate(R.layout.activity_screen_item, parent, false);
                holder = new SectionViewHolder(itemView);
                break;
        }
        return holder;
    }

    /**
     * The view type is computed again from the current list sizes, so a list that changed size
     * since creation is bound by its current state. Type 110 has no case, so an empty section's
     * view is left as inflated.
     */
    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 111: // 活动分类
                if (this.categories.size() != 0) {
                    holder.titleView.setText("活动分类");
                    // Above 12 items (four full rows of three), the collapsed grid is capped at 192dp, which
                    // is 4 rows × 48dp, and the arrow is shown. With 12 or fewer items the grid
                    // keeps the height given by its layout.
                    if (this.categories.size() > 12) {
                        holder.arrowButton.setVisibility(View.VISIBLE);
                        // The height is set only when the arrow shows. For example, 14 categories
                        // with categoryExpanded true give 192dp. With the flag false they give
                        // expandedHeight(14), which is 5 rows of 48dp, or 240dp.
                        holder.gridView.getLayoutParams().height = categoryExpanded ? ScreenUtils.dpToPx(this.activity, 192.0f) : expandedHeight(this.categories.size());
                    } else {
                        holder.arrowButton.setVisibility(View.GONE);
                    }
                    // A new FilterGridAdapter is made on every bind, so its selectedIds list
                    // is rebuilt from the bean flags. Selection itself lives in the beans' isSeleact flags, which
                    // are mutated in place on the lists shared with the caller. That is why
                    // selections survive a rebind.
                    holder.gridView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                    // CATEGORY_MODE makes the grid key its selection by content id and allow
                    // several selected cells at once.
                    FilterGridAdapter adapter = new FilterGridAdapter(this.activity, this.categories, CATEGORY_MODE);
                    holder.gridView.setAdapter(adapter);
                    
                    // 使用 FilterGridAdapter 的监听器
                    adapter.setListener(new FilterGridAdapter.GridSelectionListener() {
                        // Only the category callback forwards to the outer listener. The other
                        // four are left empty because this grid only ever fires the category
                        // callback.
                        @Override
                        public void onCategorySelected(List<String> selectedIds) {
                            listener.onCategorySelected(selectedIds);
                        }
                        @Override public void onScaleSelected(List<String> selectedIds) {}
                        @Override public void onTagSelected(List<String> selectedIds) {}
                        @Override public void onRegionSelected(List<String> selectedIds) {}
                        @Override public void onTimeSelected(List<String> selectedIds) {}
                    });
                    
                    // 记录 GridView 高度
                    holder.gridView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself on its first call, so gridHeight
                                    // records the height from the first layout after this bind.
                                    // Only the category section records it.
                                    holder.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    gridHeight = holder.gridView.getHeight();
                                }
                            });
                    
                    // 设置展开/折叠按钮
                    holder.arrowButton.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        // The tap runs only when no other section's animation is pending. It
                        // rotates the arrow, then toggles categoryExpanded and resizes the grid.
                        @Override
                        public void onDebouncedClick(View v) {
                            // animating is one field for all five sections. A tap in any section
                            // blocks taps in every section until that animator's first update
                            // clears it.
                            if (!animating) {
                                animating = true;
                                int rotationAngle = 0;
                                // A null tag takes the else branch, so the first tap on a fresh
                                // view stores false and turns the arrow to -180 degrees. Later
                                // taps alternate between 0 and -180. This rotation state lives on
                                // the view's tag, while the height state lives in the adapter
                                // flag.
                                if (holder.arrowIcon.getTag() != null && !holder.arrowIcon.getTag().equals(true)) {
                                    holder.arrowIcon.setTag(true);
                                    rotationAngle = 0;
                                } else {
                                    holder.arrowIcon.setTag(false);
                                    rotationAngle = -180;
                                }
                                ViewCompat.animate(holder.arrowIcon).rotation(rotationAngle).start();
                                // A true flag means the grid is at 192dp, so the tap calls expand
                                // for the full height. A false flag calls collapse to return it to
                                // 192dp.
                                if (categoryExpanded) {
                                    categoryExpanded = false;
                                    expand(categories.size(), holder.gridView);
                                } else {
                                    categoryExpanded = true;
                                    collapse(categories.size(), holder.gridView);
                                }
                            }
                        }
                    });
                }
                break;
            case 222: // 活动规模
				if (this.scales.size() != 0) {
				    holder.titleView.setText("活动规模");
				    // The tape label is hidden only in the scale and time sections. The other
				    // sections leave it as the layout defines it.
				    holder.tapeView.setVisibility(View.GONE);
				    if (this.scales.size() > 12) {
				        holder.arrowButton.setVisibility(View.VISIBLE);
				        holder.gridView.getLayoutParams().height = scaleExpanded ? ScreenUtils.dpToPx(this.activity, 192.0f) : expandedHeight(this.scales.size());
				    } else {
				        holder.arrowButton.setVisibility(View.GONE);
				    }
				    holder.gridView.setLayoutManager(new GridLayoutManager(this.activity, 3));
				    // SCALE_MODE makes the grid allow at most one selected cell. The cell is
				    // matched by content name and reported by content id.
				    FilterGridAdapter adapter = new FilterGridAdapter(this.activity, this.scales, SCALE_MODE);
				    holder.gridView.setAdapter(adapter);
				    
				    // 使用 FilterGridAdapter 的监听器
				    adapter.setListener(new FilterGridAdapter.GridSelectionListener() {
				        @Override public void onCategorySelected(List<String> selectedIds) {}
				        @Override
				        public void onScaleSelected(List<String> selectedIds) {
				            listener.onScaleSelected(selectedIds);
				        }
				        @Override public void onTagSelected(List<String> selectedIds) {}
				        @Override public void onRegionSelected(List<String> selectedIds) {}
				        @Override public void onTimeSelected(List<String> selectedIds) {}
				    });
				    
				    // 设置展开/折叠按钮
				    holder.arrowButton.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
				        @Override
				        public void onDebouncedClick(View v) {
				            if (!animating) {
				                animating = true;
				                int rotationAngle = 0;
				                if (holder.arrowIcon.getTag() != null && !holder.arrowIcon.getTag().equals(true)) {
				                    holder.arrowIcon.setTag(true);
				                    rotationAngle = 0;
				                } else {
				                    holder.arrowIcon.setTag(false);
				                    rotationAngle = -180;
				                }
				                ViewCompat.animate(holder.arrowIcon).rotation(rotationAngle).start();
				                if (scaleExpanded) {
				                    scaleExpanded = false;
				                    expand(scales.size(), holder.gridView);
				                } else {
				                    scaleExpanded = true;
				                    collapse(scales.size(), holder.gridView);
				                }
				            }
				        }
				    });
				}
				break;
            case 333: // 活动标签
                if (this.tags.size() != 0) {
                    // This section sets the height before the title. The two steps are
                    // independent, so their order does not change the result.
                    if (this.tags.size() > 12) {
                        holder.arrowButton.setVisibility(View.VISIBLE);
                        holder.gridView.getLayoutParams().height = tagExpanded ? ScreenUtils.dpToPx(this.activity, 192.0f) : expandedHeight(this.tags.size());
                    } else {
                        holder.arrowButton.setVisibility(View.GONE);
                    }
                    holder.titleView.setText("活动标签");
                    holder.gridView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                    FilterGridAdapter adapter = new FilterGridAdapter(this.activity, this.tags, TAG_MODE);
                    holder.gridView.setAdapter(adapter);
                    
                    // 使用 FilterGridAdapter 的监听器
                    adapter.setListener(new FilterGridAdapter.GridSelectionListener() {
                        @Override public void onCategorySelected(List<String> selectedIds) {}
                        @Override public void onScaleSelected(List<String> selectedIds) {}
                        @Override
                        public void onTagSelected(List<String> selectedIds) {
                            listener.onTagSelected(selectedIds);
                        }
                        @Override public void onRegionSelected(List<String> selectedIds) {}
                        @Override public void onTimeSelected(List<String> selectedIds) {}
                    });
                    
                    // 设置展开/折叠按钮
                    holder.arrowButton.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (!animating) {
                                animating = true;
                                int rotationAngle = 0;
                                if (holder.arrowIcon.getTag() != null && !holder.arrowIcon.getTag().equals(true)) {
                                    holder.arrowIcon.setTag(true);
                                    rotationAngle = 0;
                                } else {
                                    holder.arrowIcon.setTag(false);
                                    rotationAngle = -180;
                                }
                                ViewCompat.animate(holder.arrowIcon).rotation(rotationAngle).start();
                                if (tagExpanded) {
                                    tagExpanded = false;
                                    expand(tags.size(), holder.gridView);
                                } else {
                                    tagExpanded = true;
                                    collapse(tags.size(), holder.gridView);
                                }
                            }
                        }
                    });
                }
                break;
            case 444: // 活动地区
                if (this.regions.size() != 0) {
                    holder.titleView.setText("活动地区");
                    if (this.regions.size() > 12) {
                        holder.arrowButton.setVisibility(View.VISIBLE);
                        holder.gridView.getLayoutParams().height = regionExpanded ? ScreenUtils.dpToPx(this.activity, 192.0f) : expandedHeight(this.regions.size());
                    } else {
                        holder.arrowButton.setVisibility(View.GONE);
                    }
                    holder.gridView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                    // REGION_MODE keys selections by content name, so onRegionSelected receives
                    // names rather than ids.
                    FilterGridAdapter adapter = new FilterGridAdapter(this.activity, this.regions, REGION_MODE);
                    holder.gridView.setAdapter(adapter);
                    
                    // 使用 FilterGridAdapter 的监听器
                    adapter.setListener(new FilterGridAdapter.GridSelectionListener() {
                        @Override public void onCategorySelected(List<String> selectedIds) {}
                        @Override public void onScaleSelected(List<String> selectedIds) {}
                        @Override public void onTagSelected(List<String> selectedIds) {}
                        @Override
                        public void onRegionSelected(List<String> selectedIds) {
                            listener.onRegionSelected(selectedIds);
                        }
                        @Override public void onTimeSelected(List<String> selectedIds) {}
                    });
                    
                    // 设置展开/折叠按钮
                    holder.arrowButton.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (!animating) {
                                animating = true;
                                int rotationAngle = 0;
                                if (holder.arrowIcon.getTag() != null && !holder.arrowIcon.getTag().equals(true)) {
                                    holder.arrowIcon.setTag(true);
                                    rotationAngle = 0;
                                } else {
                                    holder.arrowIcon.setTag(false);
                                    rotationAngle = -180;
                                }
                                ViewCompat.animate(holder.arrowIcon).rotation(rotationAngle).start();
                                if (regionExpanded) {
                                    regionExpanded = false;
                                    expand(regions.size(), holder.gridView);
                                } else {
                                    regionExpanded = true;
                                    collapse(regions.size(), holder.gridView);
                                }
                            }
                        }
                    });
                }
                break;
            case 555: // 活动时间
				if (this.times.size() != 0) {
				    if (this.times.size() > 12) {
				        holder.arrowButton.setVisibility(View.VISIBLE);
				        holder.gridView.getLayoutParams().height = timeExpanded ? ScreenUtils.dpToPx(this.activity, 192.0f) : expandedHeight(this.times.size());
				    } else {
				        holder.arrowButton.setVisibility(View.GONE);
				    }
				    holder.titleView.setText("活动时间");
				    // As in the scale section, the tape label is hidden here.
				    holder.tapeView.setVisibility(View.GONE);
				    holder.gridView.setLayoutManager(new GridLayoutManager(this.activity, 3));
				    // TIME_MODE, like SCALE_MODE, allows one selected cell at a time and reports
				    // its content id.
				    FilterGridAdapter adapter = new FilterGridAdapter(this.activity, this.times, TIME_MODE);
				    holder.gridView.setAdapter(adapter);
				    
				    // 使用 FilterGridAdapter 的监听器
				    adapter.setListener(new FilterGridAdapter.GridSelectionListener() {
				        @Override public void onCategorySelected(List<String> selectedIds) {}
				        @Override public void onScaleSelected(List<String> selectedIds) {}
				        @Override public void onTagSelected(List<String> selectedIds) {}
				        @Override public void onRegionSelected(List<String> selectedIds) {}
				        @Override
				        public void onTimeSelected(List<String> selectedIds) {
				            listener.onTimeSelected(selectedIds);
				        }
				    });
				    
				    // 设置展开/折叠按钮
				    holder.arrowButton.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
				        @Override
				        public void onDebouncedClick(View v) {
				            if (!animating) {
				                animating = true;
				                int rotationAngle = 0;
				                if (holder.arrowIcon.getTag() != null && !holder.arrowIcon.getTag().equals(true)) {
				                    holder.arrowIcon.setTag(true);
				                    rotationAngle = 0;
				                } else {
				                    holder.arrowIcon.setTag(false);
				                    rotationAngle = -180;
				                }
				                ViewCompat.animate(holder.arrowIcon).rotation(rotationAngle).start();
				                if (timeExpanded) {
				                    timeExpanded = false;
				                    expand(times.size(), holder.gridView);
				                } else {
				                    timeExpanded = true;
				                    collapse(times.size(), holder.gridView);
				                }
				            }
				        }
				    });
				}
				break;
        }
    }
    
    @Override
    public int getItemCount() {
        // The count is always five, whether or not a list is empty. Empty lists get the 110 view
        // type instead of being removed.
        return 5; // 5个section
    }
    
    // 折叠方法
    private void collapse(final int listSize, final RecyclerView recyclerView) {
        // The animator's value is never read. Every update writes the same 192dp height, so the
        // grid changes size on the first frame instead of shrinking gradually over the 200ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                recyclerView.getLayoutParams().height = ScreenUtils.dpToPx(activity, 192.0f);
                recyclerView.requestLayout();
                // Clearing animating on the first update reopens arrow taps in every section
                // almost at once, not after the 200ms duration ends.
                animating = false;
            }
        });
        animator.start();
    }
    
    // 展开方法
    private void expand(final int listSize, final RecyclerView recyclerView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The row count is the ceiling of listSize / 3, matching the three-column
                // GridLayoutManager. For example, 13 items gives 4 plus 1, so 5 rows and 240dp.
                int rowCount = listSize / 3;
                if (listSize % 3 != 0) {
                    rowCount++;
                }
                
                int totalHeight = ScreenUtils.dpToPx(activity, rowCount * 48);
                recyclerView.getLayoutParams().height = totalHeight;
                recyclerView.requestLayout();
                animating = false;
            }
        });
        animator.start();
    }
    
    /**
     * This uses the same ceiling-of-thirds rule as expand, without animating. Bind uses it to
     * restore the full height when a flag is already false. For example, 12 items gives 4 rows
     * (192dp) and 15 items gives 5 rows (240dp).
     */
    private int expandedHeight(int listSize) {
        int rowCount = listSize / 3;
        if (listSize % 3 != 0) {
            rowCount++;
        }
        return ScreenUtils.dpToPx(activity, rowCount * 48);
    }
    
    // ViewHolder for section items
    class SectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are looked up once per inflated view. Only bind types 111 to 555 read them,
         * and those types inflate the section layout.
         */
        private final TextView titleView;
        private final TextView tapeView;
        private final RecyclerView gridView;
        private final LinearLayout arrowButton;
        private final LinearLayout itemLayout;
        private final ImageView arrowIcon;
        
        /**
         * Holders made for type 110 run the same lookups on the empty-section layout. Bind never
         * touches their fields.
         */
        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_tags_title);
            tapeView = (TextView) itemView.findViewById(R.id.tv_tags_tape);
            gridView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            arrowButton = (LinearLayout) itemView.findViewById(R.id.ll_arrow_btn);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_all);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_blow_arrow);
        }
    }
    
    // 通用筛选项Adapter - 支持多种模式
    private static class FilterGridAdapter extends RecyclerView.Adapter<FilterGridAdapter.GridItemViewHolder> {
        /**
         * items is the section's list shared with the outer adapter, so a flag changed here is
         * visible there and on later rebinds.
         */
        private Activity activity;
        private List<FoundSelectIdBean> items;
        private int mode; // 模式标识
        private GridSelectionListener listener;
        /**
         * This holds content ids, or content names in REGION_MODE. The outer listener receives
         * this same list object on every tap.
         */
        private List<String> selectedIds = new ArrayList<String>();
        
        /**
         * Every mode gets the full five-method interface, and a mode fires only its own callback
         * when a cell is tapped.
         */
        public static interface GridSelectionListener {
            void onCategorySelected(List<String> selectedIds);
            void onScaleSelected(List<String> selectedIds);
            void onTagSelected(List<String> selectedIds);
            void onRegionSelected(List<String> selectedIds);
            void onTimeSelected(List<String> selectedIds);
        }
        
        /**
         * This seeds selectedIds from every bean already flagged as selected, skipping duplicate
         * keys. A grid bound over previously chosen beans therefore reports them on its first tap.
         */
        public FilterGridAdapter(Activity activity, List<FoundSelectIdBean> items, int mode) {
            this.activity = activity;
            this.items = items;
            this.mode = mode;
            for (FoundSelectIdBean item : items) {
                if (item.getIsSeleact()) {
                    // REGION_MODE keys by name, and every other mode keys by id. The same choice
                    // is repeated in onBindViewHolder and onClick, so the key type stays
                    // consistent within one grid.
                    String key = mode == REGION_MODE ? item.getContentName() : item.getContentId();
                    if (!selectedIds.contains(key)) {
                        selectedIds.add(key);
                    }
                }
            }
        }
        
        /**
         * The outer adapter calls this right after creating the grid. The click handler calls the
         * listener without a null check.
         */
        public void setListener(GridSelectionListener listener) {
            this.listener = listener;
        }
        
        @Override
        public GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the same layout regardless of mode. Only the selection logic differs
            // between modes.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.recyclerview_item_found_title_groupthree, parent, false);
            return new GridItemViewHolder(itemView);
        }
        
        @Override
        public void onBindViewHolder(GridItemViewHolder holder, final int position) {
            // The name, id and flag are read from the bean on each bind, so the cell always
            // reflects the shared list, including changes made by a previous tap.
            String contentName = items.get(position).getContentName();
            final String contentId = items.get(position).getContentId();
            boolean isSelected = items.get(position).getIsSeleact();
            
            holder.contentText.setText(contentName);
            
            // A selected cell shows the icon, the selected background and the theme colour. An
            // unselected cell hides the icon and uses the grey colour.
            if (isSelected) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.contentLayout.setBackgroundResource(R.drawable.d_shape_main_connection_top_new);
                holder.contentText.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
            } else {
                holder.iconView.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
                holder.contentText.setTextColor(this.activity.getResources().getColor(R.color.color_999999));
            }
            
            // Rebuilds selectedIds from the bean flags as each cell binds, with no duplicates. The
            // list starts from every selected bean in the list and stays in step with the
            // flags as cells bind.
            switch (mode) {
                case CATEGORY_MODE:
                case SCALE_MODE:
                case TAG_MODE:
                case TIME_MODE:
                    if (isSelected) {
                        if (!selectedIds.contains(contentId)) {
                            selectedIds.add(contentId);
                        }
                    } else if (selectedIds.contains(contentId)) {
                        selectedIds.remove(contentId);
                    }
                    break;
                case REGION_MODE:
                    if (isSelected) {
                        if (!selectedIds.contains(contentName)) {
                            selectedIds.add(contentName);
                        }
                    } else if (selectedIds.contains(contentName)) {
                        selectedIds.remove(contentName);
                    }
                    break;
            }
            
            // The listener captures the position from this bind. notifyDataSetChanged after each
            // tap rebinds every cell, which refreshes that captured position.
            holder.connectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NBSEventTraceEngine enter and exit calls wrap the whole click body, so the
                    // exit call at the end must stay after every branch.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Category and tag are multi-select, toggling by id. Region is multi-select,
                    // toggling by name. Scale and time are single-select, matching by name and
                    // reporting the id.
                    switch (mode) {
                        case CATEGORY_MODE:
                            for (int i = 0; i < items.size(); i++) {
                                // Every bean whose id equals the tapped one is toggled, so a
                                // repeated id flips together. Its key is added or removed without
                                // creating duplicates.
                                if (items.get(i).getContentId().equals(items.get(position).getContentId())) {
                                    if (items.get(i).getIsSeleact()) {
                                        items.get(i).setSeleact(false);
                                        if (selectedIds.contains(items.get(i).getContentId())) {
                                            selectedIds.remove(items.get(i).getContentId());
                                        }
                                    } else {
                                        items.get(i).setSeleact(true);
                                        if (!selectedIds.contains(items.get(i).getContentId())) {
                                            selectedIds.add(items.get(i).getContentId());
                                        }
                                    }
                                }
                            }
                            // The listener receives the live selectedIds. Adding to or removing
                            // from it on the receiving side changes this grid's state too.
                            listener.onCategorySelected(selectedIds);
                            break;
                        case SCALE_MODE:
                            for (int i = 0; i < items.size(); i++) {
                                // Single selection: every bean whose name differs from the tapped
                                // one is unflagged. For example, with A selected, tapping B
                                // unflags A, flags B and leaves selectedIds as B's id alone.
                                // Tapping B again unflags it and leaves selectedIds empty.
                                if (items.get(i).getContentName().equals(items.get(position).getContentName())) {
                                    if (items.get(i).getIsSeleact()) {
                                        items.get(i).setSeleact(false);
                                        // Clearing instead of removing one key keeps selectedIds
                                        // at zero or one entries, matching the single-select rule.
                                        selectedIds.clear();
                                    } else {
                                        items.get(i).setSeleact(true);
                                        selectedIds.clear();
                                        selectedIds.add(items.get(i).getContentId());
                                    }
                                } else {
                                    items.get(i).setSeleact(false);
                                }
                            }
                            listener.onScaleSelected(selectedIds);
                            break;
                        case TAG_MODE:
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).getContentId().equals(items.get(position).getContentId())) {
                                    if (items.get(i).getIsSeleact()) {
                                        items.get(i).setSeleact(false);
                                        if (selectedIds.contains(items.get(i).getContentId())) {
                                            selectedIds.remove(items.get(i).getContentId());
                                        }
                                    } else {
                                        items.get(i).setSeleact(true);
                                        if (!selectedIds.contains(items.get(i).getContentId())) {
                                            selectedIds.add(items.get(i).getContentId());
                                        }
                                    }
                                }
                            }
                            listener.onTagSelected(selectedIds);
                            break;
                        case REGION_MODE:
                            for (int i = 0; i < items.size(); i++) {
                                // Region matching and keys both use the content name. Two beans
                                // with the same name toggle together and count as one entry.
                                if (items.get(i).getContentName().equals(items.get(position).getContentName())) {
                                    if (items.get(i).getIsSeleact()) {
                                        items.get(i).setSeleact(false);
                                        if (selectedIds.contains(items.get(i).getContentName())) {
                                            selectedIds.remove(items.get(i).getContentName());
                                        }
                                    } else {
                                        items.get(i).setSeleact(true);
                                        if (!selectedIds.contains(items.get(i).getContentName())) {
                                            selectedIds.add(items.get(i).getContentName());
                                        }
                                    }
                                }
                            }
                            listener.onRegionSelected(selectedIds);
                            break;
                        case TIME_MODE:
                            for (int i = 0; i < items.size(); i++) {
                                // Time repeats the scale rule. It matches by name, clears the
                                // other flags, and leaves at most the tapped bean's id in
                                // selectedIds.
                                if (items.get(i).getContentName().equals(items.get(position).getContentName())) {
                                    if (items.get(i).getIsSeleact()) {
                                        items.get(i).setSeleact(false);
                                        selectedIds.clear();
                                    } else {
                                        items.get(i).setSeleact(true);
                                        selectedIds.clear();
                                        selectedIds.add(items.get(i).getContentId());
                                    }
                                } else {
                                    items.get(i).setSeleact(false);
                                }
                            }
                            listener.onTimeSelected(selectedIds);
                            break;
                    }
                    // This rebinds every cell so the new flags redraw. Each rebind also brings
                    // selectedIds back in step with the flags.
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        
        @Override
        public int getItemCount() {
            // The count follows the shared list's size at each layout. An empty list draws no
            // cells, but the outer adapter never builds a grid for one.
            return items.size();
        }
        
        /**
         * Each holder looks up its views once. onBindViewHolder updates their text, icon,
         * background and click handler on every bind.
         */
        class GridItemViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout connectionLayout;
            private LinearLayout contentLayout;
            private TextView contentText;
            private ImageView iconView;
            
            /**
             * connectionLayout takes the tap, while contentLayout and contentText carry the
             * selected or unselected styling.
             */
            public GridItemViewHolder(View itemView) {
                super(itemView);
                connectionLayout = (RelativeLayout) itemView.findViewById(R.id.rl_conne_one);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_conne_nomlor1);
                contentText = (TextView) itemView.findViewById(R.id.tv_text_cont);
                iconView = (ImageView) itemView.findViewById(R.id.iv_main_product_icon);
            }
        }
    }
    
}
