package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;

/**
 * The confirmation dialog each BaseActivity keeps at hand (mCustomAlertDialog).
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
    }
}
