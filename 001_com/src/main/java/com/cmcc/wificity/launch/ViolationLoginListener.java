package com.cmcc.wificity.launch;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

/**
 * The violation business opened while logged out: status "2" of its base view opens the query
 * plug-in; any other answer sends the user to the login page first.
 */
final class ViolationLoginListener implements AbstractWebLoadManager.OnWebLoadListener<Object> {
	private final ResourceSchema resource;
	private final Context context;

	ViolationLoginListener(ResourceSchema resource, Context context) {
		this.resource = resource;
		this.context = context;
	}

	public void OnStart() {
	}

	public void OnPaserComplete(Object object) {
		ResultHeadBean result = (ResultHeadBean) object;
		if (result != null && "2".equals(result.getStatus())) {
			JumpUtils.openViolationQuery(context);
			return;
		}
		openLogin();
	}

	public void OnError(String msg) {
		openLogin();
	}

	public void OnCancel() {
	}

	private void openLogin() {
		Intent intent = new Intent(context, WicityValidationLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
