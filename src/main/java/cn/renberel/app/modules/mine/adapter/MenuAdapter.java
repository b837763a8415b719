/*
 * Builds the grid of menu entries on the mine screen from a JSONArray of menu objects. Each object
 * supplies a name, either an icon-font glyph with a color or an image URL, and a badge count.
 * Binding a type-0 entry also writes its count into the session user and asks A_MineActivity to
 * refresh the home badge, so the menus must be bound in that activity. Taps hand the whole JSON
 * object back to A_MineActivity.onMenuClick.
 */
package cn.renberel.app.modules.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.mine.activity.A_MineActivity;

import com.renberel.supplier.widget.A_Badge;
import com.renberel.supplier.widget.IconTextView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuAdapter extends BaseAdapter {

    private Context context;
    private A_MineActivity activity;
    private JSONArray menus;
    private ImageLoader2 imageLoader;

    public MenuAdapter(Context context, JSONArray menus) {
        this.context = context;
        // The cast means only an A_MineActivity can host this adapter; any other context throws
        // ClassCastException.
        this.activity = (A_MineActivity)context;
        this.menus = menus;
        imageLoader = new ImageLoader2(this.context, NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        // A null array gives zero cells; length() counts entries of every kind, including ones
        // that are not JSON objects.
        return this.menus == null ? 0 : this.menus.length();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so callers must read the menu data from the JSONArray by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;

        if (view == null) {
            holder = new MenuViewHolder();

            view = LayoutInflater.from(this.context).inflate(R.layout.activity_maintaince_self_project_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.imgProject);
            holder.titleView = (TextView) view.findViewById(R.id.tvProject);
            holder.badgeView = (A_Badge) view.findViewById(R.id.wgt_badge);
            holder.iconView = (IconTextView) view.findViewById(R.id.tv_font);

            view.setTag(holder);

        } else {
            holder = (MenuViewHolder) view.getTag();
        }

        final JSONObject menu = this.menus.optJSONObject(position);
        // optJSONObject returns null for an entry that is not an object. That cell is returned
        // without binding, so a recycled view keeps its previous content and click listener.
        if (menu != null) {

            // Binding a menutype 0 row also pushes its count into the session's message count
            // and sends it to the main screen's "mine" badge, and this repeats every time the row is drawn. optInt yields 0 for a missing key, so entries
            // without menutype are treated as type 0.
            if (menu.optInt("menutype") == 0) {
                AppSession.getInstance().getUser().setSysMsgCount(menu.optInt("count"));
                activity.sendHomeMsgDot();
            }

            holder.titleView.setText(menu.optString("menuName"));

            // A non-empty menuIconId selects the icon-font glyph. The image view is made INVISIBLE
            // rather than GONE, so it still holds its space and the cell size stays the same.
            String iconId = menu.optString("menuIconId");
            if (!StringUtils.isEmpty(iconId)) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.INVISIBLE);
                holder.iconView.setText(iconId);
                // menuIconColor must be a string Color.parseColor accepts, such as "#RRGGBB",
                // otherwise it throws IllegalArgumentException during binding.
                holder.iconView.setTextColor(Color.parseColor(menu.optString("menuIconColor")));
                holder.iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                // Without a glyph the menuPhoto URL is loaded through the shared loader, which was
                // given the def_bg bitmap.
                this.imageLoader.displayImage(menu.optString("menuPhoto"), holder.imageView);
                holder.iconView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            }

            // The count is read as a string and converted with StringUtils.toInt before it is
            // shown on the badge.
            holder.badgeView.setBadgeCount(StringUtils.toInt(menu.optString("count")));

            // A new listener is attached on every bind and holds this position's JSON object, so a
            // recycled cell always reports the menu it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    activity.onMenuClick(menu);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }

        return view;
    }

    private class MenuViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private A_Badge badgeView;
        private TextView iconView;
    }
}
