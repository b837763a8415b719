/*
 * Shows a subscription screen as one RecyclerView. Row 0 is a header, row 1 holds a nested
 * swipeable list of the subscribed entries in yesList, row 2 is a second header, and each later
 * row shows one entry of noList. getItemViewType maps a position to one of four view types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Delete and
 * subscribe actions are not carried out here; they are passed as category ids to the
 * OnSubscribeListener, which must be set before the first click. The private MySubscribeAdapter
 * renders the nested list and opens FoundActivityTagsActivity when an entry is tapped.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivitySubscibeInfoBean;
import cn.renberel.app.view.SwipeItemLayout;

import java.util.List;

public class ActivitySubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both lists are held by reference, not copied, so the caller's lists back the outer rows and
     * the nested subscribed list alike.
     */
    private List<QueryActivitySubscibeInfoBean.BodyBean.YesSubscibeActivityListBean> yesList;
    private List<QueryActivitySubscibeInfoBean.BodyBean.NoSubscibeActivityListBean> noList;
    private Activity activity;

    /**
     * Receives category ids for unsubscribe and subscribe actions; the click handlers call it
     * without a null check.
     */
    private OnSubscribeListener listener;

    public void setListener(OnSubscribeListener listener) {
        this.listener = listener;
    }
    /**
     * The raw List parameters are assigned unchecked to the typed fields, so element types are
     * only checked when entries are read.
     */
    public ActivitySubscribeAdapter(Activity activity,List yesList,List noList){
        this.activity=activity;
        this.yesList=yesList;
        this.noList=noList;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is fixed by position: 0 gives 111 (header), 1 gives 222 (nested subscribed
        // list), 2 gives 333 (hot header), and 3 or above gives 444. For example, position 5 is
        // type 444 and shows noList.get(2).
        return (0==position)?(111):(1==position?222:2==position?333:444);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder=null;
        // A view type other than the four returned by getItemViewType leaves holder null.
        switch (viewType) {
            case 111:
                view = LayoutInflater.from(activity).inflate(R.layout.activity_subscribe_title_layout, parent,false);
                holder=new ActivitySubscribeTitleAdapter(view);
                break;
            case 222:
                view=LayoutInflater.from(activity).inflate(R.layout.activitysubscribe_mysub_layout_one, parent,false);
                holder=new SwipeListViewHolder(view);
                break;
            case 333:
                view=LayoutInflater.from(activity).inflate(R.layout.activitysubscribe_hotsub_titile_layout, parent,false);
                holder=new ActivitySubscribeHotsubTitileAdapter(view);
                break;
            case 444:
                view=LayoutInflater.from(activity).inflate(R.layout.activitysubscribe_hotsub_list_layout, parent,false);
                holder=new ActivitySubscribeHotsubListAdapter(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 111:
                // With a null yesList the header keeps its inflated visibility, while an empty
                // list hides it.
                if (null!=yesList){
                    ActivitySubscribeTitleAdapter subscribeTitleAdapter=(ActivitySubscribeTitleAdapter)holder;
                    if (yesList.size()>0) {
                        subscribeTitleAdapter.container.setVisibility(View.VISIBLE);
                    }else {
                        subscribeTitleAdapter.container.setVisibility(View.GONE);
                    }
                }
                break;
            case 222:
                if (null!=yesList){
                    SwipeListViewHolder holder1=(SwipeListViewHolder)holder;
                    // A new layout manager and inner adapter are built on every bind of this row,
                    // so the nested list reflects the current contents of yesList.
                    holder1.swipeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    MySubscribeAdapter subscribeAdapter=new MySubscribeAdapter(yesList,activity);
                    holder1.swipeRecyclerView.setAdapter(subscribeAdapter);
                    // After the outer listener handles the id, the inner adapter is refreshed, so
                    // any change the listener has made to the shared yesList is shown.
                    subscribeAdapter.setDeleteListener(new MySubscribeAdapter.OnItemRemoveListener() {
                        @Override
                        public void onItemRemove(int categoryId) {
                            listener.onDeleteClick(categoryId);
                            subscribeAdapter.notifyDataSetChanged();
                        }
                    });
                    // The previous touch listener is detached before the new one is added, so
                    // repeated binds of this row do not stack swipe handlers on the same
                    // RecyclerView.
                    holder1.swipeRecyclerView.removeOnItemTouchListener(holder1.swipeTouchListener);
                    holder1.swipeTouchListener=new SwipeItemLayout.OnSwipeItemTouchListener(activity);
                    holder1.swipeRecyclerView.addOnItemTouchListener(holder1.swipeTouchListener);
                }
                break;
            case 444:
                // Row 444 reads noList at position minus 3 because three fixed rows come first:
                // position 3 shows noList.get(0).
                if (null!=noList&&noList.size()!=0){
                    ActivitySubscribeHotsubListAdapter adapter=(ActivitySubscribeHotsubListAdapter)holder;
                    adapter.titleView.setText(noList.get(position-3).getFirstCategoryName()==null?"":noList.get(position-3).getFirstCategoryName());
                    // Shows the subscriber count followed by a fixed suffix.
                    adapter.numberView.setText(noList.get(position-3).getSubscibeCount()+"人订阅");
                    // The click uses the position captured at bind time, so it reports the id of
                    // the entry shown when the row was last bound.
                    adapter.buttonLayout.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View view) {
                            listener.onSubscribeClick(noList.get(position - 3).getFirstCategoryId());
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per noList entry. noList must be non-null, and an empty noList
        // still yields the three fixed rows.
        return noList.size()+3;
    }

    /**
     * Holds the header container, whose visibility follows whether yesList has entries.
     */
    public static class ActivitySubscribeTitleAdapter extends RecyclerView.ViewHolder{
        LinearLayout container;
        public ActivitySubscribeTitleAdapter(View view) {
            super(view);
            container=(LinearLayout)view.findViewById(R.id.ll_item_vg);
        }
    }
    /**
     * A non-static holder that keeps the current swipe touch listener so the next bind can remove
     * it.
     */
    class SwipeListViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView swipeRecyclerView;
        private RecyclerView.OnItemTouchListener swipeTouchListener;

        public SwipeListViewHolder(View itemView) {
            super(itemView);
            swipeRecyclerView = (RecyclerView) itemView.findViewById(R.id.swil_rcycyview);
        }
    }
    /**
     * Holder for the static hot header; onBindViewHolder has no case for it.
     */
    public static class ActivitySubscribeHotsubTitileAdapter extends RecyclerView.ViewHolder{
        public ActivitySubscribeHotsubTitileAdapter(View view) {
            super(view);
        }
    }
    public static class ActivitySubscribeHotsubListAdapter extends RecyclerView.ViewHolder{
        private final TextView titleView;
        private final TextView numberView;
        private final LinearLayout buttonLayout;
        public ActivitySubscribeHotsubListAdapter(View view) {
            super(view);
            titleView=(TextView) view.findViewById(R.id.tv_hotsub_title);
            numberView=(TextView) view.findViewById(R.id.tv_hotsub_numb);
            buttonLayout=(LinearLayout) view.findViewById(R.id.ll_hotsub_btn);
        }
    }
    /**
     * Renders yesList entries in the nested list. Each row shows a name and an update time, opens
     * the tags screen on tap, and reports its category id on delete.
     */
    private static class MySubscribeAdapter extends RecyclerView.Adapter {
        private List<QueryActivitySubscibeInfoBean.BodyBean.YesSubscibeActivityListBean> items;
        private Activity context;
        private OnItemRemoveListener deleteListener;
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MySubscribeAdapter.MySubscribeViewHolder) holder, position);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
        public void setDeleteListener(OnItemRemoveListener deleteListener) {
            this.deleteListener = deleteListener;
        }
        public interface OnItemRemoveListener {
            void onItemRemove(int categoryId);
        }
        public MySubscribeAdapter(List<QueryActivitySubscibeInfoBean.BodyBean.YesSubscibeActivityListBean> list, Activity activity) {
            items = list;
            context =activity;
        }
        public MySubscribeAdapter.MySubscribeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.activitysubscribe_mysub_layout, parent, false);
            return new MySubscribeAdapter.MySubscribeViewHolder(view);
        }
        public void bindItem(MySubscribeAdapter.MySubscribeViewHolder holder, final int position) {
            holder.titleView.setText(items.get(position).getFirstCategoryName()==null?"":items.get(position).getFirstCategoryName());
            // An update time of 0 shows the "刚刚" text. Otherwise DateUtils.formatElapsedTime
            // formats the stored time, followed by the "更新" suffix.
            if (0==items.get(position).getUpdateTime()||TextUtils.isEmpty(items.get(position).getUpdateTime()+"")){
                holder.timeView.setText("刚刚");
            }else {
                long elapsed=System.currentTimeMillis()-items.get(position).getUpdateTime();
                int days=0;
                days=(int) (elapsed/(24*3600*1000));
                holder.timeView.setText(DateUtils.formatElapsedTime(items.get(position).getUpdateTime()) +"更新");
            }
            holder.itemButtons.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Passes the category id as MyID, the fixed Tag value 110 and the name to
                    // FoundActivityTagsActivity, started from the stored Activity.
                    Intent intent=new Intent(context,FoundActivityTagsActivity.class);
                    intent.putExtra("MyID",items.get(position).getFirstCategoryId());
                    intent.putExtra("Tag",110);
                    intent.putExtra("Name",items.get(position).getFirstCategoryName());
                    context.startActivity(intent);
                }
            });
            holder.deleteView.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Only reports the id; the row is not removed here, and deleteListener must be
                    // set before a delete click.
                    deleteListener.onItemRemove(items.get(position).getFirstCategoryId());
                }
            });
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

        class MySubscribeViewHolder extends RecyclerView.ViewHolder {
            private final TextView timeView;
            private final TextView titleView;
            private final RelativeLayout itemButtons;
            private final TextView deleteView;
            public MySubscribeViewHolder(View view) {
                super(view);
                timeView = (TextView) view.findViewById(R.id.tv_mysub_time);
                titleView = (TextView) view.findViewById(R.id.tv_mysub_title);
                itemButtons = (RelativeLayout) view.findViewById(R.id.rl_item_btn);
                deleteView = (TextView) view.findViewById(R.id.tv_delete);
            }
        }
        /**
         * Removes by index and notifies a single removal; the rows after it shift down one index.
         */
        public void removeItem(int position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public interface OnSubscribeListener{
        void onSubscribeClick(int categoryId);
        void onDeleteClick(int categoryId);
    }
}
