package cn.renberel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A wait indicator over the screen while a request runs (show / dismiss).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
