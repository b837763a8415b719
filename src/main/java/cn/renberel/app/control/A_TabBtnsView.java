/*
 * Row of up to five text tabs, each with an underline, where choosing a tab slides the current
 * underline toward it before both tabs are restyled. init inflates a fixed layout and collects the
 * five tabs and five lines by index. setData labels as many tabs as texts are given and wires
 * their clicks to setCurrentTab. switchTab animates the current tab's line, and only when the
 * animation ends does it update colors, line visibility, the listener and currentTab.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题 tab选项控件
 */
@SuppressLint({"ViewConstructor", "InflateParams"})
public class A_TabBtnsView extends RelativeLayout {
    // 当前选中项
    private int currentTab;
    private Context context;
    // Tab展示内容
    private String[] tabTexts;
    private List<TextView> tabViews;

    private List<TextView> lineViews;
    // Called when the animation ends, with the new index, before currentTab is updated.
    private OnTabCheckedListener listener;

    public void setOnTabCheckedListener(OnTabCheckedListener listener) {
        this.listener = listener;
    }

    private LayoutInflater inflater;

    public A_TabBtnsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

    }


    private void init(Context context) {

        this.context = context;

        inflater = LayoutInflater.from(this.context);

        View viewTop = inflater.inflate(R.layout.a_wgt_tabbtns, null);
        LayoutParams topParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(viewTop, topParam);

        tabViews = new ArrayList<>();
        tabViews.add((TextView)findViewById(R.id.btn_t1));
        tabViews.add((TextView)findViewById(R.id.btn_t2));
        tabViews.add((TextView)findViewById(R.id.btn_t3));
        tabViews.add((TextView)findViewById(R.id.btn_t4));
        tabViews.add((TextView)findViewById(R.id.btn_t5));

        lineViews = new ArrayList<>();
        lineViews.add((TextView)findViewById(R.id.tv_line1));
        lineViews.add((TextView)findViewById(R.id.tv_line2));
        lineViews.add((TextView)findViewById(R.id.tv_line3));
        lineViews.add(( TextView)findViewById(R.id.tv_line4));
        lineViews.add((TextView)findViewById(R.id.tv_line5));
    }




    // Each text fills the tab at the same index. All lines are hidden here, so no tab looks
    // selected until setCurrentTab is called.
    public void setData(String... tabTexts){

        if(!StringUtils.isEmpty(tabTexts) ){
            this.tabTexts = tabTexts ;
            for(int i = 0 ; i < this.tabTexts.length ; i++){
                final  int position = i ;
                final String txt = this.tabTexts[i];
                tabViews.get(i).setVisibility(VISIBLE);
                lineViews.get(i).setVisibility(INVISIBLE);
                tabViews.get(i).setText(txt);
                tabViews.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        setCurrentTab(position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }

    public void setBtnText(int position,String text){
        // Positions outside 0 to size−1 are ignored.
        if(position >= 0 && position <= tabViews.size()-1){
            (tabViews.get(position)).setText(text);
        }
    }

    // Choosing the tab that is already current still runs the 300 ms animation with zero distance
    // and calls the listener again.
    public void setCurrentTab(int idx) {
        switchTab(idx);
    }


    // 以下划线平移动画切换选中项
    private void switchTab(final int index) {

        // currentTab changes only in onAnimationEnd, so a started animation on the current line
        // means a switch is still running; the new request is dropped, not queued.
        if (lineViews.get(currentTab).getAnimation() != null && lineViews.get(currentTab).getAnimation().hasStarted()){
            return;//防止动画还没跑完，再次点击切换!
        }

        // The distance is in multiples of the line's own width. Moving from tab 1 to tab 3 gives
        // 2, a slide of two line widths to the right, and moving back gives −2.
        float triggerX = index - currentTab;
        Animation translateAnimation =  new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF,
                triggerX, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
        translateAnimation.setDuration(300);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The old tab is restyled through currentTab before currentTab is overwritten
                // below, so this order must stay.
                tabViews.get(currentTab).setTextColor(context.getResources().getColor(R.color.content_gray));
                tabViews.get(currentTab).setBackgroundColor(context.getResources().getColor(R.color.tabbar_bgcolor));
                lineViews.get(currentTab).setVisibility(INVISIBLE);

                tabViews.get(index).setTextColor(context.getResources().getColor(R.color.content_checked));
                tabViews.get(index).setBackgroundColor(context.getResources().getColor(R.color.white));
                lineViews.get(index).setVisibility(VISIBLE);
                if (listener != null){
                    listener.onTabChecked(index);
                }
                currentTab = index;
            }
        });
        // The animation runs on the old tab's line; at the end that line is hidden and the new
        // tab's line is shown instead.
        lineViews.get(currentTab).startAnimation(translateAnimation);
    }

    public interface OnTabCheckedListener {
        void onTabChecked(int which);
    }

}
