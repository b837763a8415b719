/*
 * Feeds a list of strings to a list view, one text row each, reusing a row view when one is
 * offered and inflating top_popup_item otherwise.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.renberel.app.R;

/**
 * The rows of TopPopupWindow's drop-down list: one text each, set to the side the popup is
 * aligned to (1 left, 2 right, else centred).
 */
public class TopPopupAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;
    private int alignMode;

    public TopPopupAdapter(Context context, ArrayList<String> items, int alignMode) {
        this.context = context;
        this.items = items;
        this.alignMode = alignMode;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a reused row gets its text and gravity
        // set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.top_popup_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_top_popup_item);
        text.setText(items.get(position));
        // For example, alignMode 2 gives RIGHT with vertical centring, while 0 or 3 falls through
        // to CENTER.
        text.setGravity(alignMode == 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL
                : alignMode == 2 ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        return convertView;
    }
}
