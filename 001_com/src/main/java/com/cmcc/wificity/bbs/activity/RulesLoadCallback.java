/*
 * Shows the board rules text loaded by a request: a loading dialog appears at the start, and a
 * non-empty response string becomes the content view's text.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

/** BBS社区版规数据请求回調接口 */
final class RulesLoadCallback implements RequestHelper.RequestCallback {
	final BBSRulesActivity activity;

	RulesLoadCallback(BBSRulesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(activity);
	}

	@Override
	public final void onSuccess(Object obj) {
		final String response = (String) obj;
		LoadingDialogHelper.dismissLoading();
		// A null or empty response leaves any existing text in place.
		if (!TextUtils.isEmpty(response)) {
            activity.contentView.setText(response);
        }
	}

	@Override
	public final void onFailure(String error) {
		LoadingDialogHelper.dismissLoading();
		// A null error message only closes the dialog, with no toast.
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
