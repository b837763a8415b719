/*
 * Range selector: a horizontal line with one labelled node per entry of CommonData.nodeList, plus
 * two draggable handles that pick a start node and an end node. The constructor adds children in a
 * fixed order: the line, the nodes, the start handle tagged 1, then the end handle tagged 2.
 * onMeasure derives the step width between nodes, and onLayout places the children and moves the
 * handles to their initial indices. onTouch drags a handle within bounds set by the other handle;
 * on release or cancel, settleHandle snaps it to the nearest node, recolours the labels and
 * reports the node name to the NodeSelectListener. The label count is fixed at construction, while
 * measurement and selection re-read the list each time.
 */
package cn.renberel.app.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.CommonData;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖拽选择对应索引的自定义控件
 */
public class DragView extends RelativeLayout implements View.OnTouchListener{


    private ImageView startHandle;
    /**
     * These two indices mark the labels currently highlighted for each handle, so settleHandle can
     * grey out the old label before colouring the new one.
     */
    private int prevStartIndex;
    private int prevEndIndex;
    private Context context;

    /**
     * 当前控件的总宽
     */
    private int width;
    /**
     * 用于计算节点顶部位置的偏移量
     */
    private int lineOffset;
    /**
     * 控件的高
     */
    private int height;

    /**
     * 节点间距
     */
    private int nodeSpacing;
    /**
     * 节点高
     */
    private int nodeHeight;
    /**
     * 节点上触摸块的宽
     */
    private int handleWidth;
    /**
     * 线的高度
     */
    private int lineHeight;
    /**
     * 一格的宽度
     */
    private int stepWidth;
    /**
     * 滑动块触摸部分距离左右边界的边距
     */
    private int handlePadding;

    /**
     * 水平偏移量
     */
    private int lineInset;
    /**
     * 设置节点个数
     */
    private int nodeCount;
    /**
     * 起始节点
     */
    private int initialStartIndex = 0 ;
    /**
     * 实际的起始节点
     */
    private int startIndex = 0;
    /**
     * 终点节点
     */
    private int initialEndIndex = CommonData.nodeList.size() - 1;
    /**
     * 实际的终点节点
     */
    private int endIndex = 0;
    /**
     * 可拖动的最大距离
     */
    private float maxTranslation;
    /**
     * 滑动滑块可拖动的最小距离
     */
    private float originX;
    /**
     * 指针滑动的起始位置
     */
    private float touchDownX;
    /**
     * 手指按下时滑块的初始位置
     */
    private float handleStartX;

    private Drawable handleDrawable;

    private ImageView endHandle;

    private DragView.NodeSelectListener selectListener;

    /**
     * One TextView per node, in nodeList order, so a selected index maps directly to its label.
     */
    private List<TextView> nodeLabels = new ArrayList<>();

    public DragView(Context context){
        this(context,null);
    }

    public DragView(Context context, AttributeSet attrs){

        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        handleDrawable = context.getResources().getDrawable(R.mipmap.shouye_mark);
        nodeCount = CommonData.nodeList.size();
        this.context = context;
        createChildViews();
    }

    /**
     * 创建子控件（node及滑块handle）
     */
    public void createChildViews(){
        // The line is added first; onMeasure and onLayout find it as the only child that is
        // neither a LinearLayout nor an ImageView.
        View v1  = new View(context);
        v1.setBackgroundColor(Color.parseColor("#D8D8D8"));
        addView(v1);

        nodeLabels.clear();
        for (int i = 0; i < nodeCount; i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.shouye_node_layout,this,false);
            TextView tv = (TextView) v.findViewById(R.id.tv_text);
            tv.setText(CommonData.nodeList.get(i).getName());
            nodeLabels.add(tv);
            // Nodes share this touch listener. Because onTouch returns true for every view,
            // touches on nodes are consumed without moving anything.
            v.setOnTouchListener(this);
            addView(v);
        }

