/*
 * Drives a sectioned shopping-cart list whose flat items list mixes car-model header rows (type
 * 0), product rows (type 1) and promotion rows (type 2). getView inflates a row or reuses one,
 * then either fills it in place or hands it to bindHeaderView or bindItemView, which fill it and
 * attach click handlers. Those handlers change the shared list (checked, dataKind, visible,
 * removed promotion rows) and call back into the owning New_ShoppingCartActivity for totals,
 * promotions, count updates and deletions. A group is found by scanning from the first row whose
 * autoModelSubId and year match up to a later row that ends it, and several handlers finish with
 * notifyDataSetChanged so every row is rebound from the changed list.
 */
package cn.renberel.app.modules.shopping.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.adapter.SectionedBaseAdapter;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.ItemCountDialog;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.shopping.activity.New_ShoppingCartActivity;
import cn.renberel.app.modules.shopping.model.NewShoppingCartProductItemEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartAdapter extends SectionedBaseAdapter {

    NewShoppingCartProductItemEntity selectedItem = null;
    /**
     * Holders for the row of each kind that was last inflated or reused. getView assigns them and
     * bindItemView reads itemHolder instead of taking it as an argument, so binding must run
     * straight after getView sets the field.
     */
    HeaderHolder headerHolder = null;
    ItemHolder itemHolder = null;
    PromotionHolder promoHolder = null;
	/**
	 * item类型（一共三种）
	 * 0.车型名称
	 * 1.商品
	 * 2.促销
	 */
	private List<NewShoppingCartProductItemEntity> items;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader2 imageLoader;
	private AppApplication app;
	private New_ShoppingCartActivity activity;

	/**
	 * Layout resources indexed by row type: entry 0 is inflated for headers, 1 for products and 2
	 * for promotion rows.
	 */
	private List<Integer> layoutIds;
	/**
	 * These tap counters are static, so every adapter instance and every row shares them. The add
	 * and minus handlers combine them with the count captured at bind time, and within this class
	 * they are only ever incremented.
	 */
	public static int addCount = 0;
	public static int subCount = 0;

	/**
	 * A new dialog replaces this one each time a count text is tapped.
	 */
	private ItemCountDialog numberDialog;

	/**
	 * The indexer becomes the inherited sectionIndexer used by configurePinnedHeader. The items
	 * reference is stored as given, and the same list object is passed back to the activity in its
	 * request calls, so both sides see the same edits.
	 */
	public ShoppingCartAdapter(Context context,
							   List<NewShoppingCartProductItemEntity> items,
							   List<Integer> layoutIds, SectionPositionIndexer indexer) {
		this.sectionIndexer = indexer;
		this.context = context;
		// The context must be a New_ShoppingCartActivity whose application is an AppApplication, or
		// these casts throw ClassCastException.
		this.activity = (New_ShoppingCartActivity) this.context;
		this.app = (AppApplication) activity.getApplication();

		this.items = items;
		this.layoutIds = layoutIds;

		this.inflater = LayoutInflater.from(context);

		// The loader gets a bitmap decoded from def_bg as its default image.
		this.imageLoader = new ImageLoader2(context,
				NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
	}

	/**
	 * Titles the pinned header from the section of position. It then finds the header row of the
	 * group that position belongs to and binds the header's checkbox, delete-all and edit views
	 * exactly as that row would be bound.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		String title;
			int section = sectionIndexer.getSectionForPosition(position);
			Object[] sections = sectionIndexer.getSections();
			// The title is set only when the section index falls inside the sections array;
			// otherwise the header keeps whatever text it had.
			if (sections != null && sections.length > 0 && section >= 0 && section < sections.length) {
				title = (String) sectionIndexer.getSections()[section];// 根据位置指定具体是那个分类
				TextView tvHeadeLabel = header.findViewById(R.id.AutoCar);
				tvHeadeLabel.setText(title);
			}

		ImageView checkBox = header.findViewById(R.id.ivAutoChk);
		TextView deleteAllText = header.findViewById(R.id.deleAll);
		TextView editText = header.findViewById(R.id.compile);

		// pos ends as the last type-0 row with the same autoModelSubId and year as the row at
		// position, or 0 if none matches. For example, with rows [H(A), I(A), H(B), I(B)] and
		// position 3, pos becomes 2.
		int pos = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getItemType() == 0)//车型的头部
			{
				if (items.get(i).getAutoModelSubId() == items.get(position).getAutoModelSubId() && items.get(i).getYear() == items.get(position).getYear()) {
					pos = i;
				}
			}
		}
		// On an empty list the loop above never runs, and returning here keeps bindHeaderView from
		// reading items.get(0).
		if(StringUtils.isListEmpty(items)){
			return;
		}
		bindHeaderView(pos, checkBox, deleteAllText, editText);
	}

	/**
	 * The entity's own type is used as the view type, so it has to be 0, 1 or 2 to fit
	 * getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		return items.get(position).getItemType();
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Position doubles as the id, so an id follows the slot and not the entity when the list
	 * changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// With three view types declared, a recycled convertView belongs to the same type as this
		// row, so its tag holds the matching holder class.
		int type = getItemViewType(position);
		// New views are inflated with a null parent, and each kind's holder is stored as the view
		// tag so later reuse can skip the findViewById calls.
		if (convertView == null) {
			if (type == 0) {
                // 头部
                convertView = inflater.inflate(layoutIds.get(0), null);
				headerHolder = new HeaderHolder();

				headerHolder.checkBox = convertView.findViewById(R.id.ivAutoChk);
				headerHolder.typeText = convertView.findViewById(R.id.AutoCar);
				headerHolder.editText = convertView.findViewById(R.id.compile);
				headerHolder.deleteAllText = convertView.findViewById(R.id.deleAll);
				convertView.setTag(headerHolder);
			} else if (type == 1) {
                // item
                convertView = inflater.inflate(layoutIds.get(1), null);
				itemHolder = new ItemHolder();

				itemHolder.whiteBackground = convertView.findViewById(R.id.v_white);

				itemHolder.dividerLayout = convertView.findViewById(R.id.ll_divider);
				itemHolder.lineBelow = convertView.findViewById(R.id.line_below);
				itemHolder.itemDivider = convertView.findViewById(R.id.item_divider);
                itemHolder.itemLayout = convertView.findViewById(R.id.ll_carItem);

				itemHolder.checkBox = convertView.findViewById(R.id.ivChkItem);
				itemHolder.itemImage = convertView.findViewById(R.id.ivItemPic);
				itemHolder.residualText = convertView.findViewById(R.id.tv_residual);// 库存不足

                itemHolder.controlLayout = convertView.findViewById(R.id.llItemControl);
                itemHolder.itemName = convertView.findViewById(R.id.tvItemName);
				itemHolder.itemPrice = convertView.findViewById(R.id.tvItemPrice);
				itemHolder.retailPrice = convertView.findViewById(R.id.tvRetailPrice);
				itemHolder.itemCount = convertView.findViewById(R.id.tvItemCount);
				itemHolder.scoreText = convertView.findViewById(R.id.tvScore);
				itemHolder.scoreLayout = convertView.findViewById(R.id.layScore);
				itemHolder.stockText = convertView.findViewById(R.id.tvItemStock);//无货符合时显示

				itemHolder.editNumLayout = convertView.findViewById(R.id.ll_edit_num);
				itemHolder.subButton = convertView.findViewById(R.id.iv_Sub);
				itemHolder.addButton = convertView.findViewById(R.id.iv_Add);
				itemHolder.deleteButton = convertView.findViewById(R.id.btnDeleteItem);
				itemHolder.countText = convertView.findViewById(R.id.tvCount);
				itemHolder.promotionText = convertView.findViewById(R.id.tvPromotionText);

				itemHolder.itemInfoLayout = convertView.findViewById(R.id.rlItemInfo);
				itemHolder.giveText = convertView.findViewById(R.id.tv_give);//赠

				convertView.setTag(itemHolder);
			} else if (type == 2) {
                // 促销信息
                convertView = inflater.inflate(layoutIds.get(2), null);

				promoHolder = new PromotionHolder();
				promoHolder.promotionText = convertView.findViewById(R.id.tv_promotion);
				convertView.setTag(promoHolder);
			}
		} else {
			if (type == 0) {
				headerHolder = (HeaderHolder) convertView.getTag();
			} else if (type == 1) {
				itemHolder = (ItemHolder) convertView.getTag();
			} else if (type == 2) {
				promoHolder = (PromotionHolder) convertView.getTag();
			}
		}

		final NewShoppingCartProductItemEntity item = items.get(position);

		switch (type) {
			case 0: //头部
				final HeaderHolder tempHolder = headerHolder;

				tempHolder.typeText.setText(
						StringUtils.defaultIfEmpty(item.getAutoModelName(), "无车型"));

				// The header binds at its own position, because a header row is the anchor its
				// group is scanned from.
				bindHeaderView(position, tempHolder.checkBox,
						tempHolder.deleteAllText,
						tempHolder.editText);
				break;
			case 1://商品信息
				bindItemView(item, position, convertView);
				break;
			case 2: //促销信息
				// Promotion rows show only itemName2.
				promoHolder.promotionText.setText(item.getItemName2());
				break;
			default:
				break;
		}

		return convertView;
	}

	/**
	 * Fills a product row using the itemHolder that getView has just assigned. It then attaches
	 * handlers for opening the item, single delete, plus, minus, typed count, selection and focus,
	 * most of which act on the shared items list and the activity.
	 */
	private void bindItemView(final NewShoppingCartProductItemEntity item, final int position, final View view) {

		// checked is copied onto product rows from the header's edit toggle in bindHeaderView.
		// While it is set, the row view is disabled so its click listener does not fire, and the
		// count editor and delete button replace the name, price and stock views.
		if (item.checked) {//编辑状态
			view.setEnabled(false);
			itemHolder.controlLayout.setVisibility(View.GONE);
			itemHolder.itemName.setVisibility(View.INVISIBLE);
			itemHolder.itemPrice.setVisibility(View.INVISIBLE);
			itemHolder.stockText.setVisibility(View.INVISIBLE);
			itemHolder.editNumLayout.setVisibility(View.VISIBLE);
			itemHolder.whiteBackground.setVisibility(View.VISIBLE);
			itemHolder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			view.setEnabled(true);
			itemHolder.controlLayout.setVisibility(View.VISIBLE);
			itemHolder.itemName.setVisibility(View.VISIBLE);
			itemHolder.itemPrice.setVisibility(View.VISIBLE);
			itemHolder.stockText.setVisibility(View.VISIBLE);
			itemHolder.editNumLayout.setVisibility(View.INVISIBLE);
			itemHolder.whiteBackground.setVisibility(View.INVISIBLE);
			itemHolder.deleteButton.setVisibility(View.GONE);
		}

		//item图片
		imageLoader.displayImage(item.getImageUrl(), itemHolder.itemImage);

		itemHolder.itemName.setText(item.getItemName());

		// The retail price appears, struck through, only when its amount is positive.
		if (item.getRetailPriceAmount() > 0) {
			itemHolder.retailPrice.setVisibility(View.VISIBLE);
			itemHolder.retailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			itemHolder.retailPrice.setText(StringUtils.toText(item.getRetailPriceText()));
		} else {
			itemHolder.retailPrice.setVisibility(View.GONE);
		}

		itemHolder.itemPrice.setText(item.getDisplayPrice());

		itemHolder.itemCount.setText("X " + item.getItemCount());

		// The separator depends on what follows the row. For example, with rows [H, I1, I2, P],
		// where P is a promotion row as the last row, I1 is followed by a product and shows
		// itemDivider. I2 sits at size-2 and shows dividerLayout plus lineBelow. Without a
		// trailing promotion, the last product shows dividerLayout only.
		if (items.get(items.size() - 1).getItemType() != 2) {
			if (items.get(position).getItemType() == 1) {
				if (position == items.size() - 1) {
					itemHolder.dividerLayout.setVisibility(View.VISIBLE);
					itemHolder.itemDivider.setVisibility(View.GONE);
					itemHolder.lineBelow.setVisibility(View.GONE);
				} else {
					if (items.get(position + 1).getItemType() == 1) {
						itemHolder.dividerLayout.setVisibility(View.GONE);
						itemHolder.itemDivider.setVisibility(View.VISIBLE);
						itemHolder.lineBelow.setVisibility(View.GONE);
					} else {
						itemHolder.dividerLayout.setVisibility(View.VISIBLE);
						itemHolder.itemDivider.setVisibility(View.GONE);
						itemHolder.lineBelow.setVisibility(View.VISIBLE);
					}
				}

			}
		} else {//当最后一个为优惠信息
			if (items.get(position).getItemType() == 1) {
				if (position == items.size() - 2) {
					itemHolder.dividerLayout.setVisibility(View.VISIBLE);
					itemHolder.itemDivider.setVisibility(View.GONE);
					itemHolder.lineBelow.setVisibility(View.VISIBLE);
				} else if (position < items.size() - 2) {
					if (items.get(position + 1).getItemType() == 1) {
						itemHolder.dividerLayout.setVisibility(View.GONE);
						itemHolder.itemDivider.setVisibility(View.VISIBLE);
						itemHolder.lineBelow.setVisibility(View.GONE);
					} else {
						itemHolder.dividerLayout.setVisibility(View.VISIBLE);
						itemHolder.itemDivider.setVisibility(View.GONE);
						itemHolder.lineBelow.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		// Once the count reaches maxBuy the plus button is disabled and dimmed; alpha 120 out of
		// 255 is the dimmed look used throughout.
		if (item.getItemCount() >= item.getMaxBuy()) {
			itemHolder.addButton.setEnabled(false);
			itemHolder.addButton.setAlpha(120);
		} else {
			itemHolder.addButton.setEnabled(true);
			itemHolder.addButton.setAlpha(255);
		}

		// errorCode 0 is the normal state, with all controls enabled and full colors. Any other
		// code shows errorMessage in stockText, disables the checkbox, and uses the same colors
		// with a 7F alpha prefix, which makes them roughly half opaque.
		if (item.getErrorCode() == 0) {
			itemHolder.stockText.setText("");
			itemHolder.addButton.setEnabled(true);
			itemHolder.subButton.setEnabled(true);
			itemHolder.checkBox.setEnabled(true);
			itemHolder.countText.setEnabled(true);
			itemHolder.itemInfoLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
			itemHolder.itemName.setTextColor(Color.parseColor("#666666"));
			itemHolder.checkBox.setAlpha(255);
			itemHolder.scoreText.setTextColor(Color.parseColor("#03C274"));
			itemHolder.giveText.setBackgroundColor(Color.parseColor("#03C274"));
			itemHolder.itemImage.setAlpha(255);
			itemHolder.itemPrice.setTextColor(Color.parseColor("#FF7519"));
			itemHolder.retailPrice.setTextColor(Color.parseColor("#666666"));
			itemHolder.itemCount.setTextColor(Color.parseColor("#666666"));
			itemHolder.addButton.setAlpha(255);
			itemHolder.subButton.setAlpha(255);

		} else {
			itemHolder.stockText.setText(item.getErrorMessage());
			itemHolder.checkBox.setEnabled(false);
			itemHolder.itemInfoLayout.setBackgroundColor(Color.parseColor("#7FF8F8F8"));
			itemHolder.itemName.setTextColor(Color.parseColor("#7F666666"));
			itemHolder.checkBox.setAlpha(120);
			itemHolder.scoreText.setTextColor(Color.parseColor("#7F03C274"));
			itemHolder.giveText.setBackgroundColor(Color.parseColor("#7F03C274"));
			itemHolder.itemImage.setAlpha(120);
			itemHolder.itemPrice.setTextColor(Color.parseColor("#7F666666"));
			itemHolder.retailPrice.setTextColor(Color.parseColor("#7F666666"));
			itemHolder.itemCount.setTextColor(Color.parseColor("#7F666666"));

			// editableWhenError decides whether the count can still change on an error row. A
			// value other than 0 or 1 leaves the count controls exactly as the earlier steps set
			// them.
			if (item.getEditableWhenError() == 1) {
				itemHolder.addButton.setEnabled(true);
				itemHolder.subButton.setEnabled(true);
				itemHolder.countText.setEnabled(true);
				itemHolder.addButton.setAlpha(255);
				itemHolder.subButton.setAlpha(255);

			} else if (item.getEditableWhenError() == 0) {
				itemHolder.addButton.setEnabled(false);
				itemHolder.subButton.setEnabled(false);
				itemHolder.countText.setEnabled(false);
				itemHolder.addButton.setAlpha(120);
				itemHolder.subButton.setAlpha(120);
			}

		}

		if (!StringUtils.isBlank(item.getTagText())) {
			itemHolder.promotionText.setText(item.getTagText());
			itemHolder.promotionText.setVisibility(View.VISIBLE);
		} else {
			itemHolder.promotionText.setVisibility(View.GONE);
		}

		if (StringUtils.isBlank(item.getScoreText())) {
			itemHolder.scoreLayout.setVisibility(View.GONE);
		} else {
			itemHolder.scoreLayout.setVisibility(View.VISIBLE);
			itemHolder.scoreText.setText(item.getScoreText());
		}

		// The count at bind time is stored as the tag of both the plus and minus buttons; their
		// handlers read it back and apply the static tap counters to it.
		int intTag = item.getItemCount();
		itemHolder.countText.setText("" + intTag);
		itemHolder.addButton.setTag(intTag);
		itemHolder.subButton.setTag(intTag);

		// dataKind 1 means the product is selected and 0 means it is not; the checkbox image
		// follows it on every bind.
		itemHolder.checkBox.setImageResource(item.getDataKind() == 1 ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);

		// Opens the item's detail through BaseActivity's startActivityForResult overload. The
		// target string is built from itemId, mallSourceId and mallSourceType, with request code
		// 4, and the cast requires context to be a BaseActivity.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				((BaseActivity) context).startActivityForResult("databank://ItemDetail?itemId=" + item.getItemId() + "&mallSourceId=" + item.getMallSourceId() + "&mallSourceType=" + item.getMallSourceTypeText(), 4);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// Asks for confirmation through the activity's shared alert dialog, then requests deletion
		// of this single item key with an empty key list and false. isFastDoubleClick filters
		// repeated taps.
		itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (!app.isFastDoubleClick() && context instanceof Activity) {

					if (context instanceof BaseActivity) {
						final BaseActivity baseActivity = (BaseActivity) context;
						baseActivity.mCustomAlertDialog.setTitleText("您确定要删除该产品吗？");
						baseActivity.mCustomAlertDialog.setPositiveButton("确定", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v, this);
								baseActivity.mCustomAlertDialog.dismiss();
								if (baseActivity instanceof New_ShoppingCartActivity) {
									New_ShoppingCartActivity tempActivity = (New_ShoppingCartActivity) baseActivity;
									tempActivity.requestDeleteItems(
											item.getItemKey(), "",
											item.getAutoModelSubId(),
											item.getYear(), items, false);

								}
								NBSEventTraceEngine.onClickEventExit();
							}
						});
						baseActivity.mCustomAlertDialog.show();
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		//数量显示 自增 自减
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 != 0) {
					JSONArray json = new JSONArray();
					JSONObject jsonobject = new JSONObject();
					try {
						jsonobject.put("key", item.getItemKey());
						jsonobject.put("itemCount", msg.arg1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					json.put(jsonobject);
					// json is a non-null JSONArray, so the conditional always takes its second
					// branch and serializes the one-element array.
					activity.requestUpdateItems(!(json instanceof JSONArray) ? json.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) json), items);
				}
			}
		};

		itemHolder.subButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				// Each tap takes the bound count minus all minus-taps so far. For example, with
				// tag 5, the first tap makes subCount 1 and shows 4; a second tap makes it 2 and
				// shows 3. Each tap removes the pending what=100 message and queues a new one 500
				// ms later, so only the last count within that window reaches requestUpdateItems.
				// The check stops the count from going below 1.
				int tag = StringUtils.toIntOrDefault(v.getTag() + "", 0);
				if (tag - subCount <= 1) {

					activity.showToast("该商品数量已不能再减啦");
				} else {
					subCount++;

					activity.updateItemCount(position, (tag - subCount));//更新购物车列表

					handler.removeMessages(100);
					Message msg = Message.obtain();
					msg.what = 100;
					msg.arg1 = tag - subCount;// arg1 更新API的数量
					handler.sendMessageDelayed(msg, 500);


				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});


		itemHolder.addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				int tag = StringUtils.toIntOrDefault(v.getTag() + "", 0);

				// A tag of 999 makes the tap do nothing. Otherwise the limit is maxBuy, read from
				// the list at position. For example, with maxBuy 3 and tag 2, the first tap makes
				// addCount 1 and the count 3; the next tap sees 2+1>=3 and only shows the limit
				// toast. Updates are debounced in the same way as on the minus button.
				if (tag != 999) {
					if (tag + addCount >= items.get(position).getMaxBuy()) {
						activity.showToast("最多只能购买" + items.get(position).getMaxBuy() + "件");
					} else {
						addCount++;

						activity.updateItemCount(position, addCount + tag);

						handler.removeMessages(100);
						Message msg = Message.obtain();
						msg.what = 100;
						msg.arg1 = tag + addCount;// arg1 更新API的数量
						handler.sendMessageDelayed(msg, 500);
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		itemHolder.countText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				//文本输入弹窗
				numberDialog = new ItemCountDialog(context, new ItemCountDialog.CountListener() {
					@Override
					public void onCountConfirmed(int count) {

						int num = count;
						if (count > item.getMaxBuy()) {
							activity.showToast("最多只能购买" + item.getMaxBuy() + "件");
							num = item.getMaxBuy() > 0 ? item.getMaxBuy() : 1;
							//刷新购物车列表
							activity.updateItemCount(position, num);
						} else if (count <= 0) {
							activity.showToast("输入数量要大于0");
							num = 1;
						}

						JSONArray json = new JSONArray();
						JSONObject jsonobject = new JSONObject();
						try {
							jsonobject.put("key", item.getItemKey());
							jsonobject.put("itemCount", num);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						json.put(jsonobject);
						activity.requestUpdateItems(!(json instanceof JSONArray) ? json.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) json), items);
					}
				});

				// The dialog starts at the item's current count.
				numberDialog.setCount(item.getItemCount());
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				// Flips this product's dataKind, then rebuilds the totals from every selected
				// product row. The amount is the sum of price times count, so two rows at 12.5 × 2
				// and 10 × 1 give 35.0 with a count total of 3. The selected rows also become the
				// {itemId, itemCount} list sent to requestPromotion.
				JSONArray jsonArray = new JSONArray();
				double totalAmount = 0;
				int total = 0;

				if (item.getDataKind() == 1) {
					item.setDataKind(0);
				} else item.setDataKind(1);

				for (int j = 0; j < items.size(); j++) {
					if (items.get(j).getItemType() == 1) {
						JSONObject jsonObject = new JSONObject();

						if (items.get(j).getDataKind() == 1) {//选中价格
							// itemPrice is a string, so a value that is not numeric throws
							// NumberFormatException and ends this handler before the totals are
							// updated.
							totalAmount += Double.parseDouble(items.get(j).getItemPrice()) * items.get(j).getItemCount();
							total += items.get(j).getItemCount();

							try {
								jsonObject.put("itemId", items.get(j).getItemId());
								jsonObject.put("itemCount", items.get(j).getItemCount());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							jsonArray.put(jsonObject);
						}
					}
				}
				activity.updateTotal(totalAmount, total);
				if (jsonArray != null && jsonArray.length() > 0) {
					activity.requestPromotion(!(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) jsonArray), items);

					int countChk = 0;
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getItemType() == 1) {
							if (items.get(i).getErrorCode() == 0) {
								countChk++;
							}
						}
					}
					// Select-all is shown as checked only when the number of selected rows equals
					// the number of product rows with errorCode 0. For example, with three
					// in-stock products, it is checked only when three rows are selected.
					if (countChk == jsonArray.length()) {
						activity.checkAllView.setImageResource(R.drawable.checkbox_checked);
						activity.allChecked = true;
					} else {
						activity.checkAllView.setImageResource(R.drawable.checkbox_unchecked);
						activity.allChecked = false;
					}

				} else {
					activity.checkAllView.setImageResource(R.drawable.checkbox_unchecked);
					activity.allChecked = false;
					// With nothing selected, every promotion row is removed in place from the
					// shared list, so both the activity and this adapter lose them.
					List<NewShoppingCartProductItemEntity> entities = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getItemType() != 2) {
							entities.add(items.get(i));
						}
					}
					items.clear();
					items.addAll(entities);
				}
				ShoppingCartAdapter.this.notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		final RelativeLayout itemInfoLayout = itemHolder.itemInfoLayout;
		// Touching the info area makes it focusable and gives it focus. Returning false lets the
		// touch carry on to normal click handling.
		itemHolder.itemInfoLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				itemInfoLayout.setFocusable(true);
				itemInfoLayout.setFocusableInTouchMode(true);
				itemInfoLayout.requestFocus();
				return false;
			}
		});
	}

	/**
	 * Binds a header's edit text, group checkbox and delete-all text for the group anchored at
	 * position. Along the way it writes checked and visible onto list rows, so it changes data as
	 * well as views.
	 */
	private void bindHeaderView(int position, final ImageView checkBox,
	                            final TextView deleteAllText,
	                            final TextView editText) {

		final NewShoppingCartProductItemEntity item = items.get(position);

		editText.setText(item.checked ? "完成" : "编辑");

		boolean isCheck = false;
		boolean isSelect = item.checked;
		boolean toBreak = false;
		for (int n = 0; n < items.size() && !toBreak; n++) {
			if (isCheck) {
				if (items.get(n).getItemType() == 0) {
					toBreak = true;
				} else {
					items.get(n).checked = isSelect;
				}
			}
			if (items.get(n).getAutoModelSubId() == item.getAutoModelSubId() && items.get(n).getYear() == item.getYear() && !isCheck) {
				isCheck = true;
			}
		}

		// The edit toggle inverts checked on the first matching row and on every row after it up
		// to the next header. It then rebinds all rows, so the products switch between normal and
		// edit layouts.
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				boolean isCheck = false;
				boolean isSelect = item.checked;
				boolean toBreak = false;
				for (int n = 0; n < items.size() && !toBreak; n++) {
					if (isCheck) {
						if (items.get(n).getItemType() == 0) {
							toBreak = true;
						} else {
							items.get(n).checked = !isSelect;
						}
					}
					if (items.get(n).getAutoModelSubId() == item.getAutoModelSubId() && items.get(n).getYear() == item.getYear() && !isCheck) {
						items.get(n).checked = !isSelect;
						isCheck = true;
					}
				}
				if (isCheck) {
					ShoppingCartAdapter.this.notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// Works out the group checkbox state from the products after the match, stopping at a
		// header or promotion row. visible starts true and turns false when any in-stock product
		// is unselected. isStock stays true only when the group holds no in-stock product, for
		// example when every product has a non-zero errorCode.
		boolean isStock = true;
		boolean isCheckAuto = false;
		boolean isToBreak = false;
		for (int k = 0; k < items.size() && !isToBreak; k++) {
			if (isCheckAuto) {//找到当前车型
				if (items.get(k).getItemType() != 0 && items.get(k).getItemType() != 2)//商品
				{
					if (items.get(k).getDataKind() == 0//0未选中  1选中
							&& items.get(k).getErrorCode() == 0) {
						item.visible = false;//车型未全选
					}
					if (items.get(k).getErrorCode() == 0) {//code==0 有货
						isStock = false;//车型下有货
					}
				} else {
					isToBreak = true;
				}
			}
			if (items.get(k).getAutoModelSubId() == item.getAutoModelSubId()//车型的id
					&& items.get(k).getYear() == item.getYear() && !isCheckAuto) {//车型的年份
				item.visible = true;//车型默认全选
				isCheckAuto = true;//找到车型
			}
		}
		// A group with no in-stock product shows unchecked and cannot be tapped.
		if (isStock) {//整个车型无货
			item.visible = false;
			checkBox.setEnabled(false);
		} else {
			checkBox.setEnabled(true);
		}

		if (item.visible) {//选中状态
			checkBox.setImageResource(R.drawable.checkbox_checked);
		} else {
			checkBox.setImageResource(R.drawable.checkbox_unchecked);
		}

		// If the group was fully selected, the tap deselects every product in it. Otherwise it
		// selects only those with errorCode 0. The scan stops at the first header or promotion row
		// after the match.
		checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				JSONObject jsonObject;
				JSONArray jsonArray = new JSONArray();

				boolean isCheckState = false;
				boolean isToBreak = false;
				for (int i = 0; i < items.size() && !isToBreak; i++) {
					if (isCheckState) {
						if (items.get(i).getItemType() != 0 && items.get(i).getItemType() != 2) {
							if (item.visible) {//选中
								items.get(i).setDataKind(0);
							} else {
								if (items.get(i).getErrorCode() == 0) {//有货
									items.get(i).setDataKind(1);
								}
							}
						} else {
							isToBreak = true;
						}
					}
					if (items.get(i).getAutoModelSubId() == item.getAutoModelSubId() && items.get(i).getYear() == item.getYear() && !isCheckState) {
						isCheckState = true;
					}
				}

				// Same totals and select-all logic as the product checkbox, except that each
				// promotion request object also carries mallSourceType and mallSourceId.
				int total = 0;
				double totalAmount = 0;
				for (int k = 0; k < items.size(); k++) {
					if (items.get(k).getItemType() == 1) {
						if (items.get(k).getDataKind() == 1) {//商品选中
							jsonObject = new JSONObject();
							//有货 选中
							total += items.get(k).getItemCount();
							totalAmount = totalAmount + items.get(k).getItemCount() * Double.parseDouble(items.get(k).getItemPrice());

							try {
								jsonObject.put("itemId", items.get(k).getItemId());
								jsonObject.put("itemCount", items.get(k).getItemCount());
								jsonObject.put("mallSourceType", items.get(k).getMallSourceTypeText());
								jsonObject.put("mallSourceId", items.get(k).getMallSourceId());

							} catch (JSONException e) {
								e.printStackTrace();
							}
							jsonArray.put(jsonObject);
						}
					}
				}
				activity.updateTotal(totalAmount, total);
				if (jsonArray != null && jsonArray.length() > 0) {

					activity.requestPromotion(!(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) jsonArray), items);

					int countChk = 0;
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getItemType() == 1) {
							if (items.get(i).getErrorCode() == 0) {
								countChk++;
							}
						}
					}
					if (countChk == jsonArray.length()) {
						activity.checkAllView.setImageResource(R.drawable.checkbox_checked);
						activity.allChecked = true;
					} else {
						activity.checkAllView.setImageResource(R.drawable.checkbox_unchecked);
						activity.allChecked = false;
					}
				} else {
					List<NewShoppingCartProductItemEntity> entities = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getItemType() != 2) {
							entities.add(items.get(i));
						}
					}
					items.clear();
					items.addAll(entities);
				}

				// 选中数量为0时取消全选
				if (total == 0) {
					activity.checkAllView.setImageResource(R.drawable.checkbox_unchecked);
					activity.allChecked = false;
				}

				// Flips visible to the new group state. The rebind that notifyDataSetChanged
				// triggers recomputes it from dataKind in any case.
				if (item.visible) {
					item.visible = false;
				} else {
					item.visible = true;
				}

				ShoppingCartAdapter.this.notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// Collects the keys of every row after the match up to the next header, promotion rows
		// included, before the confirmation is shown. Confirming sends an empty single key with
		// the key list and true, where the single-item delete passes false.
		deleteAllText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//删除整个车型下的商品
				NBSEventTraceEngine.onClickEventEnter(v, this);
				JSONArray jsonkey = new JSONArray();
				JSONObject jsonobject;
				boolean isToDelete = false;
				boolean toBreak = false;
				for (int k = 0; k < items.size() && !toBreak; k++) {
					if (isToDelete) {
						if (items.get(k).getItemType() == 0) {
							toBreak = true;
						} else {
							//拼接参与删除的产品key
							jsonobject = new JSONObject();
							try {
								jsonobject.put("key", items.get(k).getItemKey());
								jsonkey.put(jsonobject);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					if (items.get(k).getAutoModelSubId() == item.getAutoModelSubId() && items.get(k).getYear() == item.getYear() && !isToDelete) {
						isToDelete = true;
					}
				}

				if (!app.isFastDoubleClick() && context instanceof Activity) {
					if (context instanceof BaseActivity) {
						final BaseActivity baseActivity = (BaseActivity) context;
						baseActivity.mCustomAlertDialog.setTitleText("您确定要删除该车型下是有商品吗？");
						baseActivity.mCustomAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v, this);
								baseActivity.mCustomAlertDialog.dismiss();
								if (baseActivity instanceof New_ShoppingCartActivity) {
									New_ShoppingCartActivity tempActivity = (New_ShoppingCartActivity) baseActivity;
									tempActivity.requestDeleteItems("", !(jsonkey instanceof JSONArray) ? jsonkey.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) jsonkey),
											item.getAutoModelSubId(),
											item.getYear(), items, true);
								}
								NBSEventTraceEngine.onClickEventExit();
							}
						});
						baseActivity.mCustomAlertDialog.show();
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

    /**
     * View lookups for a product row, done once per inflated view and kept in its tag.
     */
    public static class ItemHolder {
        TextView promotionText;
        View itemDivider;
        LinearLayout dividerLayout;
        View lineBelow;
        LinearLayout itemLayout;
        ImageView checkBox;
        ImageView itemImage;
        TextView residualText;
        LinearLayout controlLayout;
        TextView itemName;
        TextView itemPrice;
        TextView retailPrice;
        TextView itemCount;
        LinearLayout scoreLayout;
        TextView stockText;
        TextView scoreText;
        TextView scoreLabel;
        public TextView countText;
        Button deleteButton;
        ImageView subButton;
        ImageView addButton;
        LinearLayout editNumLayout;
        RelativeLayout itemInfoLayout;
        TextView giveText;
        View whiteBackground;
    }

    /**
     * View lookups for a car-model header row, stored in its tag.
     */
    static class HeaderHolder {
        ImageView checkBox;
        TextView typeText;
        TextView editText;
        TextView deleteAllText;
    }

    /**
     * A promotion row's single text view, stored in its tag.
     */
    static class PromotionHolder {
        TextView promotionText;
    }
}
