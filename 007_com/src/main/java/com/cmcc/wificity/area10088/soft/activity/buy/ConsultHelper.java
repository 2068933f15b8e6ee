package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** 咨询: asks the zone's hotline about a phone. */
final class ConsultHelper {
	private final Context context;

	ConsultHelper(Context context) {
		this.context = context;
	}

	void consult(String phoneId) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10088")));
	}
}
