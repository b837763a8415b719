/*
 * Second step of setting a login or pay password: it collects the new password twice, checks it
 * locally and submits it with the phone and code carried over from the first step. One text
 * watcher and one focus listener serve both fields, keeping the password strings and clear icons
 * current. The host activity's passwordType picks the endpoint. On success the session user's
 * password flags are set and PsThirdSetFragment is shown with the updated pay-password flags.
 */
package cn.renberel.app.modules.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
 * 初次设置密码的第二步的界面
 */

public class PsSecondSetFragment extends BevaFragment implements TextWatcher,
		View.OnClickListener, View.OnFocusChangeListener, TunnelListener {


	/**下一步*/
	public Button nextButton;
	/**输入的登陆密码*/
	private EditText passwordEdit;
	/**确认输入的登陆密码*/
	private EditText confirmEdit;
	/**关联的activity*/
	private PS_setPasswordActivity activity;
	/**
	 * Both start empty so the length and equality checks in onClick work before anything is typed.
	 */
	private String password = "";
	private String confirmPassword = "";
	private LoadingDialog loadingDialog;
	private ImageView clearPasswordButton;
	private ImageView clearConfirmButton;
	/**手机号*/
	private String phone;
	/**验证码*/
	private String validCode;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view =inflater.inflate(R.layout.ps_activity_set_second_login,container,false);

		clearPasswordButton = (ImageView) view
				.findViewById(R.id.ivClearPassword);
		clearConfirmButton = (ImageView) view
				.findViewById(R.id.ivClearConpassword);
		// Both clear icons are handled by this fragment's onClick.
		clearConfirmButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog(getActivity());

		// The cast requires the host to be PS_setPasswordActivity.
		activity = (PS_setPasswordActivity) getActivity();

		passwordEdit = (EditText) view
				.findViewById(R.id.et_password);
		passwordEdit.addTextChangedListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		confirmEdit = (EditText) view.findViewById(R.id.et_conpassword);
		confirmEdit.addTextChangedListener(this);
		confirmEdit.setOnFocusChangeListener(this);
		nextButton = (Button) view.findViewById(R.id.bnt_next);
		nextButton.setOnClickListener(this);

		//拿到从上一个Fragment穿过来的手机号和验证码
		phone=getArguments().getString("Mobile");
		// Mobile and validCode come from the first step's arguments and are sent back unchanged in
		// this step's request.
		validCode=getArguments().getString("validCode");
		//设置输入的内容的长度
	    passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
				16)});
	    // Both fields are capped at sixteen characters; with the six-character minimum in onClick,
	    // accepted lengths run from 6 to 16.
	    confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
				16)});
	    return view;
	}
	

	/**
	 * 当交互结束进入到第三步骤的时候需要处理的状态
	 */
	private void goToThirdStep() {

		activity.stepOneText.setTextColor(getActivity().getResources()
				.getColor(R.color.content_gray));
		activity.stepTwoText.setTextColor(getActivity().getResources()
				.getColor(R.color.content_gray));
		activity.stepThreeText.setTextColor(getActivity().getResources()
				.getColor(R.color.content_checked));

		PsThirdSetFragment psThirdSetFragment = new PsThirdSetFragment();
		Bundle bundle = new Bundle();
		// The bundle reads the session flags after handleRequestSuccess has set them, so a
		// pay-password run passes 1 for both.
		bundle.putInt("IsEnabledPayPwd", AppSession.getInstance().getUser()
				.getIsEnabledPayPwd());
		bundle.putInt("IsPayPassword", AppSession.getInstance().getUser()
				.getIsPayPassword());
		psThirdSetFragment.setArguments(bundle);

		activity.currentStep = 3;
		activity.replaceFragment(psThirdSetFragment);
	}

	/**
	 * 提交登录密码数据
	 */
	public void submitLoginPassword() {

		HashMap<String, String> paramtable = new HashMap<>();
		paramtable.put("Mobile", phone);
		paramtable.put("validCode", validCode);
		// Both entries go through StringUtils.encodePassword before sending; step 2 marks the call
		// that carries the password, after step 1 sent only the code.
		paramtable.put("password", StringUtils.encodePassword(password));
		paramtable.put("conpassword", StringUtils.encodePassword(confirmPassword));
		paramtable.put("step", "2");
		TunnelRequest   submitRequest = RequestBuilder.fromMap(getActivity(), AppUrls.apiBase
				+ "/usercenter/setloginpassword_1_0.ashx", paramtable);
		activity.mapiService().exec(submitRequest, this);

	}

	/**
	 * 提交支付密码数据
	 */
	public void submitPayPassword() {

		HashMap<String, String> paramtable = new HashMap<>();
		paramtable.put("Mobile", phone);
		paramtable.put("validCode", validCode);
		paramtable.put("password", StringUtils.encodePassword(password));
		paramtable.put("conpassword", StringUtils.encodePassword(confirmPassword));
		paramtable.put("step", "2");
		TunnelRequest   submitRequest = RequestBuilder.fromMap(getActivity(), AppUrls.apiBase
				+ "/usercenter/setpaypassword_1_1.ashx", paramtable);
		activity.mapiService().exec(submitRequest, this);

	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.bnt_next:

			/*
		     * 跳转到下一个步骤，需要先进行完成验证
		     */
				if (password.length() >= 6) {
					// Checked only after the length rule; a mismatch clears both fields so both
					// are typed again, e.g. abc123 against abc124 is refused even though both are
					// long enough.
					if (password.equals(confirmPassword)) {
						//发送修改密码的请求
						if(activity.passwordType==1){
							submitLoginPassword();
						}else if(activity.passwordType==2){
							submitPayPassword();
						}
					} else {
						activity.showToast("两次输入的密码不相同");
						passwordEdit.setText("");
						confirmEdit.setText("");
					}
				} else {
					// Length is checked before equality, so a short matching pair such as 12345
					// typed twice is still refused.
					activity.showToast("密码的长度不能小于6位");
				}

				break;
			case R.id.ivClearPassword:
				passwordEdit.setText("");
				break;
			case R.id.ivClearConpassword:
				confirmEdit.setText("");
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}


	@Override
	public void afterTextChanged(Editable s) {
		// Fires for either field, so both strings are re-read every time rather than relying on
		// which Editable changed.
		password = passwordEdit.getText().toString();
		confirmPassword = confirmEdit.getText().toString();
		if (!StringUtils.isEmpty(password)
				&& passwordEdit.isFocused()) {
			clearPasswordButton.setVisibility(View.VISIBLE);

		} else {
			clearPasswordButton.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(confirmPassword)
				&& confirmEdit.isFocused()) {
			clearConfirmButton.setVisibility(View.VISIBLE);
		} else {
			clearConfirmButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		switch (v.getId()) {

			case R.id.et_password:
				// Each field follows the same rule: its icon is hidden on blur and, on focus,
				// shown only when that field already holds text.
				if (!hasFocus) {
					clearPasswordButton
							.setVisibility(View.GONE);
				} else {
					if (!StringUtils.isEmpty(password)
							&& passwordEdit
							.isFocused()) {

						clearPasswordButton
								.setVisibility(View.VISIBLE);

					} else {
						clearPasswordButton
								.setVisibility(View.GONE);
					}
				}
				break;

			case R.id.et_conpassword:
				if (!hasFocus) {
					clearConfirmButton
							.setVisibility(View.GONE);
				} else {
					if (!StringUtils.isEmpty(confirmPassword)
							&& confirmEdit
							.isFocused()) {

						clearConfirmButton
								.setVisibility(View.VISIBLE);

					} else {
						clearConfirmButton
								.setVisibility(View.GONE);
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
		// Every request this fragment makes is a submit, so the dialog is shown without checking
		// which one.
		loadingDialog.show();
	}

	/**
	 * 网络请求成功
	 *
	 * @param request
	 * @param result
	 */
	public void handleRequestSuccess(TunnelRequest request, TunnelResult result) {
		// Dismisses without checking the request, because the two submit methods are the only
		// senders here.
		loadingDialog.dismiss();
		if(activity.passwordType==1){//进行的是登录密码的设置
			AppSession.getInstance().getUser().setIsLoginPwd(1);
		}else if (activity.passwordType==2){//进行的是修改支付密码的设置
			AppSession.getInstance().getUser().setIsPayPassword(1);
			AppSession.getInstance().getUser().setIsEnabledPayPwd(1);
		}

		// Runs after the flags are set so the third step's bundle sees the new values.
		goToThirdStep();
	}

	/**
	 * 网络请求失败
	 *
	 * @param request
	 * @param result
	 */
	public void showRequestError(TunnelRequest request, TunnelResult result) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// The dialog is dismissed first; the user stays on this step and sees the server's
		// message.
		activity.showToast(result.getMessage().getContent());
	}
}
