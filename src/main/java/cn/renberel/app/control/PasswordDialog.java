/*
 * Shows a bottom-anchored password prompt and reports the outcome through PasswordCallback. The
 * constructor inflates the layout and calls bindListeners, which wires the clicks, a text watcher
 * that gates the confirm button on non-empty input, and bottom gravity. Confirm hands the typed
 * text to onConfirm without closing the dialog; show focuses the field and raises the keyboard
 * half a second later; dismiss reports onDismiss unless confirmed is set.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;

public class PasswordDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PasswordCallback callback;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams layoutParams;

    private Button cancelButton, sureButton;
    private ImageView cancelIcon;
    private TextView forgetText;
    private EditText passwordInput;

    /**
     * Public so code outside the dialog can set it; while it is false, dismiss fires onDismiss
     * before closing.
     */
    public boolean confirmed = false;

    /**
     * The context must be an Activity, since it is cast here for the screen width and later for
     * the forgot-password screen and for posting to the UI thread.
     */
    public PasswordDialog(Context context, PasswordCallback callback) {
        super(context, R.style.ActionSheetDialogStyle);
        setCancelable(true);
        this.context = context;
        this.callback = callback;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.a_activity_shopping_checkout_useaccount_dialog, null);

        customView.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

        cancelButton = (Button) customView.findViewById(R.id.btnCancel);
        sureButton = (Button) customView.findViewById(R.id.btnSure);
        cancelIcon = (ImageView) customView.findViewById(R.id.iv_cancel);
        forgetText = (TextView) customView.findViewById(R.id.tv_forget);
        passwordInput = (EditText) customView.findViewById(R.id.et_password);
        setContentView(customView);

        bindListeners();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        // Removed right after being set, so the button starts inert and only afterTextChanged
        // reattaches it.
        sureButton.setOnClickListener(null);
        cancelIcon.setOnClickListener(this);
        forgetText.setOnClickListener(this);

        // The confirm button is only clickable while a password has been entered
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(passwordInput.getText().toString())) {
                    sureButton.setBackgroundResource(R.drawable.bg_selector_littleround_yellow_darkyellow);
                    sureButton.setOnClickListener(PasswordDialog.this);
                } else {
                    sureButton.setBackgroundResource(R.drawable.bg_littleround_gray);
                    sureButton.setOnClickListener(null);
                }
            }
        });

        layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btnSure:
                // The dialog stays open here; closing it, and setting confirmed first if onDismiss
                // should not fire, is left to the callback.
                callback.onConfirm(passwordInput.getText().toString());
                break;
            case R.id.tv_forget:
                AppHelper.openForgetPassword((Activity)context, 2);

                break;
        }
    }

    @Override
    public void show() {
        // A background thread waits 500 ms after the window is shown, then, unless the activity is
        // finishing, posts to the UI thread to focus the field and toggle the soft keyboard; an
        // interrupted sleep is printed and the rest still runs.
        super.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!((Activity)context).isFinishing()) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            passwordInput.setFocusable(true);
                            passwordInput.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS );
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void dismiss() {
        // Every close path, including a back-key cancel, passes through here, and the callback
        // runs before super.dismiss removes the window.
        if (!confirmed) {
            callback.onDismiss();
        }
        super.dismiss();
    }

    public interface PasswordCallback {
        void onDismiss();
        void onConfirm(String password);
    }
}
