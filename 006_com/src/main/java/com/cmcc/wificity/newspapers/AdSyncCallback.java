package com.cmcc.wificity.newspapers;

import com.cmcc.wificity.newad.NewAdRequest;

/** After the ad click is reported, the splash opens the main screen when it comes back. */
final class AdSyncCallback implements NewAdRequest.RequestListener<Object> {
	private final NewspapersMainActivity activity;

	AdSyncCallback(NewspapersMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		NewspapersMainActivity.setNeedReload(activity, true);
	}

	@Override
	public void onFailure() {
		NewspapersMainActivity.setNeedReload(activity, true);
	}
}
