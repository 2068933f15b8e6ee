/*
 * Row click handler in the window category list. It opens ViolationWindowDetailActivity with the
 * row's category name as "name" and its category id as "categoryId". It uses the adapter's
 * activity context both to build the intent and to start it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;

final class ViolationWindowItemListener implements View.OnClickListener {

	private final ViolationWindowBean bean;
	final ViolationWindowActivity.ViolationWindowAdapter adapter;
	
	ViolationWindowItemListener(ViolationWindowActivity.ViolationWindowAdapter winAdapter, ViolationWindowBean windowBean) {
		adapter = winAdapter;
		bean = windowBean;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity.context, ViolationWindowDetailActivity.class);
		intent.putExtra("name", bean.getCATEGORY_NAME());
		intent.putExtra("categoryId", bean.getCATEGORY_ID());
		adapter.activity.context.startActivity(intent);
	}

}
