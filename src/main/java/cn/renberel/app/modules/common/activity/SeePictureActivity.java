package cn.renberel.app.modules.common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.yb_utils.ImageLoader2;

/**
 * The pictures at full size ("imageUrls"), one a page, opened at "position".
 */
public class SeePictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("imageUrls");
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(SeePictureActivity.this);
                ImageLoader2.loadImage(image, urls.get(position), SeePictureActivity.this);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
