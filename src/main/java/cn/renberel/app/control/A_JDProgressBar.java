/*
 * Indeterminate spinner that places itself at 34 by 34 pixels in the center of a RelativeLayout
 * parent and uses the progress_small drawable. All three constructors run the same setup.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.renberel.app.R;

@SuppressWarnings("unused")
@SuppressLint("ViewConstructor")
public class A_JDProgressBar extends ProgressBar {

    public A_JDProgressBar(Context context) {
        super(context);
        initView();
    }
    public A_JDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public A_JDProgressBar(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    private void initView(){
        // The sizes are raw pixels, not dp, and the center rule only matters inside a
        // RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(34, 34);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_small));
        setIndeterminate(true);
    }

}
