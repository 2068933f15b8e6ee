/*
 * Opens CarDetailActivity for one violation row. It passes the row's ViolateInfoBean, a hisFlag of
 * "0", isListDetail set to true and the host's current basicInfo. The detail screen gets both the
 * violation and the car record.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

final class CarDetailOpenListener implements View.OnClickListener {

	final CarListDetailsHost.ViolateListAdapter adapter;
	private final ViolateInfoBean info;

	CarDetailOpenListener(CarListDetailsHost.ViolateListAdapter violateListAdapter, ViolateInfoBean bean) {
		this.adapter = violateListAdapter;
		this.info = bean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, CarDetailActivity.class);
		intent.putExtra("bean", info);
		intent.putExtra("hisFlag", "0");
		intent.putExtra("isListDetail", true);
		intent.putExtra("basicInfoBean", adapter.host.basicInfo);
		adapter.context.startActivity(intent);
	}

}
