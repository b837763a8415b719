/*
 * Shows a text, or a custom view, in a panel at the bottom of the screen that is at least as wide
 * as the screen and closes from a cancel icon. The constructor inflates the layout and keeps its
 * views in createContentView, then fills the text and wires the icon in bindViews. The title and
 * custom-content setters depend on those stored views. Every call to dismiss runs the
 * CloseCallback afterwards, if one is set.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;

public class ProductParameterDialog extends Dialog implements
		View.OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	private String text;
	private TextView contentText;
	private ImageView closeButton;
	private WindowManager.LayoutParams params;

	private CloseCallback listener;
	LinearLayout contentLayout;
	TextView titleText;

	public ProductParameterDialog(Context context, String text) {
		super(context, R.style.ActionSheetDialogStyle);
		this.setCancelable(true);
		this.context = context;
		this.text = text;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// createContentView has to run before bindViews, because bindViews uses the views it
		// finds.
		setContentView(createContentView());
		bindViews();
	}

	private View createContentView() {
		View contentView = inflater.inflate(
				R.layout.new_activity_mart_product_detail_item_parameter_dialog,
				null);
		contentView.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

		contentText = (TextView) contentView.findViewById(R.id.tv_content);
		closeButton = (ImageView) contentView.findViewById(R.id.iv_cancel);
		contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_content);
		titleText     = (TextView)     contentView.findViewById(R.id.tv_dialog_title);

		return contentView;
	}

	private void bindViews() {
		contentText.setText(text);
		closeButton.setOnClickListener(this);

		params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// Only the cancel icon registers this listener, so any other id falls through.
		switch (v.getId()) {
		case R.id.iv_cancel:
			dismiss();
			break;
		}
	}

	public ProductParameterDialog setCloseCallback(
			ProductParameterDialog.CloseCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void dismiss() {
		// onClose fires after the dialog dismisses.
		super.dismiss();
		if (listener != null) {
			listener.onClose();
		}
	}

	public interface CloseCallback {
		void onClose();
	}

	public void setDialogTitle(String title){
		// An empty title is ignored and the layout's own title stays.
		if(StringUtils.isEmpty(title) || titleText==null)
			return;
		titleText.setText(title);
	}

	/**
	 * The content layout's parent must be a ScrollView. Its background turns white, then the given
	 * view replaces any earlier children; a null view changes nothing.
	 */
	public void setCustomContent(View v){
		if(v == null || contentLayout == null)
			return;
		((ScrollView)contentLayout.getParent()).setBackgroundResource(R.color.content_white);
		contentLayout.removeAllViews();
		contentLayout.addView(v);
	}
}
