/*
 * Backs a two-level ExpandableListView of product labels: group g's label comes from groups and
 * its rows from children.get(g). Row views are inflated only when no recycled view is given, with
 * their widgets cached in a holder stored in the view's tag, and every bind restyles them from
 * shared selection state. One group and, separately, one child (tracked by group and index) are
 * highlighted. The adapter keeps references to the highlighted widgets so click handlers can
 * unstyle them directly, and it calls back into the list to expand, collapse and scroll. A
 * registered listener receives the group and child index of each child click.
 */
package cn.renberel.app.databkbk.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 展示投放产品列表
 */

public class ProductExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Index i here must line up with children.get(i).
     */
    private List<String> groups;
    /**
     * children.get(g).size() is the child count reported for group g.
     */
    private List<List<String>> children;
    /**
     * The list this adapter drives; group clicks expand, collapse and scroll it.
     */
    private ExpandableListView listView;
    /**
     * One-shot flags: the first time group 0, or child (0,0), is drawn it is recorded as selected,
     * and the flag stops later redraws from doing so again.
     */
    private boolean firstGroup = true;
    private boolean firstChild = true;
    /**
     * Position of the highlighted group, or -1 after the selected group is clicked again and
     * collapsed.
     */
    private int selectedGroup;
    /**
     * Child selection is kept as group plus index and is independent of selectedGroup, so it
     * survives group clicks.
     */
    private int selectedChildGroup;
    private int selectedChildIndex;
    /**
     * Widgets of the group last drawn as selected, which the group click handler resets before the
     * selection moves.
     */
    private TextView selectedGroupText;
    private View selectedIndicator;
    /**
     * Widgets of the selected child; null until a child has been drawn or clicked as selected,
     * hence the null checks in the child handler.
     */
    private View selectedChildRow;
    private TextView selectedChildText;
    private View selectedChildIndicator;
    /**
     * Optional; when null, a child click only moves the highlight.
     */
    private ProductExpandableAdapter.OnChildClickListener childClickListener;
    private List<List<List<String>>> extraData;

    public ProductExpandableAdapter(List<String> groups, List<List<String>> children, List<List<List<String>>> extraData, ExpandableListView listView) {
        this.extraData = extraData;
        this.groups = groups;
        this.children = children;
        this.listView = listView;
    }

    /**
     * Returns the label string itself, the same value as getChildText.
     */
    @Override
    public Object getChild(int i, int i1) {
        return getChildText(i,i1);
    }

    public String getChildText(int i,int i1){
        return children.get(i).get(i1);
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return children.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return getGroupText(i);
    }

    public String getGroupText(int i){
        return groups.get(i);
    }
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        // The id is only the index within the group, so the second child of every group has id 1.
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder holder = null;
        // A recycled view already carries its holder in the tag, which avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_main_product_first, viewGroup, false);
            holder = new GroupHolder();

            holder.rowView = convertView.findViewById(R.id.rl_root);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            holder.indicator = (View) convertView.findViewById(R.id.v_select);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.textView.setText(getGroupText(groupPosition));

        // selectedGroup already starts at 0 as an int field; this records group 0 explicitly on
        // its first draw only.
        if (firstGroup && groupPosition == 0) {
            firstGroup = false;
            selectedGroup = 0;
        }

        // The selected group gets blue text and a visible indicator, and its widgets are
        // remembered for later unstyling; all other groups get grey text and no indicator.
        if (groupPosition == selectedGroup) {
            holder.textView.setTextColor(Color.parseColor("#0092FF"));
            holder.indicator.setVisibility(View.VISIBLE);
            selectedIndicator = holder.indicator;
            selectedGroupText = holder.textView;
        } else {
            holder.textView.setTextColor(Color.parseColor("#4A4A4A"));
            holder.indicator.setVisibility(View.GONE);
        }
        // 当前项接收点击事件
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Unstyles the group last drawn as selected, even when it is this one; painting
                // the new highlight is left to the next getGroupView pass.
                selectedIndicator.setVisibility(View.GONE);
                selectedGroupText.setTextColor(Color.parseColor("#4A4A4A"));

                // A different group is expanded and selected; the selected group is collapsed and
                // selectedGroup becomes -1. Example: selected 0, click 2 gives selectedGroup 2,
                // and group 0 is not collapsed by this handler; clicking 2 again collapses it and
                // gives -1.
                if (selectedGroup != groupPosition) {
                    listView.expandGroup(groupPosition);
                    selectedGroup = groupPosition;
                } else {
                    selectedGroup = -1;
                    listView.collapseGroup(groupPosition);
                }
                listView.smoothScrollToPosition(groupPosition);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        final ChildHolder rowHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_main_product_second, viewGroup, false);
            rowHolder = new ChildHolder();
            rowHolder.rowView = convertView.findViewById(R.id.rl_root);
            rowHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            rowHolder.divider = (View) convertView.findViewById(R.id.v_second);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (ChildHolder) convertView.getTag();
        }

        rowHolder.textView.setText(getChildText(groupPosition,childPosition));

        // Same one-shot default for child (0,0).
        if (firstChild && groupPosition == 0 && childPosition == 0) {
            firstChild = false;
            selectedChildGroup = groupPosition;
            selectedChildIndex = childPosition;
        }

        // The selected child gets a white background, blue text and a hidden divider, and its
        // widgets are remembered; other children get the off-white background, grey text and a
        // visible divider.
        if (selectedChildGroup == groupPosition && selectedChildIndex == childPosition) {
            rowHolder.rowView.setBackgroundColor(Color.WHITE);
            rowHolder.textView.setTextColor(Color.parseColor("#0092FF"));
            rowHolder.divider.setVisibility(View.GONE);
            selectedChildText = rowHolder.textView;
            selectedChildRow = rowHolder.rowView;
            selectedChildIndicator = rowHolder.divider;
        } else {
            rowHolder.rowView.setBackgroundColor(Color.parseColor("#FDFDFD"));
            rowHolder.textView.setTextColor(Color.parseColor("#666666"));
            rowHolder.divider.setVisibility(View.VISIBLE);
        }
        rowHolder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Undo the previous child's styling before the new row is painted.
                if (selectedChildRow != null) {
                    selectedChildRow.setBackgroundColor(Color.parseColor("#FDFDFD"));
                }

                if (selectedChildText != null) {
                    selectedChildText.setTextColor(Color.parseColor("#666666"));
                }

                if (selectedChildIndicator != null) {
                    selectedChildIndicator.setVisibility(View.VISIBLE);
                }

                // The widget references serve the next click, while the positions let getChildView
                // repaint the highlight on later redraws.
                selectedChildRow = rowHolder.rowView;
                selectedChildText = rowHolder.textView;
                selectedChildIndicator = rowHolder.divider;
                selectedChildGroup = groupPosition;
                selectedChildIndex = childPosition;

                selectedChildRow.setBackgroundColor(Color.WHITE);
                selectedChildText.setTextColor(Color.parseColor("#0092FF"));
                selectedChildIndicator.setVisibility(View.GONE);
                // The listener runs after the highlight has moved.
                if (childClickListener != null) {
                    childClickListener.onClick(groupPosition, childPosition);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public void setOnChildClickListener(ProductExpandableAdapter.OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Receives the group index and the child index within that group.
     */
    public interface OnChildClickListener {
        void onClick(int groupPosition, int childPosition);
    }



    /**
     * Widgets of one group row, kept in the row view's tag.
     */
    public class GroupHolder {
        public View rowView;
        public TextView textView;
        public View indicator;
    }

    public class ChildHolder {
        public View rowView;
        public TextView textView;
        public View divider;
    }
}
