/*
 * Full-screen pager of image URLs from the "imageUrls" extra, opened at the "position" extra.
 * ImagesAdapter builds each page as a WebView that loads one URL, and destroys pages the ViewPager
 * discards. onDestroy detaches and destroys the WebViews still attached, so none outlive the
 * activity.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * A web page's pictures, each loaded in a web view (so animated ones play): "imageUrls" from
 * "position" on, swiped through; back (BackClickListener) closes.
 */
public class WebViewLoadImageActivity extends BaseActivity {
    ViewPager mViewparger;
    LinearLayout mLlBackBtn;

    /**
     * Never null after onCreate: a missing extra becomes an empty list, which gives a pager with
     * no pages.
     */
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_load_image);
        ButterKnife.bind(this);
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        mLlBackBtn.setOnClickListener(new BackClickListener(this));
        mViewparger.setAdapter(new ImagesAdapter());
        // ViewPager clamps the position to the page range, so position 7 with three URLs opens the
        // last page.
        mViewparger.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onDestroy() {
        // Walks children backwards because removeView shifts later children down, which would skip
        // views in a forward loop.
        for (int i = mViewparger.getChildCount() - 1; i >= 0; i--) {
            View child = mViewparger.getChildAt(i);
            if (child instanceof WebView) {
                // Each WebView is detached from the pager before destroy is called on it.
                mViewparger.removeView(child);
                ((WebView) child).destroy();
            }
        }
        super.onDestroy();
    }

    class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the WebViews themselves, so the key returned by instantiateItem is matched
            // by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WebView image = new WebView(WebViewLoadImageActivity.this);
            // Wide viewport with overview mode fits the image to the page width at first, and
            // built-in zoom lets the user pinch to enlarge.
            image.getSettings().setUseWideViewPort(true);
            image.getSettings().setLoadWithOverviewMode(true);
            image.getSettings().setBuiltInZoomControls(true);
            image.loadUrl(imageUrls.get(position));
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is removed first and then destroyed, so a discarded page releases its
            // WebView.
            container.removeView((View) object);
            ((WebView) object).destroy();
        }
    }
}
