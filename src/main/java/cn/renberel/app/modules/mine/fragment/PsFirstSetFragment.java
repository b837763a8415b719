/*
 * First step of setting a login or pay password: it shows the signed-in user's masked mobile
 * number, sends an SMS code and submits that code before moving on. The host
 * PS_setPasswordActivity's passwordType picks both the SMS purpose and the endpoint the code is
 * submitted to. Requests run through the activity's mapiService with this fragment as listener,
 * and the stored request fields let the callbacks tell an SMS send from a submit. A successful
 * submit passes the phone and code to PsSecondSetFragment and moves the activity's step labels
 * forward.
 */
package cn.renberel.app.modules.mine.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.renberel.app.R;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.modules.mine.activity.PS_setPasswordActivity;

import com.renberel.supplier.base.app.BevaFragment;
import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

/**
 * 初次设置密码的第一步
 */
public class PsFirstSetFragment extends BevaFragment implements
		View.OnClickListener, View.OnFocusChangeListener, TunnelListener {


	/**
	 * 下一步
	 */
	public Button nextButton;
	/**
	 * 倒计时
	 */
	private ResendCodeTimer resendTimer;
	/**
	 * 获取短信验证码
	 */
	private Button getCodeButton;
	private LoadingDialog loadingDialog;
	/**
	 * Full number taken from the session and sent unmasked in every request; the edit box only
	 * shows a masked copy.
	 */
	private String phone;
	/**
	 * Kept in step with codeEdit by the text watcher, so it holds the latest typed code when next
	 * is clicked.
	 */
	private String code;
	/**
	 * 输入的手机号
	 */
	private EditText phoneEdit;
	/**
	 * 输入的验证码
	 */
	private EditText codeEdit;
	/**
	 * 清空验证码的按钮
	 */
	private ImageView clearCodeButton;

	/**
	 * 发送验证码的方式 2登录密码，3支付密码
	 */
	private String sendType;
	/**
	 * 关联的activity
	 */
	private PS_setPasswordActivity activity;
	/**
	   * 用来设置重新发送
	   * 加一个判断 0 第一次发送 1重发
	   */
	private int repostFlag=0;

	// 网络请求的数据
	private TunnelRequest submitRequest, sendCodeRequest, pendingRequest;

	/**
	 * 创建布局
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view =inflater.inflate(R.layout.ps_activity_set_first_login,container,false);

		// Sixty seconds counted down in one-second ticks; while it runs the get-code button stays
		// locked.
		resendTimer = new ResendCodeTimer(60 * 1000, 1000);

		clearCodeButton = (ImageView) view
				.findViewById(R.id.ivClearCode);
		clearCodeButton.setOnClickListener(this);


		loadingDialog = new LoadingDialog(getActivity());

		// The cast requires the host to be PS_setPasswordActivity, whose passwordType, step labels
		// and request service are used throughout.
		activity = (PS_setPasswordActivity) getActivity();

		phoneEdit = (EditText) view
				.findViewById(R.id.et_phone);
		// The number comes from the session and cannot be edited on this screen.
		phoneEdit.setEnabled(false);
		//拿到手机号
		phone = AppSession.getInstance().getUser().getMobile();

		if (!StringUtils.isEmpty(AppSession.getInstance().getUser().getMobile())) {

			// Keeps the first three characters and everything from the eighth on, e.g. 12345678901
			// shows as 123****8901; substring(7) needs at least seven characters.
			phoneEdit.setText(phone.substring(0, 3) + "****"
					+ phone.substring(7));
		}
		phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeEdit = (EditText) view.findViewById(R.id.et_code);

		// Limits the typed code to ten characters.
		codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
				10)});


		phoneEdit.setOnFocusChangeListener(this);
		codeEdit.setOnFocusChangeListener(this);


		getCodeButton = (Button) view.findViewById(R.id.bnt_getcode);
		getCodeButton.setOnClickListener(this);

		nextButton = (Button) view.findViewById(R.id.bnt_next);
		nextButton.setOnClickListener(this);

		codeEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Re-reads the whole field rather than s, then shows the clear icon only while
				// there is text and the field has focus.
				code = codeEdit.getText().toString();

				if (!StringUtils.isEmpty(code) && codeEdit.isFocused()) {

					clearCodeButton.setVisibility(View.VISIBLE);

				} else {
					clearCodeButton.setVisibility(View.GONE);
				}
				// Runs on every edit so the next button follows whether a code is present.
				updateNextButton();
			}
		});
		// A passwordType other than 1 or 2 leaves sendType unset.
		if(activity.passwordType==1){//选择修改登陆密码
			sendType="2";
		}else if (activity.passwordType==2){//选择修改支付密码
			sendType="3";
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		// Stops the countdown so its ticks no longer update the get-code button once the view is
		// gone.
		if (resendTimer != null) {
			resendTimer.cancel();
		}
		super.onDestroyView();
	}


	/**
	 * 更新下一步按钮的状态
	 */
	private void updateNextButton() {

		// The button is enabled only when both phone and code are non-empty, and its background
		// switches between grey and orange to match.
		if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {

			nextButton.setEnabled(false);
			nextButton
					.setBackgroundResource(R.drawable.bg_littleround_gray);

		} else if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(code)) {

			nextButton.setEnabled(true);
			nextButton
					.setBackgroundResource(R.drawable.bg_littleround_orange);

		}
	}

	/**
	 * 点击获取验证码请求数据
	 */
	private void sendSmsCode() {
		HashMap<String, String> paramtable = new HashMap<>();
		paramtable.put("Mobile", phone);
		paramtable.put("sendtype", sendType );//验证码用途 2登录密码，3支付密码
		// Stays 0 until an SMS request has failed once, then 1 for every later send; see
		// showRequestError.
		paramtable.put("isRepost", String.valueOf(repostFlag));//0 第一次发送 1重发
		sendCodeRequest = RequestBuilder.fromMap(activity, AppUrls.apiBase
				+ "/usercenter/login/postsmscode_1_1.ashx", paramtable);
		activity.mapiService().exec(sendCodeRequest, this);

	}


	/**
	 * 提交登录密码数据
	 */
	public void submitLoginPassword() {


		HashMap<String, String> paramtable = new HashMap<>();
		paramtable.put("Mobile", phone);
		paramtable.put("validCode", code);
		// Step 1 sends only the phone and code with empty password fields; the new password
		// follows from PsSecondSetFragment with step 2.
		paramtable.put("password", "");
		paramtable.put("conpassword", "");
		paramtable.put("step", "1");
		submitRequest = RequestBuilder.fromMap(activity, AppUrls.apiBase
				+ "/usercenter/setloginpassword_1_0.ashx", paramtable);
		activity.mapiService().exec(submitRequest, this);


	}

	/**
	 * 提交支付密码数据
	 */
	public void submitPayPassword() {
		HashMap<String, String> paramtable = new HashMap<>();
		paramtable.put("Mobile", phone);
		paramtable.put("validCode", code);
		paramtable.put("password", "");
		paramtable.put("conpassword", "");
		paramtable.put("step", "1");
		submitRequest = RequestBuilder.fromMap(activity, AppUrls.apiBase
				+ "/usercenter/setpaypassword_1_1.ashx", paramtable);
		activity.mapiService().exec(submitRequest, this);

	}


	/**
	 * 跳转下一步设置密码所在的Fragment
	 */
	private void goToSecondStep() {

		// Updates the activity's step and label colours before swapping in the second fragment,
		// which reads Mobile and validCode from its arguments.
		activity.currentStep = 2;
		PsSecondSetFragment psSecondSetFragment = new PsSecondSetFragment();
		Bundle bundle = new Bundle();
		bundle.putString("Mobile", phone);
		bundle.putString("validCode", code);
		psSecondSetFragment.setArguments(bundle);

		activity.stepOneText.setTextColor(getActivity().getResources()
				.getColor(R.color.content_gray));
		activity.stepTwoText.setTextColor(getActivity().getResources()
				.getColor(R.color.content_checked));

		activity.replaceFragment(psSecondSetFragment);

	}


	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {

			case R.id.bnt_getcode:
				// Restarts the countdown from sixty seconds before sending, so each send begins a
				// fresh lock on the button.
				if (resendTimer != null) {
					resendTimer.cancel();
				}

				resendTimer.start();
				sendSmsCode();

				break;
			case R.id.ivClearPhone:
				phoneEdit.setText("");
				break;
			case R.id.ivClearCode:
				codeEdit.setText("");
				break;
			case R.id.bnt_next:
			/*
		     * 跳转到下一个步骤，需要先进行完成验证
		     */
				if (!StringUtils.isEmpty(code)) {
					if(activity.passwordType==1){
						// The endpoint follows passwordType; any other value sends nothing.
						submitLoginPassword();
					}else if(activity.passwordType==2){
						submitPayPassword();
					}
				} else {
					activity.showToast("验证码不能为空");
				}

				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}



	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {

			case R.id.et_code:
				// Hides the clear icon when focus is lost and, on gaining focus, shows it only if
				// a code is already typed.
				if (!hasFocus) {
					clearCodeButton.setVisibility(View.GONE);
				} else {
					if (!StringUtils.isEmpty(code)
							&& codeEdit.isFocused()) {

						clearCodeButton
								.setVisibility(View.VISIBLE);

					} else {
						clearCodeButton.setVisibility(View.GONE);
					}
				}
				break;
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
		// The loading dialog is shown for submits only; SMS sends show their progress through the
		// countdown instead.
		if (request == submitRequest
				|| request == pendingRequest) {
			loadingDialog.show();
		}

	}


	/**
	 * Drives the get-code button: each tick disables it and shows the seconds left, and finishing
	 * enables it again as 重新获取 when a phone number is known.
	 */
	class ResendCodeTimer extends CountDownTimer {

		public ResendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeButton
					.setText("重新获取");
			if (!StringUtils.isEmpty(phone)) {
				getCodeButton.setEnabled(true);
				getCodeButton
						.setBackgroundResource(R.drawable.bg_littleround_orange);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, e.g. 42700 ms left shows 重新获取(42).
			getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
			getCodeButton.setEnabled(false);
			getCodeButton
					.setBackgroundResource(R.drawable.bg_littleround_gray);
		}

	}

	/**
	 * 网络请求成功
	 *
	 * @param request
	 * @param result
	 */
	public void handleRequestSuccess(TunnelRequest request, TunnelResult result) {
		// A successful SMS send needs no action because the countdown is already running; only a
		// submit moves on to step two.
		if (request != sendCodeRequest && (request == submitRequest
				|| request == pendingRequest)) {
			loadingDialog.dismiss();
			goToSecondStep();

		}
	}

	/**
	 * 网络请求失败
	 *
	 * @param request
	 * @param result
	 */
	public void showRequestError(TunnelRequest request, TunnelResult result) {
		if (request == submitRequest
				|| request == pendingRequest) {
			loadingDialog.dismiss();
			// Shows the server's message for the failed submit and stays on this step.
			activity.showToast(result.getMessage().getContent());

		} else if (request == sendCodeRequest) {

			activity.showToast(result.getMessage().getContent());
			repostFlag=1;// 再次点击获取验证码时，需要传递该字段另当前表示重发的状态
			if (resendTimer != null) {
				// Calling onFinish right after cancel enables the button at once, so a new code
				// can be requested without waiting out the sixty seconds.
				resendTimer.cancel();
				resendTimer.onFinish();
			}

		}
	}

}
