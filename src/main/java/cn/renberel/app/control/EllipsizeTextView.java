/*
 * A TextView that can cut text to a character count at once, or to a line count after layout.
 * Either way it adds "...", and it tells an optional listener when the line cut happens.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {

    private OnEllipsizeEndListener ellipsizeEndListener;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Set the text. If the text is too long for the view then the text is
    // truncated and appended with an ellipsis
    public void setEllipsizeEndText(String text, final int maxLines) {
        super.setText(text);

        if (maxLines > 0) {
            // Line count and layout depend on the view having laid out the new text, so the check
            // is posted to run later.
            post(new Runnable() {
                @Override
                public void run() {
                    int totalLines = getLineCount();
                    if (totalLines > maxLines) {
                        int lastCharPos = getLayout().getLineEnd(maxLines - 1);
                        String result = getText().toString().substring(0, Math.max(0, lastCharPos - 3)) + "...";
                        EllipsizeTextView.super.setText(result);

                        if (ellipsizeEndListener != null)
                            ellipsizeEndListener.onEllipsizeEnd(EllipsizeTextView.this);
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the text was cut. "abcdef" with maxLength 4 becomes "abcd...", and
     * null is shown as empty text.
     */
    public boolean setTextWithEllipsis(String text, int maxLength) {
        boolean appended = false;
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
            appended = true;
        }
        else if (text == null)
            text = "";
        super.setText(text);
        return appended;
    }


    public OnEllipsizeEndListener getmEllipsizeEndListener() {
        return ellipsizeEndListener;
    }

    public void setmEllipsizeEndListener(OnEllipsizeEndListener listener) {
        this.ellipsizeEndListener = listener;
    }

    public interface OnEllipsizeEndListener {
        void onEllipsizeEnd(TextView textView);
    }
}
