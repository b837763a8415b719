/*
 * Draws a price trend chart with value labels on the left, horizontal grid lines, a line and
 * shaded area for a list of price points, three date labels along the bottom, and a cursor with a
 * price bubble at the selected point. setList must run first: it stores the points and the label
 * range, builds the line and area paths from the size measured so far, and posts a redraw.
 * dispatchDraw draws nothing until setList has set the labels, then layers labels, grid, curve and
 * cursor. onTouchEvent moves the cursor and can forward vertical drags to a given ScrollView,
 * while onMeasure keeps a fixed width-to-height ratio.
 */
package cn.renberel.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.renberel.app.R;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.view.guide.GuideBuilder;
import cn.renberel.app.view.guide.HighLight;

import java.util.List;

/**
 * 价格走势折线图
 */
public class TrendLineView extends FrameLayout {
    /**
     * This is static, so every instance shares it as the starting line count. setList sets each
     * instance's own count from the size of its label list.
     */
    public static int gridLineCount = 5;
    /**
     * Copied from the static count when the instance is built, so later changes to gridLineCount
     * don't reach existing views; setList overwrites it.
     */
    private int gridLines = gridLineCount; // 本实例的网格线个数
    /**
     * Fixed at construction from the static count, and setList does not change it. With 5 lines it
     * is 10 / 5 = 2, so the view is twice as wide as it is tall.
     */
    private float aspectRatio = 10f / gridLineCount; // 宽高比
    public static final int LABEL_COUNT = 3;


    /**
     * Starts in dp; initPaints converts this and maxHeightPx to pixels. With a ratio of 2 the
     * height starts at 360 / 2 = 180 dp.
     */
    private int maxWidthPx = 360;
    private int maxHeightPx = (int) (maxWidthPx / aspectRatio);
    /**
     * Set once the two maxima hold pixels, so a second initPaints call from setBakgrad does not
     * scale them again.
     */
    private boolean sizesInPx = false;
    private int bgColorRes = R.color.color_ffffff;
    /**
     * Measured from the max label text. The plot starts labelHalfWidth * 2 plus paddingDp from the
     * left, which leaves a column for the value labels.
     */
    private int labelHeight;
    private int labelHalfWidth;
    /**
     * Half the width of the longest date string; it sizes the date label spacing and the bubble
     * width.
     */
    private int dateHalfWidth;
    private int labelStep;
    /**
     * Size chosen in onMeasure; all plot geometry in setList and the draw methods derives from
     * these.
     */
    private int viewWidth;
    private int viewHeight;


    private Paint labelPaint;
    private Paint gridPaint;
    private Paint linePaint;
    private Paint areaFillPaint;
    private Paint dotStrokePaint;
    private Paint dotFillPaint;
    private Paint crosshairPaint;
    private Paint bubblePaint;
    private Paint bubbleTextPaint;

    private int paddingDp = 5;
    private String minLabel;
    private String maxLabel;
    private String longestDate;
    private float valueRange;
    private float strokeWidth;
    /**
     * 触摸位置和滑动事件
     */
    private float touchX = -1;
    private int dotRadiusDp = 3; // 可交互点的半径

    private int bubbleHeight;

