/*
 * Shows messages through one reused long-duration Toast, created on first use and updated in place
 * afterwards.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	private Context context;
	private Toast toast;

	public ToastHelper(Context context) {
		this.context = context;
	}

	public void showToast(int resId) {
		showToast(context.getResources().getString(resId));
	}

	public void showToast(String msg) {
		if (toast == null) {
			toast = createToast();
		}
		toast.setText(msg);
		toast.show();
	}

	/**
	 * Also assigns the field, so calling it directly replaces the reused toast.
	 */
	public Toast createToast() {
		toast = Toast.makeText(context, "", Toast.LENGTH_LONG);

		return toast;
	}
}
