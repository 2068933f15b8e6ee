/*
 * Click handler for the "complete info" link on the violation detail view. It branches on the
 * stored is_login flag, which counts as false when it is absent.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LoginGateRetryListener  implements View.OnClickListener
{
	final QueryResultListener listener;
	private final BasicInfoBean basicInfo;

	LoginGateRetryListener(QueryResultListener paramQueryResultListener, BasicInfoBean paramBasicInfoBean)
	{
		this.listener = paramQueryResultListener;
		this.basicInfo = paramBasicInfoBean;
	}

	public final void onClick(View v)
	{
		boolean isLogin= PreferenceUtils.getInstance().getSettingBool("is_login", false);
		// Logged in: open the car add screen with the current basic info, flag "0" and msgComplete
		// false, then finish the hosting activity so going back does not land on the old result.
		if (isLogin )
		{
			Intent localIntent = new Intent(this.listener.view.activity, CarAddActivity.class);
			localIntent.putExtra("bean", this.basicInfo);
			localIntent.putExtra("flag", "0");
			localIntent.putExtra("msgComplete", false);
			this.listener.view.activity.startActivity(localIntent);
			this.listener.view.activity.finish();
		} else {
			// Not logged in: start login for a result under REQUEST_CODE_LOGIN (765), keeping the
			// hosting activity open so it can receive that result.
			Intent loginIntent = new Intent(this.listener.view.context, WicityValidationLoginActivity.class);
			this.listener.view.activity.startActivityForResult(loginIntent, ViolationDetailView.REQUEST_CODE_LOGIN);
		}
	}
}
