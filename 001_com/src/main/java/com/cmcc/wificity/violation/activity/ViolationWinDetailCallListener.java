/*
 * Call button on a window detail row. It dials the row's phone number directly with ACTION_CALL,
 * started from the adapter's activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

final class ViolationWinDetailCallListener implements View.OnClickListener {

	private final ViolationWinDetailBean bean;
	final ViolationWindowDetailActivity.WinDetailAdapter adapter;
	
	ViolationWinDetailCallListener(ViolationWindowDetailActivity.WinDetailAdapter winDetailAdapter,
			ViolationWinDetailBean windowDetailBean) {
		adapter = winDetailAdapter;
		bean = windowDetailBean;
	}

	@Override
	public final void onClick(View windowContactView) {
		// The number is trimmed and prefixed with tel:, so " 12345 " becomes tel:12345.
		// ACTION_CALL needs the CALL_PHONE permission, and getPHONE() must not be null.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getPHONE().trim().toString()));
		adapter.activity.startActivity(intent);
	}

}
