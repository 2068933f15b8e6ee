/*
 * Callbacks for VirtualMallActivity's token validation request. Start shows the activity's loading
 * indicator, and cancel or error hide it and close the activity. A completed parse hides it,
 * builds the mall URL from the saved token id, user id and phone, each encrypted with Des under
 * Base64.key, then opens it in BrowserWapActivity and closes the activity.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.content.Intent;

import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;

/**
 * 虚拟商品入口地址数据刷新回调接口
 *
 */
final class VirtualMallLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener<String> {
	final VirtualMallActivity activity;

	VirtualMallLoadListener(VirtualMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
		activity.finish();
	}

	@Override
	public final void OnError(String errorMsg) {
		activity.dismissProgress();
		activity.finish();
	}

	@Override
	public final void OnPaserComplete(String result) {
		activity.dismissProgress();
		Intent mintent = new Intent(activity, BrowserWapActivity.class);
		String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId","");
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
		String phone = PreferenceUtils.getInstance().getSettingStr("phone","");
		// The parsed result string is not inspected, so any completed parse leads to the mall
		// page; values never saved are encrypted as empty strings.
		String url_info = "http://203.0.113.10:8084/index.php?tokenId="+ Des.encrypt(tokenId, Base64.key)
				+ "&userId=" + Des.encrypt(userId, Base64.key)
				+ "&phone=" + Des.encrypt(phone, Base64.key);
		mintent.putExtra("StartWidgetUUID", url_info);
		mintent.putExtra("TITLE", activity.businessName);
		// The new-task flag is added to the browser intent before it is started from the activity.
		mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(mintent);
		activity.finish();
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
