/*
 * Draws count dots in a horizontally centered row, with the dot at position in a highlight color
 * and the rest grey; setCount and setPosition each trigger a redraw.
 */
package cn.renberel.app.databkbk.uimanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager的圆点指示器：count个圆点，当前页高亮。
 */
public class Indicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int position;

    public Indicator(Context context) {
        super(context);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative count draws nothing.
        if (count <= 0) return;
        // Each dot's diameter equals the view height, and centers sit 4 radii apart; e.g. height
        // 10 and count 3 give radius 5, space 20 and startX = (width - 40) / 2.
        float radius = getHeight() / 2f;
        float space = radius * 4;
        float startX = (getWidth() - space * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // A position outside 0..count-1 leaves every dot grey.
            paint.setColor(i == position ? Color.parseColor("#0092FF") : Color.parseColor("#DEDEDE"));
            canvas.drawCircle(startX + i * space, radius, radius, paint);
        }
    }
}
