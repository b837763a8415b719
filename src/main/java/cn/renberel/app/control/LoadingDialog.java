/*
 * Shows a progress dialog from the dialog_loading layout with one message line. createDialog
 * builds it, sets cancelability and the cancel listener, shows it, and returns it for the caller
 * to dismiss.
 */
package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.renberel.app.R;

/**
 * A small progress dialog with a message.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        messageView = (TextView) findViewById(R.id.tv_loading_msg);
    }

    /** Builds and shows a loading dialog with the message. */
    public static LoadingDialog createDialog(Context context, String message, boolean cancelable,
                                             DialogInterface.OnCancelListener cancelListener) {
        // Cancelability and the listener are set before show, so they apply from the first
        // display.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show(message);
        return dialog;
    }

    /**
     * Can also re-show an existing dialog with a new message.
     */
    public void show(String message) {
        messageView.setText(message);
        show();
    }
}
