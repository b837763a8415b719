/*
 * Builder for a bottom sheet dialog that lists text items above a cancel button. build() creates
 * the views and the dialog, so setTitle, setCancelable, setCanceledOnTouchOutside and
 * setAlertStyle must come after it. addSheetItem only collects items; buildItems turns them into
 * views on the first show(), so items added after that never appear. The alert flag switches the
 * items and the cancel button to a boxed, bold style with separators between items.
 */
package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList;
	private Display display;
	/**
	 * Set by setAlertStyle and read by buildItems, so it must be set before the first show().
	 */
	private boolean alert = false ;
	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	///设置成一种覆盖模式,请在build()后面调用
	public ActionSheetDialog setAlertStyle(){
		alert = true ;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_cancel.getLayoutParams();
		final float scale = context.getResources().getDisplayMetrics().density;
		// Converts dp to pixels with rounding: at density 3, 15 dp gives (int) 45.5 = 45 px and 38
		// dp gives 114 px.
		layoutParams.topMargin = (int) (15 * scale + 0.5f);
		layoutParams.leftMargin =(int) (38 * scale + 0.5f);
		layoutParams.rightMargin =(int) (38 * scale + 0.5f);
		txt_cancel.setLayoutParams(layoutParams);
		txt_cancel.setTextSize(15);
		txt_cancel.setBackgroundResource(R.drawable.private_letter_detail_more_shape);
		lLayout_content.setBackgroundResource(R.drawable.private_letter_detail_more_shape);
		// The content list's parent is a FrameLayout, as this cast requires; its params are edited
		// in place.
		FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) lLayout_content.getLayoutParams();
		contentParams.width = LinearLayout.LayoutParams.MATCH_PARENT ;
		contentParams.leftMargin =(int) (38 * scale + 0.5f);
		contentParams.rightMargin =(int) (38* scale + 0.5f);
		txt_cancel.setTextColor(Color.parseColor("#0092FF"));
		txt_cancel.getPaint().setFakeBoldText(true);
		return this ;
	}

	public ActionSheetDialog build() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_actionsheet, null);
		// Setting the root's minimum width to the display width makes the sheet span the screen.
		view.setMinimumWidth(display.getWidth());

		sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dialog.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// Bottom-left gravity with zero offsets anchors the sheet to the bottom edge of the
		// window.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// showTitle changes item backgrounds in buildItems: with a title, the first item uses the
		// middle background instead of the top one.
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void dismiss(){
		if (dialog != null){
			dialog.dismiss();
		}
	}


	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
			OnSheetItemClickListener listener) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/** 设置条目布局 */
	private void buildItems() {
		// With no items, only the title and the cancel button show.
		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}

		int mSize = sheetItemList.size();

		// 条目较多时，将ScrollView的高度限制为屏幕高度的一半
		if (mSize >= 7) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
			params.height = display.getHeight() / 2;
			sLayout_content.setLayoutParams(params);
		}

		// 循环添加条目
		for (int i = 1; i <= mSize; i++) {
			SheetItem sheetItem = sheetItemList.get(i - 1);
			String strItem = sheetItem.text;
			SheetItemColor color = sheetItem.color;
			final OnSheetItemClickListener listener = sheetItem.listener;

			final int position = i ;

			TextView textView = new TextView(context);

			textView.setText(strItem);
			if(alert){
				textView.setTextSize(15);
			}else {
				textView.setTextSize(18);
			}
			textView.setGravity(Gravity.CENTER);

			// 背景图片
			if (mSize == 1) {
				if (showTitle) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
				}
			} else {
				if (showTitle) {
					if (i >= 1 && i < mSize) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				} else {
					if (i == 1) {
						textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
					} else if (i < mSize) {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				}
			}


			if(alert){
				// In alert style a transparent color replaces the selector background, so the
				// container's background shows through.
				textView.setBackgroundColor(0x00000000);
				textView.setTextColor(Color.parseColor("#0092FF"));
				textView.getPaint().setFakeBoldText(true);
			}else{
				// A null color falls back to Blue's value.
				if (color == null) {
					textView.setTextColor(Color
							.parseColor(SheetItemColor.Blue.getValue()));
				} else {
					textView.setTextColor(Color.parseColor(color.getValue()));
				}
			}

			// 高度
			float scale = context.getResources().getDisplayMetrics().density;
			int height ;
			if(alert){
				height = (int) (50 * scale + 0.5f);
			}else{
				height = (int) (45 * scale + 0.5f);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					height);
			if(alert){
				layoutParams.leftMargin = 0 ;
				layoutParams.rightMargin = 0 ;
			}
			textView.setLayoutParams(layoutParams);

			// 点击事件
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The item listener runs before the dialog is dismissed.
					listener.onClick(position);
					dialog.dismiss();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			lLayout_content.addView(textView);

			// Separators go only between items, so n items get n−1 lines.
			if( alert && i != mSize ){
				View line = new View(context);
				line.setBackgroundColor(Color.parseColor("#F1F1F1"));
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (1 * scale + 0.5f));
				line.setLayoutParams(layoutParams2);
				lLayout_content.addView(line);
			}
		}
	}

	/**
	 * Guards buildItems so that showing the dialog again after a dismiss reuses the built views
	 * instead of adding every item a second time.
	 */
	private boolean firstShow = true ;
	public void show() {
		if(firstShow){
			firstShow = false ;
			buildItems();
		}
		dialog.show();
	}

	public enum SheetItemColor {
		Blue("#037BFF"), Red("#FD4A2E");

		private String name;

		private SheetItemColor(String name) {
			this.name = name;
		}

		public String getValue() {
			return name;
		}

		/**
		 * Enum constants are shared, so setValue changes the color for every use of that constant
		 * in the process.
		 */
		public void setValue(String name) {
			this.name = name;
		}
	}

	public class SheetItem {
		String text;
		OnSheetItemClickListener listener;
		SheetItemColor color;

		public SheetItem(String text, SheetItemColor color,
				OnSheetItemClickListener listener) {
			this.text = text;
			this.color = color;
			this.listener = listener;
		}
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

}
