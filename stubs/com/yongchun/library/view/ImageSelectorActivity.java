// Stand-in for the yongchun image selector (com.yongchun.library.view.ImageSelectorActivity), which no
// registry serves. ImageSelectorActivity.start(act, max, mode, camera, preview, crop, selected[, req])
// starts the selector. It shows the pictures on the device (the DCIM and Pictures folders) in a grid;
// a tap picks one (mode 2: single pick, answered at once) up to the maximum, "完成" answers RESULT_OK
// with the picked paths under "outputList", back answers "cancelled". No camera, preview or crop.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";

    private final ArrayList<String> images = new ArrayList<String>();
    private ArrayList<String> selected = new ArrayList<String>();
    private int maxSelectNum;
    private int selectMode;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop, ArrayList<String> selected) {
        start(activity, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, selected, REQUEST_IMAGE);
    }

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop, ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", mode);
        // ShowCamera, EnablePreview and EnableCrop are written here but never read back in
        // onCreate, so those three arguments change nothing in this stub.
        intent.putExtra("ShowCamera", enableCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        intent.putStringArrayListExtra("SelectedImages", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra("MaxSelectNum", 9);
        selectMode = getIntent().getIntExtra("SelectMode", 1);
        ArrayList<String> given = getIntent().getStringArrayListExtra("SelectedImages");
        if (given != null) selected = new ArrayList<String>(given);
        // Files are picked by a .jpg, .jpeg or .png name in these folders and all their
        // subfolders, not queried from the media store as the yongchun selector does.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        setResult(RESULT_CANCELED);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Thumbs());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (selectMode == 2) {
                    selected.clear();
                    selected.add(path);
                    answer();
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxSelectNum) {
                    selected.add(path);
                }
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(f.getAbsolutePath());
            }
        }
    }

    private void answer() {
        Intent data = new Intent();
        data.putExtra(REQUEST_OUTPUT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class Thumbs extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView == null ? new ImageView(ImageSelectorActivity.this) : (ImageView) convertView;
            view.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundColor(selected.contains(images.get(position)) ? Color.parseColor("#0092FF") : Color.TRANSPARENT);
            view.setPadding(6, 6, 6, 6);
            Glide.with(ImageSelectorActivity.this).load(images.get(position)).into(view);
            return view;
        }
    }
}
