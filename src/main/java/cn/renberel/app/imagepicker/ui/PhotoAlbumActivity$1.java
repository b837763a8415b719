package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.renberel.app.imagepicker.bean.ImageFolder;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * Opens the photo wall for the tapped folder. list holds ImageFolder items in the same order as
 * the adapter positions.
 */
class PhotoAlbumActivity$1 implements AdapterView.OnItemClickListener {
    final /* synthetic */ PhotoAlbumActivity activity;
    final /* synthetic */ ArrayList list;

    PhotoAlbumActivity$1(PhotoAlbumActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.activity, PhotoWallActivity.class);
        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing PhotoWallActivity is brought
        // forward instead of a new one being stacked.
        intent.addFlags(131072);
        intent.putExtra("folderPath", ((ImageFolder) this.list.get(position)).getPath());
        // maxNum (default 9) and firstClass are sent only with the first folder tap, because
        // firstEnter is cleared here.
        if (this.activity.firstEnter) {
            this.activity.firstEnter = false;
            intent.putExtra("maxNum", this.activity.getIntent().getIntExtra("maxNum", 9));
            intent.putExtra("firstClass", this.activity.firstClass);
        }
        // The selection is passed at most once, and only when it is non-empty. The result comes
        // back under request code 10001.
        if (this.activity.passSelectedList && this.activity.selectedList != null && this.activity.selectedList.size() > 0) {
            this.activity.passSelectedList = false;
            intent.putExtra("list", this.activity.selectedList);
        }
        this.activity.startActivityForResult(intent, 10001);
        NBSEventTraceEngine.onItemClickExit();
    }
}
