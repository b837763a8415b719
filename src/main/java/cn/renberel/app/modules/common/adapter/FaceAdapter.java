/*
 * Fills a grid of face icons from a list of FaceEntity, each cell an item_face image. A cell whose
 * id equals the delete-icon drawable shows that drawable directly, and a cell with an empty name
 * is left blank. Any other cell decodes the raw resource named by its id through a BitmapDecoder
 * and shows the result.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.renberel.app.R;
import cn.renberel.app.common.BitmapDecoder;
import cn.renberel.app.modules.common.model.FaceEntity;

import java.util.List;

public class FaceAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	BitmapDecoder decoder;

	/**
	 * Taken from the list's size once in the constructor, so later changes to the list do not
	 * change the count.
	 */
	private int count = 0;

	private List<FaceEntity> faces;

	Context context;

	public FaceAdapter(Context context, List<FaceEntity> faces) {
		this.inflater = LayoutInflater.from(context);
		this.faces = faces;
		this.count = faces.size();
		this.context = context;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceEntity face = faces.get(position);

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_face, null);

			holder.imageView = (ImageView) convertView.findViewById(R.id.item_iv_face);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The delete cell is recognised by its resource id, not by its name.
		if (face.getId() == R.drawable.face_selector_del_icon) {
			convertView.setBackgroundDrawable(null);
			holder.imageView.setImageResource(face.getId());
		} else {
			// An empty name marks a filler cell; background and image are cleared so a recycled
			// cell shows nothing.
			if (TextUtils.isEmpty(face.getName())) {
				convertView.setBackgroundDrawable(null);
				holder.imageView.setImageDrawable(null);
			} else {

				// A new decoder is built on every bind, and the raw resource is decoded on the
				// calling thread each time the cell is shown.
				decoder = new BitmapDecoder();
				holder.imageView.setTag(face);
				decoder.decode(context.getResources().openRawResource(face.getId()));

				Bitmap bm = decoder.getBitmap();
				holder.imageView.setImageBitmap(bm);
			}
		}

		return convertView;
	}

	class ViewHolder {
		public ImageView imageView;
	}
}
