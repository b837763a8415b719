package cn.renberel.app.view.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The letter index beside a pinyin-sorted list (the filter screen and the onboarding lay it out). */
public class SideBar extends View {
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
