/*
 * Shows logistics tracking as one flat list. Package header rows, where getPosition() is 0, are
 * mixed with tracking node rows, where it is 1, each node following its header. On the first
 * getView the full list is copied into allItems. Header clicks then rebuild the caller's list in
 * place: collapsing removes the nodes between a header and the next header, and expanding copies
 * that header's nodes back from the allItems snapshot. Each click also flips the header's selected
 * flag and calls notifyDataSetChanged. Node rows style themselves from their neighbours, and with
 * only one header its strip is hidden and the row ignores taps.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.order.model.ShoppingOrderLogisticItemEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 物流信息明细
 *
 */
public class LogisticAdapter extends BaseAdapter {

    private Context context;
    private List<ShoppingOrderLogisticItemEntity> logisticItems;
    /**
     * A snapshot of the complete list, filled once on the first bind while it is still empty.
     * Later changes to the source list never reach it, so expanding always restores the nodes as
     * they were at that first bind.
     */
    private List<ShoppingOrderLogisticItemEntity> allItems = new ArrayList<ShoppingOrderLogisticItemEntity>();
    /**
     * Index 0 holds the header layout and index 1 the node layout.
     */
    private List<Integer> layoutIds;
    /**
     * Both holders are fields that point at the holder of the row being bound right now; getView
     * sets the matching one before any use.
     */
    PackageHolder packageHolder = null;
    LogisticNodeHolder nodeHolder = null;

