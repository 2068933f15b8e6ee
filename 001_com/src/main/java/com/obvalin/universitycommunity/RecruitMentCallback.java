/*
 * Forwards the raw JSON text from UcConnect to the static RecruitMentActivity.handleSearchResult,
 * together with the activity it was created for, and does no parsing itself.
 */
package com.obvalin.universitycommunity;

import com.obvalin.universitycommunity.connection.UcConnect;

/**
 * @Title: RecruitMentCallback.java
 * @Package com.obvalin.universitycommunity
 * @Description: RecruitMentActivity的接口回调
 */
final class RecruitMentCallback implements UcConnect.ResponseCallback {
	final RecruitMentActivity activity;

	RecruitMentCallback(RecruitMentActivity recruitMentActivity) {
		activity = recruitMentActivity;
	}

	@Override
	public final void onResult(String jsonString) {
		if (this != null)
			RecruitMentActivity.handleSearchResult(activity, jsonString);
		return;
	}
}
