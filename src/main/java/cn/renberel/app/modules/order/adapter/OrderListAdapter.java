/*
 * Fills an order list with one row per OrderEntity, inflating every row from a single layout id
 * given by the caller, which must contain every view id looked up in getView. A row shows the
 * order code and status, either one item's details or a strip of up to three pictures, the first
 * service appointment, the amount, and action buttons chosen by the order's action ids. Button
 * taps either call into the MineOrderListFragment (cancel, delete, rebuy) or open other screens
 * through AppHelper. A tap on the row opens the order detail with the order id and the fragment.
 * The constructor casts the context to A_MineOrderListActivity, so the adapter only works inside
 * that activity.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;
import cn.renberel.app.modules.order.fragment.MineOrderListFragment;
import cn.renberel.app.modules.order.model.OrderEntity;
import cn.renberel.app.modules.order.model.ServiceAppointment;

import com.renberel.supplier.widget.IconTextView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Created once from the context in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;// 视图容器
    private Context context;
    /**
     * Same object as context, already cast; the comment handler passes it to AppHelper.
     */
    private A_MineOrderListActivity activity;

    /**
     * Receives the cancel, delete and rebuy confirmations, and is handed to AppHelper when the
     * payment, comment or detail screens are opened.
     */
    private MineOrderListFragment fragment;
    /**
     * Layout inflated for every row; there is one id for all rows, since the adapter declares no
     * view types.
     */
    private Integer typeLayoutId;// 填充界面id
    private List<OrderEntity> orders;
    /**
     * Built with a bitmap decoded from def_bg and used for every picture view in the rows.
     */
    private ImageLoader2 imageLoader;

    public OrderListAdapter(Context context, MineOrderListFragment fragment, List<OrderEntity> orders, Integer typeLayoutId) {
        this.context = context;
        this.activity = (A_MineOrderListActivity) this.context;
        this.fragment = fragment;
        this.orders = orders;
        this.typeLayoutId = typeLayoutId;
        this.inflater = LayoutInflater.from(this.context);
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds every child view the row layout may show; it is static, so holders keep no reference
     * to the adapter.
     */
    static class OrderViewHolder {
        // 保存产品数据
        TextView orderNumberText, orderStyleText;
        RelativeLayout itemLayout;
        ImageView picImage, picSecondImage, picThirdImage, iconOther;
        TextView itemNameText, itemPriceText, itemNumText;

        View serviceLine;
        LinearLayout serviceLayout;//服务数据
        LinearLayout serviceTimeLayout;//到店时间
        TextView shopText, dateText, serviceContentText;

        TextView amountText, amountTipText;

        IconTextView deleteIcon;//删除图标
        LinearLayout buttonsLayout;//按钮列表
        /**
         * Each button matches one action id in getView: 1 cancel, 2 pay, 4 comment, 5 buy, 6
         * logistic, 7 commented, 8 sendComment; the delete icon takes id 3.
         */
        Button cancelButton, payButton, commentButton, buyButton, logisticButton, commentedButton, sendCommentButton;

        /**
         * Hidden on the last row only.
         */
        LinearLayout bottomLine;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;

        if (convertView == null) {
            // The parent is null, so the inflater does not apply the root's layout params from the
            // XML.
            convertView = inflater.inflate(typeLayoutId, null);
            holder = new OrderViewHolder();

            holder.orderNumberText = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.orderStyleText = (TextView) convertView.findViewById(R.id.tv_order_style);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rlItem);
            holder.picImage = (ImageView) convertView.findViewById(R.id.ivItemPic);
            holder.picSecondImage = (ImageView) convertView.findViewById(R.id.ivItemPicSecond);
            holder.picThirdImage = (ImageView) convertView.findViewById(R.id.ivItemPicThird);
            holder.iconOther = (ImageView) convertView.findViewById(R.id.icon_other);
            holder.itemNameText = (TextView) convertView.findViewById(R.id.tvItemName);
            holder.itemPriceText = (TextView) convertView.findViewById(R.id.tvItemPrice);
            holder.itemNumText = (TextView) convertView.findViewById(R.id.tvItemNum);

            holder.serviceLine = convertView.findViewById(R.id.line_service);
            holder.serviceLayout = (LinearLayout) convertView.findViewById(R.id.rl_order_service);
            holder.serviceTimeLayout = (LinearLayout) convertView.findViewById(R.id.llServiceTime);

            holder.shopText = (TextView) convertView.findViewById(R.id.tv_order_shop);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_order_date);
            holder.serviceContentText = (TextView) convertView.findViewById(R.id.tvServiceContent);

            holder.amountText = (TextView) convertView.findViewById(R.id.tv_order_amount);
            holder.amountTipText = (TextView) convertView.findViewById(R.id.tv_order_amount_tip);


            holder.cancelButton = (Button) convertView.findViewById(R.id.btnOrderCancel);
            holder.payButton = (Button) convertView.findViewById(R.id.btnOrderPay);
            holder.deleteIcon = (IconTextView) convertView.findViewById(R.id.IconOrderDelete);
            holder.commentButton = (Button) convertView.findViewById(R.id.btnOrderComment);
            holder.buyButton = (Button) convertView.findViewById(R.id.btnOrderBuy);
            holder.logisticButton = (Button) convertView.findViewById(R.id.btnOrderLogistic);
            holder.commentedButton = (Button) convertView.findViewById(R.id.btnIsCommented);

            holder.sendCommentButton = (Button) convertView.findViewById(R.id.btnSendArticleComment);
            holder.buttonsLayout = (LinearLayout) convertView.findViewById(R.id.llButtons);//操作按钮

            holder.bottomLine = (LinearLayout) convertView.findViewById(R.id.llBottomLine);
            // The holder is stored in the tag and read back when the ListView recycles this view.
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        final OrderEntity order = orders.get(position);
        // setText replaces the old text before append adds the code, so a recycled row does not
        // keep the previous order's number; the inline HTML draws the label and the code in two
        // font colours.
        holder.orderNumberText.setText(Html.fromHtml("<font color='#999999'>" + "订单编号：" + "</font>"));
        holder.orderNumberText.append(Html.fromHtml("<font color='#666666'>" + order.getOrderCode() + "</font>"));
        holder.orderStyleText.setText(order.getOrderStatusText());

        // getItems() is called without a null check, so every order must carry an item list, which
        // may be empty.
        if (order.getItems().size() > 0) {//有商品订单或其他商品类型订单
            holder.serviceLine.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            // Chooses the display by item count. One item shows its texts and one picture. Two or
            // three items show that many pictures and hide the texts. More than three show the
            // first three pictures plus the extra icon; for example, 5 items give pictures for
            // items 0, 1 and 2 and a visible iconOther.
            switch (order.getItems().size()) {
                case 1:
                    holder.itemNameText.setVisibility(View.VISIBLE);
                    holder.itemNameText.setText(order.getItems().get(0).getImageSrc());//商品标题
                    holder.itemPriceText.setVisibility(View.VISIBLE);
                    holder.itemPriceText.setText(order.getItems().get(0).getSubtitle());//商品型号
                    holder.itemNumText.setVisibility(View.VISIBLE);
                    holder.itemNumText.setText("X" + order.getItems().get(0).getDeliveryType());//商品数量

                    // Every case sets the visibility of all three extra views, because a recycled
                    // row may have shown a different item count.
                    holder.picSecondImage.setVisibility(View.GONE);
                    holder.picThirdImage.setVisibility(View.GONE);
                    holder.iconOther.setVisibility(View.GONE);
                    // picImage is never hidden in this switch, so the first picture shows in every
                    // case with at least one item.
                    imageLoader.displayImage(order.getItems().get(0).getOriginalPrice(), holder.picImage);//商品图标
                    break;
                case 2:
                    holder.itemNameText.setVisibility(View.GONE);
                    holder.itemPriceText.setVisibility(View.GONE);
                    holder.itemNumText.setVisibility(View.GONE);

                    holder.picSecondImage.setVisibility(View.VISIBLE);
                    holder.picThirdImage.setVisibility(View.GONE);
                    holder.iconOther.setVisibility(View.GONE);

                    imageLoader.displayImage(order.getItems().get(0).getOriginalPrice(), holder.picImage);//商品图标
                    imageLoader.displayImage(order.getItems().get(1).getOriginalPrice(), holder.picSecondImage);//商品图标
                    break;
                case 3:
                    holder.itemNameText.setVisibility(View.GONE);
                    holder.itemPriceText.setVisibility(View.GONE);
                    holder.itemNumText.setVisibility(View.GONE);

                    holder.picSecondImage.setVisibility(View.VISIBLE);
                    holder.picThirdImage.setVisibility(View.VISIBLE);
                    holder.iconOther.setVisibility(View.GONE);

                    imageLoader.displayImage(order.getItems().get(0).getOriginalPrice(), holder.picImage);//商品图标
                    imageLoader.displayImage(order.getItems().get(1).getOriginalPrice(), holder.picSecondImage);//商品图标
                    imageLoader.displayImage(order.getItems().get(2).getOriginalPrice(), holder.picThirdImage);//商品图标
                    break;
                // Covers four or more items; items after index 2 are not drawn one by one.
                default:
                    holder.itemNameText.setVisibility(View.GONE);
                    holder.itemPriceText.setVisibility(View.GONE);
                    holder.itemNumText.setVisibility(View.GONE);

                    holder.picSecondImage.setVisibility(View.VISIBLE);
                    holder.picThirdImage.setVisibility(View.VISIBLE);
                    holder.iconOther.setVisibility(View.VISIBLE);

                    imageLoader.displayImage(order.getItems().get(0).getOriginalPrice(), holder.picImage);//商品图标
                    imageLoader.displayImage(order.getItems().get(1).getOriginalPrice(), holder.picSecondImage);//商品图标
                    imageLoader.displayImage(order.getItems().get(2).getOriginalPrice(), holder.picThirdImage);//商品图标
                    break;
            }

        } else {
            // With no items, the item block and the service separator are hidden. The service
            // block below may show the separator again, so it is visible whenever items or a
            // service exist.
            holder.itemLayout.setVisibility(View.GONE);
            holder.serviceLine.setVisibility(View.GONE);
        }
        // Only the first service appointment is shown, even when the order has more than one.
        if (order.getServiceInfos() != null && order.getServiceInfos().size() > 0) {
            holder.serviceLine.setVisibility(View.VISIBLE);
            holder.serviceLayout.setVisibility(View.VISIBLE);
            holder.shopText.setText(order.getServiceInfos().get(0).getStationName());//服务点名称
            String appointmentTime = order.getServiceInfos().get(0).getAppointmentTime();
            // An empty appointment time hides the whole time row instead of showing an empty date.
            if (!StringUtils.isEmpty(appointmentTime)) {
                holder.dateText.setText(appointmentTime);//预约到店时间
                holder.serviceTimeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.serviceTimeLayout.setVisibility(View.GONE);
            }

            // Project names are numbered from 1 and separated by newlines, with none after the
            // last; names A and B give "1、A\n2、B".
            List<ServiceAppointment.ServiceProject> projects = order.getServiceInfos().get(0).getProjects();
            if (projects != null && projects.size() > 0) {
                String projectText = "";
                for (int i = 0; i < projects.size(); i++) {
                    projectText += (i + 1) + "、" + projects.get(i).getName();
                    if (i < projects.size() - 1)
                        projectText += "\n";
                }
                holder.serviceContentText.setText(projectText);//服务项目列表
            } else {
                // Fallback text when the appointment has no project list or an empty one.
                holder.serviceContentText.setText("无服务内容");
            }

        } else {
            holder.serviceLine.setVisibility(View.GONE);
            holder.serviceLayout.setVisibility(View.GONE);
        }
        holder.amountTipText.setText(order.getOrderAmountText());//合计：
        holder.amountText.setText(order.getOrderAmount());//订单金额

        List<OrderEntity.OrderActionEntity> actions = order.getActions();
        // All buttons are hidden first, because a recycled row may still show another order's
        // buttons; only ids present in the list turn them back on.
        holder.cancelButton.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.GONE);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);
        holder.buyButton.setVisibility(View.GONE);
        holder.logisticButton.setVisibility(View.GONE);
        holder.commentedButton.setVisibility(View.GONE);
        holder.sendCommentButton.setVisibility(View.GONE);
        // A null or empty action list hides the whole button bar; a list whose ids are all unknown
        // keeps the bar visible but with no buttons.
        if (actions != null && actions.size() > 0) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < actions.size(); i++) {
                // Ids outside 1 to 8 match no case and show nothing; a repeated id reuses the same
                // button, so the later entry's text and listener win.
                switch (actions.get(i).getActionId()) {
                    case 1:
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        holder.cancelButton.setText(actions.get(i).getActionText());
                        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // The fragment handles the cancel confirmation and is given only
                                // the order id.
                                fragment.confirmCancel(order.getOrderId());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 2:
                        holder.payButton.setVisibility(View.VISIBLE);
                        holder.payButton.setText(actions.get(i).getActionText());
                        holder.payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                A_MineOrderListActivity activity=(A_MineOrderListActivity)context;
                                // Passes the order id as a string, the order code, the decimal
                                // that AppHelper.extractDecimal pulls from the amount text, and
                                // the fragment.
                                AppHelper.openPaymentFromFragment(activity, String.valueOf(order.getOrderId()), order.getOrderCode(),
                                        AppHelper.extractDecimal(order.getOrderAmount()),fragment);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 3:
                        // The delete icon gets no action text; only its visibility and listener
                        // are set.
                        holder.deleteIcon.setVisibility(View.VISIBLE);
                        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//删除
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                A_MineOrderListActivity activity=(A_MineOrderListActivity)context;
                                fragment.confirmDelete(order.getOrderId());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 4:
                        holder.commentButton.setVisibility(View.VISIBLE);
                        holder.commentButton.setText(actions.get(i).getActionText());
                        holder.commentButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//评论
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // Uses the activity field cast in the constructor, with the order
                                // id turned into a string by concatenation.
                                AppHelper.openOrderCommentFromFragment(activity, order.getOrderId() + "", fragment);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 5:
                        holder.buyButton.setVisibility(View.VISIBLE);
                        holder.buyButton.setText(actions.get(i).getActionText());
                        holder.buyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//再来一单
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                fragment.confirmRebuy(order.getOrderId());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 6:
                        holder.logisticButton.setVisibility(View.VISIBLE);
                        holder.logisticButton.setText(actions.get(i).getActionText());
                        holder.logisticButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                AppHelper.openShoppingLogistics(context, order.getOrderId());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    case 7:
                        // Shown with the action text only; no listener is ever set on this button,
                        // so it acts as a label.
                        holder.commentedButton.setVisibility(View.VISIBLE);
                        holder.commentedButton.setText(actions.get(i).getActionText());
                        break;
                    case 8:
                        holder.sendCommentButton.setVisibility(View.VISIBLE);
                        holder.sendCommentButton.setText(actions.get(i).getActionText());
                        holder.sendCommentButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // Opens a screen through AppHelper with the context and the order
                                // id.
                                AppHelper.openSendHeart(context, order.getOrderId());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                }
            }
        } else {
            holder.buttonsLayout.setVisibility(View.GONE);
        }
        // Hides the divider on the last row; with 5 orders, only position 4 has no bottom line.
        holder.bottomLine.setVisibility(position == orders.size() - 1 ? View.GONE : View.VISIBLE);


        // The row listener is replaced on every bind so it targets the order at this position; the
        // order id and the fragment are passed along.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.openOrderDetailForResult(context, order.getOrderId(),fragment);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }
}
