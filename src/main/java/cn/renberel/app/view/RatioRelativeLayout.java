/*
 * Derives one side from the other by a height-to-width ratio read from XML or set in code; a ratio
 * of 0 leaves measuring unchanged.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.renberel.app.R;

public class RatioRelativeLayout extends RelativeLayout {

    private float ratio;//高：宽

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AdViewLayout);
        // Reads the float at index 1 of the AdViewLayout styleable, defaulting to 0; the array is
        // recycled once read.
        ratio = arr.getFloat(1, 0);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Applies only when exactly one side is exact. Width 1080 with ratio 0.5 gives an exact
        // height of (int) 540.5 = 540; height 600 with ratio 0.75 gives width 800. When both or
        // neither side is exact, the specs pass through.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {//这里根据你宽或者高其中有一个是为固定的来选择，一般设置宽度固定
            //宽度固定，高度为MATCH_PARENT或WRAP_CONTENT
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * ratio + 0.5f), MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY & ratio != 0) {
            //高度固定，宽度为MATCH_PARENT或WRAP_CONTENT
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize / ratio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; it does not request layout itself.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
