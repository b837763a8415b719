/*
 * Lists strings as tappable rows followed by one trailing add entry. Tapping a normal row removes
 * it and passes its text to the OnTopItemClickListener, while tapping the trailing entry opens a
 * dialog for adding a new string. The constructor appends an empty string to the caller's list as
 * that trailing entry, and getItemViewType marks the last position as 102 and every other as 101.
 * addItem inserts before the trailing entry and removal only targets type-101 rows, so the empty
 * entry stays last. tagType chooses the dialog hint and wording.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.databkbk.activity.myactivity.AddMainProductActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddMainProductTopAdapter extends RecyclerView.Adapter {
    List<String> items;
    AddMainProductActivity activity;
    private OnTopItemClickListener listener;
    /**
     * Created once in the constructor and reused for every add; its title and buttons are set
     * again each time it opens.
     */
    private final CustomAlertDialog inputDialog;
    private String tagType;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AddMainProductTopAdapter.AddMainProductTopViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddMainProductTopAdapter(List<String> items, AddMainProductActivity activity,String tagType) {
        // Mutates the caller's list: an input of [A, B] becomes [A, B, ""].
        this.items = items;
        // trailing empty entry is the "add custom" item
        this.items.add("");
        this.activity = activity;
        inputDialog = new CustomAlertDialog(this.activity);
        this.tagType =tagType;
    }
    @Override
    public int getItemViewType(int position) {
        return  position==items.size()-1?(102):(101);
    }

    public void addItem(String title) {
        // Inserts at size minus 1, just before the trailing entry: [A, B, ""] plus C gives [A, B,
        // C, ""]. The full refresh moves the add entry's view type to its new index.
        items.add(items.size()-1,title);
        notifyDataSetChanged();
    }

    public AddMainProductTopAdapter.AddMainProductTopViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 101 gets the plain tag layout; any other type gets the add-entry layout.
        View view=viewType==101?LayoutInflater.from(parent.getContext()).inflate(R.layout.add_main_product_top, parent, false):LayoutInflater.from(parent.getContext()).inflate(R.layout.add_main_product_top_definition, parent, false) ;
        return new AddMainProductTopAdapter.AddMainProductTopViewHolder(view);
    }

    public void bindItem(AddMainProductTopAdapter.AddMainProductTopViewHolder holder, final int position) {
        if (getItemViewType(position)==101){
            final String item = items.get(position);
            holder.textView.setText(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (listener != null) {
                        try {
                            // Same remove-then-report flow as the bottom list: the full refresh
                            // rebinds every row with its new index, and exceptions are printed and
                            // swallowed.
                            items.remove(position);
                            listener.OnClick(item);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The hint is set only for the "我的标签" type; other types keep the edit text's
                    // existing hint.
                    inputDialog.enableEditText();
                    if ("我的标签".equals(tagType)) {
                        inputDialog.getEditText().setHint("请输入主营产品标签（最多6个字）");
                    }
                    inputDialog.setTitleText("添加自定义"+("我的标签".equals(tagType)?tagType:"主营产品"))
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    EditText tagsView = inputDialog.getEditText();
                                    final String s = tagsView.getText().toString().trim();
                                    // Empty or whitespace-only input, and exact duplicates of an
                                    // existing entry, show a toast and return without dismissing,
                                    // so the user can correct the text. Each early return still
                                    // calls onClickEventExit to pair the enter call.
                                    if (TextUtils.isEmpty(s)) {
                                        ToastUtils.showShortToast("内容不能为空");
                                        NBSEventTraceEngine.onClickEventExit();
                                        return;
                                    }
                                    if (items.contains(s)) {
                                        ToastUtils.showShortToast("当前"+("我的标签".equals(tagType)?tagType:"主营产品")+"已存在，请重新输入");
                                        NBSEventTraceEngine.onClickEventExit();
                                        return;
                                    }
                                    // Accepted text is inserted, the field is cleared for the next
                                    // open, and the dialog is closed.
                                    addItem(s);
                                    tagsView.setText("");
                                    inputDialog.dismiss();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                    // Outside touches cannot dismiss the dialog, so only its buttons close it.
                    inputDialog.setCanceledOnTouchOutside(false);
                    inputDialog.show();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AddMainProductTopViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout rootLayout;
        public AddMainProductTopViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            textView = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    public void setListener(AddMainProductTopAdapter.OnTopItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopItemClickListener {
        void OnClick(String tag);
    }


}
