package com.obvalin.wifitraffic.transfer;

import android.content.Intent;
import android.view.View;

/**
 * Opens LineMapActivity for position index, starting it from the holder's context rather than the
 * clicked view.
 */
final class ResultItemClickListener implements View.OnClickListener {

	private final int index;

	final TransferResultActivity.TransferStepAdapter holder;

	ResultItemClickListener(TransferResultActivity.TransferStepAdapter holder, int index) {
		this.holder = holder;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(holder.context, LineMapActivity.class);
		intent.putExtra("index", index);
		holder.context.startActivity(intent);
	}
}
