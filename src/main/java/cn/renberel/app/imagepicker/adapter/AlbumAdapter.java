/*
 * Turns a list of image folders into list rows, each showing the folder's first image as a
 * thumbnail, the last segment of the folder path as a title and the image count in parentheses.
 * Rows are recycled through a holder kept in the view's tag, so child-view lookups happen only
 * when a row is first inflated. getItem and getItemId return fixed placeholders, so callers must
 * look folders up in their own list by position.
 */
package cn.renberel.app.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.imagepicker.bean.ImageFolder;

import com.renberel.supplier.base.widget.NetworkThumbView;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    /**
     * Kept by reference from the caller, not copied; a null list shows as zero rows through
     * getCount.
     */
    private ArrayList<ImageFolder> folders = null;
    private Context context;

    public AlbumAdapter(Context context, ArrayList<ImageFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh inflation finds its three child views once and stores them as the row's tag, and
        // a recycled row gets them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_lv_item, null);
            holder = new ViewHolder();
            holder.thumb = (NetworkThumbView) convertView.findViewById(R.id.select_img_gridView_img);
            holder.title = (TextView) convertView.findViewById(R.id.select_img_gridView_path);
            holder.count = (TextView) convertView.findViewById(R.id.tvPhotoNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = folders.get(position).getFirstImagePath();
        holder.thumb.setTag(path);
        holder.thumb.setImage(path);
        holder.title.setText(getFolderName(folders.get(position)));
        holder.count.setText("("+folders.get(position).getCount()+")");
        return convertView;
    }

    private String getFolderName(ImageFolder imageFolder) {
        String path = imageFolder.getPath();
        // Keeps the text after the last separator, so "/sdcard/DCIM/Camera" gives "Camera"; with
        // no separator lastIndexOf returns -1 and the whole path is kept, and a trailing separator
        // gives an empty title.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    private class ViewHolder {
        NetworkThumbView thumb;
        TextView title;
        TextView count;
    }
}
