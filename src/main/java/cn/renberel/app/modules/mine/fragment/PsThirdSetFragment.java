/*
 * Final step of setting a password: a completion screen whose finish button leaves the flow in a
 * way that depends on the host activity's passwordType.
 */
package cn.renberel.app.modules.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.modules.mine.activity.PS_PayManageActivity;
import cn.renberel.app.modules.mine.activity.PS_setPasswordActivity;

import com.renberel.supplier.base.app.BevaFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 设置密码完成的fragment
 */
public class PsThirdSetFragment extends BevaFragment implements
		View.OnClickListener {

	/**
	 * 完成按钮
	 */
	public Button finishButton;
	/**
	 * fragment的bundle
	 */
	private Bundle arguments;
	/**
	 * 关联的activity
	 */
	private PS_setPasswordActivity activity;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.ps_activity_set_third_login,container,false);
		getArguments();

		finishButton = (Button) view.findViewById(R.id.btnFinish);
		finishButton.setOnClickListener(this);
		// The cast requires the host to be PS_setPasswordActivity; its passwordType is read on
		// click.
		activity = (PS_setPasswordActivity) getActivity();
		return view;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btnFinish:
				// Type 1 switches the host to the tab tagged tag3, type 2 opens
				// PS_PayManageActivity, and any other value makes the click do nothing.
				if(activity.passwordType==1){//修改登录密码完成
					AppHelper.switchTab(activity, "tag3");
				}else if (activity.passwordType==2){//修改支付密码完成
					startActivity(new Intent(getActivity(),PS_PayManageActivity.class));
				}

				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
