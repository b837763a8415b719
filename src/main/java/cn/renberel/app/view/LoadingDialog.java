package cn.renberel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.renberel.app.R;

/**
 * The waiting box shown while a request runs: createDialog shows it with its text, the caller
 * dismisses it when the reply comes.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }

    public static LoadingDialog createDialog(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        LoadingDialog dialog = new LoadingDialog(context);
        ((TextView) dialog.findViewById(R.id.tv_loading_msg)).setText(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }
}
