/*
 * A five-star rating row: each star is an ImageView centred in an equal-width cell tagged with its
 * index 0..4. Touching a cell sets the rating to that index and repaints the stars. The rating is
 * stored 0-based, while setRating and getRationg use a 1-based count. setRating turns touch off,
 * setRating with change true turns it back on, and setRatingWithHalf only repaints.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutForRatingBar extends LinearLayout {

    private List<ImageView> starImages;
    private List<LinearLayout> starLayouts;
    /**
     * 0-based index of the highest full star; the default 5 reads back as 5 through the cap in
     * getRationg.
     */
    private int rating = 5;
    private int fullStarIcon = R.drawable.icon_xingxing;
    private int emptyStarIcon = R.drawable.icon_huixingxing;
    private int halfStarIcon = R.drawable.icon_halfxingx;// 半星星图标

    public LinearLayoutForRatingBar(Context context, AttributeSet attrs) {

        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        starImages = new ArrayList<ImageView>();
        starLayouts = new ArrayList<LinearLayout>();

        // Touch is on from the start: touchListener is a field initialiser, so it is already set
        // when this loop runs.
        for (int i = 0; i < 5; i++) {
            LinearLayout layout = new LinearLayout(context);
            addView(layout);
            layout.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            layout.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.icon_xingxing);
            layout.addView(imageView);

            layout.setTag(i);
            starImages.add(imageView);
            starLayouts.add(layout);

            layout.setOnTouchListener(touchListener);
        }
    }

    /**
     * Doesn't repaint; the new icons appear on the next set call or touch.
     */
    public void setShowIcon(int fullStarIcon, int emptyStarIcon) {
        this.fullStarIcon = fullStarIcon;
        this.emptyStarIcon = emptyStarIcon;
    }

    /**
     * Converts back to a 1-based count capped at 5, e.g. stored 2 gives 3.
     */
    public int getRationg() {
        return rating + 1 <= 5 ? rating + 1 : 5;
    }

    /**
     * rating is a count of full stars (3 lights indices 0..2), and touch is removed so the bar
     * becomes read-only.
     */
    public void setRating(int rating) {
        this.rating = rating - 1;
        for (int i = 0; i < 5; i++) {
            ImageView imageView = starImages.get(i);
            LinearLayout layout = starLayouts.get(i);
            imageView.setImageResource(i <= rating - 1 ? fullStarIcon
                    : emptyStarIcon);
            layout.setOnTouchListener(null);
        }
    }

    /**
     * With change false, the touch listeners stay as they were.
     */
    public void setRating(int rating, boolean change) {
        this.rating = rating - 1;
        for (int i = 0; i < 5; i++) {
            ImageView imageView = starImages.get(i);
            LinearLayout layout = starLayouts.get(i);
            imageView.setImageResource(i <= rating - 1 ? fullStarIcon
                    : emptyStarIcon);
            if (change) {
                layout.setOnTouchListener(touchListener);
            }
        }
    }

    /**
     * 显示半星 int全=(int)（double半星）
     */
    public void setRatingWithHalf(double rating) {
        // Expects 0..5. The integer part fills stars, a fraction of 0.5 or more adds one half
        // star, and the rest are empty; e.g. 3.6 gives 3 full, 1 half and 1 empty. The stored
        // rating is left unchanged.
        int intValue = (int) rating;
        for (int i = 0; i < intValue; i++) {
            ImageView imageView = starImages.get(i);
            imageView.setImageResource(fullStarIcon);
        }

        double jingDu = rating - intValue;

        for (int i = intValue; i < 5; i++) {
            ImageView imageView = starImages.get(i);
            if (jingDu >= 0.5 && i == intValue) {
                imageView.setImageResource(halfStarIcon);
            } else {
                imageView.setImageResource(emptyStarIcon);
            }
        }
    }

    // touch
    public OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tag is the cell index 0..4, which becomes the stored rating. The listener runs
            // before the repaint but can already read the new value through getRationg.
            Object objectTag = v.getTag();
            int rating = StringUtils.toInt(String.valueOf(objectTag));
            LinearLayoutForRatingBar.this.rating = rating;

            if (listener != null) {
                listener.onRatingChanged(LinearLayoutForRatingBar.this);
            }

            for (int i = 0; i < 5; i++) {
                ImageView imageView = starImages.get(i);
                imageView.setImageResource(i <= rating ? fullStarIcon
                        : emptyStarIcon);
            }
            // Returning false leaves the event unconsumed by this listener.
            return false;
        }

    };
    private OnRatingChangedListener listener;

    public OnRatingChangedListener getOnRatingNmListener() {
        return listener;
    }

    public void setOnRatingNmListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangedListener {
        public void onRatingChanged(LinearLayoutForRatingBar ratingNmBar);
    }
}
