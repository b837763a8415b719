/*
 * Lists the device's picture folders and hands the chosen photos back to the caller. At create it
 * scans DCIM, then Pictures, recursively into ImageFolder entries on the calling thread. A folder
 * tap opens PhotoWallActivity for request 10001, and an OK result is passed straight back before
 * this screen closes. The firstEnter and passSelectedList fields are shared with
 * FolderClickListener and limit certain extras to one tap each.
 */
package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.imagepicker.adapter.AlbumAdapter;
import cn.renberel.app.imagepicker.bean.ImageFolder;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 相册: the device's picture folders (under DCIM and Pictures); a folder opens its photo wall, whose
 * choice ("outputList") comes back through here to the caller.
 */
public class PhotoAlbumActivity extends BaseActivity {
    /**
     * Cleared by the first folder tap, so only that tap sends maxNum and firstClass on.
     */
    boolean firstEnter = true;
    Class firstClass;
    /**
     * Cleared by the first tap made while the caller's "list" is non-empty, so that list goes out
     * at most once.
     */
    boolean passSelectedList = true;
    ArrayList<String> selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        firstClass = (Class) getIntent().getSerializableExtra("firstClass");
        selectedList = getIntent().getStringArrayListExtra("list");
        ArrayList<ImageFolder> folders = scanFolders();
        ListView listView = (ListView) findViewById(R.id.lv_photo_album);
        listView.setAdapter(new AlbumAdapter(this, folders));
        listView.setOnItemClickListener(new FolderClickListener(this, folders));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the wall is passed on. A cancel keeps this screen open for another
        // folder.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Every folder under DCIM and Pictures that holds pictures. */
    static ArrayList<ImageFolder> scanFolders() {
        ArrayList<ImageFolder> folders = new ArrayList<ImageFolder>();
        // DCIM is scanned first, so its folders come before those of Pictures in the list.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folders);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folders);
        return folders;
    }

    private static void scan(File dir, ArrayList<ImageFolder> folders) {
        File[] files = dir.listFiles();
        // A missing or unreadable folder gives null, which skips both the folder and its
        // subfolders.
        if (files == null) return;
        ArrayList<String> images = imagesIn(dir.getAbsolutePath());
        if (images.size() > 0) {
            // The folder is added before its subfolders are visited, so a parent comes before its
            // children. The cover is images.get(0), the newest picture.
            folders.add(new ImageFolder(dir.getAbsolutePath(), images.size(), images.get(0)));
        }
        for (File f : files) {
            if (f.isDirectory()) scan(f, folders);
        }
    }

    /** The pictures (jpg, jpeg, png) directly in a folder, newest first. */
    static ArrayList<String> imagesIn(String folder) {
        ArrayList<String> images = new ArrayList<String>();
        File[] files = new File(folder).listFiles();
        if (files == null) return images;
        // The comparator puts b before a, so times 9 and 5 sort as 9, 5 (newest first).
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : files) {
            String name = f.getName().toLowerCase();
            // The name is lowercased before the test, so "IMG.JPG" matches. Other types, such as
            // .gif, are left out.
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                images.add(f.getAbsolutePath());
            }
        }
        return images;
    }

    static class FolderClickListener implements AdapterView.OnItemClickListener {
        final PhotoAlbumActivity activity;
        final ArrayList list;

        FolderClickListener(PhotoAlbumActivity activity, ArrayList list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            Intent intent = new Intent(this.activity, PhotoWallActivity.class);
            // An existing PhotoWallActivity is brought forward instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The position indexes the same folders list the adapter shows.
            intent.putExtra("folderPath", ((ImageFolder) this.list.get(position)).getPath());
            if (this.activity.firstEnter) {
                this.activity.firstEnter = false;
                // Falls back to 9 when the caller sent no maxNum.
                intent.putExtra("maxNum", this.activity.getIntent().getIntExtra("maxNum", 9));
                intent.putExtra("firstClass", this.activity.firstClass);
            }
            if (this.activity.passSelectedList && this.activity.selectedList != null && this.activity.selectedList.size() > 0) {
                this.activity.passSelectedList = false;
                intent.putExtra("list", this.activity.selectedList);
            }
            this.activity.startActivityForResult(intent, 10001);
            NBSEventTraceEngine.onItemClickExit();
        }
    }
}
