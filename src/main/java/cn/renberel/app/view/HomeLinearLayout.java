/*
 * LinearLayout that passes every dispatched touch event to an optional TouchListener before normal
 * dispatch, so the listener sees gestures even when children consume them.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 将分发的触摸事件转交给监听器的LinearLayout
 */
public class HomeLinearLayout extends LinearLayout {

    private TouchListener touchListener;

    public HomeLinearLayout(Context context) {
        super(context);
    }

    public HomeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener!=null)
        touchListener.onDispatch(ev);
        // The listener returns nothing, so it cannot consume or alter the event, and dispatch
        // continues unchanged.
        return super.dispatchTouchEvent(ev);
    }


    public void setOnMyTouchListener(TouchListener listener){
        this.touchListener = listener;
    }

    public interface TouchListener{
        void onDispatch(MotionEvent ev);
    }
}
