/*
 * Lists PromotionEntity rows made of a label on the left and a message in the middle, with a
 * bottom divider between rows and the right arrow always hidden. When ellipsize is true, the
 * message goes through EllipsizeEndLineSpaceTextView. Its end callback switches the view to a
 * single line ellipsized at the end and notifies the host New_MartProductDetailActivity. Otherwise
 * the full message is set as plain text.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.EllipsizeEndLineSpaceTextView;
import cn.renberel.app.control.EllipsizeTextView;
import cn.renberel.app.modules.home.activity.New_MartProductDetailActivity;
import cn.renberel.app.modules.home.model.PromotionEntity;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {

    private Context context;
    private List<PromotionEntity> promotions;
    /**
     * Read in getView, so a change through setEllipsize only shows on rows bound after it, such as
     * after the list is refreshed.
     */
    private boolean ellipsize = true;   //默认为全部省略

    public PromotionAdapter(Context context, List<PromotionEntity> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    @Override
    public int getCount() {
        // promotions must not be null, since its size is read directly.
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.new_activity_mart_product_detail_promotion_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.middle = (EllipsizeEndLineSpaceTextView) convertView.findViewById(R.id.tv_mid);
            viewHolder.rightIcon = (ImageView) convertView.findViewById(R.id.iv_right);
            viewHolder.bottomLine = convertView.findViewById(R.id.line_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PromotionEntity item = promotions.get(position);
        //若促销标题为空，左侧的促销标题不显示
        if (StringUtils.isEmpty(item.getLabelName())) {
            // INVISIBLE keeps the label's space in the row, unlike GONE.
            viewHolder.title.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.title.setText(item.getLabelName());
            viewHolder.title.setVisibility(View.VISIBLE);
        }

        if (ellipsize) {
            // When ellipsize is on, the context must be a New_MartProductDetailActivity, because
            // the callback casts it without a check.
            viewHolder.middle.setmEllipsizeEndListener(new EllipsizeTextView.OnEllipsizeEndListener() {

                @Override
                public void onEllipsizeEnd(TextView view) {
                    //单行显示，末尾省略
                    view.setSingleLine();
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    ((New_MartProductDetailActivity) context).onPromotionEllipsized();
                }
            });

            viewHolder.middle.setEllipsizeEndText(item.getMessage(), 1);
        } else {

            viewHolder.middle.setText(item.getMessage());
        }
        //分隔线处理
        if (position == promotions.size() - 1) {

            // The last row has no bottom divider, and GONE removes its space too.
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        //右箭头不显示
        viewHolder.rightIcon.setVisibility(View.GONE);

        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        EllipsizeEndLineSpaceTextView middle;
        ImageView rightIcon;

        View bottomLine;
    }
}
