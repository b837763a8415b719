/*
 * Shows a notice dialog with a title, a message, a divider and one acknowledge button, built from
 * a fixed layout whose content area can be swapped for a custom view. Touches outside the dialog
 * don't close it. The button dismisses the dialog, and setButtonClickListener adds the caller's
 * work after that dismissal. setCustomView is the only setter that returns this for chaining.
 */
package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;

public class CustomAlertDialog2 extends Dialog {

    private final LinearLayout contentLayout;
    private final TextView titleView;
    private final TextView messageView;
    private final View dividerView;
    private final TextView knowButton;
    private final Context context;

    public CustomAlertDialog2(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.new_widget_customalertdialog);
        this.context = context;
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleView = (TextView) findViewById(R.id.tvTitle);
        messageView = (TextView) findViewById(R.id.tvMessage);
        dividerView = findViewById(R.id.v_line);
        knowButton = (TextView) findViewById(R.id.tvKnow);
        setCanceledOnTouchOutside(false);
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null or empty title falls back to a fixed default text.
     */
    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setText("提示");
        } else {
            titleView.setText(title);
        }
    }
    /**
     * The margin is given in dp and applied to the divider's left and right sides; top and bottom
     * are set to 0.
     */
    public void setDividerMargin(int margin) {
        int padidng = dpToPx(margin);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        params.setMargins(padidng,0,padidng,0);
    }

    /**
     * A null or empty message falls back to the same default text the title uses.
     */
    public void setMessageText(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("提示");
        } else {
            messageView.setText(message);
        }
    }
    public void setButtonClickListener(final View.OnClickListener listener) {
        // Replaces the default listener. The dialog is dismissed first and the caller's listener
        // runs after; a null listener only dismisses.
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener!=null) {
                    listener.onClick(v);
                }
            }
        });
    }
    public CustomAlertDialog2 setCustomView(View view){
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        return this;
    }

    public int dpToPx(int size) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        int dpSize = (int) (size * scale + 0.5f);
        return dpSize;
    }

}
