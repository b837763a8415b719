package cn.renberel.app.common;

import android.content.Context;
import android.text.SpannableString;

/**
 * Turns user text (reviews, replies) into what a TextView shows. No face (emoticon) pictures are
 * in the app's resources, so face codes stay as they are typed.
 */
public class TextFormatter {
    private static final TextFormatter INSTANCE = new TextFormatter();

    /** The face panel's pages (FaceRelativeLayout); no face set is defined, so there are none. */
    public final java.util.List<java.util.List<cn.renberel.app.modules.common.model.FaceEntity>> faceGroups = new java.util.ArrayList<>();

    public static TextFormatter getInstance() {
        return INSTANCE;
    }

    /** The text as shown; null gives "". */
    public CharSequence format(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** A face's code shown as its picture (a drawable id). */
    public SpannableString buildFaceString(Context context, int faceId, String code) {
        SpannableString face = new SpannableString(code);
        face.setSpan(new android.text.style.ImageSpan(context, faceId), 0, code.length(),
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return face;
    }

    /** Same as format. */
    public CharSequence formatText(Context context, String text) {
        return format(context, text);
    }
}
