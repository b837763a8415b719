/*
 * Holds up to four picked photo paths, plus an "ADD" string kept at the end of the list that is
 * drawn as an add tile. Tapping that tile asks for camera and storage permissions through
 * HiPermission, then opens ImageSelectorActivity with the current photos. setPhotos replaces the
 * list, and getPhotos returns a copy without the add tile. Each photo tile is loaded by Glide and
 * has a delete button that removes it and brings the add tile back.
 */
package cn.renberel.app.databkbk.adapter;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.renberel.app.R;
import cn.renberel.app.view.HiPermission.HiPermission;
import cn.renberel.app.view.HiPermission.PermissionCallback;
import cn.renberel.app.view.HiPermission.PermissionItem;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter extends RecyclerView.Adapter {
    private Activity activity;

    /**
     * Works on a copy so callers cannot change the adapter's list; "ADD" is only ever last, so
     * checking the final element is enough: ["a","b","ADD"] gives ["a","b"].
     */
    public ArrayList<String> getPhotos() {
        ArrayList<String> lists = new ArrayList<>();
        lists.addAll(photos);
        if (lists.get(lists.size()-1).equals("ADD")) {
            lists.remove(lists.size() -1);
        }
        return lists;
    }

    /**
     * When "ADD" is present it is always the last element; getPhotos and the delete handler depend
     * on this.
     */
    ArrayList<String> photos = new ArrayList<>();

    /**
     * Starts with only the add tile, so an empty adapter still shows it.
     */
    public ApplyAdapter(Activity activity) {
        photos.add("ADD");
        this.activity = activity;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        // Checks the size of the argument: 3 photos become 4 items including the tile, while 4
        // photos get no tile.
        if (photos.size() < 4) {
            this.photos.add("ADD");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 101 is the add tile and 102 a photo; a path equal to "ADD" would also be drawn as the
        // tile.
        return photos.get(position).equals("ADD") ? 101 : 102;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.apply_iamge_add, parent, false)) {
            };
        } else {
            return new ApplyViewHolder(LayoutInflater.from(activity).inflate(R.layout.apply_iamge_pic, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 101) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    List<PermissionItem> permissonItems = new ArrayList<>();
                    permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
                    permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取SD卡", R.drawable.permission_ic_storage));
                    HiPermission.create(activity).permissions(permissonItems).title("更换头像")
                            .msg("为了您能正常使用更换头像功能，需要以下权限")
                            .filterColor(Color.parseColor("#0092FF")).animStyle(R.style.PermissionAnimModal).style(R.style.PermissionDefault).checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onFinish() {
                            // Passes the current photos without the add tile.
                            ImageSelectorActivity.start(activity, 4, 1, true, false, false, getPhotos());
                        }

                        @Override
                        public void onDeny(String permissionName, int permissionNameRes) {

                        }

                        @Override
                        public void onGuarantee(String permissionName, int permissionNameRes) {
                        }
                    });
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            ApplyViewHolder h = (ApplyViewHolder) holder;
            Glide.with(activity).load(photos.get(position)).asBitmap().into(h.photoView);
            h.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // If the list was full, "ADD" is appended before the removal so the tile comes
                    // back at the end: 4 photos become 5 items, and removing one leaves 3 photos
                    // plus the tile.
                    if (!photos.get(photos.size() - 1).equals("ADD"))
                        photos.add("ADD");
                    // Removes the position captured at bind time; notifyDataSetChanged then
                    // rebinds all rows, so every listener captures its new position.
                    photos.remove(position);
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public  class ApplyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView photoView;
        private final ImageView deleteView;

        public ApplyViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

    }
}
