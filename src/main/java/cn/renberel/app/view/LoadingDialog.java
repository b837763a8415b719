package cn.renberel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * A waiting dialog with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /** Builds and shows the dialog; {@code cancelable} lets back close it, {@code listener} hears that. */
    public static LoadingDialog createDialog(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        LoadingDialog dialog = new LoadingDialog(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(40, 40, 40, 40);
        dialog.setContentView(text);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }
}
