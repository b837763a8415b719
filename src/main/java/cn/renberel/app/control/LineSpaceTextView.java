/*
 * A TextView that pads its text top by its line spacing extra, or by 10dp below Jelly Bean. On
 * Lollipop and later it also pads the bottom by the same amount.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.renberel.app.common.ScreenUtils;

public class LineSpaceTextView extends TextView {
    public LineSpaceTextView(Context context) {
        // Delegates with null attributes, so views built in code get the same padding.
        this(context, null);
    }

    @SuppressLint("NewApi")
    public LineSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int padding = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            padding = (int) getLineSpacingExtra();

        } else {
            padding = ScreenUtils.dpToPx(context, 10);
        }
        setPadding(getPaddingLeft(), padding, getPaddingRight(), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? padding : 0);
    }
}
