package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.View;

final class ConsultClickListener implements View.OnClickListener {
	private final ConsultHelper helper;
	private final String phoneId;

	ConsultClickListener(ConsultHelper helper, String phoneId) {
		this.helper = helper;
		this.phoneId = phoneId;
	}

	@Override
	public void onClick(View v) {
		helper.consult(phoneId);
	}
}
