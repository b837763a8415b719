/*
 * Shows one category's option names as tappable rows for a ConnectionActivity, mirroring
 * highlights in selectedNames and chosen tags in the caller's selectStates list, which it edits in
 * place. The constructor seeds highlights from matching entries and binding draws them. The click
 * handler toggles names, checks the three-entry limit through the helper methods and calls
 * onSelectChanged when a name is added or a “全部” pick replaces the category. Its specific-name
 * limit check consults only hasAllOption, so any applicable “全部” entry under the same oneContent
 * lets the tap through.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionActivity;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.SelectStateBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FiltrateSelectTwoAdapter extends RecyclerView.Adapter {

    /**
     * Highlighted names for this adapter's oneContent/twoContent pair only; selectStates holds the
     * choices for every category.
     */
    private List<String> selectedNames = new ArrayList<>();
    public List<IDAndNameBean> items = new ArrayList<>();
    private ConnectionActivity activity;
    public String oneContent, twoContent;
    public List<SelectStateBean> selectStates;

    public FiltrateSelectTwoAdapter(List<IDAndNameBean> items, ConnectionActivity activity, String oneContent, String twoContent, List<SelectStateBean> selectStates) {
        this.items = items;
        this.activity = activity;
        this.oneContent = oneContent;
        this.twoContent = twoContent;
        this.selectStates = selectStates;
        // A name is highlighted only when an entry matches both category levels and its third part
        // equals an item name. oneContent and twoContent must be non-null because equals is called
        // on them.
        for (int i = 0; i < this.selectStates.size(); i++) {
            SelectStateBean selectStateBean = this.selectStates.get(i);
            if (this.oneContent.equals(selectStateBean.selectOneContent) && this.twoContent.equals(selectStateBean.selectTwoContent)) {
                for (int i1 = 0; i1 < this.items.size(); i1++) {
                    IDAndNameBean idAndNameBean = this.items.get(i1);
                    if (idAndNameBean.name.equals(selectStateBean.selectThreeContent)) {
                        selectedNames.add(idAndNameBean.name);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiple_select_item, parent, false);
        return new MultipleSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MultipleSelectViewHolder viewHolder = (MultipleSelectViewHolder) holder;
        String text = items.get(position).name;
        // Both branches set background, icon visibility and text colour, so a recycled holder
        // never keeps another row's look.
        if (selectedNames.contains(items.get(position).name)) {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_top);
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.theme_color));
        } else {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.text_zhengwen_color));
        }
        viewHolder.titleView.setText(text);
        // The captured position is refreshed because the handler ends with notifyDataSetChanged,
        // which rebinds every row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Deselecting removes the matching entry but does not call onSelectChanged.
                if (selectedNames.contains(items.get(position).name)) {
                    selectedNames.remove(items.get(position).name);
                    removeSelection(items.get(position).name);
                } else {
                    if (items.get(position).name.contains("全部")) {
                        // Refused only when the list is full, this category has nothing to replace
                        // and no “全部” entry applies. Otherwise replaceSelection leaves this
                        // category with the single “全部” entry.
                        if (selectStates.size() >= 3 && !hasSelection(items.get(position).name) && !hasAllOption()) {
                            ToastUtils.showShortToast("行业标签最多3个，您可删除已选标签重新选择");
                        } else {
                            selectedNames.clear();
                            selectedNames.add(items.get(position).name);
                            replaceSelection(items.get(position).name);
                            activity.onSelectChanged(oneContent);
                        }
                    } else {
                        // The cap is skipped while a “全部” entry applies. If the only highlight
                        // is a “全部” pick, that entry is swapped out for the new name, keeping the
                        // count.
                        if (selectStates.size() >= 3 && !hasAllOption()) {
                            ToastUtils.showShortToast("行业标签最多3个，您可删除已选标签重新选择");
                        } else {
                            // Example: entries [A/全部/z, X/Y/p, X/Y/q], adapter on A/B, tap “c”.
                            // The size is 3 but hasAllOption matches A/全部, and nothing is
                            // highlighted here, so no removal happens and A/B/c is added, giving 4
                            // entries.
                            if (selectedNames.size() == 1 && selectedNames.get(0).contains("全部") && hasAllOption()) {
                                removeAllOptions(items.get(position).name);
                            }
                            selectedNames.add(items.get(position).name);
                            selectStates.add(new SelectStateBean(oneContent, twoContent, items.get(position).name));
                            activity.onSelectChanged(oneContent);
                        }
                    }
                }
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Clears every highlight and drops this category's entries whose name contains “全部”, leaving
     * specific names and other categories in selectStates.
     */
    private void removeAllOptions(String name) {
        selectedNames.clear(); // 清除所有选中的项
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (selectStateBean.selectOneContent.equals(oneContent) && selectStateBean.selectTwoContent.equals(twoContent) && selectStateBean.selectThreeContent.contains("全部")) {
                selectStates.remove(i);
                i--; // 调整索引，确保不跳过下一个项
            }
        }
    }

    /**
     * Reports whether selectStates already holds any entry for this oneContent/twoContent pair,
     * whatever its name. The “全部” limit check uses it to let a tap through when the category's
     * entries will be replaced.
     */
    private boolean hasSelection(String name) {
        boolean hasSelection = false;
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (selectStateBean.selectOneContent.equals(oneContent) && selectStateBean.selectTwoContent.equals(twoContent)) {
                hasSelection = true;
                break;
            }
        }
        return hasSelection;
    }

    /**
     * True if, under this oneContent, an entry's second level contains “全部”, or an entry in this
     * exact twoContent has a third level containing “全部”. For example, on A/B, A/全部/x and A/B/全部
     * match but A/C/全部 does not.
     */
    private boolean hasAllOption() {
        boolean hasAllOption = false;
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (selectStateBean.selectOneContent.equals(oneContent)) {
                if (selectStateBean.selectTwoContent.contains("全部")) {
                    hasAllOption = true;
                    break;
                } else if (selectStateBean.selectTwoContent.equals(twoContent) && selectStateBean.selectThreeContent.contains("全部")) {
                    hasAllOption = true;
                    break;
                }
            }
        }
        return hasAllOption;
    }

    /**
     * Clears highlights only; the entries in selectStates are not touched.
     */
    public void clearSelection() {
        selectedNames.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes every entry of this category, then appends one entry for name, so the category ends
     * with exactly that pick.
     */
    private void replaceSelection(String name) {
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (oneContent.equals(selectStateBean.selectOneContent) && twoContent.equals(selectStateBean.selectTwoContent)) {
                selectStates.remove(i);
                // Steps back after a removal because the following entry has shifted into index i
                // and must still be checked.
                i--;
            }
        }
        selectStates.add(new SelectStateBean(oneContent, twoContent, name));
    }

    /**
     * Removes the entries whose three parts all match this category and name.
     */
    private void removeSelection(String name) {
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (oneContent.equals(selectStateBean.selectOneContent) && twoContent.equals(selectStateBean.selectTwoContent) && name.equals(selectStateBean.selectThreeContent)) {
                selectStates.remove(i);
                i--;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the root layout, label and check icon of a multiple_select_item row.
     */
    public class MultipleSelectViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private TextView titleView;
        private ImageView iconView;

        public MultipleSelectViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            titleView = (TextView) itemView.findViewById(R.id.tv_text);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
