/*
 * Renders a gauge centred in the view: 36 ticks on a 240-degree arc starting at 150 degrees, three
 * filled concentric circles and a needle, all drawn after onDraw moves the origin to the centre.
 * The value shown is percent on a 0..100 scale, and it changes only through the ValueAnimator
 * built in setAnimator, whose update listener writes percent and invalidates. lastPercent holds
 * the value the next animation starts from. startAnimation runs a background thread that sweeps 0
 * to 100 by posting setAnimator calls to the UI thread. The stopped and running flags let setStop
 * and stopAnimation halt that thread and send the needle back to 0.
 */
package cn.renberel.app.control.dashboardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

public class DashboardView extends View {

    /**
     * the count of ticks in arc
     */
    private int tickCount;

    /**
     * the color of the arc
     */
    private int ringColor;

    private Paint tickPaint;

    private RectF needleRect;
    private Paint needlePaint;

    /**
     * centre circle of dailpath
     */
    private Paint centerPaint;

    /**
     * middle ring of dailpath
     */
    private Paint middlePaint;

    /**
     * outer ring of dailpath
     */
    private Paint outerPaint;

    /**
     * paint for pointer centre
     */
    private Paint pivotPaint;

    /**
     * Cached in onSizeChanged; every drawing size and position is a fraction of these, so they
     * stay 0 until the first layout.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * the percent of the progress presenting in arc
     */
    float percent;

    private int gap = 5;

    private Context context;

    /**
     * the distance between view and bounds
     */
    private float inset = 30;

    /**
     * the start angle of the arc
     */
    private int startAngle = 150;

    /**
     * the angle of the arc
     */
    private int sweepAngle = 240;

    /**
     * the last percent of progress
     */
    float lastPercent = 0;

    /**
     * animator for test
     */
    private ValueAnimator animator;

    /**
     * interpolator
     */
    TimeInterpolator interpolator = new ElasticOutInterpolator();

    /**
     * the state of console is abnormal or not
     */
    private boolean abnormal = true;

    /**
     * the resource for setting the view
     */
    private DashboardViewAttr attr;

    /**
     * the duration of the animation effects
     */
    private long duration;

    /**
     * does test stop
     */
    volatile boolean stopped = false;

    /**
     * the listener for animation events
     */
    private AnimationEndListener animationEndListener;

    /**
     * the status of running animation
     */
    private volatile boolean running;

