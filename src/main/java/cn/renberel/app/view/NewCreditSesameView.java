/*
 * Draws a half-circle gauge whose gradient arc and tick marks grow from the left end toward a
 * target angle, while an optional caption and a comma-grouped count rise toward a target number.
 * The first measure pass fixes the geometry, the shader and the text sizes. Every draw reads that
 * shared state together with sweepAngle and displayValue. setSesameValues or animateTo set the
 * targets and start 2000 ms animators whose update callbacks write those two fields and
 * invalidate. Drawing therefore depends on onMeasure having run first, because df and the
 * rectangles are null until then.
 */
package cn.renberel.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

public class NewCreditSesameView extends View {

    private static final float SWEEP_ANGLE = 180;
    private static final float START_ANGLE = 180;
    private static final float STROKE_DP = 4;

    private int viewWidth, viewHeight;
    private int centerX;    // 中心坐标
    /**
     * Count that maps to the full 180 degrees; setSesameValues clamps its input to this.
     */
    private float maxValue = 3000000f;
    private Paint arcPaint;
    private Paint innerRingPaint, highlightPaint;
    private RectF outerRect;
    private RectF innerRect;
    /**
     * Default width in pixels when the parent does not fix it: 250 dp at density 2 gives 500.
     */
    private int baseSize;
    private static final int PADDING = 20;
    private int ringWidth;

    private DecimalFormat df;   // 每三位数字插入逗号的格式

    private Paint valuePaint;   // 值的画笔
    private int displayValue = 0;    // 显示的值
    private int targetValue = 950;

    private Paint labelPaint;
    private RectF gradientRect;         // 渐变弧的绘制矩形
    private Paint tickPaint;
    private Paint sweepPaint;
    /**
     * Current arc length in degrees, from 0 to 180 in normal use, written by the sweep animator
     * and read by both drawSweep and drawTicks.
     */
    private float sweepAngle = 0;
    private SweepGradient sweepGradient;
    private float targetSweep = 210;
    private Paint hintPaint;
    private RectF innerGradientRect;
    private Matrix gradientMatrix;
    private ValueAnimator sweepAnimator;
    private ValueAnimator countAnimator;

    private  int[] gradientColors;
    private  float[] gradientPositions;

    private boolean showCenterText = true;

    public NewCreditSesameView(Context context) {
        super(context);
        initPaints();
    }

    public NewCreditSesameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public NewCreditSesameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setShowCenterText(boolean show) {
        showCenterText = show;
    }

