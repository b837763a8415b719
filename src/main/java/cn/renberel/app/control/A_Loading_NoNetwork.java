/*
 * Panel for the no-network state; each constructor centers it and inflates a_widget_nonetwork, and
 * A_LoadingView attaches the click listener.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.renberel.app.R;

@SuppressWarnings("ALL")
public class A_Loading_NoNetwork extends LinearLayout {

    private Context context;

    public A_Loading_NoNetwork(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public A_Loading_NoNetwork(Context context) {

        super(context);
        this.context = context;
        initView();

    }

    void initView() {
        this.setGravity(Gravity.CENTER);
        // The layout is inflated with a null parent, so layout params from the XML root are not
        // applied when it is added.
        this.addView(LayoutInflater.from(context).inflate(R.layout.a_widget_nonetwork, null));
    }

}
