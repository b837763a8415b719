/*
 * RecyclerView adapter that shows one cell per title entry with its text and image, and opens
 * FirmListActivity for the tapped entry. Unlike ShouYeFirmAdapter it shows every entry, works with
 * any Context and takes the city name from AppSession. It passes the title as both the title and
 * baseSecondCategory extras, and the entry's image URL as imageUrl.
 */
package cn.renberel.app.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class ShouYeTitleAdapter extends RecyclerView.Adapter<ShouYeTitleAdapter.CreateStaffViewHolder> {
    private final Context context;
    private final List<BeannerBean.BodyBean.HeadListBean> items;

    public ShouYeTitleAdapter(final Context context, final List<BeannerBean.BodyBean.HeadListBean> items) {
        this.context = context;
        this.items = items;

    }

    /**
     * Clears and refills the list given to the constructor, so that list is shared with the
     * caller; notifyDataSetChanged is left to the caller.
     */
    public void setData(List<BeannerBean.BodyBean.HeadListBean> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public ShouYeTitleAdapter.CreateStaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ShouYeTitleAdapter.CreateStaffViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ShouYeTitleAdapter.CreateStaffViewHolder inflateItem(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.d_item_shouye_titilely, parent, false);

        return new ShouYeTitleAdapter.CreateStaffViewHolder(view);
    }

    public void bindItem(final ShouYeTitleAdapter.CreateStaffViewHolder holder, final int position) {

        holder.titleView.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImgUrl()).asBitmap().into(holder.imageView);
        // a category title opens the enterprises of that category
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position is read again at click time, so after setData without a
                // rebind the tap uses whatever entry now sits at that index.
                Intent intent = new Intent(context, FirmListActivity.class);
                intent.putExtra("cityName", AppSession.getInstance().getCity(context).getCityName());
                intent.putExtra("title", items.get(position).getTitle());
                intent.putExtra("subTitle", items.get(position).getSubTitle());
                intent.putExtra("baseSecondCategory", items.get(position).getTitle());
                intent.putExtra("imageUrl", items.get(position).getImgUrl());
                // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK,
                // which is not added here, so the Context passed in should be an Activity.
                context.startActivity(intent);
            }
        });


    }

    public class CreateStaffViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleView;

        public CreateStaffViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_shouye_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_shouye_text);

        }
    }


}
