/*
 * An input bar with an emoji panel, meant to be inflated from XML. onFinishInflate takes the emoji
 * groups from the shared TextFormatter and then builds the panel in a fixed order, since the dots
 * need the page list and the pager needs both. The pager holds one seven-column grid per group,
 * with a blank page at each end; landing on a blank page bounces back to its neighbour. Tapping an
 * emoji appends it to the edit text as a span built by TextFormatter. The face button switches
 * between the panel and the soft keyboard.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.TextFormatter;
import cn.renberel.app.modules.common.adapter.FaceAdapter;
import cn.renberel.app.modules.common.adapter.YCViewPagerAdapter;
import cn.renberel.app.modules.common.model.FaceEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	// 表情面板
	private ViewPager vp;
	private EditText et_sendmessage;
	private LinearLayout iv_image;
	private ImageView btn_face;
	private View ll_facechoose;
	/**
	 * This is the same list object held by TextFormatter; each inner list becomes one grid page.
	 */
	private List<List<FaceEntity>> faceGroups;
	// 表情页界面集合
	private ArrayList<View> pageViews;
	// 页码指示点
	private ArrayList<ImageView> pointViews;
	// 每页表情的适配器
	private List<FaceAdapter> faceAdapters;
	private Context context;
	/**
	 * The index into faceAdapters of the page on screen, which is the pager position minus one
	 * because of the leading blank page.
	 */
	private int current = 0;

	private OnCorpusSelectedListener corpusListener;

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FaceRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
		corpusListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		faceGroups = TextFormatter.getInstance().faceGroups;
		initViews();
	}

	private void initViews() {
		findViews();
		initFacePages();
		initDots();
		initPager();
	}

	@Override
	public void onClick(View btn) {
		NBSEventTraceEngine.onClickEventEnter(btn, this);
		switch (btn.getId()) {
		case R.id.btn_face:
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// If the panel is open, close it, toggle the soft input so the keyboard returns, and
			// show the face icon again. If the panel is closed, hide the keyboard first, show the
			// keyboard icon, then open the panel.
			if (ll_facechoose.getVisibility() == View.VISIBLE) {
				ll_facechoose.setVisibility(View.GONE);
				if (imm.isActive()) {
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}

				btn_face.setBackgroundResource(R.drawable.comment_face);
				btn_face.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			} else {
				imm.hideSoftInputFromWindow(ll_facechoose.getWindowToken(), 0);
				btn_face.setBackgroundResource(R.drawable.keyboard);
				btn_face.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				ll_facechoose.setVisibility(View.VISIBLE);
			}
			break;
		// Tapping the text field closes the panel and restores the face icon.
		case R.id.et_sendmessage:
			if (ll_facechoose.getVisibility() == View.VISIBLE) {
				ll_facechoose.setVisibility(View.GONE);
				btn_face.setBackgroundResource(R.drawable.comment_face);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Returns true only if the panel was open and has now been hidden; the button icon is not
	 * changed here.
	 */
	public boolean hideFacePanel() {
		if (ll_facechoose.getVisibility() == View.VISIBLE) {
			ll_facechoose.setVisibility(View.GONE);
			return true;
		}

		return false;
	}

	private void findViews() {
		vp = (ViewPager) findViewById(R.id.vp_contains);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		iv_image = (LinearLayout) findViewById(R.id.iv_image);
		et_sendmessage.setOnClickListener(this);
		btn_face = (ImageView) findViewById(R.id.btn_face);
		btn_face.setOnClickListener(this);
		ll_facechoose = findViewById(R.id.ll_facechoose);
	}

	/**
	 * Page 0 and the last page are empty transparent views, and the grid pages sit at positions
	 * 1..n. With 3 groups there are 5 pages.
	 */
	private void initFacePages() {
		pageViews = new ArrayList<View>();

		View nullView1 = new View(context);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);
		faceAdapters = new ArrayList<FaceAdapter>();

		for (int i = 0; i < faceGroups.size(); i++) {
			GridView view = new GridView(context);
			FaceAdapter adapter = new FaceAdapter(context, faceGroups.get(i));
			view.setAdapter(adapter);
			faceAdapters.add(adapter);
			// All grids share this view as their item listener; onItemClick uses current to know
			// which adapter the position belongs to.
			view.setOnItemClickListener(this);
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setPadding(5, 0, 5, 0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);

			pageViews.add(view);
		}

		View nullView2 = new View(context);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);

	}

	private void initDots() {
		pointViews = new ArrayList<ImageView>();
		ImageView imageView;

		// There is one dot per page, so pointViews.size() equals pageViews.size(). onPageSelected
		// relies on this to spot the last blank page.
		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.guide_dot_white);
			android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
			// These margins and sizes are raw pixels, not dp.
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			iv_image.addView(imageView, layoutParams);
			// The dots for the two blank pages are hidden, leaving one visible dot per grid. Dot 1
			// starts dark to match the pager's first item.
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.guide_dot_black);
			}

			pointViews.add(imageView);

		}
	}

	private void initPager() {
		vp.setAdapter(new YCViewPagerAdapter(pageViews));

		// Starts on the first grid, not on the leading blank page; current 0 is that grid's
		// adapter.
		vp.setCurrentItem(1);
		current = 0;
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
				current = arg0 - 1;
				highlightDot(arg0);
				// With 3 groups (5 pages), selecting page 0 jumps to page 1 and selecting page 4
				// jumps to page 3. The dot of the target page is then darkened.
				if (arg0 == pointViews.size() - 1 || arg0 == 0) {
					if (arg0 == 0) {
						vp.setCurrentItem(arg0 + 1);
						pointViews.get(1)
								.setBackgroundResource(R.drawable.guide_dot_black);
					} else {
						vp.setCurrentItem(arg0 - 1);
						pointViews.get(arg0 - 1)
								.setBackgroundResource(R.drawable.guide_dot_black);
					}
				}
				NBSEventTraceEngine.onPageSelectedExit();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	public void highlightDot(int posf) {
		// Starts at 1 because dot 0 belongs to the hidden leading blank page.
		for (int i = 1; i < pointViews.size(); i++) {
			if (posf == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.guide_dot_black);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.guide_dot_white);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		// arg2 is the tapped position within the grid, looked up in the adapter of the current
		// page.
		FaceEntity entity = (FaceEntity) faceAdapters.get(current).getItem(arg2);
		// The delete key removes one character before the cursor. When the cursor is at the end
		// and the text ends with '>' and contains a '<', it instead removes from the last '<' to the cursor, so a
		// tagged emoji goes whole.
		if (entity.getId() == R.drawable.face_selector_del_icon) {
			int selection = et_sendmessage.getSelectionStart();
			String text = et_sendmessage.getText().toString();
			if (selection > 0) {
				String text2 = text.substring(selection - 1);
				int start = text.lastIndexOf("<");
				if (">".equals(text2) && start >= 0) {
					int end = selection;
					et_sendmessage.getText().delete(start, end);
					// This early return skips the exit call at the end of the method, so the exit
					// call is made here as well.
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				// In the ordinary case only the character before the cursor is removed. Nothing is
				// deleted when the cursor is at position 0.
				et_sendmessage.getText().delete(selection - 1, selection);
			}
		}

		// Only entries with an image URL are inserted; the delete entry also reaches this check
		// after deleting.
		if (!TextUtils.isEmpty(entity.getImageUrl())) {

			if (corpusListener != null)
				corpusListener.onCorpusSelected(entity);

			SpannableString spannableString = TextFormatter.getInstance()
					.buildFaceString(getContext(), entity.getId(), entity.getImageUrl());
			// append adds the span at the end of the text, not at the cursor.
			et_sendmessage.append(spannableString);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	public static interface OnCorpusSelectedListener {

		void onPanelDismissed();

		void onCorpusSelected(FaceEntity emoji);
	}

}
