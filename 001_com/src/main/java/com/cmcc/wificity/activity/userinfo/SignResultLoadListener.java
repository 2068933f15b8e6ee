/*
 * Handles the result of a sign-in request on the sign screen. The loader delivers a String array:
 * index 0 holds the result code and index 1 holds a reminder text. A "000000" code marks today as
 * signed and shows the day count plus one. Any other outcome calls onSignFailed.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Html;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;

final class SignResultLoadListener implements AbstractWebLoadManager.OnWebLoadListener<String[]> {

	final UserSignActivity activity;

	SignResultLoadListener(UserSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String msg) {
		activity.dismissLoadingDialog();//关闭进度框
		NewToast.makeToast(activity.getApplicationContext(), msg,
				3000).show();//弹toast
		activity.onSignFailed();
	}

	@Override
	public final void OnStart() {
		activity.showLoadingDialog();
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
		activity.onSignFailed();
	}

	@Override
	public final void OnPaserComplete(String[] result) {
		activity.dismissLoadingDialog();
		// A null array, or one with fewer than two entries, is treated as a failure before either
		// index is read.
		if (result == null || result.length < 2){

			activity.onSignFailed();
			return;
		}
		//处理签到结果
		String retCode = result[0];
		
		if(retCode!=null){
			
			if("000000".equals(retCode)) {//签到成功
				activity.markSignedToday();
				// attDays is the count loaded earlier by the sign-info request and is parsed with
				// parseIntSafe. For example, "4" gives 5 here. attDays itself is not updated.
				int signDays=( AppUtils.parseIntSafe(activity.attDays) + 1);
				
				activity.signTipView.setText(Html.fromHtml(activity.getString(R.string.user_sign_tip, NumberUtils.htmlText(signDays + ""))));
			} else {//签到失败
				activity.onSignFailed();
			}
			
		}else{
			
			activity.onSignFailed();
		}
		
		//处理签到后提示
		String signResultHReminder = result[1];
		if(signResultHReminder!=null){
			NewToast.makeToast(activity.getApplicationContext(), signResultHReminder,3000).show();
		}	
	}

}
