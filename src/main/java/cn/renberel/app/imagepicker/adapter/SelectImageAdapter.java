/*
 * Shows a grid of image paths and marks each cell's check box and toggle as on when its path is in
 * a selection list that the caller supplies. A check-box click reaches the adapter's own onClick,
 * which reads the position from the box's tag and passes the path and its new state to a
 * registered OnItemCheckListener; the adapter never changes selectedPaths itself. A toggle click
 * decodes that image into a Bitmap, stores it on the application object and opens
 * SeePictureByBitmapActivity. The context must be an Activity whose application is an
 * AppApplication.
 */
package cn.renberel.app.imagepicker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ToggleButton;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.BitmapLoader;
import cn.renberel.app.modules.common.activity.SeePictureByBitmapActivity;

import com.renberel.supplier.base.widget.NetworkThumbView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class SelectImageAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    /**
     * Owned by the caller and only read here, so marks change on rebind only if the listener
     * updates this list.
     */
    ArrayList<String> selectedPaths;
    ArrayList<String> items;
    private OnItemCheckListener listener;

    AppApplication app;

    public SelectImageAdapter(Context context, ArrayList<String> items,
            ArrayList<String> selectedPaths) {
        this.context = context;
        this.items = items;
        this.selectedPaths = selectedPaths;
        // Both casts throw if the context is not an Activity or its application is not an
        // AppApplication.
        this.app  = (AppApplication) ((android.app.Activity)this.context).getApplication();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_select_imageview, parent, false);
            viewHolder.thumb = (NetworkThumbView) convertView.findViewById(R.id.image_view);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.Check);
            viewHolder.favoriteToggle = (ToggleButton)convertView.findViewById(R.id.toggle_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final String path = items.get(position);
        viewHolder.thumb.setImage(path);
        // The tag carries the position to onClick; rebinding a recycled view writes its new
        // position over it.
        viewHolder.checkBox.setTag(position);
        // Every box shares the adapter as its click listener.
        viewHolder.checkBox.setOnClickListener(this);

        if (isSelected(path)) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.favoriteToggle.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.favoriteToggle.setChecked(false);
        }
        viewHolder.favoriteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The button has already flipped itself on click, so setting the inverse puts back
                // the state it had, leaving the toggle in step with the selection.
                boolean bol =  !viewHolder.favoriteToggle.isChecked();
                viewHolder.favoriteToggle.setChecked(bol);
                ArrayList<Bitmap> list =  new ArrayList<Bitmap>();
                Bitmap bitmap = null;
                // A failed load is printed and leaves bitmap null, so an empty list is handed on
                // and the viewer still opens.
                try {
                    bitmap = BitmapLoader.loadBitmap(items.get(position),context);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(bitmap != null) {
                    list.add(bitmap);
                }
                // The bitmap travels through the application object, set before startActivity,
                // since the intent carries no extras.
                app.setBitmaps(list);
                Intent seePictureByBitmapIntent = new Intent(context, SeePictureByBitmapActivity.class);
                context.startActivity(seePictureByBitmapIntent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * A linear search with equals; an empty selection gives false, and a null entry in the list
     * would throw.
     */
    private boolean isSelected(String item) {
        boolean isSelected = false;
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (selectedPaths.get(i).equals(item)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) v;
            int position = (Integer) checkBox.getTag();
            // Clicks are dropped when no listener is set or when the tagged position is past the
            // end of items; isChecked reads the state after the click.
            if (items != null && listener != null && position < items.size()) {
                listener.onItemChecked(checkBox, position, items.get(position),
                        checkBox.isChecked());
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    class ViewHolder {
        public CheckBox checkBox;
        public NetworkThumbView thumb;
        public ToggleButton favoriteToggle;
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the box, its position, its path and its new checked state.
     */
    public interface OnItemCheckListener {
        void onItemChecked(CheckBox checkBox, int pos, String path, boolean isChecked);
    }
}
