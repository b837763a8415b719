/*
 * Draws three dots in a row and, while loading, rotates their colours every 300 ms. A background
 * thread does the rotation and calls postInvalidate. startLoading creates the thread and
 * stopLoading ends it. The thread keeps running only while stopped is false and it is still the
 * thread stored in ticker.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.renberel.app.log.AppLogger;
import cn.renberel.app.common.ScreenUtils;

public class DotsLoadView extends View {

    String[] colors = new String[]{"#BEEADE", "#7DD5BC", "#39C09A"};

    Context context;
    int dotRadius;
    int dotSpacing;

    int currentIndex = 0;
    Paint paint;

    private boolean stopped = false;

    private volatile Thread ticker;

    public DotsLoadView(Context context) {
        this(context, null);
    }

    public DotsLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        dotRadius = ScreenUtils.dpToPx(this.context, 3);
        dotSpacing = ScreenUtils.dpToPx(this.context, 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits all dots and the gaps between them. With 3 colours, a 3dp radius and 4dp
        // spacing, that is 3*6 + 2*4 = 26dp wide and 6dp tall. The measure specs are ignored.
        setMeasuredDimension(colors.length * 2 * dotRadius + (colors.length - 1) * dotSpacing, dotRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int startPos = currentIndex;
        AppLogger.log("startPos:" + startPos);

        for (int index = 0; index < colors.length; index++) {
            // Dot index takes colour (currentIndex + index) mod 3, so with currentIndex 1 the dots
            // get colours 1, 2 and 0.
            int next = (startPos + index) % colors.length;
            paint.setColor(Color.parseColor(colors[next]));
            // The centre of dot i is (2i+1)*radius + i*spacing, which is one radius past i full
            // dots and i gaps.
            canvas.drawCircle((index * 2 + 1) * dotRadius + (dotSpacing * index), dotRadius, dotRadius, paint);
        }
    }

    public void setStopRun(boolean stop) {
        stopped = stop;
    }

    public void startLoading() {
        stopped = false;
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Replacing or clearing ticker also ends this loop, so a second startLoading
                // leaves only the newest thread running.
                while (!stopped && ticker == Thread.currentThread()) {
                    // The value is incremented first and then wrapped, so 2 becomes 3 % 3 = 0.
                    currentIndex = ++currentIndex % colors.length;
                    postInvalidate();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                stopped = false;
            }
        });
        ticker.start();
    }

    public void stopLoading() {
        stopped = true;
        ticker = null;
    }

}
