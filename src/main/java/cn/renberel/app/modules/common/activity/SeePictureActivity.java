/*
 * Shows a swipeable full-screen gallery of picture URLs taken from the launching intent. onCreate
 * picks the list to page through (imageUrls, else smallList, else an empty list), hands it to
 * PicturesAdapter through a ViewPager and keeps the "n/m" counter in step through a page listener.
 * Each page is a PhotoView loaded by Glide; when its big URL is null or empty it falls back to the
 * small URL at the same index. Tapping any page finishes the screen.
 */
package cn.renberel.app.modules.common.activity;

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
import cn.renberel.app.imagepicker.customviews.PhotoView;

/**
 * Full-screen pictures from the web ("imageUrls", the big ones; "smallList" stands in while one
 * is missing), opened at "position", "n/m" on top; a tap closes.
 */
public class SeePictureActivity extends BaseActivity {
    private ArrayList<String> imageUrls;
    private ArrayList<String> smallList;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_picture);
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        smallList = getIntent().getStringArrayListExtra("smallList");
        if (imageUrls == null) {
            // With no big list the small list is shown directly; with neither, the pager has zero
            // pages.
            imageUrls = smallList != null ? smallList : new ArrayList<String>();
        }
        indexView = (TextView) findViewById(R.id.tv_see_picture_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_see_picture);
        pager.setAdapter(new PicturesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // With no "position" extra the gallery opens on the first page.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        showIndex(position);
    }

    /**
     * Positions are zero-based, so one is added: position 2 of five URLs reads "3/5".
     */
    private void showIndex(int position) {
        indexView.setText((position + 1) + "/" + imageUrls.size());
    }

    class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(SeePictureActivity.this);
            String url = imageUrls.get(position);
            // The fallback applies only when the small list has an entry at this index; otherwise
            // Glide is given the empty or null URL as it is.
            if ((url == null || url.length() == 0) && smallList != null && position < smallList.size()) {
                url = smallList.get(position);
            }
            Glide.with(SeePictureActivity.this).load(url).into(view);
            view.setOnClickListener(v -> finish());
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are built fresh per position in instantiateItem and removed here when the
            // pager drops them, so no view is reused across positions.
            container.removeView((View) object);
        }
    }
}
