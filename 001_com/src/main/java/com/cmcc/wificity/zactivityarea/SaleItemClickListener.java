package com.cmcc.wificity.zactivityarea;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;

/** A product of a sale activity's list: opens its flash-sale screen. */
final class SaleItemClickListener implements AdapterView.OnItemClickListener {
	final AADetailActivity activity;

	SaleItemClickListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof SaleInfoBean) {
			Intent intent = new Intent();
			intent.setClassName(this.activity.activityContext, "com.cmcc.wificity.zactivityarea.AASaleActivity");
			intent.putExtra("actId", this.activity.actId);
			intent.putExtra("actName", this.activity.actName);
			intent.putExtra("prodId", ((SaleInfoBean) item).getProductId());
			intent.putExtra("tplId", this.activity.tplId);
			this.activity.startActivity(intent);
		}
	}
}
