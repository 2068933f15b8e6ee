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

	/**
	 * Return code "000000" means success. The step app's splash activity is then started by
	 * explicit component, with the channel id and the agreement value passed as "sn". Any other
	 * code shows the server's message.
	 */
	@Override
	public final void OnPaserComplete(StepCounterBean t) {

		StepCounterBean bean = t;
		if (bean != null) {
			if (bean.getReturnCode().equals("000000")) {
				ComponentName mr1 = new ComponentName("com.cqmcstep.android.setp.ui", "com.cqmcstep.android.setp.ui.SplashActivity");
				Intent mit1 = new Intent();
				Bundle mb1 = new Bundle();
				try {
					mb1.putString("channel_id", bean.getChannel());
					mb1.putString("sn", bean.getAgreementApp());
				} catch (Exception e) {
					e.printStackTrace();
				}
				mit1.putExtras(mb1);
				mit1.setComponent(mr1);
				fragment.startActivity(mit1);
			} else {
				Toast.makeText(fragment.getActivity(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
			}
		} else {
			// Same toast as OnError, so a null response and a failed load look alike to the user.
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