    /**
     * Bound to the main looper, so the posted redraw and the delayed guide run on the UI thread;
     * onDetachedFromWindow clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 弹出气泡
     *
     * @param canvas
     */
    private void drawPriceBubble(Canvas canvas, float touchCenterX, float touchCenterY, int position) {
        // The bubble is as wide as the wider of the value-label column and the date label, plus 35
        // dp.
        int maxOffset = labelHalfWidth * 2 > dateHalfWidth * 2 ? labelHalfWidth * 2 : dateHalfWidth * 2;
        int offset = maxOffset + dp2px(35);
        // 触点在绘图区内的相对位置
        float relativeX = touchCenterX - labelHalfWidth * 2 - dp2px(paddingDp) - getPaddingLeft();
        float relativeY = touchCenterY - labelHeight / 2 - getPaddingTop();
        // maxX and maxY are the plot's width and height. Comparing the relative touch point with
        // their halves picks the quadrant.
        float maxX = viewWidth - labelHalfWidth * 2 - dp2px(paddingDp) - getPaddingRight() - getPaddingLeft();
        float maxY = viewHeight - labelHeight - dp2px(paddingDp) - labelHeight - getPaddingBottom() - getPaddingTop();
        int padding = dp2px(5);
        Path bubble = new Path();
        float bubbleLeft;
        float bubbleRight;
        // In the right half the bubble sits left of the touch, otherwise right of it, so it always
        // opens toward the middle of the plot.
        if (relativeX >= (maxX / 2)) {
            bubbleRight = touchCenterX - padding;
            bubbleLeft = touchCenterX - padding - offset;
        } else {
            bubbleRight = offset + (padding + touchCenterX);
            bubbleLeft = padding + touchCenterX;
        }
        float bubbleTop;
        float bubbleBottom;
        // In the lower half the bubble sits above the touch with a gap of two paddings; otherwise
        // it sits the same gap below.
        if (relativeY > (maxY / 2)) {
            bubbleBottom = touchCenterY - padding * 2;
            bubbleTop = bubbleBottom - bubbleHeight;
        } else {
            bubbleBottom = touchCenterY + padding * 2 + bubbleHeight;
            bubbleTop = touchCenterY + padding * 2;
        }
        // Text starts one padding in from the bubble's left edge.
        float tempLeft = bubbleLeft;
        tempLeft += padding;
        float tempTop = bubbleTop;
        PricePoint point = points.get(position);
        if (relativeX >= (maxX / 2) && relativeY > (maxY / 2)) { // 触点在右下 三角向右下
            bubble.moveTo(bubbleLeft, bubbleTop);
            bubble.lineTo(bubbleRight, bubbleTop);
            bubble.lineTo(bubbleRight, bubbleBottom);
            bubble.lineTo(bubbleRight - padding, bubbleBottom - padding);
            bubble.lineTo(bubbleLeft, bubbleBottom - padding);
            bubble.lineTo(bubbleLeft, bubbleTop);
            // The baseline is three paddings below the top when the notch is at the bottom. The
            // top-notch cases below use four paddings so the text clears the notch strip.
            tempTop += padding * 3;
        } else if (relativeX >= (maxX / 2) && relativeY <= (maxY / 2)) { // 触点在右上 三角向右上
            bubble.moveTo(bubbleLeft, bubbleTop + padding);
            bubble.lineTo(bubbleRight - padding, bubbleTop + padding);
            bubble.lineTo(bubbleRight, bubbleTop);
            bubble.lineTo(bubbleRight, bubbleBottom);
            bubble.lineTo(bubbleLeft, bubbleBottom);
            bubble.lineTo(bubbleLeft, bubbleTop + padding);
            tempTop += padding * 4;
        } else if (relativeX < (maxX / 2) && relativeY > (maxY / 2)) { // 触点在左下 三角向左下
            bubble.moveTo(bubbleLeft, bubbleTop);
            bubble.lineTo(bubbleRight, bubbleTop);
            bubble.lineTo(bubbleRight, bubbleBottom - padding);
            bubble.lineTo(bubbleLeft + padding, bubbleBottom - padding);
            bubble.lineTo(bubbleLeft, bubbleBottom);
            bubble.lineTo(bubbleLeft, bubbleTop);
            tempTop += padding * 3;
        } else {
            bubble.moveTo(bubbleLeft, bubbleTop); // 触点在左上 三角向左上
            bubble.lineTo(bubbleLeft + padding, bubbleTop + padding);
            bubble.lineTo(bubbleRight, bubbleTop + padding);
            bubble.lineTo(bubbleRight, bubbleBottom);
            bubble.lineTo(bubbleLeft, bubbleBottom);
            bubble.lineTo(bubbleLeft, bubbleTop);
            tempTop += padding * 4;
        }
        bubble.close();
        canvas.drawPath(bubble, bubblePaint);
        canvas.drawText("价格:" + point.getPrice() + "元", tempLeft, tempTop, bubbleTextPaint);
        canvas.drawText("日期:" + point.getDate(), tempLeft, tempTop + padding + labelHeight, bubbleTextPaint);
    }


