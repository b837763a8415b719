/*
 * Draws the 27 index letters in equal rows down the view and turns a touch's vertical position
 * into a row. The listener hears a letter only when the finger enters a different row. Lifting or
 * cancelling resets that memory, so the same letter fires again on the next touch.
 */
package cn.renberel.app.view.spell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a pinyin-sorted list (the filter screen and the onboarding lay it out):
 * touching or sliding over a letter tells the listener, which jumps the list to that letter.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touched = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height. The text size is 80% of the smaller of
        // slice and width, so letters fit both ways.
        float row = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(row, getWidth()) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 20% of a row above the row's bottom, e.g. with rows of 20 the
            // first letter is drawn at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, row * (i + 1) - row * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, height 540 gives rows of 20, so y 45 is row 2, C. An index outside 0 to 26
        // is ignored, but truncation toward zero maps a finger less than one row above the top to
        // A.
        int which = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else if (which != touched && which >= 0 && which < LETTERS.length) {
            touched = which;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[which]);
            }
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
