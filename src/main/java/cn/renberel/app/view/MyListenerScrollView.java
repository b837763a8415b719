/*
 * ScrollView that passes every change of scroll position to a list of registered listeners.
 * Listeners are kept without duplicates or nulls and are called in registration order with the new
 * and old scroll offsets.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyListenerScrollView extends ScrollView {

    private List<ScrollListener> scrollListeners = new ArrayList<>();

    public MyListenerScrollView(Context context) {
        super(context);
    }

    public MyListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Null and already-registered listeners are ignored, so each registered listener is called
     * once per change.
     */
    public void addScrollListener(ScrollListener listener) {
        if (listener!=null) {
            if (!scrollListeners.contains(listener)) {
                scrollListeners.add(listener);
            }
        }
    }

    public void removeScrollListener(ScrollListener listener){
        if (listener!=null){
            if (scrollListeners.contains(listener)){
                scrollListeners.remove(listener);
            }
        }
    }

    public interface ScrollListener{
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListeners!=null && scrollListeners.size()>0) {
            // Arguments are the new horizontal and vertical offsets followed by the old ones, in
            // pixels, as received from ScrollView.
            for (int i=0; i<scrollListeners.size(); i++) {
                MyListenerScrollView.ScrollListener listener = scrollListeners.get(i);
                if (listener!=null) {
                    listener.onScrolled(l, t, oldl, oldt);
                }
            }
        }
    }
}
