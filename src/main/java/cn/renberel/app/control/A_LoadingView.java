/*
 * Placeholder for list loading that switches among four states: a spinner with text, a
 * not-logged-in panel, a no-network panel and a no-data panel. The loading layout is inflated in
 * the constructor. The other panels are created on first use and then reused. showState swaps the
 * single child view, and showMessage sends some message texts to the no-network or no-data state.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;

/**
 * 　ADAPTER加载状态显示统一的提示控件
 */
@SuppressLint("ViewConstructor")
public class A_LoadingView extends LinearLayout {

    private Context context;
    private View loadingView;
    private A_JDProgressBar progressBar;
    private TextView textView;
    private View noLoginView;
    private View noNetworkView;
    private View  noDataView;

    public final int STATE_LOADING = 1;
    public final int STATE_NO_LOGIN = 2;
    public final int STATE_NO_NETWORK = 3;
    public final int STATE_NO_DATA = 4;
    /**
     * Starts at STATE_LOADING to match the layout added in the constructor, so the first
     * showLoading call swaps no views.
     */
    public int state = STATE_LOADING;

    public A_LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setGravity(Gravity.CENTER);
        loadingView =  LayoutInflater.from(context).inflate(R.layout.a_widget_loading, null);
        this.addView(loadingView);
        textView = (TextView)this.findViewById(R.id.tv_text);
        progressBar = (A_JDProgressBar)this.findViewById(R.id.jdProgressBar);
    }

    /**
     * 根据状态改变UI
     */
    private void showState(int state){
        this.setVisibility(View.VISIBLE);
        // Views are swapped only when the state changes, so repeated calls keep the current child.
        // The panel for the new state must already exist, which is why the show methods create it
        // before calling here.
        if(this.state != state){
            if(state == STATE_LOADING){
                removeAllViews();
                addView(loadingView);
            }else if(state == STATE_NO_LOGIN){
                removeAllViews();
                addView(noLoginView);
            }else if(state == STATE_NO_NETWORK){
                removeAllViews();
                addView(noNetworkView);
            }else if(state == STATE_NO_DATA){
                removeAllViews();
                addView(noDataView);
            }
            this.state = state;
        }
    }

    public void showLoading(){
        showLoading("");
    }


    public void showLoading(String message){
        showState(STATE_LOADING);
        // Clears any tap listener left by showMessage.
        this.setOnClickListener(null);
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(message);
    }

    /**
     * 显示提示文字，并根据文字内容切换到无网络、无数据等状态
     */
    public void showMessage(String message , View.OnClickListener listener){

        // Reuses the loading layout with the spinner hidden to show plain text; the branches below
        // may then switch to a panel.
        showState(STATE_LOADING);
        this.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        message = StringUtils.isNullOrEmpty(message) ? "" : message ;
        textView.setText(message);
        // Matching is by substring against fixed texts, checked in order. A message that matches
        // none keeps the text layout and, if a listener is given, makes the whole view tappable.
        if(message.contains("\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u662f\u5426\u8fde\u63a5")){
            showNoNetwork(listener);
        }else if(message.contains("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u5546\u54c1")){
            showNoData(listener, true);      //暂时没有相关商品
        }else if(message.contains("\u6682\u65e0\u6570\u636e")){
            showNoData(listener);
        }else if (listener != null) {
            this.setOnClickListener(listener);
        }
    }

    //显示未登录的效果
    public void showNoLogin(){
        if(noLoginView == null){
            noLoginView = new A_Loading_NoLogin(this.context);
        }
        showState(STATE_NO_LOGIN);
    }


    public void showNoData(View.OnClickListener listener){
        showNoData(listener, false);
    }

    /**
     *  是否显示 暂时无商品得提示
     */
    public void showNoData(View.OnClickListener listener, boolean isNoProdct){
        if(noDataView == null){
            noDataView = new A_Loading_NoData(this.context);
        }
        ((A_Loading_NoData)noDataView).setNoProduct(isNoProdct);
        showState(STATE_NO_DATA);
        noDataView.setOnClickListener(listener);
    }


    public void showNoNetwork(View.OnClickListener listener){
        if(noNetworkView == null){
            noNetworkView = new A_Loading_NoNetwork(this.context);
        }
        showState(STATE_NO_NETWORK);
        noNetworkView.setOnClickListener(listener);
    }
}
