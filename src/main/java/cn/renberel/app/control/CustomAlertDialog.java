package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.renberel.app.R;

/**
 * The confirmation dialog each BaseActivity keeps at hand (mCustomAlertDialog): a title, an
 * optional input line (enableEditText) and two buttons; a button with no listener just closes it.
 */
public class CustomAlertDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final EditText editText;
    private final TextView negativeView;
    private final TextView positiveView;

    public CustomAlertDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_alert);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        editText = (EditText) findViewById(R.id.et_dialog_input);
        negativeView = (TextView) findViewById(R.id.tv_dialog_negative);
        positiveView = (TextView) findViewById(R.id.tv_dialog_positive);
    }

    /** Shows the input line. */
    public void enableEditText() {
        editText.setVisibility(View.VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    public CustomAlertDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeView, text, listener);
    }

    public CustomAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveView, text, listener);
    }

    /** The chained form LoginGuard writes: builder().title(..).message(..).positiveButton(..). */
    public CustomAlertDialog builder() {
        return this;
    }

    public CustomAlertDialog title(String title) {
        return setTitleText(title);
    }

    public CustomAlertDialog message(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Too few points: the offer to become a VIP member. */
    public CustomAlertDialog upgradeMessage() {
        return title(getContext().getString(R.string.upgrade_title)).message(getContext().getString(R.string.upgrade_message));
    }

    public CustomAlertDialog positiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CustomAlertDialog negativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    private CustomAlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return this;
    }
}
