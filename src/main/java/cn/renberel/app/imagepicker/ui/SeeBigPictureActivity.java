package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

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
    ArrayList<String> pictureList;
    ArrayList<String> selectedPictures;
    int currentIndex;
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
        delete.setVisibility(getIntent().getBooleanExtra("isDelete", false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> askDelete());
        viewPager = (ViewPager) findViewById(R.id.vp_big_picture);
        pagerAdapter = new PicturePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new SeeBigPictureActivity$1(this));
        setTitle("1/" + pictureList.size());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    private void askDelete() {
        mCustomAlertDialog = new CustomAlertDialog(this).setTitleText(getString(R.string.picker_delete_ask))
                .setNegativeButton(getString(R.string.picker_cancel), new SeeBigPictureActivity$2(this))
                .setPositiveButton(getString(R.string.picker_delete), new SeeBigPictureActivity$3(this));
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
            // SeeBigPictureActivity$1 finds the page by its position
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
}
