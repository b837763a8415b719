/*
 * Dialog for entering an item count. Minus and plus buttons edit the number in a text field, a
 * left button cancels, and a right button passes the parsed number to the listener. show() opens
 * the dialog only when the owning activity is not finishing and the dialog is not already showing,
 * and then toggles the soft keyboard shortly afterwards. setCount fills the field and calls show()
 * in one step.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Enter count of item
 */

public class ItemCountDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private CountListener listener;
    private EditText countInput;
    private TextView leftButton, rightButton;
    private Button addButton, subButton;

    public interface CountListener {
        void onCountConfirmed(int count);
    }

    /**
     * The context must be an Activity, because show() casts it.
     */
    public ItemCountDialog(Context context, CountListener listener) {
        super(context, R.style.Dialog);

        setContentView(R.layout.a_activity_self_part_itemcount);

        this.listener = listener;
        this.context = context;

        countInput = (EditText) findViewById(R.id.etItemCount);
        subButton = (Button) findViewById(R.id.btnSub);
        addButton = (Button) findViewById(R.id.btnAdd);
        leftButton = (TextView) findViewById(R.id.tvLeftButton);
        rightButton = (TextView) findViewById(R.id.tvRightButton);

        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnSub: {
                // Text that cannot be parsed counts as 1, so minus gives 0, which is then clamped
                // back to 1. For example, "5" becomes 4 and "1" stays 1.
                int count = StringUtils.toIntOrDefault(countInput.getText().toString(), 1) - 1;
                if (count < 1) count = 1;
                countInput.setText("" + count);
                // Moves the cursor after the last digit once the text has been replaced.
                countInput.setSelection(countInput.getText().toString().length());
                break;
            }
            case R.id.btnAdd: {
                // Text that cannot be parsed counts as 0, so plus gives 1. There is no upper
                // bound.
                int count = StringUtils.toIntOrDefault(countInput.getText().toString(), 0) + 1;
                countInput.setText("" + count);
                countInput.setSelection(countInput.getText().toString().length());
                break;
            }
            case R.id.tvLeftButton:
                dismiss();
                break;
            case R.id.tvRightButton:
                // Confirm sends 0 when the field cannot be parsed. Unlike the minus button, this
                // path does not clamp the value.
                listener.onCountConfirmed(StringUtils.toIntOrDefault(countInput.getText().toString(), 0));
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void dismiss() {
        // Skipped when the dialog is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Presets the field and opens the dialog, subject to the conditions in show().
     */
    public void setCount(int count) {
        countInput.setText(String.valueOf(count));
        countInput.setSelection(countInput.getText().toString().length());
        show();
    }

    @Override
    public void show() {
        if (!((Activity)context).isFinishing() && !isShowing()) {
            super.show();
            // The keyboard toggle is scheduled 180 ms after show() and runs on the Timer's own
            // thread rather than the UI thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 180L);
        }
    }
}
