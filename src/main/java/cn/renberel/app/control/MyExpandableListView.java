/*
 * An ExpandableListView that can be switched to measure itself at its full content height.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

@Deprecated
public class MyExpandableListView extends ExpandableListView {

	private boolean enableOnMeasure = false;

	public void setEnableOnMeasure(boolean enableOnMeasure) {
		this.enableOnMeasure = enableOnMeasure;
	}

	public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyExpandableListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (enableOnMeasure) {
			// With the switch on, the height spec becomes a very large AT_MOST bound, so every row
			// is measured and the list reports its full height. Shifting by 2 keeps the size clear
			// of the two mode bits.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
