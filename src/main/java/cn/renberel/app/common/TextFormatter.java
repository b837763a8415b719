package cn.renberel.app.common;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns user text (reviews, replies) into what a TextView shows. No face (emoticon) pictures are
 * in the app's resources, so face codes stay as they are typed.
 */
public class TextFormatter {
    private static final TextFormatter INSTANCE = new TextFormatter();

    public static TextFormatter getInstance() {
        return INSTANCE;
    }

    /** The text as shown; null gives "". */
    public CharSequence format(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** Same as format. */
    public CharSequence formatText(Context context, String text) {
        return format(context, text);
    }
}
