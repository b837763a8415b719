/*
 * Circular countdown view: a ring in backgroundColor, an arc in indicatorColor whose sweep follows
 * progress from 0 to 1, and countdownText drawn at the centre. Styled attributes set sizes and
 * colours at construction. setCountdownTime must run before startCountdown and before the first
 * draw, since it sets both durationMs and the text that onDraw measures. startCountdown drives
 * progress with a linear ValueAnimator and calls the FinishListener at the end, unless
 * cancelCountdown intervened through the shared cancelled flag.
 */
package cn.renberel.app.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.renberel.app.R;

public class CountDownProgress extends View {


    private int progressColor = Color.BLUE;
    private int backgroundColor = Color.WHITE;
    /**
     * Defaults in pixels, kept when an attribute is absent or when the one-argument constructor
     * skips attributes altogether.
     */
    private int ringStrokeWidth = 8;
    private int radius = 200;
    private int indicatorColor = Color.RED;
    private int indicatorStrokeWidth = 4;
    private int borderColor = Color.BLACK;
    private int fillColor = Color.WHITE;
    private float textSpacing = 8;
    private float iconSize = 30;
    private int textColor = Color.BLACK;
    private float textSize = 30;
    private int startAngle = -90;
    /**
     * Fraction of the ring to draw, written by the animator's update listener and reset to 0 on
     * cancel.
     */
    private float progress;
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private ValueAnimator animator;
    private String countdownText;
    private long durationMs;
    /**
     * Set by cancelCountdown so the end callback that cancel() triggers does not report a finish.
     */
    private boolean cancelled = false;

    public CountDownProgress(Context context) {
        super(context);
    }

    public CountDownProgress(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgress(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Only attributes actually present in the XML are visited, so unset ones keep their field
        // defaults.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgress);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            // attribute indices within R.styleable.CountDownProgress
            switch (attr) {
                case 0:
                    progressColor = ta.getColor(attr, progressColor);
                    break;
                case 1:
                    backgroundColor = ta.getColor(attr, backgroundColor);
                    break;
                case 2:
                    // The int cast truncates dimensions to whole pixels; for example, 8.6px
                    // becomes 8.
                    ringStrokeWidth = (int) ta.getDimension(attr, ringStrokeWidth);
                    break;
                case 3:
                    radius = (int) ta.getDimension(attr, radius);
                    break;
                case 4:
                    indicatorColor = ta.getColor(attr, indicatorColor);
                    break;
                case 5:
                    indicatorStrokeWidth = (int) ta.getDimension(attr, indicatorStrokeWidth);
                    break;
                case 6:
                    borderColor = ta.getColor(attr, borderColor);
                    break;
                case 7:
                    fillColor = ta.getColor(attr, fillColor);
                    break;
                case 8:
                    textSpacing = (int) ta.getDimension(attr, textSpacing);
                    break;
                case 9:
                    iconSize = (int) ta.getDimension(attr, iconSize);
                    break;
                case 10:
                    textColor = ta.getColor(attr, textColor);
                    break;
                case 11:
                    textSize = (int) ta.getDimension(attr, textSize);
                    break;
                default:
                    break;
            }
        }

        ta.recycle();
    }

    /**
     * Built afresh on each draw, so the paints reflect the current field values. The ring uses
     * ringStrokeWidth and backgroundColor; the arc uses indicatorStrokeWidth and indicatorColor
     * with round caps.
     */
    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringStrokeWidth);
        bgPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(indicatorStrokeWidth);
        progressPaint.setColor(indicatorColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        initPaints();
        canvas.save();
        // Shifting by half the wider stroke keeps the stroke's outer edge inside the view; with
        // strokes of 8 and 4, the shift is 4px beyond the padding.
        float halfStroke = Math.max(ringStrokeWidth, indicatorStrokeWidth) / 2f;
        canvas.translate(getPaddingLeft() + halfStroke, getPaddingTop() + halfStroke);
        // Drawing is offset by the padding and half the stroke, so the ring's center is at (radius, radius).
        canvas.drawCircle(radius, radius, radius, bgPaint);
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        // Starts at -90 degrees, the top of the ring, and sweeps clockwise; progress 0.25 draws a
        // quarter arc from 12 to 3 o'clock.
        canvas.drawArc(rectF, startAngle, progress * 360, false, progressPaint);

        float w = textPaint.measureText(countdownText);
        // ascent is negative and larger in size than descent, so h is negative and radius - h
        // centres the text vertically; for example, ascent -28 and descent 8 give h = -10 and a
        // baseline 10px below centre.
        float h = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(countdownText, radius - w / 2, radius - h, textPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int strokeWidth = Math.max(ringStrokeWidth, indicatorStrokeWidth);
        // Any mode other than EXACTLY is replaced by a fixed size made of padding, diameter and
        // the wider stroke; radius 200, strokes 8 and 4 and no padding give 408px.
        if (specModeWidth != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingLeft()
                    + radius * 2
                    + strokeWidth
                    + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        if (specModeHeight != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop()
                    + radius * 2
                    + strokeWidth
                    + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startCountdown(final FinishListener onCountdownFinished) {
        cancelled = false;
        // Each call builds a new animator from 0 to 1 over durationMs, running once at constant
        // speed.
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // On a normal end the finish listener runs; after a cancel, this branch instead
                // clears cancelled so the next countdown starts clean.
                if (onCountdownFinished != null && !cancelled) {
                    onCountdownFinished.onFinish();
                } else {
                    cancelled = false;
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
    }

    public void cancelCountdown() {
        // Set before cancel(), since cancel() fires onAnimationEnd at once and that callback reads
        // the flag to skip onFinish.
        cancelled = true;
        animator.cancel();
        // Removing the update listeners stops further progress writes, so resetting progress to 0
        // and redrawing shows an empty ring.
        animator.removeAllUpdateListeners();
        progress = 0;
        invalidate();
    }

    private void startTimer() {
        CountDownTimer countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds remaining time up to whole seconds: 4001 ms shows 5, and 4000 ms shows 4.
                // The text reaches the screen on the next redraw, which the animator's updates
                // request.
                countdownText = (millisUntilFinished + 999) / 1000 + "";
            }

            @Override
            public void onFinish() {
                countdownText = 0 + "";
            }
        };
        countDownTimer.start();
    }

    /**
     * Callback for a countdown that ends without being cancelled.
     */
    public interface FinishListener {
        void onFinish();
    }

    public void setCountdownTime(int time) {
        // Seconds to milliseconds; for example, 5 gives 5000 ms. The centre label starts as the
        // fixed text below until the timer replaces it.
        durationMs = time*1000;
        countdownText = "跳过";
    }
}