    Thread animationThread;

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attr must exist before init, since initAttributes reads the outer colour and padding
        // from it.
        attr = new DashboardViewAttr(context, attrs, defStyleAttr);
        init(context);
    }

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initialize the view
     */
    private void init(Context context) {
        this.context = context;

        // Attributes come first because initPaints colours the ring paints with ringColor.
        initAttributes();
        initPaints();
    }

    private void initPaints() {
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setDither(true);

        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setColor(ringColor);
        middlePaint.setStyle(Paint.Style.FILL);
        middlePaint.setDither(true);

        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(ringColor);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setDither(true);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Color.parseColor("#E8E8E8"));
        tickPaint.setStrokeWidth(ScreenUtils.dp2px(context, 3));
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);

        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(Color.parseColor("#E74C3C"));
        needlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needlePaint.setDither(true);

        pivotPaint = new Paint();
        pivotPaint.setAntiAlias(true);
        pivotPaint.setColor(getResources().getColor(R.color.insideCircle));
        pivotPaint.setStyle(Paint.Style.FILL);
        pivotPaint.setDither(true);
    }

    private void initAttributes() {
        tickCount = 36;
        ringColor = attr.getOuterColor();
        // attr already converts its padding to pixels; a value of 0 falls back to a 10dp inset
        // between the view edge and the ticks.
        if (attr.getPadding() == 0) {
            inset = ScreenUtils.dp2px(context, 10);
        } else {
            inset = attr.getPadding();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Only an exact size from the parent is used; AT_MOST and UNSPECIFIED both give 200dp,
        // even when the parent offers less.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = ScreenUtils.dp2px(context, 200);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // percent stays on the 0..100 scale; the needle uses it as a 0..1 fraction.
        float fraction = percent / 100;

        // From here on every draw method works in coordinates relative to the centre; integer
        // halves mean a 601 px width puts the centre at x 300.
        canvas.translate(viewWidth / 2, viewHeight / 2);

        drawTicks(canvas);

        drawDial(canvas);

        drawNeedle(canvas, fraction);
    }

    private void drawNeedle(Canvas canvas, float percent) {
        int diameter = viewWidth / 35;
        // The needle's round tail sits above the pivot: with viewWidth 600, diameter is 17 and the
        // rect spans x -8..8 and y -58..-42, centred 50 px above the origin (all integer
        // division).
        needleRect = new RectF(-diameter / 2, -diameter / 2 - viewWidth / 2 / 6, diameter / 2, diameter / 2 - viewWidth / 2 / 6);

        // Unrotated, the needle points straight down. The rotation gives -300 at fraction 0, -180
        // at 0.5 and -60 at 1, so the needle points 120 degrees left of up, straight up, and 120
        // degrees right of up, lining up with the first and last ticks.
        canvas.save();
        // use percent and arc range to calculate the current degree of the pointer
        canvas.rotate(sweepAngle * (percent - 0.5f) - 180, 0, 0);
        Path path = new Path();
        // The path starts at a 4 px wide point near the ticks, runs along the upper half of
        // needleRect and comes back, forming a thin wedge. The tip y is 300 - 30 - 35 = 235 for a
        // 600 px square with a 30 px inset.
        path.moveTo(-2, viewHeight / 2 - inset - viewWidth / 80 * 5);
        path.arcTo(needleRect, 180, 180);
        path.lineTo(2, viewHeight / 2 - inset - viewWidth / 80 * 5);
        path.lineTo(-2, viewHeight / 2 - inset - viewWidth / 80 * 5);
        path.close();
        canvas.drawPath(path, needlePaint);

        // The radius is viewWidth/40, half the centre circle's radius in drawDial, so the pivot
        // sits on top of that circle.
        int radius = viewWidth / 2 / 10 / 2;
        Path pivotPath = new Path();
        pivotPath.addCircle(0, 0, radius, Path.Direction.CW);
        pivotPaint.setColor(Color.parseColor("#B82F31"));
        canvas.drawPath(pivotPath, pivotPaint);

        canvas.restore();
    }

    private void drawDial(Canvas canvas) {
        outerPaint.setColor(Color.parseColor("#F9F9F9"));
        // Radii are 3/8, 3/10 and 1/20 of the width in integer maths, for example 225, 180 and 30
        // px at 600 px. They are painted largest first, so each smaller circle covers the middle
        // of the one before it.
        canvas.drawCircle(0, 0, viewWidth / 2 * 3 / 4, outerPaint);
        middlePaint.setColor(Color.parseColor("#F1F1F1"));
        canvas.drawCircle(0, 0, viewWidth / 2 * 3 / 5, middlePaint);
        centerPaint.setColor(Color.parseColor("#2E4052"));
        canvas.drawCircle(0, 0, viewWidth / 2 / 10, centerPaint);
    }

    /**
     * draw the ticks in the arc
     */
    private void drawTicks(Canvas canvas) {
        // The width scales with the view (7 px at 600) and replaces the 3dp set in initPaints.
        tickPaint.setStrokeWidth(viewWidth / 80);
        // save the origin position
        canvas.save();
        // rotate the canvas to the start angle of arc
        int angle = -(180 - startAngle + 90);
        // With startAngle 150 the rotation is -120, so the first tick, drawn pointing up, lands
        // 120 degrees left of the top. Steps of 240/35 ≈ 6.86 degrees then carry tick 35 to 120
        // degrees right of the top.
        canvas.rotate(angle, 0, 0);

        int height = (int) (-viewHeight / 2.0 + inset);

        // Dividing by tickCount - 1 puts a tick at each end of the arc; the float factor avoids
        // integer division.
        float anglePerTick = sweepAngle / ((tickCount - 1) * 1.0f);

        for (int i = 0; i < tickCount; i++) {
            setTikeColor(i);
            // Each tick rotates from the shared start rotation and is then restored, so the angles
            // don't add up.
            canvas.save();
            canvas.rotate(anglePerTick * i, 0, 0);
            canvas.drawLine(0, ScreenUtils.dp2px(context, 5) + height, 0, ScreenUtils.dp2px(context, 5) + height + viewWidth / 80 * 3, tickPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * A tick lights when index/35 (35 = tickCount - 1) does not exceed percent / 100, so the
     * last tick lights only at 100. When abnormal is false, lit ticks above index 23 turn orange;
     * when it is true, every lit tick stays green.
     */
    private void setTikeColor(int index) {
        // Without this branch tick 0 would light at percent 0, since 0 > 0 is false in the next
        // test.
        if (percent <= 0) {
            tickPaint.setColor(Color.parseColor("#E8E8E8"));
        } else if (index * 100.0f / 35.0f > percent) {
            tickPaint.setColor(Color.parseColor("#E8E8E8"));
        } else if (abnormal) {
            tickPaint.setColor(Color.parseColor("#39C09A"));
        } else if (index > 23) {
            tickPaint.setColor(Color.parseColor("#FF7519"));
        } else {
            tickPaint.setColor(Color.parseColor("#39C09A"));
        }
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
        // percent stays on the 0..100 scale; onDraw derives the fraction itself.
        invalidate();
    }

    /**
     * The needle animates from lastPercent instead of jumping; the value is not clamped.
     */
    public void setPercent(int percent) {
        setAnimator(percent);
    }

    /**
     * set the animator for testing
     *
     * @param value the final percent of the console in the animation
     */
    private void setAnimator(final float value) {
        // cancel also delivers onAnimationEnd, so lastPercent takes the cancelled animation's
        // target, and the new animation starts from there.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Three ms per percentage point, with the fraction dropped before multiplying: 0 to 50
        // gives 150 ms, and a 0.25 step gives 0 ms.
        duration = (long) Math.abs(value - lastPercent) * 3;
        animator = ValueAnimator.ofFloat(lastPercent, value).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Recorded only at the end, so the next setAnimator starts from this value.
                lastPercent = value;
            }
        });
        animator.start();
    }

    /**
     * stop the repeating test
     */
    public void setStop(boolean stopped) {
        // A stop request counts only while the thread runs, so stopAnimation on an idle view
        // cannot halt the next startAnimation at once; clearing the flag always applies.
        if (!stopped || running) {
            this.stopped = stopped;
        }
    }

    /**
     * start animation for test
     */
    public void startAnimation() {
        if (!running) {
            // Set before the thread starts, so a second call in between does not start another
            // thread.
            running = true;
            animationThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    running = true;
                    // 0.25 is exact in binary, so i reaches exactly 100 and the i == 100 test
                    // below matches. The 401 steps at about 10 ms each take roughly 4 s. The
                    // context must be an Activity for the runOnUiThread casts.
                    for (float i = 0; i <= 100; i += 0.25) {
                        final float current = i;
                        // Checked once per step. Both flags are reset so a later startAnimation
                        // can run, and the needle is animated back to 0.
                        if (stopped) {
                            stopped = false;
                            running = false;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setAnimator(0);
                                }
                            });
                            break;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setAnimator(current);
                            }
                        });
                        try {
                            if (i == 100) {
                                // After the last step the thread waits 200 ms, clears running, and
                                // notifies the listener on the UI thread.
                                Thread.sleep(200);
                                running = false;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(animationEndListener != null) {
                                            animationEndListener.onFinish();
                                        }
                                    }
                                });
                            } else {
                                Thread.sleep(10);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt only skips the sleep; the loop goes on with the next
                            // step.
                            e.printStackTrace();
                        }
                    }
                }
            });
            animationThread.start();
        }
    }

    /**
     * set the listener of animation end
     */
    public void setmAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void onFinish();
    }

    /**
     * stop the animator
     */
    public void stopAnimation() {
        // Cancels the current step's animator, then asks the thread to stop if it is running.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        setStop(true);
    }
}
