/*
 * Recharge screen that submits a redeem code typed by the user and reacts to the trade status in
 * the reply. The code is sent with the signed-in user's id as both payer and payee, and the stored
 * request lets the callbacks ignore any other call. A status of 0 shows RechargeSecondStepFragment
 * with the credited amount. Statuses -1 to -3 mark the input in red and show an alert in place of
 * the divider.
 */
package cn.renberel.app.modules.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.modules.mine.activity.A_MinePropertyRechargeActivity;

import com.renberel.supplier.base.app.BevaFragment;
import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.Protocol;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值的界面
 */

public class RechargeFirstStepFragment extends BevaFragment implements TunnelListener {


	/**
	 * 加载
	 */
	private LoadingDialog loadingDialog;
	/**
	 * 输入的兑换码
	 */
	private EditText amountEdit;

	/**
	 * 关联的Activity
	 */
	private A_MinePropertyRechargeActivity activity;


	/**
	 * 下一步的Fragment
	 */
	private RechargeSecondStepFragment secondStepFragment;
	/**
	 * 充值的分割线
	 */
	private View dividerView;
	/**
	 * 充值的提示文字
	 */
	private View alertView;
	/**
	 * 充值的按钮
	 */
	private TextView rechargeButton;
	/**
	 * Identifies the redeem call in the callbacks and is replaced on every submit.
	 */
	private TunnelRequest redeemRequest;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recharge_first_step, container, false);

		loadingDialog = new LoadingDialog(getActivity());

		activity = (A_MinePropertyRechargeActivity) getActivity();

		// Created once per view and reused; each successful redeem gives it fresh arguments before
		// it is shown.
		secondStepFragment = new RechargeSecondStepFragment();

		amountEdit = (EditText) view.findViewById(R.id.et_input);
		dividerView = view.findViewById(R.id.v_divider);
		alertView = view.findViewById(R.id.tv_Alert);
		rechargeButton = (TextView) view.findViewById(R.id.tv_recharge);
		rechargeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				submitRedeemCode();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return view;
	}

	/**
	 * 提交兑换码
	 */
	private void submitRedeemCode() {

		// The edit box text is sent as typed, and the current user's id fills both the payer and
		// payee fields.
		redeemRequest = RequestBuilder.fromPairs(getActivity(), AppUrls.apiBase + "/usercenter/Recharge.ashx", Protocol.HTTP,
				"RedeemCode", amountEdit.getText().toString(), "PayerUserId", AppSession.getInstance().getUser().getUserId()
				, "PayeeUserId", AppSession.getInstance().getUser().getUserId());
		activity.mapiService().exec(redeemRequest, this);


	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog still on screen if the fragment is destroyed while a request is
		// running.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}


	/**
	 * A failed redeem uses the same error styling as a refused status: the alert is shown, the
	 * divider hidden and the input given a red border.
	 */
	public void showRequestError(TunnelRequest request, TunnelResult result) {

		if (request == redeemRequest) {

			loadingDialog.dismiss();
			dividerView.setVisibility(View.GONE);
			alertView.setVisibility(View.VISIBLE);
			amountEdit.setBackgroundResource(R.drawable.bg_littleround_red_white);


		}

	}

	public void handleRequestSuccess(TunnelRequest request, TunnelResult result) {

		// The dialog is dismissed for any finished request before the reply is examined.
		loadingDialog.dismiss();
		JSONObject responseObject = (JSONObject) result.getResult();
		// The reply's body field is itself a JSON string that is parsed again; an empty body
		// leaves the screen unchanged.
		if (request == redeemRequest && !StringUtils.isEmpty(responseObject.optString("body"))) {

			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(responseObject.optString("body"));

				// TradeStatus arrives as a string and is parsed to an int; values other than 0 and
				// -1 to -3 change nothing on screen.
				switch (Integer.valueOf(jsonObject.optString("TradeStatus"))) {

					case 0:

						Bundle bundle = new Bundle();
						bundle.putString("TradeAmount",jsonObject.optString("TradeAmount"));
						secondStepFragment.setArguments(bundle);
						activity.showFragment(secondStepFragment);
						// Success also undoes earlier error styling by restoring the divider and
						// the grey border.
						dividerView.setVisibility(View.VISIBLE);
						alertView.setVisibility(View.GONE);
						amountEdit.setBackgroundResource(R.drawable.bg_littleround_gray_white);
						break;

					case -3:
					case -2:
					case -1:
						dividerView.setVisibility(View.GONE);
						alertView.setVisibility(View.VISIBLE);
						amountEdit.setBackgroundResource(R.drawable.bg_littleround_red_white);
						break;

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onRequestFinish(TunnelRequest request, TunnelResult result) {
		handleRequestSuccess((TunnelRequest) request, (TunnelResult) result);
	}

	@Override
	public void onRequestFailed(TunnelRequest request, TunnelResult result) {
		showRequestError((TunnelRequest) request, (TunnelResult) result);
	}

	@Override
	public void onRequestProgress(TunnelRequest request, int current, int max) {

	}

	@Override
	public void onRequestStart(TunnelRequest request) {
		// The dialog is shown only for the redeem call.
		if (request == redeemRequest)
			if (loadingDialog != null) loadingDialog.show();

	}
}
