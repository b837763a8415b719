/*
 * Draws a vertical strip of section labels. On touch, it scrolls a ListView to the touched
 * section, shows the label in a centered toast and notifies a listener. setSectionIndexter builds
 * the labels from three fixed entries followed by the indexer's sections. onLayout divides the
 * view's height among the labels, and onDraw and onTouchEvent both use that per-label height to
 * map labels to y positions. setListView must be called before the first touch, and if no indexer
 * was set, the list's adapter must implement SectionIndexer.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

/**
 * 右侧索引
 */
public class BladeView extends View {

    /** 首字母集 */
    private String[] sections;

    /** 选中监听 */
    private OnSectionSelectedListener listener;

    /** 字体画笔 */
    private Paint paint;

    /** 字高 */
    private int sectionHeight = 25;

    private ListView listView;
    private SectionIndexer indexer = null;

    /**
     * The toast view is inflated once in initViews and reused as the custom view of a single,
     * lazily created Toast.
     */
    private TextView toastText;
    private View toastView;
    /**
     * Last touched label index after clamping, counting the three fixed entries.
     */
    private int curIndex;
    private Context context;
    private Toast toast;

    public BladeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        paint = new Paint();
        toastView = LayoutInflater.from(context).inflate(R.layout.custome_toast_layout, null);
        toastText = (TextView) toastView.findViewById(R.id.tv);
        // 如果不想使用透明背景，可以将该行代码删除
        int color = getResources().getColor(android.R.color.transparent);
        setBackgroundColor(color);
    }

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sections != null) {
            paint.setColor(Color.parseColor("#7689A2"));
            paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
            paint.setTextSize(ScreenUtils.sp2px(context, 12));
            paint.setTextAlign(Paint.Align.CENTER);

            // Labels are centered on the horizontal midpoint, and label i has its baseline at
            // sectionHeight * (i + 1).
            float baseX = getMeasuredWidth() / 2.0f;

            for (int i = 0; i < sections.length; i++) {
                String txt = String.valueOf(sections[i]);
                // Labels longer than two characters are cut to their first character; one- and
                // two-character labels are drawn whole.
                if (txt.length() > 2) {
                    txt = txt.substring(0, 1);
                }
                canvas.drawText(txt, baseX, sectionHeight + (sectionHeight * i), paint);
            }
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (sections != null && sections.length > 0) {
            // 使用：(长度 - 边距)/首字母集.长度
            sectionHeight = (b - t - 10) / sections.length;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The float y is cast to int before dividing, and touches above or below the strip are
        // clamped to the first or last label. For example, y 130 with 20-pixel rows selects label
        // 6.
        int sel = (int) event.getY() / sectionHeight;
        if (sel >= sections.length) {
            sel = sections.length - 1;
        } else if (sel < 0) {
            sel = 0;
        }

        curIndex = sel;

        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (indexer == null) {
                // When no indexer was given, it is taken from the adapter on the first touch; the
                // cast fails for an adapter that does not implement SectionIndexer.
                indexer = (SectionIndexer) listView.getAdapter();
            }

            // The first three labels are treated as fixed entries whichever setter filled the
            // array: the list jumps straight to row sel and the listener is not told.
            if (sel < 3) {
                listView.setSelection(sel);
                toastText.setText(sections[sel]);
                toastText.setTextSize(24);
                if (toast == null)
                    toast = new Toast(context.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastView);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            } else {
                int position = indexer.getPositionForSection(sel - 3);// 减去顶部推荐索引的三个首字母
                // A section with no position leaves the list, toast, listener and background
                // unchanged.
                if (position != -1) {
                    listView.setSelection(position + 2);// 刚好跳到那首字母开头处
                    // 显示辅助提示标签
                    if (sections[sel].length() == 1) {
                        toastText.setText(sections[sel]);
                        toastText.setTextSize(30);
                        if (toast == null) {
                            toast = new Toast(context.getApplicationContext());
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(toastView);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // 通知回调
                    if (listener != null) {
                        // The listener receives the indexer's position without the +2 offset
                        // applied to the list.
                        listener.onSectionSelected(position);
                    }

                    setBackgroundResource(R.drawable.bg_littleround_gray);
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release clears the highlight: the listener is told, the background goes back to
            // transparent, and the toast is cancelled.
            if (listener != null) {
                listener.onTouchReleased();
            }
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
            if (toast != null) {
                toast.cancel();
            }
        }
        // Every event is reported as consumed, so the strip keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setListView(ListView _list) {
        listView = _list;
    }

    /**
     * 设置选中监听
     */
    public void setOnSelectedListener(OnSectionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置首字母
     */
    public void setSectionIndexter(SectionIndexer indexer) {
        // This indexer is also the one onTouchEvent uses, where section numbers are counted
        // without the three fixed entries.
        this.indexer = indexer;

        // The array is three entries longer than the indexer's sections; each entry i from 3 up
        // holds indexer section i - 3.
        String[] allSections = new String[indexer.getSections().length + 3];
        for (int i = 0; i < allSections.length; i++) {
            if (i == 0) {
                allSections[0] = "当前";
            } else if (i == 1) {
                allSections[1] = "历史";
            } else if (i == 2) {
                allSections[2] = "热门";
            } else {
                allSections[i] = (String) indexer.getSections()[i - 3];
            }
        }

        sections = allSections;

        // Requests a relayout so onLayout recomputes sectionHeight for the new count, and a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置首字母集
     */
    public void setSections(String[] sections) {
        // Hides the view on null or empty input but does not make it visible again. Requests a
        // relayout so onLayout recomputes sectionHeight for the new count, and a redraw.
        this.sections = sections;

        if (sections == null || sections.length == 0) {
            setVisibility(GONE);
        }
        requestLayout();
        invalidate();
    }

    /**
     * 首字母选中监听器
     */
    public interface OnSectionSelectedListener {

        /**
         * 首字母被选中
         */
        public void onSectionSelected(int position);

        /**
         * 触摸被释放
         */
        public void onTouchReleased();

    }
}
