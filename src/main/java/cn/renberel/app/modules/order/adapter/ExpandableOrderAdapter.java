/*
 * Binds a list of service orders to an ExpandableListView. Each group row shows the vehicle image
 * and name, the service station's name and address, and a call icon. Each child row shows one
 * service project with its charge, and a table of items filled through OrderItemAdapter when the
 * project has any. The group header expands or collapses its group on the ExpandableListView
 * passed to the constructor. It decides which to do from the expanded flag the list supplied when
 * the row was last bound. The arrow and the title strip are set again from that flag on every
 * bind.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.log.AppLogger;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.ItemEntity;
import cn.renberel.app.modules.order.model.ServiceOrder;

import com.renberel.supplier.widget.LinearLayoutForTable;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ExpandableOrderAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ServiceOrder> groups;
    private LayoutInflater inflater;
    private ImageLoader2 imageLoader;
    /**
     * The same list this adapter serves; the header click listener calls expandGroup and
     * collapseGroup on it directly.
     */
    private ExpandableListView listView;
    private int groupLayoutRes, childLayoutRes;
    /**
     * Replaced by a new OrderItemAdapter each time a child row with items is bound, so it only
     * ever refers to the most recently built one.
     */
    private OrderItemAdapter childAdapter;

    public ExpandableOrderAdapter(Context context, int groupLayoutRes, int childLayoutRes, ExpandableListView listView,List<ServiceOrder> groups) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupLayoutRes = groupLayoutRes;
        this.childLayoutRes = childLayoutRes;
        this.listView = listView;
        this.groups = groups;
        // The nocar drawable is decoded once per adapter and handed to ImageLoader2 together with
        // the context.
        imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.nocar));
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // One child row per project of the order, so getProjects must not return null for any
        // group.
        return groups.get(i).getProjects().size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return groups.get(i).getProjects().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Only the child index is returned, so child ids repeat across groups; for example, the
        // first child of every group has id 0.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int position, final boolean expanded, View convertView, ViewGroup viewGroup) {
        GroupHolder holder;
        // View-holder pattern: views are inflated and looked up once per new row and then kept in
        // the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the root of the group layout
            // are not applied from its XML.
            convertView = inflater.inflate(groupLayoutRes, null);
            holder = new GroupHolder();
            holder.headerContainer = (RelativeLayout) convertView.findViewById(R.id.llCar);
            holder.carImage = (ImageView) convertView.findViewById(R.id.ivCar);
            holder.carText = (TextView) convertView.findViewById(R.id.tvCar);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_expandable_tittle);
            // Keeping this strip out of focus and click handling stops it from taking touches
            // meant for the group row.
            holder.titleLayout.setFocusable(false);
            holder.titleLayout.setClickable(false);
            holder.storeNameText = (TextView) convertView.findViewById(R.id.tvStoreName);
            holder.storeAddressText = (TextView) convertView.findViewById(R.id.tvStoreAddress);
            holder.contactIcon = (ImageView) convertView.findViewById(R.id.ivContactCall);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final ServiceOrder service = groups.get(position);
        imageLoader.displayImage(service.getAutoImage(), holder.carImage);
        holder.carText.setText(service.getAutoName());
        // The station info must be non-null, because its name, address and phone are read
        // unconditionally.
        final ServiceOrder.ServiceStationInfo stationInfo = service.getStationInfo();
        holder.storeNameText.setText(stationInfo.getName());
        holder.storeAddressText.setText(stationInfo.getAddress());
        // All listeners are attached again on every bind, so the service, position and expanded
        // values they capture match the data now shown in this recycled row.
        holder.storeAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the address only shows the station's shop id as a short toast.
                AppHelper.showShortToast(context, StringUtils.toText(service.getStationInfo().getShopId()));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.storeNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the store name passes the shop id, as text, to AppHelper.openMobileBind.
                AppHelper.openMobileBind(context, StringUtils.toText(service.getStationInfo().getShopId()));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The phone number is read once at bind time and prefixed with "tel:" to build the dial
        // string.
        final String tel = stationInfo.getTel();
        holder.contactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.dialPhone(context, "tel:" + tel);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // A final copy of the holder, so the anonymous listener can reach the arrow icon.
        final GroupHolder holderRef = holder;
        holder.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppLogger.onEvent("carClick");
                // The expanded value here is the one captured at the last bind. The arrow is
                // flipped right away, and the next bind of this group sets it again from the
                // list's new state.
                if (expanded) {
                    listView.collapseGroup(position);
                    holderRef.arrowIcon.setImageResource(R.drawable.arrow_choose_down);
                } else {
                    listView.expandGroup(position);
                    holderRef.arrowIcon.setImageResource(R.drawable.arrow_choose_up);

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The title strip shows only while the group is expanded. The arrow points up when
        // expanded and down when collapsed.
        if (expanded) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.setImageResource(R.drawable.arrow_choose_up);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
            holder.arrowIcon.setImageResource(R.drawable.arrow_choose_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(childLayoutRes, null);
            holder = new ChildHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.productTable = (LinearLayoutForTable) convertView.findViewById(R.id.llv_product);
            holder.tipsText = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.costText = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.lastChildDivider = convertView.findViewById(R.id.view_last_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The sibling list is kept so its size can tell whether this child is the last project of
        // the group.
        final List<ServiceOrder.ServiceProjectDetail> services = groups.get(groupPosition).getProjects();
        ServiceOrder.ServiceProjectDetail projectDetail = services.get(childPosition);
        holder.nameText.setText(projectDetail.getName());
        holder.tipsText.setText(projectDetail.getChargeDes());
        holder.costText.setText(projectDetail.getChargePrice());
        List<ItemEntity> items = projectDetail.getItems();
        // getItems must be non-null. A non-empty list shows both separator lines and the product
        // table, backed by a fresh OrderItemAdapter.
        if (items.size() > 0) {
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
            holder.productTable.setVisibility(View.VISIBLE);
            childAdapter = new OrderItemAdapter(context, R.layout.activity_shoppingorder_rmasheet_child_item, items);
            holder.productTable.setBackgroundColor(Color.parseColor("#f8f8f8"));
            holder.productTable.setAdapter(childAdapter, 1);
        } else {
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
            holder.productTable.setVisibility(View.GONE);
        }


        // The bottom divider shows only under the final project. For example, in a group with 3
        // projects, only childPosition 2 shows it.
        if (childPosition == services.size() - 1) {
            holder.lastChildDivider.setVisibility(View.VISIBLE);
        } else {
            holder.lastChildDivider.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child row can be selected.
        return true;
    }

    /**
     * Caches the views of one group row; it is stored as the row's tag.
     */
    static class GroupHolder {
        RelativeLayout headerContainer;
        ImageView carImage;
        TextView carText, storeNameText, storeAddressText;
        ImageView arrowIcon, contactIcon;
        LinearLayout titleLayout;
    }

    /**
     * Caches the views of one child row; it is stored as the row's tag.
     */
    static class ChildHolder {
        TextView nameText, tipsText, costText;
        View line1, line2, lastChildDivider;
        LinearLayoutForTable productTable;
    }
}
