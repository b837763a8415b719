package cn.renberel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renberel.app.R;

/**
 * Five stars in a row showing a mark from 0 to 5: a star is lit for each whole point and for a
 * half point or more of the last one (3.5 lights four).
 */
public class StarBar extends LinearLayout {
    private float starMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.star_off);
            addView(star);
        }
    }

    public void setStarMark(float mark) {
        starMark = mark;
        int lit = Math.round(mark);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < lit ? R.mipmap.star_on : R.mipmap.star_off);
        }
    }

    public float getStarMark() {
        return starMark;
    }
}
