package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

final class TopDetailClickListener implements View.OnClickListener {
	final CarListDetailsHost owner;

	TopDetailClickListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.context,
				CarTopDetailActivity.class);
		intent.putExtra("mixInfoBean", owner.mixInfo);
		intent.putExtra("hphm", owner.plateNumber);
		intent.putExtra("hpz1", owner.carType);
		intent.putExtra("clsbdh", owner.vehicleCode);
		owner.context.startActivity(intent);
	}
}
