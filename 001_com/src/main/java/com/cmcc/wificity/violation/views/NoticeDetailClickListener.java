/*
 * Opens CarTopDetailActivity when a violation notice is clicked, passing the notice's mixInfo and
 * its three extra values as intent extras.
 */
package com.cmcc.wificity.violation.views;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.CarTopDetailActivity;

final class NoticeDetailClickListener implements android.view.View.OnClickListener {

	final ViolationNoticeView notice;

	NoticeDetailClickListener(ViolationNoticeView notice) {
		this.notice = notice;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(notice.context,
				CarTopDetailActivity.class);
		// Values are read from the notice at click time, so the newest ones are sent; these key
		// strings must match the ones CarTopDetailActivity reads.
		intent.putExtra("mixInfoBean", notice.mixInfo);
		intent.putExtra("hphm", notice.extraInfo1);
		intent.putExtra("hpz1", notice.extraInfo2);
		intent.putExtra("clsbdh", notice.extraInfo3);
		notice.context.startActivity(intent);
	}

}
