/*
 * Forces its width to 9:16 of its measured height. After drawing its children, it outlines its
 * bounds with a thin rectangle in a resource colour and marks each corner with thick blue
 * brackets. Measuring stores the size that the draw pass reads.
 */
package cn.renberel.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.renberel.app.R;

public class RectView extends FrameLayout {

    private Paint borderPaint, backgroundPaint;

    private int viewWidth, viewHeight;

    private int borderColor;

    private Path borderPath;

    /**
     * Given in dp here and replaced by pixels once in initPaints, so initPaints must not run twice
     * or the length is scaled again.
     */
    private int cornerLength = 20;

    private ValueAnimator animator;


    public RectView(Context context) {
        super(context);
        initPaints(context);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);


    }

    private void initPaints(Context context) {

        borderPaint = new Paint();
        // 20 dp at density 3 becomes 60 px.
        cornerLength = dpToPx(cornerLength);
        borderPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(5));
        borderColor = Color.parseColor("#0092FF");
        borderPaint.setColor(borderColor);
        borderPath = new Path();


        backgroundPaint = new Paint();
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(dpToPx(1));
        backgroundPaint.setColor(getResources().getColor(R.color.color_ececec));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the border over the children, and dispatchDraw
        // runs even when a ViewGroup skips onDraw.
        super.dispatchDraw(canvas);

        // Rebuilt each draw from the current size, so it follows remeasures.
        borderPath.reset();
        borderPath.moveTo(0, 0);
        borderPath.lineTo(viewWidth, 0);
        borderPath.lineTo(viewWidth, viewHeight);
        borderPath.lineTo(0, viewHeight);
        borderPath.close();
        canvas.drawPath(borderPath, backgroundPaint);

        // Each corner gets two strokes of cornerLength along its edges, centred on the edge lines,
        // eight lines in all.
        canvas.drawLine(0, cornerLength, 0, 0, borderPaint);
        canvas.drawLine(0, 0, cornerLength, 0, borderPaint);
        canvas.drawLine(viewWidth - cornerLength, 0, viewWidth, 0, borderPaint);
        canvas.drawLine(viewWidth, 0, viewWidth, cornerLength, borderPaint);
        canvas.drawLine(viewWidth, viewHeight - cornerLength, viewWidth, viewHeight, borderPaint);
        canvas.drawLine(viewWidth, viewHeight, viewWidth - cornerLength, viewHeight, borderPaint);
        canvas.drawLine(0, viewHeight, cornerLength, viewHeight, borderPaint);
        canvas.drawLine(0, viewHeight, 0, viewHeight - cornerLength, borderPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured here with the original specs and are not remeasured after the
        // width is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        // Height 1600 gives width 900.
        viewWidth = (int) ((float) viewHeight * 0.5625f);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private void startAnimation(int maxWidth) {

        // Built once; later calls do nothing, even with another maxWidth. It runs from 0 to
        // maxWidth over maxWidth * 10 ms and repeats forever.
        if (null == this.animator) {
            this.animator = ValueAnimator.ofInt(0, maxWidth);
            animator.setDuration(maxWidth * 10);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                }
            });
            animator.start();
        }
    }

    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density ;
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }
}