    private void drawCursor(Canvas canvas) {
        if (points.size() == 0) return;
        float maxX = viewWidth - labelHalfWidth * 2 - dp2px(paddingDp) - getPaddingLeft() - getPaddingRight();
        float maxY = viewHeight - labelHeight - dp2px(paddingDp) - labelHeight - getPaddingBottom() - getPaddingTop();
        // Horizontal distance between neighbouring points. setList only keeps lists of two or
        // more, so size - 1 is at least 1.
        float pointSize = maxX / (points.size() - 1);
        int position;
        // Before any touch the cursor sits on the last point; setList also resets touchX to -1.
        if (touchX == -1) {
            position = points.size() - 1;
        } else {
            float relX = touchX - labelHalfWidth * 2 - dp2px(paddingDp) - getPaddingLeft();
            position = (int) (relX / pointSize); // 手指所在点

            // Rounds to the nearest point. With pointSize 40, relX 95 gives 2 (remainder 15), and
            // relX 105 gives 3 (remainder 25 > 20).
            if (relX % pointSize > pointSize * 0.5f) {
                position++;
            }

            // Touches left of the plot or past its right end clamp to the first or last point.
            if (position < 0) {
                position = 0;
            } else if (position >= points.size()) {
                position = points.size() - 1;
            }
        }
        // 获取点监听回调
        if (touchListener != null) {
            // Runs on every draw, so the listener hears the same point again after each
            // invalidate, and hears the last point on the first draw.
            touchListener.onDotTouched(points.get(position));
        }

        // Price strings must parse as floats; Float.valueOf throws otherwise.
        float value = Float.valueOf(points.get(position).getPrice());

        float touchCenterX = position * pointSize + labelHalfWidth * 2 + dp2px(paddingDp) + getPaddingLeft();
        // Uses the same value-to-y mapping as setList. With max 100, a range of 100 and maxY 200,
        // a price of 75 lands 50 px below the plot top.
        float touchCenterY = Float.valueOf(maxLabel) - value;
        float dif = touchCenterY / valueRange * maxY;
        touchCenterY = dif + labelHeight / 2 + getPaddingTop();

        // The vertical cursor line runs from the view top down to the plot bottom, where the
        // lowest grid line sits.
        canvas.drawLine(touchCenterX, 0, touchCenterX, maxY + labelHeight / 2 + getPaddingTop(), crosshairPaint);
        // The white disc of 1.5 radii is drawn first as a halo, and the ring drawn next sits on
        // top of it.
        canvas.drawCircle(touchCenterX, touchCenterY, (dp2px(dotRadiusDp) + 0f) * 1.5f, dotFillPaint); // 进度点填充空心
        canvas.drawCircle(touchCenterX, touchCenterY, dp2px(dotRadiusDp), dotStrokePaint);
        drawPriceBubble(canvas, touchCenterX, touchCenterY, position);
    }

    private void drawCurve(Canvas canvas) {
        // The fill is drawn first so the line stays on top of the shaded area.
        canvas.drawPath(areaPath, areaFillPaint);
        canvas.drawPath(linePath, linePaint);
    }


    /**
     * Every constructor ends in initPaints, whose paints the measure and draw code use.
     */
    public TrendLineView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public TrendLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TrendLineView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private boolean hidden = false;

    public void setUpHide(boolean clickable) {
        this.hidden = clickable;
    }

