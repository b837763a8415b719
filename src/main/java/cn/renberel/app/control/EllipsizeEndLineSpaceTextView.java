/*
 * An EllipsizeTextView whose XML constructor pads the text top by the line spacing extra, or by
 * 10dp below Jelly Bean. On Lollipop and later it pads the bottom by the same amount.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import cn.renberel.app.common.ScreenUtils;

public class EllipsizeEndLineSpaceTextView extends EllipsizeTextView {
    public EllipsizeEndLineSpaceTextView(Context context) {
        super(context);
    }

    public EllipsizeEndLineSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public EllipsizeEndLineSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor applies the padding; the other two leave it as the
        // attributes set it.
        int padding = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            padding = (int) getLineSpacingExtra();

        } else {
            padding = ScreenUtils.dpToPx(context, 10);
        }
        setPadding(getPaddingLeft(), padding, getPaddingRight(), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? padding : 0);
    }
}
