package cn.renberel.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Rows with actions (delete) beside their content. The rows here show their actions in place, so
 * the list's touch listener leaves every gesture to the rows themselves.
 */
public class SwipeItemLayout {

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
