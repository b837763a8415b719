/*
 * ListView that, outside an activity whose class is named ShoppingCartActivity, measures itself
 * tall enough to show every row, and inside that activity clears focus from row quantity fields
 * when Back is pressed while the keyboard is active.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.renberel.app.R;

@Deprecated
public class ScrollListView extends ListView {

    private Context context;

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ScrollListView(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!context.getClass().getSimpleName().equals("ShoppingCartActivity")) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
            // bits carry the mode; AT_MOST lets the list grow to the height of all its rows
            // instead of scrolling.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Pre-IME dispatch sees Back before the keyboard uses it to close itself, so each visible
        // row's etItemCount loses focus first; the event still goes on to super.
        if (context != null && ((Activity) context).getClass().getSimpleName().equals("ShoppingCartActivity")) {
            boolean isOpen = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
            if (isOpen && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                for (int index = 0; index < getChildCount(); index++) {
                    EditText etItemCount = (EditText) getChildAt(index).findViewById(R.id.etItemCount);
                    if (etItemCount != null) {
                        etItemCount.clearFocus();
                    }
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
