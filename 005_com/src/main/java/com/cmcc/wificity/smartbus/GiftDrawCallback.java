/*
 * Handles the lottery draw request for the main activity. It shows a loading message on start and
 * hides it on cancel, error and completion. On a parsed reply it opens SmartBusGiftActivity
 * through the plugin ProxyActivity with the draw result.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;

import com.cmcc.wificity.busplusnew.SmartBusGiftActivity;
import com.cmcc.wificity.busplusnew.bean.GiftResult;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.utils.IntentUtils;

/**
 * 抽奖回调函数。抽奖结果交给SmartBusGiftActivity显示。
 * 
 */
 final class GiftDrawCallback implements OnWebLoadListener {
	GiftDrawCallback(NewSmartBusMainActivity activity) {
		this.owner = activity;
	}

	public final void OnCancel() {
		owner.hideLoading();
	}

	public final void OnError(String paramString) {
		owner.hideLoading();
	}

	public final void OnPaserComplete(Object paramObject) {
		GiftResult localGiftResult = (GiftResult) paramObject;
		owner.hideLoading();
		Intent localIntent = new Intent(owner.getApplicationContext(),
				SmartBusGiftActivity.class);
		localIntent.putExtra("FLAG_APPLY_STYLE", 2131361793);
		// Cleared before branching so that both the failure path and the success path end the
		// drawing state.
		owner.drawing = false;
		// Type 3 is sent when either the result or the stored giftState is missing, since ltyId
		// comes from giftState; type 2 carries ltyId and the result object.
		if ((localGiftResult == null) || (owner.giftState == null)) {
			localIntent.putExtra("type", 3);
			ProxyActivity.getRemoteActivity(owner
					.getActivity()).startActivity(localIntent);
			return;

		}
		localIntent.putExtra("type", 2);
		localIntent.putExtra("ltyId", owner.giftState
				.getLtyId());
		IntentUtils.putObjectExtra(localIntent, "result", localGiftResult);
		ProxyActivity.getRemoteActivity(owner
				.getActivity()).startActivity(localIntent);

	}

	public final void OnStart() {
		owner.showLoading("正在抽奖，请稍后！");
	}

	final NewSmartBusMainActivity owner;
}
