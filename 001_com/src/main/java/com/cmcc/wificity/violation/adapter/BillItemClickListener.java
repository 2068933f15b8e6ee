/*
 * Opens the bill detail screen when a bill row is tapped. BillListAdapter creates one listener per
 * bound row, and the listener uses the adapter's context to build and start the intent.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.BillDetailActivity;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;

final class BillItemClickListener implements View.OnClickListener {

	private final ViolationBillDetail detail;
	final BillListAdapter adapter;

	BillItemClickListener(BillListAdapter adapter, ViolationBillDetail detail) {
		this.adapter = adapter;
		this.detail = detail;
	}

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent(adapter.context, BillDetailActivity.class);
		// The title is the plate number with the same fixed prefix character the list row shows.
		intent.putExtra("title", "渝" + detail.platenumber);
		intent.putExtra("detail", detail);
		adapter.context.startActivity(intent);

	}

}
