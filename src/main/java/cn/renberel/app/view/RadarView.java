/*
 * Draws a square radar: a filled disc with three rings and four diameters, a scan image turned one
 * degree per frame while searching, a centre image, and randomly placed markers with the newest
 * highlighted. Constructors decode the marker bitmaps. Each measure pass rebuilds the scan and
 * centre bitmaps at the measured size and derives the ring spacing that drawing uses. While
 * searching, onDraw invalidates itself, so drawing repeats every frame until setSearching(false).
 */
package cn.renberel.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("DrawAllocation")
public class RadarView extends View {

    /**
     * ringStep is half a quarter of the usable width, so four steps reach the edge; centerX,
     * centerY and halfSize are the centre and half side in pixels.
     */
    int ringStep, centerX, centerY, halfSize;
    private int viewWidth, viewHeight, centerSize;
    private int ringOffset;
    int ringInset;
    private boolean searching = false;
    private int rotation = 0;

    private int foundCount = 0;
    /**
     * One "x/y" string per marker, parsed back into top-left bitmap coordinates on every draw;
     * entries are only ever added.
     */
    private List<String> points = new ArrayList<>();
    private Random random = new Random();

    private Context context;
    private Bitmap scanBitmap;
    private Bitmap centerBitmap;

    private Bitmap defaultPointBitmap;
    private Bitmap lightPointBitmap;

    private Paint paint;

    private float centerRatio = 0.23448277f; // 中心图直径与整个图直径比

    private float density;

    public RadarView(Context context) {
        super(context);
        initResources(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    private void initResources(Context context) {
        paint = new Paint();

        this.context = context;
        defaultPointBitmap = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),
                R.drawable.radar_default_point_ico));

        lightPointBitmap = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),
                R.drawable.radar_light_point_ico));

        density = context.getResources().getDisplayMetrics().density;

        // Gap of 3 dp rounded to pixels; the middle and inner rings are pulled in by one and two
        // of these.
        ringOffset = (int)(3 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = measureSize(widthMeasureSpec, getSuggestedMinimumWidth());
        // Truncated: 800 px gives a 187 px centre image.
        centerSize = (int) (viewWidth * centerRatio);
        // Height copies width, so the radar is square whatever the height spec says.
        viewHeight = viewWidth;
        setMeasuredDimension(viewWidth, viewHeight);

        // 扫描图片
        scanBitmap = Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
                R.drawable.radar_scan_img), viewWidth - ringInset, viewWidth - ringInset, false);
        // 中心图片
        centerBitmap = Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
                R.drawable.radar_center_img), centerSize, centerSize, false);
        // 中心坐标
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        halfSize = viewWidth / 2;

        // At 800 px with ringInset 0, ringStep is 800 / 4 / 2 = 100. The outer radius of 400 then
        // matches half the width, and the inner rings sit at 300 and 200 minus the offsets.
        ringStep = ((viewWidth - ringInset) / 4) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#0092FF"));
        canvas.drawCircle(centerX, centerY, ringStep * 4, paint);

        // The same paint is restyled to a stroke, so outline, rings and diameters are drawn over
        // the filled disc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#99FFFFFF"));

        // 最大的圆
        canvas.drawCircle(centerX, centerY, ringStep * 4, paint);
        // 中间圆
        canvas.drawCircle(centerX, centerY, ringStep * 3 - ringOffset, paint);
        // 小点的圆
        canvas.drawCircle(centerX, centerY, ringStep * 2 - ringOffset * 2, paint);

        // 线x
        canvas.drawLine(ringInset / 2, centerY, viewWidth - ringInset / 2, centerY, paint);
        // 竖y
        canvas.drawLine(centerX, viewHeight - ringInset / 2, centerX, ringInset / 2, paint);
        // 线45-225
        canvas.drawLine((int) (centerX + ringStep * 4 * Math.cos(Math.toRadians(45))),
                (int) (centerY + ringStep * 4 * Math.sin(Math.toRadians(45))),
                (int) (centerX + ringStep * 4 * Math.cos(Math.toRadians(225))),
                (int) (centerY + ringStep * 4 * Math.sin(Math.toRadians(225))), paint);
        // 线135-315
        canvas.drawLine((int) (centerX + ringStep * 4 * Math.cos(Math.toRadians(135))),
                (int) (centerY + ringStep * 4 * Math.sin(Math.toRadians(135))),
                (int) (centerX + ringStep * 4 * Math.cos(Math.toRadians(315))),
                (int) (centerY + ringStep * 4 * Math.sin(Math.toRadians(315))), paint);

        // save and restore keep the rotation on the scan image only, so the centre image and
        // markers stay upright.
        canvas.save();
        if (searching) {
            canvas.rotate(rotation, centerX, centerY);
            // x：圆心x-本身图片宽高的一半
            canvas.drawBitmap(scanBitmap, centerX - scanBitmap.getWidth() / 2,
                    centerY - scanBitmap.getHeight() / 2, null);
            // Advances one degree per drawn frame, so sweep speed follows the frame rate.
            rotation++;
        } else {
            canvas.drawBitmap(scanBitmap, centerX - scanBitmap.getWidth() / 2,
                    centerY - scanBitmap.getHeight() / 2, null);
        }
        canvas.restore();

        canvas.drawBitmap(centerBitmap, centerX - centerSize / 2, centerY - centerSize / 2, null);

        if (foundCount > 0) {
            // At most one marker is created per draw. If addPoint ran twice before a draw, the
            // second marker waits for a later draw, which comes only from the searching loop or
            // another invalidate.
            if (foundCount > points.size()) {
                // Coordinates fall in ringStep to 7 * ringStep - 1; with ringStep 100 that is 100
                // to 699 for the bitmap's top-left corner.
                int x = ringStep + random.nextInt(ringStep * 6);
                int y = ringStep + random.nextInt(ringStep * 6);
                points.add(x + "/" + y);
            }
            for (int i = 0; i < points.size(); i++) {
                String[] point = points.get(i).split("/");
                // Every marker except the last added uses the default bitmap; the newest uses the
                // light one.
                if (i < points.size() - 1) {
                    canvas.drawBitmap(defaultPointBitmap, Integer.parseInt(point[0]),
                            Integer.parseInt(point[1]), null);
                } else {
                    canvas.drawBitmap(lightPointBitmap, Integer.parseInt(point[0]),
                            Integer.parseInt(point[1]), null);
                }
            }
        }

        // Self-invalidation keeps the scan turning; clearing searching ends the loop after this
        // frame.
        if (searching)
            invalidate();
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        invalidate();
    }

    public void addPoint() {
        foundCount++;
        invalidate();
    }

    /**
     * Unlike the gauge's helper, an unknown mode is treated as EXACTLY; UNSPECIFIED keeps the
     * suggested minimum width passed in.
     */
    private int measureSize(int measureSpec, int result) {
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:   // 未指定mode
                result = result;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(MeasureSpec.getSize(measureSpec), result);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = MeasureSpec.getSize(measureSpec);
                break;
        }
        return result;
    }
}
