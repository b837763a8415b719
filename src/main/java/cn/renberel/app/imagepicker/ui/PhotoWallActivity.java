/*
 * Shows one folder's pictures as a checkable grid, capped at "maxNum" (default 9). It answers the
 * checked paths as "outputList" to whichever activity started it for a result. The album starts it
 * with FLAG_ACTIVITY_REORDER_TO_FRONT, so a later folder tap can arrive through onNewIntent
 * instead of onCreate. In that case showFolder rebuilds the adapter for the new folder and carries
 * the current checks across, so picks from several folders add up. An incoming "list" extra
 * replaces those carried checks.
 */
package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.control.BanMutiGetviewGridView;
import cn.renberel.app.imagepicker.adapter.PhotoWallAdapter;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * One folder's pictures with check boxes, at most maxNum (9) checked; 完成 answers "outputList".
 */
public class PhotoWallActivity extends BaseActivity {
    /**
     * Only names the result intent's target class. When the caller sends no "firstClass", it falls
     * back to PhotoAlbumActivity.
     */
    Class callerClass;
    private PhotoWallAdapter adapter;
    private TextView doneView;
    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_wall);
        doneView = (TextView) findViewById(R.id.tv_photo_wall_done);
        doneView.setOnClickListener(new DoneClickListener(this));
        // Read only here. onNewIntent does not read maxNum again, so the cap from the first intent
        // holds for this activity's whole life.
        maxNum = getIntent().getIntExtra("maxNum", 9);
        callerClass = (Class) getIntent().getSerializableExtra("firstClass");
        if (callerClass == null) {
            callerClass = PhotoAlbumActivity.class;
        }
        showFolder(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see this folder rather than the
        // first one.
        setIntent(intent);
        showFolder(intent);
    }

    private void showFolder(Intent intent) {
        // The checks from the previous folder, or null on the first call, when no adapter exists
        // yet.
        ArrayList<String> selected = adapter == null ? null : adapter.getSelectedPaths();
        // A "list" extra, when present, wins over the carried checks.
        if (intent.getSerializableExtra("list") != null) {
            selected = (ArrayList<String>) intent.getSerializableExtra("list");
        }
        adapter = new PhotoWallAdapter(this, PhotoAlbumActivity.imagesIn(intent.getStringExtra("folderPath")), maxNum);
        if (selected != null) {
            adapter.setSelectedPaths(selected);
        }
        ((BanMutiGetviewGridView) findViewById(R.id.gv_photo_wall)).setAdapter(adapter);
        // The counter shows the carried selection at once. After 3 checks in the previous folder
        // it reads "(3/9)" after the done label.
        setSelectedCount(String.valueOf(adapter.getSelectedPaths().size()));
    }

    ArrayList getSelectedImages() {
        return adapter.getSelectedPaths();
    }

    public void setSelectedCount(String count) {
        doneView.setText(getString(R.string.picker_done) + "(" + count + "/" + maxNum + ")");
    }

    /**
     * Returns the chosen images as "outputList" with RESULT_OK, then closes the wall.
     */
    static class DoneClickListener implements View.OnClickListener {
        final PhotoWallActivity activity;

        DoneClickListener(PhotoWallActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            ArrayList list = this.activity.getSelectedImages();
            // callerClass only fills the intent's component. The result still goes to whichever
            // activity started this one for a result.
            Intent intent = new Intent(this.activity, this.activity.callerClass);
            // Sent as a serializable extra, which the chooser reads back with
            // getSerializableExtra.
            Bundle bundle = new Bundle();
            bundle.putSerializable("outputList", list);
            intent.putExtras(bundle);
            this.activity.setResult(RESULT_OK, intent);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
