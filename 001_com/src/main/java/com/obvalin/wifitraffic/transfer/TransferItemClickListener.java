/*
 * Saves the place picked in the point choice dialog into the origin or terminus input of the
 * transfer fragment. The place's name goes into the text and its pt value into the tag. When
 * picking the origin and candidatePois is set, it opens the next choice, calling showPointChoice
 * with false.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.DialogInterface;

/**
 * 点击列表 <br>
 * 
 * 
 */
final class TransferItemClickListener implements DialogInterface.OnClickListener {

	final TransferFragment fragment;

	private final boolean isOrigin;

	TransferItemClickListener(TransferFragment fragment, boolean isOrigin) {
		this.fragment = fragment;
		this.isOrigin = isOrigin;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 保存位置
		if (isOrigin) {
			fragment.originInput.setText(fragment.pointAdapter.getPoi(which).name);
			// The tag carries the chosen point alongside the visible name.
			fragment.originInput.setTag(fragment.pointAdapter.getPoi(which).pt);
			fragment.originText = fragment.pointAdapter.getPoi(which).name;
			// The terminus dialog is chained here, so the user picks origin then terminus one
			// after the other.
			if (null != fragment.candidatePois) {
				fragment.showPointChoice(fragment.candidatePois, false);
			}
		} else {
			fragment.terminusInput.setText(fragment.pointAdapter.getPoi(which).name);
			fragment.terminusInput.setTag(fragment.pointAdapter.getPoi(which).pt);
			fragment.terminusText = fragment.pointAdapter.getPoi(which).name;
		}
		dialog.dismiss();
	}
}
