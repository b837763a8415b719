/*
 * Backs a grid of image paths in which each cell has a thumbnail and a check box. Ticking a box
 * adds its path to selectedPaths, up to maxCount, and every change reports the new selection size
 * to the hosting PhotoWallActivity, so the context has to be that activity. Tapping a thumbnail
 * opens SeeBigPictureActivity with only that path. When the parent grid is a
 * BanMutiGetviewGridView in its measure pass, getView hands back the cell without binding it.
 * Callers can read the selection or replace it from outside.
 */
package cn.renberel.app.imagepicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.control.BanMutiGetviewGridView;
import cn.renberel.app.imagepicker.ui.PhotoWallActivity;
import cn.renberel.app.imagepicker.ui.SeeBigPictureActivity;

import com.renberel.supplier.base.widget.NetworkThumbView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class PhotoWallAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used directly as given; null means an empty grid.
     */
    private ArrayList<String> paths = null;
    /**
     * Paths match by string equality, because contains and remove rely on equals.
     */
    private ArrayList<String> selectedPaths;//已选图片
    private int maxCount;//最大选择数

    public PhotoWallAdapter(Context context, ArrayList<String> paths, int maxCount) {
        this.context = context;
        this.paths = paths;
        this.maxCount = maxCount;
        // Casting requires the context to be an Activity; any other context throws
        // ClassCastException here.
        int width = ScreenUtils.getScreenWidth((Activity) context);
        int sideLength = width / 3;
        selectedPaths = new ArrayList<>();
    }

    /**
     * 获得已选图片路径
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * 添加已选图片路径
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        // Swaps in the caller's list by reference, so later ticks change that list; cells already
        // on screen keep their old marks until they are bound again.
        this.selectedPaths = paths;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String path = (String) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_wall_item, parent, false);
            holder = new ViewHolder();
            holder.thumb = (NetworkThumbView) convertView.findViewById(R.id.photo_wall_item_photo);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.photo_wall_item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // In the measure pass the cell comes back with no listeners, marks or image applied, so a
        // recycled view may still show an earlier position's state.
        if (parent instanceof BanMutiGetviewGridView) {
            BanMutiGetviewGridView gridview = (BanMutiGetviewGridView) parent;
            if (gridview.inMeasure) {
                return convertView;
            }
        }
        //注意，当使用setOnCheckedChangeListener时，需先设置setOnCheckedChangeListener(null)
        //再将checkBox设为已选择，否则会出现bug。
        holder.checkBox.setTag(R.id.tag_first, position);
        holder.checkBox.setTag(R.id.tag_second, holder.thumb);
        holder.checkBox.setOnCheckedChangeListener(null);
        // A linear search through the selection, using equals on each path.
        boolean isChecked = selectedPaths.contains(paths.get(position));
        if (isChecked) {
            holder.thumb.setColorFilter(Color.parseColor("#66000000"));
        } else {
            holder.thumb.setColorFilter(null);
        }
        // The listener was cleared before this call, so restoring a recycled cell's state does not
        // add or remove paths or report a count.
        holder.checkBox.setChecked(isChecked);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isCheck) {
                //getTag()并不会因为这个状态的改变(checked)而改变,还需要getTag()//上一次保存的tag(checkbox)来设置状态;
                Integer tag = (Integer) checkBox.getTag(R.id.tag_first);
                ImageView imageView = (ImageView) checkBox.getTag(R.id.tag_second);
                if (isCheck) {
                    // At the cap the box has already turned on, so unticking it calls this
                    // listener again with false: with maxCount 9 and 9 chosen, a tenth tick undims
                    // the cell, removes a path that was never added (no change), and reports 9
                    // again. The toast appears only when the context is not a BaseActivity.
                    if (selectedPaths.size() >= maxCount) {
                        checkBox.setChecked(false);
                        if (context instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) context;
                        } else {
                            Toast.makeText(context, "最多可选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    imageView.setColorFilter(Color.parseColor("#66000000"));
                    selectedPaths.add(path);
                } else {
                    imageView.setColorFilter(null);
                    selectedPaths.remove(path);
                }
                ((PhotoWallActivity) context).setSelectedCount(String.valueOf(selectedPaths.size()));
            }
        });
        holder.thumb.setTag(path);
        holder.thumb.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The enter and exit calls bracket the click handling for the tracing
                        // engine.
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // This local list hides the field of the same name and holds only the
                        // tapped path; isDelete is sent as false.
                        ArrayList<String> paths = new ArrayList<String>();
                        paths.add(path);
                        Intent intent = new Intent(context, SeeBigPictureActivity.class);
                        intent.putStringArrayListExtra("paths", paths);
                        intent.putExtra("isDelete", false);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }
        );
        holder.thumb.setImage(path);
        return convertView;
    }

    private class ViewHolder {
        NetworkThumbView thumb;
        CheckBox checkBox;
    }
}
