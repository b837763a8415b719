/*
 * Success screen after a recharge: it shows the amount from the TradeAmount argument and, when the
 * view-balance button is tapped, returns that amount to the caller as a RESULT_OK result and
 * closes the activity.
 */
package cn.renberel.app.modules.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;

import com.renberel.supplier.base.app.BevaFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 充值成功之后的Fragment
 */
public class RechargeSecondStepFragment extends BevaFragment {

	/**
	 * 查看余额
	 */
	private TextView seeMoneyButton;
	/**
	 * 充值的金额
	 */
	private TextView amountText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_recharge_second_step, container, false);

		amountText = (TextView) view.findViewById(R.id.tv_much);

		// TradeAmount must be present in the arguments; StringUtils.formatAmount formats it for
		// display.
		amountText.setText("本次向余额账户充入" + StringUtils.formatAmount(getArguments().getString("TradeAmount")));

		seeMoneyButton = (TextView) view.findViewById(R.id.see_money);
		seeMoneyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				Intent intent = new Intent();
				intent.putExtra("TradeAmount", getArguments().getString("TradeAmount"));
				// The result is set before finish so the caller receives RESULT_OK together with
				// the TradeAmount extra.
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();

				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return view;
	}
}
