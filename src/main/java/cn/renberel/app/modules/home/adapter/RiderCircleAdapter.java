/*
 * Shows RiderCircleEntity rows from a_activity_riders_circle_list with a title from
 * getAutoModelText, a picture from getAutoBrandPic and a badge. Views are looked up once per
 * inflated row and kept in a ViewHolder on the tag.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.modules.home.model.RiderCircleEntity;

import com.renberel.supplier.widget.A_Badge;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

public class RiderCircleAdapter extends BaseAdapter {

    private List<RiderCircleEntity> circles;
    Context context;
    private ImageLoader2 imageLoader;

    public RiderCircleAdapter(Context ctx, List<RiderCircleEntity> circles) {
        this.context = ctx;
        this.circles = circles;
        // Decodes def_bg once and hands it to the loader that every row's picture goes through.
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return circles != null ? circles.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            view = View.inflate(context, R.layout.a_activity_riders_circle_list, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.txt_title);
            viewHolder.badge = (A_Badge) view.findViewById(R.id.wgt_badge);
            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RiderCircleEntity ent3 = circles.get(i);
        viewHolder.title.setText(ent3.getAutoModelText());
        imageLoader.displayImage(ent3.getAutoBrandPic(), viewHolder.image);
        // The badge is shown when getMark is true and hidden otherwise. Both branches run, so a
        // recycled row drops a badge it showed before.
        if (ent3.getMark()) {
            viewHolder.badge.showBadge(1, true);
        } else {
            viewHolder.badge.hideBadge();
        }

        return view;
    }

    private class ViewHolder {
        TextView title;
        ImageView image;
        A_Badge badge;
    }
}
