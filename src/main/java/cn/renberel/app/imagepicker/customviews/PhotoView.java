package cn.renberel.app.imagepicker.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A full-screen picture that can be zoomed about a point.
 */
public class PhotoView extends ImageView {
    private float scale = 1.0f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to scale (1.0 = fitted to the view) about the point (x, y). */
    public void zoomTo(float scale, float x, float y) {
        float factor = scale / this.scale;
        this.scale = scale;
        if (scale == 1.0f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, x, y);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