        handleWidth = dpToPx(context, 40);
        nodeHeight = dpToPx(context,38);
        handlePadding = dpToPx(context,5);
        // 添加startHandle
        startHandle = new ImageView(context);
        // Tags 1 and 2 are how onLayout, onTouch and settleHandle tell the start handle from the
        // end handle.
        startHandle.setTag(1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(handleWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        startHandle.setLayoutParams(params);
        startHandle.setImageDrawable(handleDrawable);
        startHandle.setPadding(handlePadding,dpToPx(context,5),handlePadding,dpToPx(context,35));
        startHandle.setOnTouchListener(this);
        addView(startHandle);

        // 添加endHangdle
        endHandle = new ImageView(context);
        endHandle.setTag(2);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(handleWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        endHandle.setLayoutParams(params2);
        endHandle.setImageDrawable(handleDrawable);
        endHandle.setPadding(handlePadding,dpToPx(context,5),handlePadding,dpToPx(context,35));
        endHandle.setOnTouchListener(this);
        addView(endHandle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth() ;
        trackWidth = width - handleWidth;
        // At least two nodes are needed, since integer division by size - 1 throws
        // ArithmeticException otherwise. Example: width 1080 and handleWidth 120 give trackWidth
        // 960, and with 7 nodes stepWidth is 160.
        stepWidth = trackWidth/(CommonData.nodeList.size() - 1);
        height = getMeasuredHeight();
        lineOffset = this.dpToPx(this.context, 15);
        lineInset = this.dpToPx(this.context, 20);

        // With the same numbers the gap is (1080 - 840) / 6 = 40. Each node therefore starts
        // handleWidth + nodeSpacing = 160 px after the previous one, matching stepWidth when the
        // divisions are exact.
        this.nodeSpacing = (this.width - handleWidth * this.nodeCount) / (this.nodeCount - 1);

        // 设置线的高度
        this.lineHeight = this.dpToPx(this.getContext(), 2);
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = this.getChildAt(i);
            // Inflated node views are recognised as LinearLayouts and sized handleWidth by
            // nodeHeight. ImageView handles keep the params from createChildViews, and the
            // remaining child is the line.
            if (view instanceof LinearLayout) {
                view.setLayoutParams(new LayoutParams(handleWidth, nodeHeight));
            }else if (!(view instanceof ImageView)) {
                view.setLayoutParams(new LayoutParams(width - lineInset, lineHeight));
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement runs only when bounds change, so indices passed to setStartIndex or
        // setEndIndex take effect only at such a layout. That layout also resets any dragged
        // selection to the initial indices.
        if (changed){
            int childCount = this.getChildCount();
            int left = 0;
            int top = this.height / 2 - lineOffset / 2 - handlePadding;
            int right = handleWidth;
            int bottom = top + nodeHeight;
            int xLeft = handleWidth / 2;
            int xTop = this.height / 2 - lineHeight / 2 - handlePadding;

            // 设置left滑动键可滑动的起始点坐标位置
            originX = 0f;
            maxTranslation = width - handleWidth;

            int currentX = right + nodeSpacing;
            for (int i = 0; i < childCount; i++) {
                View childAt = this.getChildAt(i);
                if (childAt instanceof LinearLayout) {
                    childAt.layout(left, top, right + left, bottom);
                    left += currentX;
                }else if (childAt instanceof ImageView) {
                    // Both handles are laid out at the left edge and moved only by translationX,
                    // so a handle's translation is its position along the track.
                    childAt.layout(0, 0, right + 0, height);
                    if ((int)childAt.getTag() == 1 ) {
                        childAt.setTranslationX(initialStartIndex * stepWidth);
                        startIndex = initialStartIndex;
                        prevStartIndex = startIndex;
                        this.nodeLabels.get(startIndex).setTextColor(getResources().getColor(R.color.theme_color));
                    }else {
                        childAt.setTranslationX(initialEndIndex * stepWidth);
                        endIndex = initialEndIndex;
                        prevEndIndex = endIndex;
                        this.nodeLabels.get(endIndex).setTextColor(getResources().getColor(R.color.theme_color));
                    }

                }else {
                    // The line runs between the centres of the first and last handle slots.
                    childAt.layout(xLeft, xTop, width - xLeft, xTop + lineHeight);
                }
            }
        }
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is requested on every event, so a scrolling parent never takes over a gesture
        // inside this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        View parent = (View) this.getParent();
        if (v instanceof ImageView) { // 事件来自scrollHandle
            int action = event.getAction();
            switch (action) {


                case MotionEvent.ACTION_DOWN:
                    // 记录滑动起始位置和初始位置
                    touchDownX = (int)event.getRawX();

                    // Raw screen x is used because the handle itself moves under the finger, which
                    // would shift view-relative coordinates during the drag.
                    handleStartX = v.getTranslationX();
                    // 使能够看到触摸反馈效果
                    v.setPressed(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 限制滑动范围在最左指针和最右指针之间

                    float value = handleStartX + event.getRawX() - touchDownX ;

                    if ((int)v.getTag() == 1) { //start
                        // The start handle stays between 0 and one step before the end index. Its
                        // live index is the translation divided by stepWidth, truncated.
                        if(value >= 0 && value <= (endIndex -1) * stepWidth){
                            v.setTranslationX(value);

                        }else if (value >= 0){
                            v.setTranslationX((endIndex - 1) * stepWidth);
                        }else{
                            v.setTranslationX(0);
                        }

                        startIndex = (int)(v.getTranslationX() / stepWidth);

                    } else { //end
                        // The end handle stays between one step after the start index and
                        // maxTranslation.
                        if (value >= (startIndex + 1) * stepWidth && value <= maxTranslation) {
                            v.setTranslationX(handleStartX + event.getRawX() - touchDownX );
                        } else if (value <= maxTranslation){
                            v.setTranslationX((startIndex + 1) * stepWidth);
                        }else{
                            v.setTranslationX(maxTranslation);
                        }

                        endIndex = (int)(v.getTranslationX() / stepWidth);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps to the nearest node by adding half a step before dividing. With
                    // stepWidth 160, a translation of 250 gives 330 / 160 = 2 and targetX 320,
                    // while 230 gives 1 and targetX 160.
                    int l = stepWidth /2 + (int) v.getTranslationX();
                    int IndexPosition = (l) / stepWidth;
                    int targetX = stepWidth * IndexPosition;


                    settleHandle(targetX, (int) v.getTranslationX(),IndexPosition,v);
                    v.setPressed(false);

                    break;
            }

        }else if (v instanceof TextView){
        }
        // Returning true consumes the DOWN event, which is what lets this listener keep receiving
        // the MOVE and UP events that follow.
        return true;

    }
    /**
     * Distance the left edge of a handle can travel, set in onMeasure.
     */
    private int trackWidth;
    /**
     * 归位
     *
     * @param targetX
     * @param currentX
     * @param i
     */
    private void settleHandle(int targetX, int currentX, int i,View view) {

        // The handle glides to targetX over 200 ms, starting from the truncated current
        // translation. The index, label colours and listener call are all updated immediately
        // rather than when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                currentX, targetX).setDuration(200);

        animator.start();
        if ((int)view.getTag() == 1) {
            nodeLabels.get(prevStartIndex).setTextColor(Color.parseColor("#999999"));
            this.startIndex = i;
            prevStartIndex = i;
            if (selectListener!=null){
                selectListener.onStartNodeSelected(CommonData.nodeList.get(i).getName());
            }
        }else {
            nodeLabels.get(prevEndIndex).setTextColor(Color.parseColor("#999999"));
            endIndex = i;
            prevEndIndex = i;
            if (selectListener!=null){
                selectListener.onEndNodeSelected(CommonData.nodeList.get(i).getName());
            }
        }

        nodeLabels.get(i).setTextColor(getResources().getColor(R.color.theme_color));
    }


    /**
     * 选择事件监听器
     */
    public interface NodeSelectListener{
         void onStartNodeSelected(String indexStr);
        void onEndNodeSelected(String indexStr);
    }

    /**
     * 设置事件监听器
     *
     */
    public void setNodeSelectListener(DragView.NodeSelectListener listener){
        this.selectListener = listener;
    }

    /**
     * Finds the first node with this name. A match on the last node, or no match, falls back to
     * index 0, so the start never begins on the final node.
     */
    public void setStartIndex(String value){
        for (int i= 0; i < CommonData.nodeList.size(); i++) {
            if (CommonData.nodeList.get(i).getName().equals(value)){
                initialStartIndex = i;
                if (initialStartIndex >= CommonData.nodeList.size()-1) {
                    initialStartIndex = 0;
                }
                return;
            }
        }
        initialStartIndex = 0;
    }

    /**
     * A match on the first node, or no match, falls back to the last index, so the end never
     * begins on node 0.
     */
    public void  setEndIndex(String value){
        for (int i = 0; i < CommonData.nodeList.size(); i++) {
            if (CommonData.nodeList.get(i).getName().equals(value)) {
                initialEndIndex = i;
                if (initialEndIndex == 0) {
                    initialEndIndex = CommonData.nodeList.size()-1;
                }
                return;
            }
        }
        initialEndIndex = CommonData.nodeList.size() - 1;
    }

    /**
     * Rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives 7.5 + 0.5, truncated to 8 px.
     */
    public int dpToPx(Context context, float dp) {
        // 需要将dip值转为px
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    /**
     * The view's context must be an Activity; any other context makes this cast throw
     * ClassCastException.
     */
    public int getDisplayWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().
                getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }
}
