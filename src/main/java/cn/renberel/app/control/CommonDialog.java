/*
 * Builds a dialog that sits at the bottom by default and holds a white LinearLayout wrapper;
 * callers put their own view into it with setContent. Size, gravity and animation are set through
 * chainable setters. The constructor's flag picks one of two window styles, with or without
 * background. A DismissCallback, if set, runs on every dismiss after the window closes.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.renberel.app.R;

public class CommonDialog extends Dialog {
    private Context context;
    private WindowManager.LayoutParams params;
    private int gravity = Gravity.BOTTOM;
    LinearLayout contentLayout;
    private CommonDialog.DismissCallback listener;

    public CommonDialog(Context context) {
        this(context, true);
    }

    public CommonDialog(Context context, boolean showBackground) {
        // showBackground picks the window style; the one-argument constructor passes true.
        super(context, showBackground ? R.style.CommonDialogStyle : R.style.CommonDialogNoBgStyle);
        this.context = context;
        contentLayout = new LinearLayout(this.context);
        contentLayout.setBackgroundColor(this.context.getResources().getColor(R.color.content_white));
        setContentView(contentLayout);
        setGravity(gravity);
    }

    /**
     * Stores the gravity and writes it straight into the window attributes, so it applies whether
     * or not the dialog is showing.
     */
    public CommonDialog setGravity(int	gravity){
        this.gravity = gravity;
        params = getWindow().getAttributes();
        params.gravity = gravity;
        getWindow().setAttributes(params);
        return this;
    }
    public CommonDialog setContentMinWidth(int minWidth){
        if(contentLayout==null){
            contentLayout = new LinearLayout(context);
            setContentView(contentLayout);
        }
        contentLayout.setMinimumWidth(minWidth);
        return this;
    }
    public CommonDialog setContentMinHeight(int minHeight){
        if(contentLayout==null){
            contentLayout = new LinearLayout(context);
            setContentView(contentLayout);
        }
        contentLayout.setMinimumHeight(minHeight);
        return this;
    }
    public CommonDialog setAnimations(int style){
        getWindow().setWindowAnimations(style);
        return this;
    }
    /**
     * A null view leaves the current content as it is; otherwise earlier children are removed, so
     * the wrapper holds one view at a time.
     */
    public CommonDialog setContent(View view){
        if(contentLayout==null){
            contentLayout = new LinearLayout(context);
        }
        if(view!=null){
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
        return this;
    }

    /**
     * Returns the wrapper layout, not the view given to setContent.
     */
    public View getContentView(){
        return contentLayout;
    }

    @Override
    public void show() {
        // Showing is skipped while the owning Activity is finishing; the context must be an
        // Activity for this cast.
        if (!((Activity) CommonDialog.this.context).isFinishing()) {
            super.show();
        }
    }

    public CommonDialog setDismissCallback(CommonDialog.DismissCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        // The callback fires after super.dismiss(), even if the dialog was not showing.
        super.dismiss();
        if(listener!=null){
            listener.onDismiss();
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
