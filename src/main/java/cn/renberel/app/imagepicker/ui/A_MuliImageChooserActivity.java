/*
 * Lets the user pick up to "size" device pictures (default 9), starting from an earlier selection,
 * and returns the pick as "outputList". The grid lists the pictures of every scanned folder. The
 * chosen list is passed to the adapter, and onItemChecked updates it and enforces the cap. The
 * album button opens the folder flow with the remaining quota. The preview button opens the
 * full-screen viewer with deletion on. Both answer through onActivityResult, which merges into the
 * chosen list or replaces its contents, then redraws the grid.
 */
package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.imagepicker.adapter.SelectImageAdapter;
import cn.renberel.app.imagepicker.bean.ImageFolder;

/**
 * 选择图片: every picture on the device with a check box, at most "size" checked, starting from the
 * ones given ("dataList"); 相册 adds from one folder, 预览 shows the chosen ones (a picture can be
 * deleted there), 完成 answers the chosen ones ("outputList").
 */
public class A_MuliImageChooserActivity extends BaseActivity implements SelectImageAdapter.OnItemCheckListener {
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_PREVIEW = 2;

    /**
     * One object for the whole activity: it is cleared and refilled but never reassigned, because
     * the adapter was given this instance.
     */
    private ArrayList<String> chosen = new ArrayList<String>();
    private SelectImageAdapter adapter;
    private TextView doneView;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muli_image_chooser);
        // When the caller sends no cap, the cap falls back to 9.
        size = getIntent().getIntExtra("size", 9);
        ArrayList<String> given = getIntent().getStringArrayListExtra("dataList");
        if (given != null) {
            chosen.addAll(given);
        }
        ArrayList<String> images = new ArrayList<String>();
        // Pictures are joined folder by folder, and within each folder they are newest first.
        for (ImageFolder folder : PhotoAlbumActivity.scanFolders()) {
            images.addAll(PhotoAlbumActivity.imagesIn(folder.getPath()));
        }
        adapter = new SelectImageAdapter(this, images, chosen);
        adapter.setListener(this);
        ((GridView) findViewById(R.id.gv_chooser_images)).setAdapter(adapter);
        doneView = (TextView) findViewById(R.id.tv_chooser_done);
        doneView.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("outputList", chosen);
            setResult(RESULT_OK, data);
            finish();
        });
        findViewById(R.id.tv_chooser_album).setOnClickListener(v -> {
            Intent intent = new Intent(this, PhotoAlbumActivity.class);
            // The album flow gets only the room left: with size 9 and 4 chosen, it may pick 5.
            intent.putExtra("maxNum", size - chosen.size());
            intent.putExtra("firstClass", A_MuliImageChooserActivity.class);
            startActivityForResult(intent, REQUEST_ALBUM);
        });
        findViewById(R.id.tv_chooser_preview).setOnClickListener(v -> {
            // With an empty selection there is nothing to preview, so the button does nothing.
            if (chosen.isEmpty()) return;
            Intent intent = new Intent(this, SeeBigPictureActivity.class);
            intent.putStringArrayListExtra("paths", chosen);
            intent.putExtra("isDelete", true);
            startActivityForResult(intent, REQUEST_PREVIEW);
        });
        showCount();
    }

    @Override
    public void onItemChecked(CheckBox checkBox, int pos, String path, boolean isChecked) {
        if (!isChecked) {
            chosen.remove(path);
        } else if (chosen.size() >= size) {
            checkBox.setChecked(false);
            showToast(getString(R.string.picker_max, size));
        } else {
            chosen.add(path);
        }
        showCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns nothing, and the selection stays as it was.
        if (resultCode != RESULT_OK || data == null) return;
        ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
        if (list == null) return;
        // The preview answers what is left after deletions, so it replaces the selection. The
        // album answers new picks, so they are added to it.
        if (requestCode == REQUEST_PREVIEW) {
            chosen.clear();
        }
        for (String path : list) {
            // Duplicates are skipped and the cap is kept. With 8 of 9 chosen and three new paths,
            // only the first new path is added.
            if (!chosen.contains(path) && chosen.size() < size) {
                chosen.add(path);
            }
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        doneView.setText(getString(R.string.picker_done) + "(" + chosen.size() + "/" + size + ")");
    }
}