    private void initPaints() {
        baseSize = dpToPx(250);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(dpToPx(3));
        arcPaint.setColor(Color.parseColor("#0092FF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAlpha(20);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#0092FF"));
        valuePaint.setTextAlign(Paint.Align.CENTER);

        innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dpToPx returns an int, so halving truncates: at density 3 the stroke is 1 px, and at
        // density 1 it is 0, which Paint draws as a hairline.
        innerRingPaint.setStrokeWidth(dpToPx(1) / 2);
        innerRingPaint.setStyle(Paint.Style.STROKE);

        innerRingPaint.setColor(Color.WHITE);
        innerRingPaint.setAlpha(120);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStrokeWidth(1);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAlpha(130);

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setTextSize(dpToPx(10));
        hintPaint.setColor(Color.WHITE);

        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setStrokeWidth(dpToPx(3));
        sweepPaint.setColor(Color.parseColor("#0092FF"));
        sweepPaint.setStyle(Paint.Style.STROKE);
        sweepPaint.setStrokeCap(Paint.Cap.ROUND);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(dpToPx(1)/2);
        tickPaint.setColor(Color.parseColor("#0092FF"));
        tickPaint.setStyle(Paint.Style.STROKE);

        gradientColors = new int[]{
                Color.parseColor("#ffffff"),  // 白
                Color.parseColor("#0092FF"),  // 蓝色
                Color.parseColor("#ffffff"),  // 白
        };

        // With the shader rotated by -180 degrees, position 0 sits at the arc's left end. These
        // stops put white 36 degrees along the arc, full colour at 90 (the top) and white again at
        // 144.
        gradientPositions = new float[]{
                0.1f,
                0.25f,0.4f};

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec, baseSize);
        // Only the top half of the square layout is shown: at width 1000 the height is 500 plus 5
        // dp, room for the upper semicircle and its stroke.
        int height = width / 2 + dpToPx(5);
        setMeasuredDimension(width, height);
        // df is created last in this block, so it doubles as a done flag. Geometry comes only from
        // the first measured width, and a later pass with another width keeps the old rectangles
        // and text sizes.
        if (df == null) {
            viewWidth = width;
            // Height is set equal to width so the rectangles are squares and the arc stays
            // circular; their lower half lies below the measured height.
            viewHeight = width;

            centerX = viewWidth/2;

            // Ring width is one twentieth of the width, rounded: 1000 px gives (int) 50.5 = 50.
            ringWidth = (int) (viewWidth / 20f + 0.5f);
            // 都是正方形
            outerRect = new RectF(PADDING, PADDING, viewWidth - PADDING, viewHeight - PADDING);
            innerRect = new RectF(PADDING + ringWidth, PADDING + ringWidth,
                    viewWidth - PADDING - ringWidth, viewHeight - PADDING - ringWidth);

            gradientRect = new RectF(PADDING, PADDING, viewWidth - PADDING, viewHeight - PADDING);
            innerGradientRect = new RectF(PADDING + ringWidth, PADDING + ringWidth,
                    viewWidth - PADDING - ringWidth, viewHeight - PADDING - ringWidth);


            // 颜色渐变
            sweepGradient = new SweepGradient(
                    gradientRect.centerX(),
                    gradientRect.centerY(),
                    gradientColors,
                    gradientPositions);

            gradientMatrix = new Matrix();
            gradientMatrix.setRotate(-180,
                    gradientRect.centerX(),
                    gradientRect.centerY());

            // A sweep gradient starts at the 3 o'clock direction; rotating it by -180 about the
            // same centre moves that start to 9 o'clock, where START_ANGLE begins the arc.
            sweepGradient.setLocalMatrix(gradientMatrix);

            df = new DecimalFormat("#,###");
            labelPaint.setTextSize(viewWidth / 15f);
            valuePaint.setTextSize(viewWidth / 7f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景弧
        drawBackground(canvas);

        if (showCenterText) {
            drawCenterText(canvas);
        }

        // 渐变弧
        drawSweep(canvas);

        drawTicks(canvas);
    }

    private void drawSweep(Canvas canvas) {
        sweepPaint.setShader(sweepGradient);
        Path path = new Path();
        // The arc starts at 180 degrees (left) and runs clockwise by sweepAngle, so 90 reaches the
        // top and 180 the right end.
        path.addArc(gradientRect, START_ANGLE, sweepAngle);
        canvas.drawPath(path, sweepPaint);
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();
        // Rotating by -90 turns a vertical line drawn above the centre so it points left. The
        // pivot uses centerX for y too, because the rectangles are squares of side viewWidth.
        canvas.rotate(-90, centerX, centerX);    // 旋转-90度
        // Each tick starts at about innerRect's top edge and extends five stroke widths toward the
        // centre.
        int start = (int) (PADDING + ringWidth - tickPaint.getStrokeWidth() / 2 - 1);
        int end = (int) (start + tickPaint.getStrokeWidth() * 5);
        // One tick per 4 degrees, counting both ends: sweepAngle 90 gives i = 0 to 22, which is 23
        // ticks at 0, 4, ..., 88 degrees.
        for (int i = 0; i <= sweepAngle / 4f; i++) {
            canvas.drawLine(centerX, start, centerX, end, tickPaint);
            canvas.rotate(4, centerX, centerX);
        }
        canvas.restore();
    }

    private void drawCenterText(Canvas canvas) {
        canvas.drawText("最新企业数量", centerX,
                centerX - centerX / 5 * 2, labelPaint);
        // Stroke style draws the digits as outlines.
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawText(df.format(displayValue), centerX, centerX, valuePaint);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawArc(outerRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
    }

    /**
     * Returns the default for UNSPECIFIED, the smaller of offer and default for AT_MOST, the offer
     * for EXACTLY, and 0 for any other mode; AT_MOST 400 with default 500 gives 400.
     */
    public int measureSize(int measureSpec, int result) {
        int size = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = result;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, result);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * Restarts from zero and always drives the arc to the full half circle, whatever value is;
     * only the count goes to value.
     */
    public void animateTo(int value) {
        displayValue = 0;
        sweepAngle = 0;
        targetSweep = 180;
        targetValue = value;
        startAnimations();
    }

    /**
     * Only sets fields, with no invalidate and no change to the animators. The full arc appears on
     * the next draw unless a running sweep animation overwrites sweepAngle first.
     */
    public void setStop() {
        sweepAngle = 180;
        targetSweep = 180;
    }

    public void setSesameValues(int value) {
        // Clamping keeps the arc within 180 degrees: 1,500,000 maps to 1500000 / 3000000 * 180 =
        // 90 degrees.
        if (value > maxValue) {
            value = (int) maxValue;
        }
        targetValue = value;
        targetSweep = value / maxValue * 180;
        startAnimations();
    }

    public void startAnimations() {
        // Cancelling the previous animators first stops two listeners from writing sweepAngle or
        // displayValue at the same time.
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        // sweep动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(sweepAngle, targetSweep);
        sweepAnimator = valueAnimator;
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();

        // With the text hidden, no count animator is created and displayValue keeps its old value.
        if (showCenterText) {
            // value动画
            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(displayValue, targetValue);
            countAnimator = valueAnimator1;
            valueAnimator1.setDuration(2000);
            valueAnimator1.setInterpolator(new LinearInterpolator());

            valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    displayValue = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator1.start();
        }
    }

    public int dpToPx(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 is 8.25, giving
        // 8.
        return (int) (dp * scale + 0.5f);
    }
}
