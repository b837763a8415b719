/*
 * A multi-select list of option names with a live selection. names holds the rows and
 * selectedItems holds the chosen strings. Both constructors seed the selection from
 * comma-separated text and add any preselected value that is missing from names. When defined is
 * passed as true, a trailing "DEFINED" sentinel row opens a CustomAlertDialog for adding a custom
 * name. Tapping a normal row toggles its string, reports the new count to OnSelectCountListener
 * and rebinds every row. getSelected returns the live selection list itself.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.databkbk.bean.IDAndNameBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectAdapter extends RecyclerView.Adapter {
    private List<String> names;
    /**
     * Items are matched by string equality and kept in the order they were seeded or tapped.
     */
    private List<String> selectedItems = new ArrayList<>();

    private boolean defined;
    private OnSelectCountListener listener;
    Activity activity;
    private CustomAlertDialog inputDialog;
    private String itemLabel;
    private String maxLength;

    /**
     * Only the first constructor assigns this, and it copies each element's name into names.
     */
    public List<IDAndNameBean> items = new ArrayList<>();

    public List<String> getSelected(){
        return selectedItems;
    }

    public MultipleSelectAdapter(List<IDAndNameBean> items, Activity activity, String text) {
        this.items = items;
        this.names = new ArrayList<>();
        for (int j=0;j<items.size();j++){
            names.add(items.get(j).name);
        }
        this.activity = activity;
        inputDialog = new CustomAlertDialog(this.activity);

        if(!TextUtils.isEmpty(text)){
            // Replacing ASCII commas with full-width ones lets one split handle both, so "A,B，C"
            // gives ["A","B","C"]. String.split drops trailing empty pieces, so "A,B," gives
            // ["A","B"].
            String[] strings = text.replaceAll(",","，").split("，");

            if(strings!=null){
                for (int i=0;i<strings.length;i++){
                    selectedItems.add(strings[i]);
                    if(!this.names.contains(strings[i])){
                        this.names.add(strings[i]);
                    }
                }
            }

        }
        if(defined){
            names.add("DEFINED");
        }
    }

    public MultipleSelectAdapter(List<String> names, boolean defined, Activity activity, String text,String itemLabel,String maxLength) {
        // The caller's list is used as-is, so preselected extras and the sentinel are appended to
        // that same list.
        this.names = names;
        this.defined = defined;
        this.activity = activity;
        inputDialog = new CustomAlertDialog(this.activity);
        this.itemLabel = itemLabel;
        this.maxLength = maxLength;
        if(!TextUtils.isEmpty(text)){
            String[] strings = text.replaceAll(",","，").split("，");
            if(strings!=null){
                for (int i=0;i<strings.length;i++){
                    selectedItems.add(strings[i]);
                    if(!this.names.contains(strings[i])){
                        this.names.add(strings[i]);
                    }
                }
            }

        }
        // trailing entry that opens the custom input dialog
        if(defined){
            this.names.add("DEFINED");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 102 marks the sentinel row and 101 marks a normal option. When defined is false, every
        // row is 101.
        if (defined){
            return names.get(position).equals("DEFINED") ? 102 : 101;
        }else {
            return  101;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 101 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_select_item,parent,false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_select_item_defined,parent,false);
        return new MultipleSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A normal row is drawn as selected when its name is in selectedItems; background, check
        // icon and text colour all switch together.
        if (getItemViewType(position) == 101){
            final MultipleSelectViewHolder multipleSelectViewHolder = (MultipleSelectViewHolder) holder;
            String nameStr = names.get(position);

            if(selectedItems.contains(names.get(position))){
                multipleSelectViewHolder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_top);
                multipleSelectViewHolder.iconView.setVisibility(View.VISIBLE);
                multipleSelectViewHolder.textView.setTextColor(activity.getResources().getColor(R.color.theme_color));
            }else{
                multipleSelectViewHolder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
                multipleSelectViewHolder.iconView.setVisibility(View.GONE);
                multipleSelectViewHolder.textView.setTextColor(activity.getResources().getColor(R.color.text_zhengwen_color));
            }
            multipleSelectViewHolder.textView.setText(nameStr);

            multipleSelectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // position is captured at bind time. The notifyDataSetChanged below rebinds
                    // every row, so each listener's position matches the current list after every
                    // change.
                    if(selectedItems.contains(names.get(position))){
                        selectedItems.remove(names.get(position));
                    }else{
                        selectedItems.add(names.get(position));
                    }
                    if(listener != null){
                        listener.onSelectCountChanged(selectedItems.size());
                    }
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // One dialog instance is reused, and its title, filter, hint and confirm
                    // handler are set again on each opening.
                    inputDialog.enableEditText();
                    EditText inputText = inputDialog.getEditText();
                    // maxLength is text that Integer.parseInt turns into the input limit; "10"
                    // caps input at 10 characters and also appears in the hint.
                    inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
                    inputText.setHint("请输入"+itemLabel+"（最多"+maxLength+"个字）");
                    inputDialog.setTitleText("添加自定义"+itemLabel).setNegativeButton("取消", null).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            EditText inputText = inputDialog.getEditText();
                            String text = inputText.getText().toString().trim();
                            // Input is trimmed first, so blanks are refused. A name already in the
                            // list, including a preselected one, is also refused, and in both
                            // cases the dialog stays open.
                            if(TextUtils.isEmpty(text)){
                                ToastUtils.showShortToast("内容不能为空");
                            }else if (names.contains(text)){
                                ToastUtils.showShortToast("当前"+itemLabel+"已存在，请重新输入");
                            }
                            else {
                                // Inserting at size-1 keeps the sentinel last: [A, B, DEFINED]
                                // plus X gives [A, B, X, DEFINED]. The new name is also selected.
                                names.add(names.size()-1,text);
                                selectedItems.add(text);
                                notifyDataSetChanged();
                                // The field is cleared so the next opening starts empty. The
                                // dialog closes only after a successful add.
                                inputText.setText("");
                                inputDialog.dismiss();
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    // A tap outside does not close the dialog; only the two buttons or a
                    // successful add do.
                    inputDialog.setCanceledOnTouchOutside(false);
                    inputDialog.show();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class MultipleSelectViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rootLayout;
        private TextView textView;
        private ImageView iconView;

        public MultipleSelectViewHolder(View itemView) {
            super(itemView);

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    public void setOnSelectCountListener(OnSelectCountListener listener){
        this.listener = listener;
    }

    /**
     * Called after each tap toggle with the total number of selected strings.
     */
    public interface OnSelectCountListener{
        void onSelectCountChanged(int count);
    }
}
