/*
 * Shows one category's option names as tappable rows and keeps two records of the selection in
 * step. selectedNames holds the highlighted names for this adapter's oneContent/twoContent pair.
 * selectStates is the list handed in by the caller, with one entry per chosen tag across every
 * category, and it is edited in place so the caller sees each change. The constructor seeds the
 * highlights from selectStates, and onBindViewHolder draws them. Each row's click handler toggles
 * a name, checks the three-entry limit through the private helpers, updates both collections and
 * calls onSelectChanged on the activity when a name is added or a “全部” pick replaces the category.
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
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionSizerActivity;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.SelectStateBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接者筛选适配器
 *
 */
public class FiltrateSelectAdapter extends RecyclerView.Adapter {

    /**
     * Highlighted names for this adapter's category only. They are rebuilt from selectStates in
     * the constructor and otherwise changed only by the click handler (directly or through
     * removeAllOptions) and by clearSelection.
     */
    private List<String> selectedNames = new ArrayList<>();
    public List<IDAndNameBean> items = new ArrayList<>();
    private ConnectionSizerActivity activity;
    public String oneContent, twoContent;
    /**
     * Shared selection list. Each entry's three parts are the two category levels and the chosen
     * name, and its size is what the three-tag limit counts.
     */
    public List<SelectStateBean> selectStates;

    public FiltrateSelectAdapter(List<IDAndNameBean> items, ConnectionSizerActivity activity, String oneContent, String twoContent, List<SelectStateBean> selectStates) {
        this.items = items;
        this.activity = activity;
        this.oneContent = oneContent;
        this.twoContent = twoContent;
        this.selectStates = selectStates;
        // Only entries matching both oneContent and twoContent count, and a name is highlighted
        // only if it is also among items. For example, with entries [A/B/p, A/B/zz, X/Y/p] and
        // items [p, q] on A/B, selectedNames becomes [p]. Since equals is called on oneContent and
        // twoContent, both must be non-null.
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
        // A selected row gets the highlighted background, the check icon and the theme text
        // colour. The else branch resets all three so a recycled holder never keeps the previous
        // row's look.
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
        // The listener captures position at bind time. notifyDataSetChanged at the end of the
        // handler rebinds every row, so every listener is replaced after a tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit trace calls bracket the handler, and every branch falls
                // through to the exit call.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Tapping a highlighted name deselects it and removes its entry from selectStates;
                // this branch does not call onSelectChanged.
                if (selectedNames.contains(items.get(position).name)) {
                    selectedNames.remove(items.get(position).name);
                    removeSelection(items.get(position).name);
                } else {
                    if (items.get(position).name.contains("全部")) {
                        // A “全部” tap is refused only when the list is full, this category has no
                        // entries to replace and no “全部” entry applies. For example, [A/B/p,
                        // A/B/q, X/Y/r] on A/B passes because replaceSelection swaps A/B's two
                        // entries for one, leaving 2.
                        if (selectStates.size() >= 3 && !hasSelection(items.get(position).name) && !hasAllOption()) {
                            ToastUtils.showShortToast("行业标签最多3个，您可删除已选标签重新选择");
                        } else {
                            // The category collapses to the single “全部” name in both collections.
                            selectedNames.clear();
                            selectedNames.add(items.get(position).name);
                            replaceSelection(items.get(position).name);
                            activity.onSelectChanged(oneContent);
                        }
                    } else {
                        // Example: entries [A/B/全部, X/Y/p, X/Y/q], this adapter on A/B, tap “c”.
                        // The size is 3 but A/B holds a highlighted “全部” entry, so the tap passes. The “全部”
                        // entry is removed below and A/B/c is added, so the total stays 3.
                        if (selectStates.size() >= 3 && !(selectedNames.size() == 1 && hasOwnAllOption())) {
                            ToastUtils.showShortToast("行业标签最多3个，您可删除已选标签重新选择");
                        } else {
                            // A lone “全部” highlight is dropped before the specific name is added.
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
     * 清空选中项，并删除当前分类下的“全部”选项
     * @param name 名称
     */
    private void removeAllOptions(String name) {
        selectedNames.clear(); // 清除所有选中的项
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            // Only this category's entries whose name contains “全部” are removed; specific names
            // and other categories stay.
            if (selectStateBean.selectOneContent.equals(oneContent) && selectStateBean.selectTwoContent.equals(twoContent) && selectStateBean.selectThreeContent.contains("全部")) {
                selectStates.remove(i);
                i--; // 调整索引，确保不跳过下一个项
            }
        }
    }

    /**
     * 检查当前分类下是否已有选中项
     * @param name 名称
     * @return 是否已有选中项
     */
    private boolean hasSelection(String name) {
        boolean hasSelection = false;
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            // True as soon as any entry belongs to this category, whatever its name.
            if (selectStateBean.selectOneContent.equals(oneContent) && selectStateBean.selectTwoContent.equals(twoContent)) {
                hasSelection = true;
                break;
            }
        }
        return hasSelection;
    }

    /**
     * 检查是否已选择了“全部”选项
     * @return 是否选择了“全部”选项
     */
    private boolean hasAllOption() {
        boolean hasAllOption = false;
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            // Only entries under this oneContent count. An entry whose second level contains “全部”
            // matches regardless of twoContent, while a third-level “全部” must be in this exact
            // twoContent. For example, on A/B, A/全部/x and A/B/全部 both match but A/C/全部 does not.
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
     * 检查当前分类下是否有“全部”选项
     * @return 是否有“全部”选项
     */
    private boolean hasOwnAllOption() {
        for (SelectStateBean selectStateBean : selectStates) {
            // Unlike hasAllOption, a second-level “全部” under the same oneContent does not count
            // here; only this exact category's third part is checked.
            if (selectStateBean.selectOneContent.equals(oneContent) && selectStateBean.selectTwoContent.equals(twoContent) && selectStateBean.selectThreeContent.contains("全部")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除所有选中的项
     */
    public void clearSelection() {
        // Only highlights are cleared and selectStates is left as it is, so a new adapter built on
        // the same list would highlight those names again.
        selectedNames.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除当前分类下的所有选项，并添加新的选项
     * @param name 新选项的名称
     */
    private void replaceSelection(String name) {
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            if (oneContent.equals(selectStateBean.selectOneContent) && twoContent.equals(selectStateBean.selectTwoContent)) {
                selectStates.remove(i);
                // After remove(i) the next entry shifts into index i, so i-- makes the loop check
                // it too. For example, in [A/B/p, A/B/q], p is removed at 0, q moves to 0, and it
                // is removed on the next pass.
                i--;
            }
        }
        // Runs after the loop, so the category ends with exactly one entry, the given name.
        selectStates.add(new SelectStateBean(oneContent, twoContent, name));
    }

    /**
     * 删除当前分类下指定名称的选项
     * @param name 要删除的名称
     */
    private void removeSelection(String name) {
        for (int i = 0; i < selectStates.size(); i++) {
            SelectStateBean selectStateBean = selectStates.get(i);
            // All three parts must match, so only the tapped name's entries in this category are
            // removed; repeated copies of the same triple all go.
            if (oneContent.equals(selectStateBean.selectOneContent) && twoContent.equals(selectStateBean.selectTwoContent) && name.equals(selectStateBean.selectThreeContent)) {
                selectStates.remove(i);
                i--;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per item; the count follows items, not the selection.
        return items.size();
    }

    /**
     * Holder for multiple_select_item rows, caching the root layout, label and check icon once per
     * inflated view.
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
