/*
 * Draws two translucent, mirrored waves near the bottom of the view and slides them sideways in an
 * endless linear animation. A ValueAnimator moves offset from 0 to the measured width every 3000
 * ms and invalidates the view, and onDraw rebuilds both wave paths from that offset. Detach pauses
 * a running animation and the next attach resumes it, tracked through resumeOnAttach.
 */
package cn.renberel.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 实现双层水波
 */
public class DoubleWaveView extends View {

    //波形的宽，高
    private int waveWidth;
    private int waveHeight;

    //偏移量
    private int offset;

    //波形基线距底部的距离
    private int bottomMargin;

    private ValueAnimator animator;
    private Path path;
    private Paint paint;
    /**
     * Set when detaching stopped a running animation, so the next attach restarts it.
     */
    private boolean resumeOnAttach;
    /**
     * Control-point height in px. A quadratic curve peaks at half its control offset, so the
     * visible crests rise and dip 20 px from the baseline.
     */
    private int amplitude = 40;// 波形振幅

    public DoubleWaveView(Context context) {
        super(context);
        init();
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        waveWidth = getMeasuredWidth();
        waveHeight = getMeasuredHeight();
    }

    private void init() {

        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 30 dp converted to px with rounding, e.g. 60 px at density 2; the wave baseline sits
        // this far above the bottom edge.
        bottomMargin = (int) (30 * (getContext().getResources()
                .getDisplayMetrics().density) + 0.5f);
    }

    public void setIsStartAinimation(boolean isStart) {
        if (isStart) {
            startAnimation();
        }else {
            // Clearing the flag ensures a later attach does not restart the waves after an
            // explicit stop.
            resumeOnAttach = false;
            if (animator!=null)
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画第一道波纹
        path.reset();
        paint.setColor(Color.parseColor("#30ffffff"));
        // Each loop pass adds one full period of width waveWidth, so three passes span from
        // -waveWidth + offset to 2·waveWidth + offset. With offset in [0, waveWidth], the visible
        // range 0..waveWidth is always covered as the wave slides right.
        path.moveTo(-waveWidth + offset, waveHeight-bottomMargin);
        for (int i=0; i<3; i++){
            path.rQuadTo(waveWidth/4,-amplitude,waveWidth/2,0);
            path.rQuadTo(waveWidth/4,amplitude,waveWidth/2,0);
        }
        // Closing along the bottom edge turns the curve into a filled band below the wave.
        path.lineTo(waveWidth, waveHeight);
        path.lineTo(0, waveHeight);
        path.close();
        canvas.drawPath(path,paint);

        // 绘制第二道水波
        path.reset();
        paint.setColor(Color.parseColor("#20ffffff"));
        path.moveTo(-waveWidth + offset, waveHeight-bottomMargin);
        for (int i=0; i<3; i++){
            // Opposite signs put this layer half a period out of phase with the first one.
            path.rQuadTo(waveWidth/4,amplitude,waveWidth/2,0);
            path.rQuadTo(waveWidth/4,-amplitude,waveWidth/2,0);
        }
        path.lineTo(waveWidth, waveHeight);
        path.lineTo(0, waveHeight);
        path.close();
        canvas.drawPath(path,paint);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            resumeOnAttach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        if (animator == null) {
            // The range is fixed from waveWidth when the animator is first created and reused on
            // every later start, so size changes after creation do not change the scroll distance.
            animator = ValueAnimator.ofInt(0, waveWidth);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    offset = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }else if (!animator.isRunning()) {
            animator.start();
        }
    }
}
