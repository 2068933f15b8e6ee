package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * Fetches the share text for a topic, then hands it to the system share chooser. Every outcome
 * dismisses the loading dialog.
 */
final class CommonShareCallback implements RequestHelper.RequestCallback {
	final CommonShareClickListener parent;

	CommonShareCallback(CommonShareClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(parent.parent);
	}

	@Override
	public final void onSuccess(Object result) {
		String resultString = (String) result;
		LoadingDialogHelper.dismissLoading();
		// A null or empty body counts as failure and shows the same toast as onFailure.
		if (resultString != null && !"".equals(resultString)) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain"); // 纯文本
			intent.putExtra(Intent.EXTRA_TEXT, resultString);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			parent.parent
					.startActivity(Intent.createChooser(intent, "选择分享"));
		} else {
			Toast.makeText(parent.parent, "获取分享内容失败……", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public final void onFailure(String result) {
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(parent.parent, "获取分享内容失败……", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
