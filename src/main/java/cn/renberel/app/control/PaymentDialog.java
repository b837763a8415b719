/*
 * Bottom sheet listing up to four payment channels in fixed rows. Each row has a name, an icon
 * chosen from the channel's pay id, and a check image that works like a radio button. Tapping a
 * row forwards to its check image, which records that channel's pay id and checks only that row.
 * The sure button reports the recorded id to the listener and dismisses the dialog, and the cancel
 * image calls onCancel and dismisses it. dismiss() also closes the hosting payment activity when
 * that activity's closeOnDialogDismiss flag is set.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.order.activity.A_ShoppingPaymentActivity;
import cn.renberel.app.modules.order.model.PayChannel;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class PaymentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private Button sureButton;
    private PaymentListener listener;
    private WindowManager.LayoutParams params;
    private RelativeLayout rowFirst, rowSecond, rowThird, rowFourth;
    private ImageView checkFirst, checkSecond, checkThird, checkFourth, cancelButton;

    private List<PayChannel> payments;
    /**
     * 13 stays the value only when the payments list is empty; otherwise the constructor replaces
     * it with the first channel's id, to match the first row being checked at the start.
     */
    private int selectedPayType = 13;  // 默认支付宝
    private TextView textFirst, textSecond, textThird, textFourth;
    private ImageView iconFirst, iconSecond, iconThird, iconFourth;

    /**
     * Maps four known pay ids to drawable resources. Any other id returns 0, which is not a
     * resource id.
     */
    private int iconForPayType(int paytype) {
        int ret = 0;
        switch (paytype) {
            case 8:
                ret = R.drawable.yinlian;
                break;
            case 22:
                ret = R.drawable.yiwangtong;
                break;
            case 13:
                ret = R.drawable.alipay;
                break;
            case 14:
                ret = R.drawable.weixin;
                break;
            default:
                break;
        }

        return ret;
    }

    @SuppressLint("InflateParams")
    public PaymentDialog(Context context, List<PayChannel> payments, PaymentListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // Touching outside the sheet does not close it. A back press still cancels the dialog,
        // which goes through dismiss() but does not call listener.onCancel.
        this.setCanceledOnTouchOutside(false);
        this.listener = listener;
        this.payments = payments;
        // payments must be non-null. Only a non-empty list changes the default selection.
        if (!payments.isEmpty()) {
            selectedPayType = payments.get(0).getPayId();
        }

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获得dialog的view
        View view = inflater.inflate(
                R.layout.a_activity_shopping_checkout_payment_list, null);
        // Casts the context to Activity, so the dialog must be built from an Activity; the minimum
        // width makes the sheet span the whole screen width.
        view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

        sureButton = (Button) view.findViewById(R.id.btnSure);
        checkFirst = (ImageView) view.findViewById(R.id.iv_check_first);
        checkSecond = (ImageView) view.findViewById(R.id.iv_check_second);
        checkThird = (ImageView) view.findViewById(R.id.iv_check_third);
        checkFourth = (ImageView) view.findViewById(R.id.iv_check_fourth);

        rowFirst = (RelativeLayout) view.findViewById(R.id.rl_First);
        rowSecond = (RelativeLayout) view.findViewById(R.id.rl_Second);
        rowThird = (RelativeLayout) view.findViewById(R.id.rl_Third);
        rowFourth = (RelativeLayout) view.findViewById(R.id.rl_fourth);

        cancelButton = (ImageView) view.findViewById(R.id.iv_cancel);

        rowFirst = (RelativeLayout) view.findViewById(R.id.rl_First);
        rowSecond = (RelativeLayout) view.findViewById(R.id.rl_Second);
        rowThird = (RelativeLayout) view.findViewById(R.id.rl_Third);
        rowFourth = (RelativeLayout) view.findViewById(R.id.rl_fourth);
        textFirst = (TextView) view.findViewById(R.id.tv_first);
        textSecond = (TextView) view.findViewById(R.id.tv_second);
        textThird = (TextView) view.findViewById(R.id.tv_third);
        textFourth = (TextView) view.findViewById(R.id.tv_fourth);
        iconFirst = (ImageView) view.findViewById(R.id.iv_icon_first);
        iconSecond = (ImageView) view.findViewById(R.id.iv_icon_second);
        iconThird = (ImageView) view.findViewById(R.id.iv_icon_third);
        iconFourth = (ImageView) view.findViewById(R.id.iv_icon_fourth);

        // The first row starts checked, which agrees with the initial selectedPayType.
        checkFirst.setImageResource(R.drawable.checkbox_checked);
        checkSecond.setImageResource(R.drawable.checkbox_unchecked);
        checkThird.setImageResource(R.drawable.checkbox_unchecked);
        checkFourth.setImageResource(R.drawable.checkbox_unchecked);

        setContentView(view);

        sureButton.setOnClickListener(this);
        checkFirst.setOnClickListener(this);
        checkSecond.setOnClickListener(this);
        checkThird.setOnClickListener(this);
        checkFourth.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rowFirst.setOnClickListener(this);
        rowSecond.setOnClickListener(this);
        rowThird.setOnClickListener(this);
        rowFourth.setOnClickListener(this);

        // 获取window的属性
        params = getWindow().getAttributes();
        // 设置竖直底部显示
        params.gravity = Gravity.BOTTOM;
        // 设置窗口的属性
        getWindow().setAttributes(params);

        // Only the first four channels are shown in rows; any later entries are not shown.
        for (int i = 0; i < payments.size(); i++) {
            if (i == 0) {
                textFirst.setText(payments.get(i).getPayName());
                iconFirst.setImageResource(iconForPayType(payments.get(i).getPayId()));
            } else if (i == 1) {
                textSecond.setText(payments.get(i).getPayName());
                iconSecond.setImageResource(iconForPayType(payments.get(i).getPayId()));
            } else if (i == 2) {
                textThird.setText(payments.get(i).getPayName());
                iconThird.setImageResource(iconForPayType(payments.get(i).getPayId()));
            } else if (i == 3) {
                textFourth.setText(payments.get(i).getPayName());
                iconFourth.setImageResource(iconForPayType(payments.get(i).getPayId()));
            }
        }

        // Rows are made visible only up to the channel count, so a row without a channel is never
        // made visible here. Four or more channels show all four rows, and 0 channels shows none.
        switch (payments.size()) {
            case 0:
                break;
            case 1:
                rowFirst.setVisibility(View.VISIBLE);
                break;
            case 2:
                rowFirst.setVisibility(View.VISIBLE);
                rowSecond.setVisibility(View.VISIBLE);
                break;
            case 3:
                rowFirst.setVisibility(View.VISIBLE);
                rowSecond.setVisibility(View.VISIBLE);
                rowThird.setVisibility(View.VISIBLE);
                break;
            default:
                rowFirst.setVisibility(View.VISIBLE);
                rowSecond.setVisibility(View.VISIBLE);
                rowThird.setVisibility(View.VISIBLE);
                rowFourth.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_cancel:
                listener.onCancel();
                dismiss();
                break;

            // A row tap is forwarded to its check image through performClick. That call re-enters
            // onClick with the check image's id, so each row's selection logic lives in one case.
            case R.id.rl_First:
                checkFirst.performClick();
                break;
            case R.id.iv_check_first:
                // Stores the first channel's id and redraws all four check images so that only
                // this one is checked. The other three check cases follow the same pattern at
                // indexes 1 to 3.
                selectedPayType = payments.get(0).getPayId();
                checkFirst.setImageResource(R.drawable.checkbox_checked);
                checkSecond.setImageResource(R.drawable.checkbox_unchecked);
                checkThird.setImageResource(R.drawable.checkbox_unchecked);
                checkFourth.setImageResource(R.drawable.checkbox_unchecked);
                break;

            case R.id.rl_Second:
                checkSecond.performClick();
                break;
            case R.id.iv_check_second:
                selectedPayType = payments.get(1).getPayId();
                checkFirst.setImageResource(R.drawable.checkbox_unchecked);
                checkSecond.setImageResource(R.drawable.checkbox_checked);
                checkThird.setImageResource(R.drawable.checkbox_unchecked);
                checkFourth.setImageResource(R.drawable.checkbox_unchecked);
                break;

            case R.id.rl_Third:
                checkThird.performClick();
                break;
            case R.id.iv_check_third:
                selectedPayType = payments.get(2).getPayId();
                checkFirst.setImageResource(R.drawable.checkbox_unchecked);
                checkSecond.setImageResource(R.drawable.checkbox_unchecked);
                checkThird.setImageResource(R.drawable.checkbox_checked);
                checkFourth.setImageResource(R.drawable.checkbox_unchecked);
                break;

            case R.id.rl_fourth:
                checkFourth.performClick();
                break;
            case R.id.iv_check_fourth:
                selectedPayType = payments.get(3).getPayId();
                checkFirst.setImageResource(R.drawable.checkbox_unchecked);
                checkSecond.setImageResource(R.drawable.checkbox_unchecked);
                checkThird.setImageResource(R.drawable.checkbox_unchecked);
                checkFourth.setImageResource(R.drawable.checkbox_checked);
                break;

            case R.id.btnSure:
                // Reports the last chosen id, or the first channel's id if nothing was tapped.
                listener.onPaymentSelected(selectedPayType);
                dismiss();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface PaymentListener {
        void onPaymentSelected(int methodId);
        void onCancel();
    }

    /**
     * When the dialog is shown over the shopping payment activity and that activity's
     * closeOnDialogDismiss flag is set, the activity's back handling runs before the dialog is
     * dismissed. This applies to every dismissal path, including sure, cancel and back. The
     * context cast requires an Activity.
     */
    @Override
    public void dismiss() {
        if (((Activity)context) instanceof A_ShoppingPaymentActivity) {
            A_ShoppingPaymentActivity act = (A_ShoppingPaymentActivity) context;
            if (act.closeOnDialogDismiss) {
                act.onBackPressed();
            }
        }
        super.dismiss();
    }
}