    private void initPaints() {
        // A positive maximum is converted from dp; a non-positive one falls back to the full
        // screen size in pixels. At density 2, 360 dp becomes 720 px and 180 dp becomes 360 px.
        if (!sizesInPx && maxWidthPx > 0) {
            maxWidthPx = dp2px(maxWidthPx);
        } else if (!sizesInPx) {
            maxWidthPx = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        if (!sizesInPx && maxHeightPx > 0) {
            maxHeightPx = dp2px(maxHeightPx);
        } else if (!sizesInPx) {
            maxHeightPx = getContext().getResources().getDisplayMetrics().heightPixels;
        }
        sizesInPx = true;
        // 设置背景色
        setBackgroundColor(getResources().getColor(bgColorRes));

        // Label配置
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Grid配置
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setAntiAlias(true);
        strokeWidth = dp2px(1) + 0f;
        // Grid lines are half a dp thick. strokeWidth itself also shifts the grid lines and the
        // bottom of the area.
        gridPaint.setStrokeWidth(strokeWidth / 2); //设置画笔宽度
        gridPaint.setColor(Color.parseColor("#dedede"));

        // line配置
        linePaint = new Paint();
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE); //描边
        linePaint.setStrokeWidth((dp2px(3) + 0f) / 2);  //设置线的粗细
        linePaint.setColor(Color.parseColor("#0092FF"));

        // 区域块配置
        areaFillPaint = new Paint();
        areaFillPaint.setTextAlign(Paint.Align.CENTER);
        areaFillPaint.setAntiAlias(true);
        areaFillPaint.setColor(Color.parseColor("#510092FF"));

        // 进度圆点配置-外部边线
        dotStrokePaint = new Paint();
        dotStrokePaint.setTextAlign(Paint.Align.CENTER);
        dotStrokePaint.setStyle(Paint.Style.STROKE); //描边
        dotStrokePaint.setAntiAlias(true);
        dotStrokePaint.setStrokeWidth((dp2px(dotRadiusDp) + 0f) * 2 / 3); // 设置线的粗细为圆点半径的三分之二
        dotStrokePaint.setColor(Color.parseColor("#0092FF"));

        // 进度十字线配置
        crosshairPaint = new Paint();
        crosshairPaint.setTextAlign(Paint.Align.CENTER);
        crosshairPaint.setAntiAlias(true);
        crosshairPaint.setStrokeWidth(dp2px(1));
        crosshairPaint.setColor(Color.parseColor("#aaaaaa"));

        // 进度圆点配置-内部填充
        dotFillPaint = new Paint();
        dotFillPaint.setTextAlign(Paint.Align.CENTER);
        dotFillPaint.setAntiAlias(true);
        dotFillPaint.setColor(Color.WHITE); // 设置圆点填充色为白色


        setLayerType(LAYER_TYPE_HARDWARE, null); // 开启硬件图层
        bubbleHeight = dp2px(40);
        // 气泡配置
        bubblePaint = new Paint();
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(getContext().getResources().getColor(R.color.theme_color));

        // 气泡字体配置
        bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleTextPaint.setAntiAlias(true);
        bubbleTextPaint.setColor(Color.WHITE);
        // Left-aligned, so bubble text starts at the x given by drawPriceBubble, unlike the
        // centred labels.
        bubbleTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private Path linePath;
    private Path areaPath;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each side is first resolved against its maximum, then the longer side is cut to keep the
        // ratio. With ratio 2, 720 x 500 becomes 720 x 360, and 1080 x 400 becomes 800 x 400.
        viewWidth = measureDimension(widthMeasureSpec, maxWidthPx);
        viewHeight = measureDimension(heightMeasureSpec, maxHeightPx);
        if (viewWidth > viewHeight * aspectRatio) {
            viewWidth = (int) (viewHeight * aspectRatio);
        } else {
            viewHeight = (int) (viewWidth / aspectRatio);
        }
        Rect rect = new Rect();
        // Text size scales with width using integer division: 720 px gives 720 / 35 = 20 px.
        labelPaint.setTextSize(viewWidth / 35);
        bubbleTextPaint.setTextSize(viewWidth / 35);
        // Label sizes are measured again because the text size just changed; setList measured them
        // with the previous size.
        if (!TextUtils.isEmpty(maxLabel)) {
            labelPaint.getTextBounds(maxLabel, 0, maxLabel.length(), rect);
            labelHeight = rect.height();
            labelHalfWidth = rect.width() / 2;
        }

        if (!TextUtils.isEmpty(maxLabel)) {
            labelPaint.getTextBounds(longestDate, 0, longestDate.length(), rect);
            dateHalfWidth = rect.width() / 2;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps it at maxSize, and UNSPECIFIED uses maxSize
     * outright.
     */
    private int measureDimension(int measureSpec, int maxSize) {
        int result = View.MeasureSpec.getSize(measureSpec);
        switch (View.MeasureSpec.getMode(measureSpec)) {
            case View.MeasureSpec.AT_MOST:
                result = Math.min(result, maxSize);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                result = maxSize;
        }
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The chart is drawn after the children, so it lies above any child views.
        super.dispatchDraw(canvas);
        // These strings stay empty until setList accepts a list, so nothing is drawn before data
        // arrives; nothing is drawn either when every date is empty.
        if (TextUtils.isEmpty(maxLabel) || TextUtils.isEmpty(longestDate) || TextUtils.isEmpty(minLabel)) {
            return;
        }
        // The order sets the layering: text and grid first, then the curve, then the cursor and
        // bubble on top.
        drawYLabels(canvas);
        drawXLabels(canvas);
        drawGridLines(canvas);
        drawCurve(canvas);
        drawCursor(canvas);
    }

    // 三个横向间隔的绘制

    private void drawXLabels(Canvas canvas) {
        // Gap between the three date labels: the width left after the value-label column and three
        // date widths, split into two gaps.
        float xSpace = (viewWidth - getPaddingLeft() - getPaddingRight() - labelHalfWidth * 2 - dateHalfWidth * LABEL_COUNT * 2 + 0f) / 2;
        for (int i = 0; i < LABEL_COUNT; i++) {
            if (i == 0) {
                // The first date is centred half a date width right of the value-label column, so
                // its left edge meets that column.
                float startX = labelHalfWidth * 2 + dateHalfWidth + getPaddingLeft();
                float startY = viewHeight - getPaddingBottom() - (dp2px(paddingDp) + 0f) / 2;
                canvas.drawText(points.get(0).getDate(), startX, startY, labelPaint);
            } else if (i == LABEL_COUNT - 1) {
                // The last date's right edge meets the right padding.
                float startX = viewWidth - getPaddingRight() - dateHalfWidth;
                float startY = viewHeight - getPaddingBottom() - (dp2px(paddingDp) + 0f) / 2;
                canvas.drawText(points.get(points.size() - 1).getDate(), startX, startY, labelPaint);
            } else {
                float startX = labelHalfWidth * 2 + i * xSpace + dateHalfWidth * 2 * i + dateHalfWidth + getPaddingLeft();
                float startY = viewHeight - getPaddingBottom() - (dp2px(paddingDp) + 0f) / 2;
                // The middle label takes the point near the middle, rounded and then minus one: 10
                // points give (int)(5 + 0.5) - 1 = 4.
                int index = (int) (((i + 0f) / 2) * points.size() + 0.5f);
                index--;
                if (index < 0) index = 0;

                canvas.drawText(points.get(index).getDate(), startX, startY, labelPaint);
            }
        }
    }

    /**
     * 值间隔
     *
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        // partY每个格子的高度
        float partY = (viewHeight - getPaddingTop() - getPaddingBottom() - gridLines * labelHeight - labelHeight - dp2px(paddingDp) + 0f) / (gridLines - 1);
        // partY is the height left after one label height per grid line, one for the dates and the
        // padding, split over gridLines - 1 gaps.
        for (int i = 0; i < gridLines; i++) {
            // Labels are recomputed from maxLabel and the value range, not read from the labels
            // list, and rounded to whole numbers. From 100 down to 0 over 5 lines gives 100, 75,
            // 50, 25, 0.
            String label = Math.round(Integer.valueOf(maxLabel) - valueRange * i / (gridLines - 1)) + "";
            // Labels are centred in the left column, since labelPaint centres text.
            float startX = labelHalfWidth + getPaddingLeft();
            // The baseline sits half a label height below grid line i, so each label is centred
            // vertically on its line.
            float startY = i * partY + (i + 1) * labelHeight + getPaddingTop();
            canvas.drawText(label, startX, startY, labelPaint);
        }
    }

    /**
     * 网格
     *
     * @param canvas
     */
    private void drawGridLines(Canvas canvas) {
        // gridHeight每个格子的高度
        float gridHeight = (viewHeight - getPaddingBottom() - getPaddingTop() - gridLines * labelHeight - labelHeight - dp2px(paddingDp) + 0f) / (gridLines - 1);
        // gridHeight plus labelHeight equals maxY / (gridLines - 1). So line i marks the value
        // max - i * valueRange / (gridLines - 1), on the same scale as the curve.
        for (int i = 0; i < gridLines; i++) {
            // The first line marks the plot top. The last marks the plot bottom at maxY +
            // labelHeight / 2 below the top padding, where the area fill ends. Each line is
            // shifted down by half a stroke.
            if (i == 0) {
                float startX = labelHalfWidth * 2 + dp2px(paddingDp) + getPaddingLeft();
                float startY = labelHeight / 2 + strokeWidth / 2 + getPaddingTop();
                canvas.drawLine(startX, startY, viewWidth - getPaddingRight(), startY, gridPaint);
            } else if (i == gridLines - 1) {
                float startX = labelHalfWidth * 2 + dp2px(paddingDp) + getPaddingLeft();
                float startY = viewHeight - labelHeight - dp2px(paddingDp) - labelHeight / 2 + strokeWidth / 2 - getPaddingBottom();
                canvas.drawLine(startX, startY, viewWidth - getPaddingRight(), startY, gridPaint);
            } else {
                float startX = labelHalfWidth * 2 + dp2px(paddingDp) + getPaddingLeft();
                float startY = i * gridHeight + (i + 1) * labelHeight - labelHeight / 2 + strokeWidth / 2 + getPaddingTop();
                canvas.drawLine(startX, startY, viewWidth - getPaddingRight(), startY, gridPaint);
            }
        }
    }

    /**
     * dip转px
     *
     * @param dpValue dp
     * @return dp值对应的px
     */
    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, to round: 3 dp at density 2.75 is 8.25, which gives 8.
        return (int) (dpValue * scale + 0.5f);
    }

    private List<PricePoint> points;
    /**
     * Optional ScrollView that receives vertical drags forwarded by onTouchEvent; it is set
     * through setTouchView.
     */
    ScrollView touchView;

    public void setList(List<PricePoint> list, final Activity activity, List<Integer> labels) {
        // Lists with fewer than two points, or with no labels, are ignored and leave earlier data
        // in place.
        if (list == null || list.size() <= 1) return;
        if (labels == null || labels.size() == 0) return;
        this.points = list;
        // Labels run from top to bottom: the first becomes the max label, the last becomes the
        // min, and their count becomes the number of grid lines.
        minLabel = "" + String.valueOf(labels.get(labels.size() - 1));
        maxLabel = "" + String.valueOf(labels.get(0));
        longestDate = "";
        touchX = -1;
        gridLines = labels.size(); // 取决于设置的网格线个数
        // A price equal to max maps to the plot top, and one equal to min maps to its bottom.
        valueRange = Integer.parseInt(maxLabel) - Integer.parseInt(minLabel);
        // The step is truncated to an integer.
        labelStep = (int) (valueRange / (gridLines - 1));

        Rect rect = new Rect();
        // Measured with the paint's current text size, which onMeasure later resets from the view
        // width.
        labelPaint.getTextBounds(maxLabel, 0, maxLabel.length(), rect);
        labelHeight = rect.height();
        labelHalfWidth = rect.width() / 2;

        // The paths use viewWidth and viewHeight as measured before this call; onMeasure does not
        // rebuild them.
        float maxX = viewWidth - labelHalfWidth * 2 - dp2px(paddingDp) - getPaddingRight() - getPaddingLeft();
        float maxY = viewHeight - labelHeight - dp2px(paddingDp) - labelHeight - getPaddingBottom() - getPaddingTop();

        // 初始化折线
        linePath = new Path();
        final float pointSize = maxX / (this.points.size() - 1);
        areaPath = new Path();
        float lastX = 0;
        float firstX = 0;
        for (int i = 0; i < this.points.size(); i++) {
            PricePoint point = points.get(i);
            String val = point.getPrice();
            String date = point.getDate();
            // The longest date by character count sizes the date labels and the bubble.
            if (date.length() > longestDate.length()) {
                longestDate = date;
            }
            float startX = i * (pointSize) + labelHalfWidth * 2 + dp2px(paddingDp) + getPaddingLeft();

            // Computes (max - price) / range * maxY. With max 100, min 0 and maxY 200, a price of
            // 25 gives 150, then half a label height and the top padding are added.
            float startY = (Float.valueOf(maxLabel) - Float.valueOf(val)) / valueRange * maxY;
            startY = startY + labelHeight / 2 + getPaddingTop();
            if (i == 0) {
                linePath.moveTo(startX, startY);
                areaPath.moveTo(startX, startY);
                firstX = startX;
            } else {
                linePath.lineTo(startX, startY);
                areaPath.lineTo(startX, startY);
                lastX = startX;
            }
            // For the last point, if the stored userId is above 0, a guide is posted to appear
            // after 1000 ms, highlighting that point's height.
            if (i == this.points.size() - 1 && (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0) > 0) {
                final float pointY = startY;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int radius = dp2px(10);
                        RectF guideRect = new RectF();
                        int[] location = new int[2];
                        TrendLineView.this.getLocationOnScreen(location);
                        // The highlight is a circle of 10 dp radius at the screen's right edge.
                        // Its centre y is the view's screen top plus the last point's y.
                        guideRect.left = ScreenUtils.getScreenWidth(activity) - radius * 2;
                        guideRect.top = location[1] + pointY - radius;
                        guideRect.right = ScreenUtils.getScreenWidth(activity);
                        guideRect.bottom = radius + (location[1] + pointY);
                        GuideBuilder.with(activity).setKey("price_index")
                                .setLayoutRes(R.layout.price_index_guide)
                                .addHighLight(guideRect, 0, 0, HighLight.Type.CIRCLE, 0, R.id.iv1).show();
                    }
                }, 1000);
            }
        }

        // The date width can only be measured after the loop has found the longest date.
        labelPaint.getTextBounds(longestDate, 0, longestDate.length(), rect);
        dateHalfWidth = rect.width() / 2;
        // The area drops from the last point to the plot bottom plus one stroke width, then runs
        // back to the first x; close joins it to the first point.
        areaPath.lineTo(lastX, maxY + labelHeight / 2 + getPaddingTop() + strokeWidth);
        areaPath.lineTo(firstX, maxY + labelHeight / 2 + getPaddingTop() + strokeWidth);

        areaPath.close();// 闭合形成一个封闭图形
        // The redraw is posted to the main-looper handler, so invalidate runs on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the parent chain not to intercept any event of the gesture, so scrolling parents
        // don't take drags; vertical scrolling is instead forwarded to touchView by onTouchEvent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchView(ScrollView touchView) {
        this.touchView = touchView;
    }

    /**
     * Reused buffer for touchView's position on screen.
     */
    int[] touchLocation = new int[2];
    /**
     * Position of the previous DOWN or MOVE event, updated on each move, so the drag test compares
     * consecutive events rather than the gesture start.
     */
    private float downY = 0;
    private float downX = 0;
    /**
     * True once a forwarded drag has started in touchView; reset on each DOWN.
     */
    private boolean scrolling = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (touchView != null) {
            touchView.getLocationOnScreen(touchLocation);
            // xOffset and yOffset give the touch in touchView's coordinates, and childXOffset and
            // childYOffset give this view's origin relative to touchView. Shifting by their
            // negation hands touchView the event in its own frame, and shifting back restores it
            // for this view.
            float xOffset = event.getRawX() - touchLocation[0];
            float yOffset = event.getRawY() - touchLocation[1];
            float childXOffset = event.getX() - xOffset;
            float childYOffset = event.getY() - yOffset;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float offsetY = Math.abs(event.getY() - downY);
                float offsetX = Math.abs(event.getX() - downX);
                // Forwarding happens before the start test, so the move that starts scrolling
                // reaches touchView only as a DOWN, and later moves reach it as MOVEs.
                if (scrolling) {
                    event.offsetLocation(-childXOffset, -childYOffset);
                    touchView.onTouchEvent(event);
                    event.offsetLocation(childXOffset, childYOffset);
                }
                // Example: a move of 2 px down and 0.3 px across triggers, since 2 > 0.3 * 5 =
                // 1.5. Any single step over 10 dp vertically also triggers.
                if (offsetY > dp2px(10) || offsetY > offsetX * 5) { // 竖直方向超过10dp或者垂直方向大于水平x5再触发
                    if (!scrolling) { // 开始滑动只触发一次
                        scrolling = true; // 开始滑动
                        // touchView never saw the real DOWN, so a synthetic DOWN at this spot
                        // starts its gesture. Action and location are restored afterwards for this
                        // view's own handling below.
                        event.setAction(MotionEvent.ACTION_DOWN);
                        event.offsetLocation(-childXOffset, -childYOffset);
                        touchView.onTouchEvent(event);
                        event.setAction(MotionEvent.ACTION_MOVE);
                        event.offsetLocation(childXOffset, childYOffset);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // UP always goes to touchView when it is set, even if no drag was forwarded.
                event.offsetLocation(-childXOffset, -childYOffset);
                touchView.onTouchEvent(event);
                event.offsetLocation(childXOffset, childYOffset);
            }
        }

        // DOWN, MOVE and UP all move the cursor to the finger's x and redraw. Returning true keeps
        // the whole gesture in this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = false;
                touchX = event.getX();
                downY = event.getY();
                downX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                downY = event.getY();
                downX = event.getX();
                touchX = event.getX();
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                touchX = event.getX();
                invalidate();
                break;

        }
        return true;
    }

    private TrendLineView.OnTouchDotListener touchListener;

    /**
     * Called from drawCursor with the point under the cursor on each redraw.
     */
    public abstract static class OnTouchDotListener {
        public abstract void onDotTouched(PricePoint point);
    }

    public void setOnTouchDotListener(TrendLineView.OnTouchDotListener l) {
        this.touchListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Changing the colour re-runs initPaints, which rebuilds all paints without their text sizes.
     * requestLayout asks for a measure pass, where onMeasure sets those sizes again.
     */
    public void setBakgrad(int bgColorRes) {
        if (this.bgColorRes != bgColorRes) {
            this.bgColorRes = bgColorRes;
            initPaints();
            requestLayout();
        }
    }

    /**
     * Holds price and date as strings; the price is parsed with Float.valueOf wherever it is
     * drawn.
     */
    public static class PricePoint {
        private String price;
        private String date;
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public PricePoint(String price, String date, int index) {
            this.price = price;
            this.date = date;
            this.index = index;
        }
    }
}
