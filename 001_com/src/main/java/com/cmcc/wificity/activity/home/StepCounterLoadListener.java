/*
 * Handles the step counter web load. A bean with return code "000000" starts an activity in
 * another package by explicit component name, passing the bean's channel and agreement app as the
 * "channel_id" and "sn" extras. Any other code shows the bean's error message in a toast. A null
 * bean or a load error shows a fixed retry-later toast. Start and cancel do nothing.
 */
package com.cmcc.wificity.activity.home;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cmcc.wificity.entity.StepCounterBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 步数加载回调
 */
final class StepCounterLoadListener implements AbstractWebLoadManager.OnWebLoadListener<StepCounterBean> {

	final AppsFragment fragment;

	StepCounterLoadListener(AppsFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public final void OnPaserComplete(StepCounterBean bean) {

		if (bean != null) {
			// getReturnCode must not be null here.
			if (bean.getReturnCode().equals("000000")) {
				ComponentName component = new ComponentName("com.cqmcstep.android.setp.ui", "com.cqmcstep.android.setp.ui.SplashActivity");
				Intent intent = new Intent();
				Bundle extras = new Bundle();
				try {
					extras.putString("channel_id", bean.getChannel());
					extras.putString("sn", bean.getAgreementApp());
				} catch (Exception e) {
					e.printStackTrace();
				}
				intent.putExtras(extras);
				intent.setComponent(component);
				// The launch goes through the fragment, so the fragment must still be attached
				// when the response arrives.
				fragment.startActivity(intent);
			} else {
				Toast.makeText(fragment.getActivity(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(fragment.getActivity(), "城里太拥挤，请稍候再试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void OnStart() {

	}

	@Override
	public final void OnError(String errorMsg) {

		Toast.makeText(fragment.getActivity(), "城里太拥挤，请稍候再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void OnCancel() {

	}

}
