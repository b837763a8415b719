/*
 * An ImageView that flips a checked flag on each click and shows one of two drawable resources for
 * the new state. The constructor reads both images and the starting state from styled attributes,
 * shows the matching image, then installs its own click listener, so a later setOnClickListener
 * replaces the toggling. isChecked reports the current state.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击时在两张图片之间切换的ImageView
 */

public class ToggleImageView extends ImageView {

    private int uncheckedImageRes;
    private int checkedImageRes;
    private boolean checked = false;

    public ToggleImageView(Context context) {
        this(context, null);
    }

    public ToggleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 fills uncheckedImageRes, 1 fills checkedImageRes and 2
        // fills checked; absent ones give 0 and false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageView);
        uncheckedImageRes = array.getResourceId(0, 0);
        checkedImageRes = array.getResourceId(1, 0);
        checked = array.getBoolean(2, false);// 默认选中状态
        array.recycle();
        int initialImageRes = checked ? checkedImageRes : uncheckedImageRes;
        // A resource id of 0 means the attribute was absent, and then no image is set here.
        if (initialImageRes != 0) {
            setImageResource(initialImageRes);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The image is chosen from the state after the flip on the previous line. Swapping
                // these two lines changes which image each click shows.
                checked = !checked;
                setImageResource(checked ? checkedImageRes : uncheckedImageRes);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }
}
