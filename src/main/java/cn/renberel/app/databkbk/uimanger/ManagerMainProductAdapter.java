package cn.renberel.app.databkbk.uimanger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;

/**
 * 主营产品管理列表的行: the views of a swipe-to-delete row (R.layout.recyclerview_item_contact_manger).
 */
public class ManagerMainProductAdapter {

    public static class ManagerMainProductViewHolder extends RecyclerView.ViewHolder {
        public TextView detailNameView, detailTitleView, detailPhoneView;
        public ImageView cardImage;
        public View editView;

        public ManagerMainProductViewHolder(View itemView) {
            super(itemView);
            detailNameView = (TextView) itemView.findViewById(R.id.tv_detail_name);
            detailTitleView = (TextView) itemView.findViewById(R.id.tv_detail_title);
            detailPhoneView = (TextView) itemView.findViewById(R.id.tv_detail_phone);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_card);
            editView = itemView.findViewById(R.id.iv_edit);
        }
    }
}
