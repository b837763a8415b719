/*
 * Shows a list of names as toggleable choices and keeps the chosen names in selectedNames. The
 * constructor copies the names from the items and preselects those named in a comma-separated
 * string. Each tap flips one name in or out of the selection, reports the new count to the
 * optional listener, and redraws every row so the styling follows the selection.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.IDAndNameBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ConnectionMultipleSelectAdapter extends RecyclerView.Adapter{
  private  List<String> names;
    public   List<IDAndNameBean> items;
    private  List<String> selectedNames=new ArrayList<>();
    /**
     * This returns the live list itself, so later taps keep changing what the caller holds.
     */
    public List<String> getSelectedItems(){return selectedNames;}

  Activity activity;

  public ConnectionMultipleSelectAdapter(List<IDAndNameBean> items ,Activity activity,String selected) {
    this.items=new ArrayList<>();
      // Names are copied once here. Later changes to items are not reflected in rows or in the
      // count.
      this.items=items;

      names = new ArrayList<String>();
      for (int i = 0; i < items.size(); i++) {
          names.add(items.get(i).name);
      }
      this.activity=activity;
      if (!TextUtils.isEmpty(selected)){
          // ASCII commas are turned into full-width ones so both separators split alike. "A,B，C"
          // becomes ["A","B","C"].
          selected=selected.replaceAll(",","，");
          String[] temp=selected.split("，");
          if (temp!=null){
              for (int i=0;i<temp.length;i++){
                  // Names not present in the list are dropped from the initial selection.
                  if (names.contains(temp[i])){
                      selectedNames.add(temp[i]);
                  }
              }
          }
      }
  }




  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_select_item,parent,false);
    return new ConnectionMultipleSelectViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ConnectionMultipleSelectViewHolder vh= (ConnectionMultipleSelectViewHolder) holder;

      String name=names.get(position);

    // A selected row gets the top background, a visible check icon and theme-coloured text. Other
    // rows get the bottom background and body-text colour.
    if (selectedNames.contains(names.get(position))) {//选中
        vh.rootLayout.setBackgroundResource(R.drawable.shape_main_product_top);
        vh.checkIcon.setVisibility(View.VISIBLE);

        vh.label.setTextColor(activity.getResources().getColor(R.color.theme_color));
    }else {
        vh.rootLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
        vh.checkIcon.setVisibility(View.GONE);

        vh.label.setTextColor(activity.getResources().getColor(R.color.text_zhengwen_color));
    }

    vh.label.setText(name);

    vh.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Membership is by name, so rows sharing a name toggle together.
            if (selectedNames.contains(names.get(position))){
                selectedNames.remove(names.get(position));
            }else{
                selectedNames.add(names.get(position));
            }
            if (listener!=null){
                listener.onSelectionChanged(selectedNames.size());
            }
            // A full refresh rebinds every row, which matters because selection styling is set
            // only during binding.
            notifyDataSetChanged();
            NBSEventTraceEngine.onClickEventExit();
        }
    });
  }

  @Override
  public int getItemCount() {
    // The count comes from the copied names, not from items.
    return names.size();
  }

  public class ConnectionMultipleSelectViewHolder extends RecyclerView.ViewHolder{
    private RelativeLayout rootLayout;
    private TextView label;
    private ImageView checkIcon;
    public ConnectionMultipleSelectViewHolder(View itemView) {
      super(itemView);
      rootLayout= (RelativeLayout) itemView.findViewById(R.id.rl_root);
      label= (TextView) itemView.findViewById(R.id.tv_text);
      checkIcon= (ImageView) itemView.findViewById(R.id.iv_icon);
    }
  }

    public interface SelectionListener{
      void onSelectionChanged(int number);
    }
    /**
     * The listener is optional, and a null value skips the count callback.
     */
    private SelectionListener  listener;
    public void setSelectionListener(SelectionListener listener){
        this.listener=listener;
    }
}
