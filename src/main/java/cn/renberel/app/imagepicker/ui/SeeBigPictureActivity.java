/*
 * Shows the picture paths from the "paths" extra as full-screen pages in a ViewPager and lets the
 * user swipe and delete them. pictureList drives the pager and shrinks on each delete, while
 * selectedPictures starts as a copy and is what finishPreview answers. PageChangeListener keeps
 * currentIndex and the title in step with the page on screen. The delete view opens a dialog whose
 * ConfirmDeleteListener reads currentIndex, edits both lists, sets hasDeleted and rebuilds the
 * pager. Once hasDeleted is set, back answers the remaining list instead of just closing.
 */
package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.imagepicker.customviews.PhotoView;

/**
 * Full-screen pictures ("paths"), swiped one by one, "1/n" in the title. With "isDelete" the shown
 * picture can be deleted; leaving then answers the pictures left ("outputList").
 */
public class SeeBigPictureActivity extends BaseActivity {
    ViewPager viewPager;
    /**
     * The adapter reads this list for its page count and for each page's path, so any change to it
     * needs a new adapter or a data-set notification.
     */
    ArrayList<String> pictureList;
    /**
     * A separate list from pictureList, so removing a path from one leaves the other list's own
     * entries alone.
     */
    ArrayList<String> selectedPictures;
    /**
     * Set only by PageChangeListener and reset to 0 after a delete; it stays 0 until the first
     * page change, which matches the pager opening on position 0.
     */
    int currentIndex;
    /**
     * Once true, back goes through finishPreview with RESULT_OK instead of the default close.
     */
    boolean hasDeleted;
    PicturePagerAdapter pagerAdapter;
    CustomAlertDialog mCustomAlertDialog;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_big_picture);
        titleView = (TextView) findViewById(R.id.tv_big_picture_title);
        pictureList = getIntent().getStringArrayListExtra("paths");
        selectedPictures = new ArrayList<String>(pictureList);
        View delete = findViewById(R.id.tv_big_picture_delete);
        // Without a true "isDelete" extra the delete view is gone, so askDelete is never reached.
        delete.setVisibility(getIntent().getBooleanExtra("isDelete", false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> askDelete());
        viewPager = (ViewPager) findViewById(R.id.vp_big_picture);
        pagerAdapter = new PicturePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // onPageSelected does not fire for the page shown at start, so the first title is set
        // here.
        setTitle("1/" + pictureList.size());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes both the window title and the layout's own title view; titleView must be found
        // before the first call.
        super.setTitle(title);
        titleView.setText(title);
    }

    /**
     * The dialog is kept in a field so both listeners can dismiss it.
     */
    private void askDelete() {
        mCustomAlertDialog = new CustomAlertDialog(this).setTitleText(getString(R.string.picker_delete_ask))
                .setNegativeButton(getString(R.string.picker_cancel), new CancelDeleteListener(this))
                .setPositiveButton(getString(R.string.picker_delete), new ConfirmDeleteListener(this));
        mCustomAlertDialog.show();
    }

    /** Answers the pictures left and closes. */
    void finishPreview() {
        Intent data = new Intent();
        data.putExtra("outputList", selectedPictures);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (hasDeleted) {
            finishPreview();
        } else {
            // With nothing deleted no result is set, so the caller gets the default
            // RESULT_CANCELED.
            super.onBackPressed();
        }
    }

    class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictureList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(SeeBigPictureActivity.this);
            // PageChangeListener finds the page by its position
            photoView.setId(position);
            Glide.with(SeeBigPictureActivity.this).load(pictureList.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        final SeeBigPictureActivity activity;

        PageChangeListener(SeeBigPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // The page is looked up by the id equal to its position; it is null when that page has
            // not been built yet.
            if (this.activity.viewPager.findViewById(position) != null) {
                ((PhotoView) this.activity.viewPager.findViewById(position)).zoomTo(1.0f, 0.0f, 0.0f);
            }
            // Positions are 0-based, so the third of five pictures reads "3/5".
            this.activity.setTitle((position + 1) + "/" + this.activity.pictureList.size());
            this.activity.currentIndex = position;
            NBSEventTraceEngine.onPageSelectedExit();
        }
    }

    static class CancelDeleteListener implements View.OnClickListener {
        final SeeBigPictureActivity activity;

        CancelDeleteListener(SeeBigPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            this.activity.mCustomAlertDialog.dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    static class ConfirmDeleteListener implements View.OnClickListener {
        final SeeBigPictureActivity activity;

        ConfirmDeleteListener(SeeBigPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The path must be read before the next line removes it; swapped, it would read the
            // following picture. remove(Object) drops only the first equal path.
            this.activity.selectedPictures.remove(this.activity.pictureList.get(this.activity.currentIndex));
            this.activity.pictureList.remove(this.activity.currentIndex);
            this.activity.hasDeleted = true;
            // Deleting the last picture closes at once, answering an empty list.
            if (this.activity.pictureList.size() == 0) {
                this.activity.finishPreview();
            } else {
                // A fresh adapter rebuilds every page and returns the pager to position 0, so the
                // index and title reset to match; deleting the 3rd of 4 then shows "1/3".
                this.activity.pagerAdapter = this.activity.new PicturePagerAdapter();
                this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
                this.activity.currentIndex = 0;
                this.activity.setTitle("1/" + this.activity.pictureList.size());
            }
            this.activity.mCustomAlertDialog.dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
