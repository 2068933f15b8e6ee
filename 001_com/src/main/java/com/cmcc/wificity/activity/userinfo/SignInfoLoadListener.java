/*
 * Loads the user's sign-in status onto the sign screen. The parsed SignInfoBean supplies the
 * attendance day count and whether the user signed today. Both are copied onto the screen and the
 * signed flag is saved per user. The screen then shows the tip text and either enables the sign
 * button or marks today as signed.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Html;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class SignInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserSignActivity activity;

	SignInfoLoadListener(UserSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String msg) {
		NewToast.makeToast(activity.getApplicationContext(), msg, 3000).show();
		activity.hideSignLoading();
	}

	@Override
	public final void OnStart() {
		activity.showLoadingDialog();
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnPaserComplete(Object arg0) {
		SignInfoBean signInfoBean = (SignInfoBean)arg0;
		// hideSignLoading is called before the null check, so the loading state ends even when no
		// bean arrives.
		activity.hideSignLoading();
		
		// With a null bean, attDays, attToday and the button keep their earlier values.
		if(signInfoBean == null){
			return;
		}
		activity.attDays = signInfoBean.getAttDays();
		activity.attToday = signInfoBean.isAttToday();
		// The key is built from the stored username plus "_IsSign", for example "abc_IsSign" for
		// user "abc". With no stored username, it is just "_IsSign".
		PreferenceUtils.getInstance().SetSettingBoolean(PreferenceUtils.getInstance().getSettingStr("username", "")+"_IsSign", activity.attToday);
		activity.signTipView.setText(Html.fromHtml(activity.getString(R.string.user_sign_tip, NumberUtils.htmlText(activity.attDays))));
		// The sign button is only enabled here. When the user has already signed today,
		// markSignedToday handles the screen.
		if(!activity.attToday){
			activity.signButton.setEnabled(true);
		} else {
			activity.markSignedToday();
		}
	}
}
