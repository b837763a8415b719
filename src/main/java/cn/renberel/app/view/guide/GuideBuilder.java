/*
 * Builds a one-time guide overlay. The caller sets a key, an optional layout and highlight
 * rectangles, and show then covers the activity's decor view with a full-screen MaskView that
 * darkens everything except the highlight shapes. The key is stored as shown before the overlay is
 * added, so each key appears at most once. Views of the guide layout named by a highlight's viewId
 * are moved beside their highlight after each layout, and a tap anywhere on the mask removes it.
 */
package cn.renberel.app.view.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.renberel.app.common.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次使用引导：在页面上盖一层半透明遮罩，挖出高亮区域并显示引导布局；每个key只显示一次，点击关闭。
 */
public class GuideBuilder {
    private static final String PREF_NAME = "guide";
    private final Activity activity;
    private String key;
    private int layoutRes;
    private final List<HighLight> highLights = new ArrayList<>();

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    public GuideBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public GuideBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * @param rect   屏幕坐标中的高亮区域
     * @param offsetX 引导视图相对高亮区域左边的偏移
     * @param offsetY 引导视图相对高亮区域下边的偏移
     * @param viewId 引导布局中随高亮区域摆放的视图
     */
    public GuideBuilder addHighLight(RectF rect, int offsetX, int offsetY, HighLight.Type type, int padding, int viewId) {
        // The rectangle grows by padding on every side, e.g. (10,10,50,30) with padding 4 gives
        // (6,6,54,34). Both the cut-out and the placed view use this grown rectangle.
        RectF r = new RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
        highLights.add(new HighLight(r, type, viewId));
        final int ox = offsetX;
        final int oy = offsetY;
        // offsets stays index-aligned with highLights, since show reads both lists with the same
        // index.
        offsets.add(new int[]{ox, oy});
        return this;
    }

    private final List<int[]> offsets = new ArrayList<>();

    public void show() {
        // Nothing is shown for a finishing activity or for a key already marked as shown.
        if (activity.isFinishing() || (boolean) PreferenceUtils.getPref(activity, PREF_NAME, key, false)) {
            return;
        }
        PreferenceUtils.putPref(activity, PREF_NAME, key, true);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final MaskView mask = new MaskView(activity, highLights);
        if (layoutRes != 0) {
            View guide = LayoutInflater.from(activity).inflate(layoutRes, mask, false);
            mask.addView(guide);
            for (int i = 0; i < highLights.size(); i++) {
                // Only highlights whose viewId is found in the inflated guide get a placed view.
                // The others are just cut out of the mask.
                View v = guide.findViewById(highLights.get(i).viewId);
                if (v != null) {
                    final HighLight h = highLights.get(i);
                    final int[] o = offsets.get(i);
                    v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // The translation moves the view from its laid-out position to the
                            // highlight's left plus offsetX and bottom plus offsetY. For example,
                            // a view laid out at left 0 with rect.left 100 and offsetX 20 is
                            // shifted by 120.
                            view.setTranslationX(h.rect.left + o[0] - left);
                            view.setTranslationY(h.rect.bottom + o[1] - top);
                        }
                    });
                }
            }
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the mask from the decor view ends the guide, since the page beneath was
                // never changed.
                decor.removeView(mask);
            }
        });
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class MaskView extends FrameLayout {
        private final List<HighLight> highLights;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, List<HighLight> highLights) {
            super(context);
            this.highLights = highLights;
            // FrameLayout skips onDraw by default. This turns drawing on so the dimming and
            // cut-outs are painted.
            setWillNotDraw(false);
            // Gives the view its own software layer, so the CLEAR paint erases the dimming to
            // transparent within that layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#99000000"));
            int[] location = new int[2];
            // Highlights are stored in screen coordinates. Subtracting this view's screen position
            // turns them into canvas coordinates.
            getLocationOnScreen(location);
            for (HighLight h : highLights) {
                RectF r = new RectF(h.rect);
                r.offset(-location[0], -location[1]);
                if (h.type == HighLight.Type.CIRCLE) {
                    // The radius is half the larger side, e.g. an 80 by 40 rectangle gives radius
                    // 40, so the circle spans the rectangle's longer side.
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                } else {
                    canvas.drawRect(r, clear);
                }
            }
        }
    }
}
