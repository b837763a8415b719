package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import cn.renberel.app.R;

/**
 * 加载中对话框：a spinner shown while a request is running.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(new ProgressBar(context));
    }
}
