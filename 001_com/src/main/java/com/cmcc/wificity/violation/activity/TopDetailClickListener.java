/*
 * Opens CarTopDetailActivity with the loaded result and the vehicle fields as extras. Each
 * instance is built around either the host or a ViolationDetailView, with the other left null, and
 * onClick reads from whichever one is set.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

final class TopDetailClickListener implements View.OnClickListener {
	final CarListDetailsHost owner;
	/** The older page view's rank row, which keeps the same fields. */
	private final ViolationDetailView view;

	TopDetailClickListener(CarListDetailsHost host) {
		owner = host;
		view = null;
	}

	TopDetailClickListener(ViolationDetailView detailView) {
		owner = null;
		view = detailView;
	}

	@Override
	public final void onClick(View v) {
		// The detail-view case returns early so that the host branch below, whose owner is null
		// here, never runs.
		if (view != null) {
			view.context.startActivity(new Intent(view.context, CarTopDetailActivity.class).putExtra("mixInfoBean", view.mixInfo)
					.putExtra("hphm", view.plateNumber).putExtra("hpz1", view.carType).putExtra("clsbdh", view.vehicleCode));
			return;
		}
		Intent intent = new Intent(owner.context,
				CarTopDetailActivity.class);
		// The host's mixInfo stays null until a lookup completes, so a click before then sends a
		// null extra.
		intent.putExtra("mixInfoBean", owner.mixInfo);
		intent.putExtra("hphm", owner.plateNumber);
		intent.putExtra("hpz1", owner.carType);
		intent.putExtra("clsbdh", owner.vehicleCode);
		owner.context.startActivity(intent);
	}
}
