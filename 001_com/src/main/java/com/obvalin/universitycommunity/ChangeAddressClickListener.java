/*
 * Opens ChangeAddressActivity from the recruitment screen with selectFrom set to 1 and waits for a
 * result.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class ChangeAddressClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;
	
	ChangeAddressClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(recruitActivity, ChangeAddressActivity.class);
		intent.putExtra("selectFrom", 1);
		// The returned result will carry request code 1.
		recruitActivity.startActivityForResult(intent, 1);
	}
}
