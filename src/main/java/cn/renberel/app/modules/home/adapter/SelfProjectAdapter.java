/*
 * Shows ProjectInfoEntity items held by the ArrayAdapter superclass. Each row has a picture, a
 * name split over two text views, an optional top-right logo and a badge count. In choose mode
 * every row also shows a choice icon. Tapping the row flips the entity's visible flag, redraws the
 * icon and reports the project URL with the new flag to the SelectionListener, if one is set. The
 * visible flag lives on the entity, so the choice survives row recycling and is read back on each
 * bind.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.ProjectInfoEntity;

import com.renberel.supplier.widget.A_Badge;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SelfProjectAdapter extends ArrayAdapter<ProjectInfoEntity> {
    
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader2 imageLoader;
    private boolean showChoose;
    /**
     * Can be set at any time. Clicks check for null, so without a listener a toggle only changes
     * the entity and the icon.
     */
    public void setListener(SelectionListener listener){
        this.listener =listener;
    }
    private SelectionListener listener;
    public interface SelectionListener{
        void onSelectionChanged(String url,boolean visible);
    }
    /**
     * Choose mode is off by default.
     */
    public SelfProjectAdapter(Context cx, List<ProjectInfoEntity> models) {
        this(cx, models,false);
    }
    public SelfProjectAdapter(Context cx, List<ProjectInfoEntity> models,boolean showChoose) {
        // Resource 0 is passed because getView is overridden and inflates its own row layout.
        super(cx, 0, models);
        this.context = cx;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
        this.showChoose = showChoose;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_maintaince_self_project_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imgProject);
            holder.title = (TextView) convertView.findViewById(R.id.tvProject);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tvProject11);
            holder.badge = (A_Badge) convertView.findViewById(R.id.wgt_badge);
            holder.topRightLogo = (ImageView) convertView.findViewById(R.id.ivTopRightLogo);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.itemLayout=(RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProjectInfoEntity moudel = getItem(position);
        
        if (!StringUtils.isEmpty(moudel.getProjectName())) {
            // Names are cut to 10 characters and split after the fifth. "ABCDEFGHIJKL" becomes
            // title "ABCDE" and subtitle "FGHIJ", while "ABC" gives title "ABC" and an empty
            // subtitle.
            String moudelName = moudel.getProjectName().length() > 10 ? moudel.getProjectName().substring(0, 10) : moudel.getProjectName();
            if (moudelName.length() > 5) {
                holder.title.setText(moudelName.substring(0, 5));
                holder.subtitle.setText(moudelName.substring(5));
            } else {
                holder.title.setText(moudelName);
                holder.subtitle.setText("");
            }
        } else {
            holder.title.setText("");
            holder.subtitle.setText("");
        }
        String topRightLogoPic = moudel.getArrowImageUrl();
        int badgeCount = moudel.getRightsCount();
        if(!StringUtils.isEmpty(topRightLogoPic)){
            holder.topRightLogo.setVisibility(View.VISIBLE);
            imageLoader.displayImage(topRightLogoPic, holder.topRightLogo);
        }else{
            holder.topRightLogo.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row always shows this item's count.
        holder.badge.setBadgeCount(badgeCount);
        //显示图片
        holder.image.setImageResource(R.drawable.def_bg);
        // The row is first reset to def_bg, so it does not keep the previous item's picture before
        // this URL is handed to the loader.
        imageLoader.displayImage(moudel.getImageUrl(), holder.image);
        if(showChoose){
            holder.chooseIcon.setVisibility(View.VISIBLE);
            holder.chooseIcon.setBackgroundResource(moudel.isVisible()?R.drawable.icon_choose:R.drawable.icon_default);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // holder and moudel are final captures of this bind. The listener is replaced
                    // on every bind, so the toggle always applies to the item now in the row.
                    moudel.setVisible(!moudel.isVisible());
                    holder.chooseIcon.setBackgroundResource(moudel.isVisible()?R.drawable.icon_choose:R.drawable.icon_default);
                    if(listener!=null){listener.onSelectionChanged(moudel.getProjectUrl(),moudel.isVisible());}
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else{
            holder.chooseIcon.setVisibility(View.GONE);
            // Clears any toggle listener left from an earlier bind in choose mode.
            holder.itemLayout.setOnClickListener(null);
        }
        
        return convertView;
    }
    
    class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public A_Badge badge;
        public ImageView topRightLogo;
        public ImageView chooseIcon;
        public RelativeLayout itemLayout;
    }
}