    public LogisticAdapter(Context context, List<ShoppingOrderLogisticItemEntity> logisticItems, List<Integer> layoutIds) {
        this.context = context;
        this.logisticItems = logisticItems;
        this.layoutIds = layoutIds;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own getPosition value is the view type. It must be 0 or 1 to stay within the
        // two view types declared below.
        return logisticItems.get(position).getPosition();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return logisticItems != null ? logisticItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return logisticItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // The snapshot is taken lazily here rather than in the constructor, so it captures the
        // list as it stands when the first row is drawn.
        if (StringUtils.isEmpty(allItems)) {
            allItems.addAll(logisticItems);
        }
        final ShoppingOrderLogisticItemEntity entity = logisticItems.get(position);
        if (convertView == null) {
            // 根据position返回相应的Item布局
            switch (viewType) {
                case 0:
                    convertView = LayoutInflater.from(context)
                            .inflate(layoutIds.get(0), null);
                    packageHolder = new PackageHolder();
                    packageHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_pakage);
                    packageHolder.packageName = (TextView) convertView.findViewById(R.id.tv_package);
                    packageHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_expend);
                    packageHolder.statusText = (TextView) convertView.findViewById(R.id.tv_packageStatus);
                    packageHolder.companyText = (TextView) convertView.findViewById(R.id.tv_expressCompany);
                    packageHolder.codeText = (TextView) convertView.findViewById(R.id.tv_expressCode);
                    convertView.setTag(packageHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context)
                            .inflate(layoutIds.get(1), null);
                    nodeHolder = new LogisticNodeHolder();
                    nodeHolder.line = convertView.findViewById(R.id.line_v);
                    nodeHolder.icon = (ImageView) convertView.findViewById(R.id.iv_logistic_icon);
                    nodeHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    nodeHolder.descText = (TextView) convertView.findViewById(R.id.tv_des);
                    nodeHolder.timeText = (TextView) convertView.findViewById(R.id.tv_acceptTime);
                    nodeHolder.distanceLine = convertView.findViewById(R.id.v_distance);
                    convertView.setTag(nodeHolder);
                    break;
            }


        } else {
            // ListView only hands back a convertView of the same view type, so the tag holds the
            // holder kind this branch expects.
            switch (viewType) {
                case 0:
                    packageHolder = (PackageHolder) convertView.getTag();
                    break;
                case 1:
                    nodeHolder = (LogisticNodeHolder) convertView.getTag();
                    break;
            }
        }


        switch (viewType) {
            case 0:
                // Headers are counted over the whole current list. With one header or none, the
                // header strip is hidden and the row is disabled, so a disabled row does not
                // respond to taps and its nodes stay listed.
                int packageItemCount = 0;
                for (int i = 0 ; i < logisticItems.size() ; i++){
                    if (logisticItems.get(i).getPosition()==0){
                        packageItemCount++ ;
                    }
                }
                if (packageItemCount<=1){
                    packageHolder.container.setVisibility(View.GONE);
                    convertView.setEnabled(false);
                }else {
                    packageHolder.container.setVisibility(View.VISIBLE);
                    convertView.setEnabled(true);
                }
                packageHolder.packageName.setText(entity.getCompanyName());
                packageHolder.statusText.setText(entity.getTrackingNo());
                packageHolder.companyText.setText(entity.getStatus());
                packageHolder.codeText.setText(entity.getTime());
                // selected means the package's nodes are currently expanded, so the arrow points
                // up.
                if (entity.selected) {
                    packageHolder.expandIcon.setImageResource(R.drawable.arrow_choose_up);
                } else {
                    packageHolder.expandIcon.setImageResource(R.drawable.arrow_choose_down);
                }

                // The entity and position are captured at bind. The rebuilt list takes effect
                // through notifyDataSetChanged, which binds the rows again with their new
                // positions.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        List<ShoppingOrderLogisticItemEntity> items = new ArrayList<ShoppingOrderLogisticItemEntity>();
                        List<ShoppingOrderLogisticItemEntity> beforeItems = new ArrayList<ShoppingOrderLogisticItemEntity>();
                        List<ShoppingOrderLogisticItemEntity> afterItems = new ArrayList<ShoppingOrderLogisticItemEntity>();
                        // Collapse branch: keep everything up to and including this header, and
                        // drop items until the next header.
                        if (entity.selected) {
                            // For the first header, the list changes only when another header
                            // follows. For example, [H0,N,N,H1,N] becomes [H0,H1,N]. With no later
                            // header, only the flag changes.
                            if (position == 0) {
                                int nextPackagePosition = 0;
                                for (int i = position + 1; i < logisticItems.size(); i++) {
                                    if (logisticItems.get(i).getPosition() == 0) {
                                        nextPackagePosition = i;
                                        break;
                                    }
                                }
                                if (nextPackagePosition > 0) {
                                    items.add(logisticItems.get(position));
                                    for (int i = nextPackagePosition; i < logisticItems.size(); i++) {
                                        items.add(logisticItems.get(i));
                                    }
                                    logisticItems.clear();
                                    logisticItems.addAll(items);
                                    notifyDataSetChanged();
                                }
                            } else {
                                // For a later header, everything through this header is kept, plus
                                // the rest of the list from the next header on. For example,
                                // clicking H1 in [H0,H1,N,N] gives [H0,H1].
                                for (int i = 0; i <= position; i++) {
                                    beforeItems.add(logisticItems.get(i));
                                }
                                int nextPackagePosition = 0;
                                for (int i = position + 1; i < logisticItems.size(); i++) {
                                    if (logisticItems.get(i).getPosition() == 0) {
                                        nextPackagePosition = i;
                                        break;
                                    }
                                }
                                if (nextPackagePosition > 0) {
                                    for (int i = nextPackagePosition; i < logisticItems.size(); i++) {
                                        afterItems.add(logisticItems.get(i));
                                    }
                                    logisticItems.clear();
                                    logisticItems.addAll(beforeItems);
                                    logisticItems.addAll(afterItems);
                                    notifyDataSetChanged();
                                } else {
                                    logisticItems.clear();
                                    logisticItems.addAll(beforeItems);
                                    notifyDataSetChanged();
                                }
                            }
                            entity.selected = false;
                        } else {
                            // Expand branch for the first header. Its nodes are taken from
                            // allItems starting at index 1 up to the first header, which relies on
                            // header 0 being allItems[0]. For example, [H0,H1,N] with snapshot
                            // [H0,N,N,H1,N] becomes [H0,N,N,H1,N]. Nothing is rebuilt unless a
                            // later header exists.
                            if (position == 0) {
                                int nextPackagePosition = 0;
                                for (int i = position + 1; i < logisticItems.size(); i++) {
                                    if (logisticItems.get(i).getPosition() == 0) {
                                        nextPackagePosition = i;
                                        break;
                                    }
                                }
                                if (nextPackagePosition > 0) {
                                    beforeItems.add(logisticItems.get(position));
                                    for (int i = nextPackagePosition; i < logisticItems.size(); i++) {
                                        afterItems.add(logisticItems.get(i));
                                    }
                                    List<ShoppingOrderLogisticItemEntity> childs = new ArrayList<ShoppingOrderLogisticItemEntity>();
                                    for (int i = 1; i < allItems.size(); i++) {
                                        if (allItems.get(i).getPosition() == 0) {
                                            break;
                                        } else {
                                            childs.add(allItems.get(i));
                                        }
                                    }
                                    logisticItems.clear();
                                    logisticItems.addAll(beforeItems);
                                    logisticItems.addAll(childs);
                                    logisticItems.addAll(afterItems);
                                    notifyDataSetChanged();
                                }
                            } else {
                                // Expand branch for a later header: this header's nodes from the
                                // snapshot are inserted right after it, followed by the remainder
                                // of the current list from the next header on.
                                for (int i = 0; i <= position; i++) {
                                    beforeItems.add(logisticItems.get(i));
                                }
                                int nextPackagePosition = 0;
                                for (int i = position + 1; i < logisticItems.size(); i++) {
                                    if (logisticItems.get(i).getPosition() == 0) {
                                        nextPackagePosition = i;
                                        break;
                                    }
                                }
                                // finds this header in allItems by identity; its nodes follow it there
                                int allItemsPosition = 0;
                                // If the header is not found by identity, the index stays 0, and
                                // the nodes under snapshot index 0 are copied instead.
                                for (int i = 0; i < allItems.size(); i++) {
                                    if (allItems.get(i) == logisticItems.get(position)) {
                                        allItemsPosition = i;
                                        break;
                                    }
                                }
                                for (int i = allItemsPosition + 1; i < allItems.size(); i++) {
                                    if (allItems.get(i).getPosition() == 0) {
                                        break;
                                    } else {
                                        afterItems.add(allItems.get(i));
                                    }
                                }
                                // For example, clicking H1 in [H0,H1] with snapshot [H0,N,H1,N,N]
                                // gives [H0,H1,N,N].
                                if (nextPackagePosition > 0) {
                                    for (int i = nextPackagePosition; i < logisticItems.size(); i++) {
                                        items.add(logisticItems.get(i));
                                    }
                                    logisticItems.clear();
                                    logisticItems.addAll(beforeItems);
                                    logisticItems.addAll(afterItems);
                                    logisticItems.addAll(items);
                                    notifyDataSetChanged();
                                } else {
                                    logisticItems.clear();
                                    logisticItems.addAll(beforeItems);
                                    logisticItems.addAll(afterItems);
                                    notifyDataSetChanged();
                                }
                            }
                            // The flag flips after the rebuild, whether or not the list changed.
                            // The arrow follows on the rebind.
                            entity.selected = true;
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case 1:
                nodeHolder.titleText.setText(entity.getAddress());
                nodeHolder.descText.setText(entity.getContact());
                nodeHolder.timeText.setText(entity.getRemark());
                // A node directly after a header is that package's latest entry and gets the
                // highlight icon and a green title. This reads index position-1, so the list must
                // never start with a node.
                if (logisticItems.get(position - 1).getPosition() == 0) {
                    nodeHolder.icon.setImageResource(R.drawable.logistic_icon);
                    nodeHolder.titleText
                            .setTextColor(Color.parseColor("#00CA09"));
                } else {
                    nodeHolder.icon.setImageResource(R.drawable.logistic_commenicon);
                    nodeHolder.titleText.setTextColor(context.getResources().getColor(R.color.content_black));
                }
                // The spacing line closes each package: it shows on the last row of the list or
                // when the next row is a header.
                if (position + 1 == logisticItems.size() ||
                        logisticItems.get(position + 1).getPosition() == 0) {
                    nodeHolder.distanceLine.setVisibility(View.VISIBLE);
                } else {
                    nodeHolder.distanceLine.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * Caches the views of a header row.
     */
    static class PackageHolder {
        RelativeLayout container;
        TextView packageName, statusText, companyText, codeText;
        ImageView expandIcon;
    }

    /**
     * Caches the views of a tracking node row.
     */
    static class LogisticNodeHolder {
        View line, distanceLine;
        ImageView icon;
        TextView titleText, descText, timeText;
    }

}
