/*
 * Renders price and hot-recommendation entries using FirmRecommendAdapter's row layout and view
 * holder. Each row shows a title, content and a creation time formatted by DateUtils.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.bean.PriceAndHotRecommendBean;

import java.util.List;

public class PriceAndHotRecommendAdapter extends RecyclerView.Adapter<FirmRecommendAdapter.FirmRecommendViewHolder> {
    private List<PriceAndHotRecommendBean.BodyBean> beans;
    private Activity activity;
    private final int itemWidth;

    public PriceAndHotRecommendAdapter(List<PriceAndHotRecommendBean.BodyBean> beans, Activity activity) {
        this.beans = beans;
        this.activity = activity;
        // Read once here; every row created later gets its right-hand column set to this full
        // screen width.
        itemWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public FirmRecommendAdapter.FirmRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_firm_recommend, parent, false);
        LinearLayout right = (LinearLayout) inflate.findViewById(R.id.ll_right_root);
        ViewGroup.LayoutParams layoutParams = right.getLayoutParams();
        // The params object is changed in place, so the width applies when the row is first laid
        // out.
        layoutParams.width = itemWidth;
        return new FirmRecommendAdapter.FirmRecommendViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FirmRecommendAdapter.FirmRecommendViewHolder holder, int position) {
        String time;
        PriceAndHotRecommendBean.BodyBean bodyBean = beans.get(position);
        String createTime = bodyBean.getCreateTime();
        // A null title or content is shown as an empty string, which also clears text left by a
        // recycled row.
        holder.contentView.setText(bodyBean.getContent() == null ? "" : bodyBean.getContent());
        holder.titleView.setText(bodyBean.getTitle() == null ? "" : bodyBean.getTitle());
        // The formatter has three outcomes: null shows the raw createTime, an empty string hides
        // the time view, and any other value is shown. Visibility is set in every branch because a
        // recycled row may have been hidden.
        if ((time = DateUtils.formatSmartTimeString(createTime)) == null) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(createTime);
        } else if ("".equals(time)) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
