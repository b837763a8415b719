/*
 * Shows a dialog in a full-screen style whose content view is stretched to the screen's width and
 * height, with the window offset reset to zero.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

public class FullscreenDialog extends Dialog {

	private Context	context;

	public FullscreenDialog(Context context) {
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
	}

	/**
	 * The view must contain an R.id.rlContent RelativeLayout whose layout params are
	 * FrameLayout.LayoutParams, and the context must be an Activity, or the casts fail.
	 */
	public void setFullscreenContent(View view) {
		setContentView(view);
		view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) context));
		view.setMinimumHeight(ScreenUtils.getScreenHeight((Activity) context));

		// 内容区域铺满屏幕
		RelativeLayout rlContent = (RelativeLayout) view
				.findViewById(R.id.rlContent);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
		params.width = ScreenUtils.getScreenWidth((Activity) context);
		params.height = ScreenUtils.getScreenHeight((Activity) context);
		rlContent.setLayoutParams(params);
		
		// 窗口偏移置零
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Zeroing x and y removes any offset from the window's gravity position.
		lp.x = 0;
		lp.y = 0;
		window.setAttributes(lp);
	}

}
