/*
 * Binds a list of AutoCarEntity records to list rows, reusing row views through a holder kept in
 * each view's tag. The list passed in is read directly, so changes to it show after the adapter is
 * notified. Each row shows the car picture through ImageLoader2, the brand and series name, and
 * the sub-model name with its production year. When the entity is flagged as selected, the row
 * also shows a check mark and a tinted background.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.modules.common.activity.A_AutoCarListActivity;
import cn.renberel.app.modules.common.model.AutoCarEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

public class AutoCarListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<AutoCarEntity> entities;
	private Context context;
	private A_AutoCarListActivity activity;
	private int selectedIndex = -1;

	private int listType = -1;
	private ImageLoader2 imageLoader;
	private AppApplication appApplication;

	/**
	 * The context must be an A_AutoCarListActivity, or the cast throws ClassCastException. The
	 * nocar drawable is decoded once here and handed to the image loader built for this adapter.
	 */
	public AutoCarListAdapter(Context context, int listType,
			List<AutoCarEntity> entities) {
		this.appApplication = (AppApplication) context.getApplicationContext();
		this.context = context;
		this.activity = (A_AutoCarListActivity) context;
		this.listType = listType;
		this.entities = entities;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(
				context.getResources(), R.drawable.nocar));
	}

	@Override
	public int getCount() {
		// The list must not be null; an empty list gives zero rows.
		return entities.size() > 0 ? entities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AutoCarViewHolder viewHolder;
		// A new row is inflated only when there is no view to recycle. Its child views are looked
		// up once and kept in the holder tag, so later binds skip findViewById.
		if (convertView == null) {
			viewHolder = new AutoCarViewHolder();
			convertView =   inflater.inflate(R.layout.a_activity_car_mycar_item_new, null);
			viewHolder.rlContent = (RelativeLayout) convertView.findViewById(R.id.rl_content);
			viewHolder.selectedIcon = (ImageView) convertView
					.findViewById(R.id.iv_isselected);
			viewHolder.carImage = (ImageView) convertView
					.findViewById(R.id.ivCurrentAutoModel);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_tittle);
			viewHolder.infoText = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AutoCarViewHolder) convertView.getTag();
		}
		final AutoCarEntity autoCarEntity = entities.get(position);
		imageLoader.displayImage(autoCarEntity.getAutoPic(), viewHolder.carImage);
		viewHolder.nameText.setText(autoCarEntity.getAutoBrandName() + " "
				+ autoCarEntity.getAutoModelName());
		// For example, sub-model "X" with year 2015 reads "X 2015年产".
		viewHolder.infoText.setText(autoCarEntity.getAutoModelSubName() + " "
				+ autoCarEntity.getYear() + "年产");
		// Both branches must set visibility and background, because a recycled row may still carry
		// the other state from its last item.
		if (autoCarEntity.isSelected()) {
			viewHolder.selectedIcon.setVisibility(View.VISIBLE);
			viewHolder.rlContent.setBackgroundColor(Color.parseColor("#FFFEEF"));
		} else {
			viewHolder.selectedIcon.setVisibility(View.GONE);
			viewHolder.rlContent.setBackgroundColor(context.getResources().getColor(R.color.content_white));
		}

		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row, stored as that row's tag.
	 */
	private class AutoCarViewHolder {
		private RelativeLayout rlContent;
		private ImageView carImage; // 汽车图片
		private ImageView selectedIcon; // 选中标记
		private TextView nameText; // 汽车名
		private TextView infoText; // 汽车配置信息
	}
}
