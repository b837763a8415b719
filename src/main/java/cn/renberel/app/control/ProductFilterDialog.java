/*
 * Bottom-sheet dialog that lets a shopper pick one value per product property and a purchase
 * quantity, then reports the resulting sku. The constructor builds a row of toggle boxes for each
 * property in the properties map, adds a quantity stepper, and preselects the values of the sku
 * whose id was passed in. Each box click goes through checkListener. It records the choice in
 * checkedStates and selectedValues and greys out values that no in-stock sku can satisfy, using
 * updateSelection and updateBoxState. Once every property has a value, it finds the matching sku
 * with matchesSelection and sets skuId, price, image and the quantity cap. The confirm button
 * passes quantity, skuId and the two source ids to OnSelectListener only when no property is left
 * unselected.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public class ProductFilterDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ImageLoader2 imageLoader;
	/**
	 * Property name to its list of selectable values; map order sets the order of the rows on
	 * screen.
	 */
	LinkedHashMap<String, ArrayList<String>> properties;
	/**
	 * Sku id as a string to that sku's fields: each property value is stored under its property
	 * name, next to imageSrc, price, MaxNumber, inventory, mallSourceId and mallSourceType.
	 */
	LinkedHashMap<String, LinkedHashMap<String, String>> skus;
	private LayoutInflater inflater;
	/**
	 * Every value box across all properties, each tagged with its property name, in creation
	 * order.
	 */
	ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	/**
	 * Property name to whether a value is chosen; a property with an empty value list stays true,
	 * so it never blocks confirmation.
	 */
	LinkedHashMap<String, Boolean> checkedStates = new LinkedHashMap<String, Boolean>();
	/**
	 * Property name to chosen value text; a deselected property keeps its key with an empty
	 * string.
	 */
	LinkedHashMap<String, String> selectedValues = new LinkedHashMap<String, String>();
	int quantity = 1;
	/**
	 * Id of the matched sku, or 0 after a deselect or when the full selection matches no sku.
	 */
	private int skuId;
	private int mallSourceId;
	private int mallSourceType;
	TextView tipsView;
	ImageView picView;
	TextView priceView;
	/**
	 * Sku looked up from the id passed in; it is read only while the dialog is being built.
	 */
	LinkedHashMap<String, String> currentSku;
	TextView countLabel;
	EditText countEdit;
	Button subButton;
	Button addButton;

	/**
	 * The context must be an Activity, because it is cast to get the screen width. When properties
	 * or skus is empty, only the inflated layout is shown and the count views stay null, so
	 * setQuantity does nothing and the stepper buttons are never wired.
	 */
	public ProductFilterDialog(Context context, int skuId, int quantity, LinkedHashMap<String, ArrayList<String>> properties, LinkedHashMap<String, LinkedHashMap<String, String>> skus) {
		super(context, R.style.ActionSheetDialogStyle);
		setCancelable(true);
		this.context = context;
		this.properties = properties;
		this.skus = skus;
		this.skuId = skuId;
		this.quantity = quantity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader  = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
		View view = inflater.inflate(R.layout.activity_product_detail_filter, null);
		((ImageView)view.findViewById(R.id.ivCancel)).setOnClickListener(this);
		((TextView)view.findViewById(R.id.tvSure)).setOnClickListener(this);
		view.findViewById(R.id.view_white_top).setOnClickListener(this);
		tipsView = (TextView)view.findViewById(R.id.tvTips);
		picView = (ImageView)view.findViewById(R.id.iv_Pic);
		priceView = (TextView)view.findViewById(R.id.tv_Price);
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.lLayout_content);
		view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity)context));
		setContentView(view);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM|Gravity.LEFT);
		if (properties.size() > 0 && skus.size() > 0) {
			currentSku = skus.get(String.valueOf(skuId));
			if (currentSku != null) { 
				imageLoader.displayImage(currentSku.get("imageSrc"), picView);
				priceView.setText(currentSku.get("price"));
			}
			boolean first = true;//分割线
			for(String key : properties.keySet()) {
				// The divider before the first row is added but made invisible, which keeps the
				// spacing without showing a line.
				if (first) {//分割线
					TextView stroke = new TextView(context);
					LayoutParams strokeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 1));
					strokeParams.setMargins(ScreenUtils.dip2px(context, 10), 0, ScreenUtils.dip2px(context, 10), 0);
					stroke.setLayoutParams(strokeParams);
					stroke.setBackgroundColor(context.getResources().getColor(R.color.content_divider));
					layout.addView(stroke);
					stroke.setVisibility(View.INVISIBLE);
					first = false;
				} else { //分割线
					TextView stroke = new TextView(context);
					LayoutParams strokeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 1));
					strokeParams.setMargins(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), 0);
					stroke.setLayoutParams(strokeParams);
					stroke.setBackgroundColor(context.getResources().getColor(R.color.content_divider));
					layout.addView(stroke);
				}
				// Set to true first and flipped to false by the first value box below, so only a
				// property with no values counts as already chosen.
				checkedStates.put(key, true);
				ArrayList<String> values = properties.get(key);
				TextView labelView = new TextView(context);
				LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				labelParams.setMargins(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), 0, ScreenUtils.dip2px(context, 10));
				labelView.setLayoutParams(labelParams);
				labelView.setText(key);
				labelView.setTextColor(context.getResources().getColor(R.color.content_black));
				labelView.setTextSize(16);
				labelView.setGravity(Gravity.CENTER);
				layout.addView(labelView);
				AutoSwitchLineViewGroup valuesView = new AutoSwitchLineViewGroup(context);
				valuesView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				valuesView.setPadding(ScreenUtils.dip2px(context, 10), 0, 0, 0);
				layout.addView(valuesView);
				for(int i = 0 ; i < values.size() ; i++) {
					CheckBox checkBox = (CheckBox)LayoutInflater.from(context).inflate(R.layout.checkbox_property, null);
					checkBox.setPadding(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 5), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 5));
					checkBox.setText(values.get(i));
					valuesView.addView(checkBox);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)checkBox.getLayoutParams();
					params.height = ScreenUtils.dip2px(context, 40);
					params.setMargins(ScreenUtils.dip2px(context, 10), 0,0,ScreenUtils.dip2px(context, 10));
					checkBox.setLayoutParams(params);
					checkBox.setOnClickListener(checkListener);
					checkBox.setChecked(false);
					checkedStates.put(key, false);
					// The property-name tag is how both click handlers group the boxes that belong
					// to one property.
					checkBox.setTag(key);
					checkBoxes.add(checkBox);
				}
			}
			//分割线
			TextView stroke = new TextView(context);
			LayoutParams strokeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 1));
			strokeParams.setMargins(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), 0);
			stroke.setLayoutParams(strokeParams);
			stroke.setBackgroundColor(context.getResources().getColor(R.color.content_divider));
			layout.addView(stroke);
			//数量
			LinearLayout countContainer = new LinearLayout(context);
			LayoutParams countContainerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			countContainerParams.topMargin = ScreenUtils.dip2px(context, 10);
			countContainerParams.bottomMargin = ScreenUtils.dip2px(context, 10);
			countContainerParams.setMargins(ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10), ScreenUtils.dip2px(context, 10));
			countContainer.setLayoutParams(countContainerParams);
			countContainer.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(countContainer);
			countLabel = new TextView(context);
			LayoutParams countLabelParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			countLabelParam.setMargins(0, ScreenUtils.dip2px(context, 10), 0, ScreenUtils.dip2px(context, 10));
			countLabelParam.weight = 1;
			countLabel.setLayoutParams(countLabelParam);
			countLabel.setText("数量");
			countLabel.setTextColor(context.getResources().getColor(R.color.content_black));
			countLabel.setTextSize(16);
			countLabel.setGravity(Gravity.CENTER_VERTICAL);
			countContainer.addView(countLabel);
			View countView = LayoutInflater.from(context).inflate(R.layout.activity_mart_productdetail_itemcount, null);
			countContainer.addView(countView);
			countEdit = (EditText)countView.findViewById(R.id.etItemCount);
			// The count cannot be typed; it changes only through the stepper buttons, setQuantity
			// or the cap applied when a sku matches.
			countEdit.setFocusable(false);
			countEdit.setText(quantity + "");
			subButton = (Button)countView.findViewById(R.id.btnSub);
			addButton = (Button)countView.findViewById(R.id.btnAdd);
			subButton.setOnClickListener(this);
			addButton.setOnClickListener(this);
			tipsView.setText(getSelectionText());
			// With a single property, availability depends on no other choice, so each value is
			// greyed now if no sku with that value has a MaxNumber above zero; with more
			// properties this waits for a click.
			if (properties.size() == 1) {
				for(int i = 0 ; i < checkBoxes.size() ; i++) {
					updateBoxState(checkBoxes.get(i), "", "");
				}
			}
			// performClick toggles each box whose text equals any value stored in the passed sku
			// and runs the box's current listener, which fills checkedStates and selectedValues
			// and may resolve skuId again.
			if (currentSku != null && !StringUtils.isEmptyList(checkBoxes)) {
				for(CheckBox checkbox : checkBoxes) {
					if (currentSku.values().contains(checkbox.getText().toString())) {
						checkbox.performClick();
					}
				}
			}
		}
	}
	
	/**
	 * Ignored until the stepper exists; it sets the shown count without notifying the count
	 * listener.
	 */
	public void setQuantity(int quantity) {
		if (countEdit != null) {
			this.quantity = quantity;
			countEdit.setText(quantity + "");
		}
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tvSure:
			// An open property shows the same prompt as the tips line, and the dialog stays open.
			if (checkedStates.values().contains(false)) {
				if (context instanceof BaseActivity) {
					((BaseActivity)context).showToast(getSelectionText());
				} else {
					Toast.makeText(context, getSelectionText(), Toast.LENGTH_LONG).show();
				}
				break;
			} else {
				dismiss();
				if (selectListener != null) {
					selectListener.onSelect(quantity, skuId, mallSourceId, mallSourceType);
				}
			}
			break;
		// The cancel icon and the area above the sheet both close the dialog without calling the
		// select listener.
		case R.id.ivCancel:
			dismiss();
			break;
		case R.id.view_white_top:
			dismiss();
			break;
		case R.id.btnSub:
			// Reads the shown text, falls back to 1, and never goes below 1: text 1 gives 0, which
			// is clamped back to 1.
			int value = StringUtils.toIntOrDefault(countEdit.getText().toString(), 1) - 1;
			if (value < 1) {
				value = 1;
			}
			quantity = value;
			countEdit.setText(value + "");
			countEdit.setSelection(countEdit.getText().toString().length());
			if (countListener != null) {
				countListener.onCountChange(quantity);
			}
			break;
		case R.id.btnAdd:
			// The purchase cap is checked only once every property has a value; before that the
			// count can grow freely.
			if (!checkedStates.values().contains(false)) {
				// skuId is 0, or missing from skus, when the selection matched no sku; this early
				// return has to close the trace event itself.
				if (skus.get(skuId + "") == null) {
					if (context instanceof BaseActivity) {
						((BaseActivity)context).showToast("服务异常");
					} else {
						Toast.makeText(context, "服务异常", Toast.LENGTH_LONG).show();
					}
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Example: with MaxNumber 3, a quantity of 3 is refused, while 2 rises to 3.
				if (quantity >= StringUtils.toInt(skus.get(skuId + "").get("MaxNumber"))) {
					if (context instanceof BaseActivity) {
						((BaseActivity)context).showToast("数量不能超过限购数量");
					} else {
						Toast.makeText(context, "数量不能超过限购数量", Toast.LENGTH_LONG).show();
					}
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			}
			// Unlike the minus button, the text falls back to 0 here, and quantity is incremented
			// on its own, so the two stay equal only while the text holds quantity.
			int newCount = StringUtils.toIntOrDefault(countEdit.getText().toString(), 0) + 1;
			countEdit.setText(newCount + "");
			countEdit.setSelection(countEdit.getText().toString().length());
			quantity ++;
			if (countListener != null) {
				countListener.onCountChange(quantity);
			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	/**
	 * Runs after the CheckBox has already toggled itself, so isChecked is the new state.
	 */
	private View.OnClickListener checkListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			try {
				synchronized (ProductFilterDialog.this) {
					boolean isChecked = ((CheckBox)v).isChecked();
					String tag = v.getTag().toString();
					String text = ((CheckBox)v).getText().toString();
					if (isChecked) {
						//注：一个属性只能选一个，也就是一个属性中的其它展现样子的款式取消掉
						for(final CheckBox checkBox : checkBoxes) {
							String boxTag = checkBox.getTag().toString();
							String boxText = checkBox.getText().toString();
							if (boxTag.equals(tag) && !boxText.equals(text)) {
								// setChecked fires no click listener, so siblings are cleared
								// without re-entering this handler.
								checkBox.setChecked(false);
							}
						}

						checkedStates.put(tag, true);
						selectedValues.put(tag, text);

						// While some property is still open, only availability is refreshed and
						// skuId keeps its previous value.
						if(checkedStates.values().contains(false)) {
							updateSelection(tag, text, isChecked);
						} else {
							tipsView.setText(getSelectionText());
							// The first sku in map order that matches wins. If none matches, skuId
							// and the source ids are reset to 0.
							for(String skuKey : skus.keySet()) {
								LinkedHashMap<String, String> sku = skus.get(skuKey);
								if (matchesSelection(sku, selectedValues)) {
									skuId = StringUtils.toInt(skuKey);
									mallSourceId = StringUtils.toInt(skus.get(skuKey).get("mallSourceId"));
									mallSourceType = StringUtils.toInt(skus.get(skuKey).get("mallSourceType"));
									imageLoader.displayImage(skus.get(skuKey).get("imageSrc"), picView);
									countLabel.setText("数量");
									// Lowers an over-limit quantity to the new sku's cap: quantity
									// 5 with MaxNumber 3 shows 3 and stores 3.
									if (quantity > StringUtils.toInt(skus.get(skuKey).get("MaxNumber"))) {
										countEdit.setText(skus.get(skuKey).get("MaxNumber"));
										countEdit.setSelection(countEdit.getText().toString().length());
										quantity = StringUtils.toInt(skus.get(skuKey).get("MaxNumber"));
									}
									priceView.setText(skus.get(skuKey).get("price"));
									updateSelection(tag, text, isChecked);
									// Returning skips the tips update at the end, which was
									// already done above; the finally block still closes the trace
									// event.
									return;
								}
							}
							skuId = 0;
							mallSourceId = 0;
							mallSourceType = 0;
							updateSelection(tag, text, isChecked);
						}
					} else {
						// Deselecting clears the sku and the chosen value, then frees up boxes
						// that this choice had greyed out.
						skuId = 0;
						checkedStates.put(tag, false);
						selectedValues.put(tag, "");
						updateSelection(tag, text, false);
						countLabel.setText("数量");
					}
					tipsView.setText(getSelectionText());
				}
			} finally {
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	};
	
	/**
	 * While anything is open, it lists the unselected property names, each preceded by a space;
	 * otherwise it joins the chosen values, each followed by a space. Example: color chosen as red
	 * with size open gives the prompt prefix plus " size", and red with L gives the
	 * current-selection prefix plus "red L ".
	 */
	private String getSelectionText() {
		String selection = "";
		for(String propertyKey : checkedStates.keySet()) {
			if (checkedStates.values().contains(false)) {
				if (checkedStates.get(propertyKey) == false) {
					selection = selection + " " + propertyKey;
				}
			} else {
				selection = selection + selectedValues.get(propertyKey) + " ";
			}
		}
		selection = checkedStates.values().contains(false) ? "请选择  " + selection : "当前选中项： " + selection;
		return selection;
	}
	
	//更新选项状态
	private void updateBoxState(final CheckBox checkBox, String tag, String text)
	{
		// Counts the skus that fail for this box; the loop stops at the first sku that qualifies,
		// so count reaches the sku total only when all of them fail. With empty tag and text, a
		// sku qualifies if its value for this box's property equals the box text and MaxNumber
		// parses above zero. Otherwise it must also hold text under tag and have a MaxNumber other
		// than the string 0.
		String boxTag = checkBox.getTag().toString();
		String boxText = checkBox.getText().toString();
		Object[] keys = skus.keySet().toArray();
		int count = 0;
		for(int i = 0 ; i < keys.length ; i ++) {
			LinkedHashMap<String, String> value = skus.get(keys[i].toString());
			if (StringUtils.isEmpty(tag) && StringUtils.isEmpty(text)) {
				if (value.get(boxTag) == null || value.get("MaxNumber") == null || !value.get(boxTag).equals(boxText) || StringUtils.toInt(value.get("MaxNumber")) <= 0) {
					count ++;
				} else {
					break;
				}
			} else {
				if (value.get(tag) == null || value.get(boxTag) == null || value.get("MaxNumber") == null || !value.get(tag).equals(text) || !value.get(boxTag).equals(boxText) || value.get("MaxNumber").toString().equals("0")) {
					count ++;
				} else {
					break;
				}
			}
		}
		// Example: after red is chosen, the L box is greyed if every sku with size L is either
		// another color or red with MaxNumber 0.
		if (count == keys.length) {
			checkBox.setBackgroundResource(R.drawable.bg_littleround_gray_lightgray);
			// This listener undoes the toggle the click just made and shows a shortage message
			// instead of selecting.
			checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					((CheckBox)v).setChecked(false);
					if (context instanceof BaseActivity) {
						((BaseActivity)context).showToast("该属性商品库存不足，无法选择");
					} else {
						Toast.makeText(context, "该属性商品库存不足，无法选择", Toast.LENGTH_LONG).show();
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		} else {
			checkBox.setBackgroundResource(R.drawable.bg_selector_combine_littleround_gray_orange);
			// Restoring checkListener makes a previously greyed box selectable again.
			checkBox.setOnClickListener(checkListener);
		}
	}
	
	/**
	 * On a check, boxes of every other property are re-evaluated against this one choice only;
	 * boxes of the same property are left alone, so with a single property nothing changes. On an
	 * uncheck with several properties, all unchecked boxes are first made selectable again, then
	 * the check path is replayed for each property still chosen. Because updateBoxState always
	 * sets both the background and the listener, a later pass overrides an earlier one for the
	 * same box.
	 */
	private void updateSelection(String tag, String text, boolean checked) {
		if (checked) {
			for(int i = 0 ; i < checkBoxes.size(); i++) {
				if (!checkBoxes.get(i).getTag().toString().equals(tag))
					updateBoxState(checkBoxes.get(i), tag, text);
			}
		} else {
			// With one property, every box is re-evaluated without a selection context, as in the
			// constructor.
			if (this.properties.size() == 1) {
				if (this.properties.size() == 1) {
					for(int i = 0 ; i < checkBoxes.size(); i++) {
						updateBoxState(checkBoxes.get(i), "", "");
					}
				}
			} else {
				for(int i = 0 ; i < checkBoxes.size(); i++) {
					if (!checkBoxes.get(i).isChecked()) {
						checkBoxes.get(i).setBackgroundResource(R.drawable.bg_selector_combine_littleround_gray_orange);
						checkBoxes.get(i).setOnClickListener(checkListener);
					}
				}
				Object[] keys = selectedValues.keySet().toArray();
				for(int i = 0 ; i < keys.length; i++) {
					String _tag = keys[i].toString();
					String _text = selectedValues.get(_tag);
					if (checkedStates.get(_tag) == true)
						updateSelection(_tag, _text, true);
				}
			}
		}
	}

	// true when every property value of the sku is among the selected values
	private boolean matchesSelection(LinkedHashMap<String, String> sku, LinkedHashMap<String, String> selectedValues)
	{
		// Copying first keeps the stored sku intact while the non-property fields are dropped.
		// Values are compared without regard to property name, so a sku holding red and L matches
		// a selection of red and L.
		LinkedHashMap<String, String> matches = new LinkedHashMap<>();
		matches.putAll(sku);
		matches.remove("imageSrc");
		matches.remove("price");
		matches.remove("MaxNumber");
		matches.remove("inventory");
		matches.remove("mallSourceId");
		matches.remove("mallSourceType");
		Collection<String> v1 = matches.values();
		Collection<String> v2 = selectedValues.values(); 
		boolean flag2 = true;
		for(String value : v1) {
			if (!v2.contains(value)) {
				flag2 = false;
				break;
			}
		}
		return flag2;
	}
	
	/**
	 * Notified with the new quantity after each minus or plus press that gets past the checks,
	 * even when the minus press leaves the count at 1.
	 */
	private OnCountChangeListener countListener;
	
	public OnCountChangeListener getCountListener() {
		return countListener;
	}

	public void setCountListener(OnCountChangeListener countListener) {
		this.countListener = countListener;
	}
	
	/**
	 * Called only from confirm, after dismiss, once every property has a value; skuId and the
	 * source ids are 0 there if the selection matched no sku.
	 */
	private OnSelectListener selectListener;

	public OnSelectListener getSelectListener() {
		return selectListener;
	}

	public void setSelectListener(OnSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public interface OnCountChangeListener
	{
	    public abstract void onCountChange(int count);
	}
	
	public interface OnSelectListener {
		public abstract void onSelect(int count, int skuId, int mallSourceId, int mallSourceType);
	}
	
}
