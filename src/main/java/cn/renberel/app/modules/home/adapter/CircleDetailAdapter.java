/*
 * Shows circle posts, each a JSON object, as rows with an avatar, user name, creation time and
 * formatted content. The list is stored in ArrayAdapter and entries are read back through getItem.
 * Inflated rows are reused through a view holder kept in the view tag.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.TextFormatter;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

import org.json.JSONObject;

public class CircleDetailAdapter extends ArrayAdapter<JSONObject> {

    private Context context;
    private ImageLoader2 imageLoader;

    public CircleDetailAdapter(Context context, List<JSONObject> objects) {
        super(context, 0, objects);
        this.context = context;
        // Each adapter decodes the def_bg drawable once here and hands that bitmap to its own
        // ImageLoader2.
        this.imageLoader = new ImageLoader2(this.context,
                NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.def_bg));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleDetailViewHolder holder = null;
        if (convertView == null) {
            holder = new CircleDetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_riders_circle_detail_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.txt_content);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (CircleDetailViewHolder) convertView.getTag();
        }
        JSONObject item = this.getItem(position);
        // A null entry skips all binding, so a reused row keeps whatever it last showed.
        if (item != null) {
            imageLoader.display(item.optString("userPhotoUrl"), holder.avatarView);
            holder.nameView.setText(item.optString("userName"));
            holder.timeView.setText(item.optString("createTime"));
            // Content passes through the shared TextFormatter instance, together with the context,
            // before display. Name and time are shown raw and are empty when their keys are
            // missing.
            holder.contentView.setText(
                    TextFormatter.getInstance().formatText(context, item.optString("content")));
        }
        return convertView;
    }


    class CircleDetailViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;
        private ImageView avatarView;
    }
}
