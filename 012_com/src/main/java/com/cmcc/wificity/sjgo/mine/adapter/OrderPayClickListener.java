package com.cmcc.wificity.sjgo.mine.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.sjgo.mine.LogisticsDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.mine.parser.ReturnReportParser;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

/**
 * The order's main button: an unpaid order (1) opens its payment page, a paid one (3, 93) shows the
 * store's refund rules and phone, the others show their parcel.
 */
final class OrderPayClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	private final int flag;
	private final String payUrl;
	private final String storeId;
	private final String soid;
	private final MyOrderChildBean child;
	private final int groupPosition;

	OrderPayClickListener(OrderAdapter adapter, int flag, String payUrl, String storeId, String soid,
			MyOrderChildBean child, int groupPosition) {
		this.adapter = adapter;
		this.flag = flag;
		this.payUrl = payUrl;
		this.storeId = storeId;
		this.soid = soid;
		this.child = child;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
		if (flag == 1) {
			WicityIntents.getInstance(adapter.context);
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(WicityIntents.newBrowserIntent(payUrl, "付款"));
		} else if (flag == 3 || flag == 93) {
			ReturnReportParser parser = new ReturnReportParser(adapter.context,
					"http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId=" + storeId);
			parser.setManagerListener(new com.cylalix.afinal.a.d<Object>() {
				@Override
				public void OnPaserComplete(Object result) {
					ReturnReportResultBean report = (ReturnReportResultBean) result;
					if (report != null && report.status == 200 && report.data != null) {
						final String phone = report.data.phone;
						new AlertDialog.Builder(adapter.context).setMessage(report.data.returnReport + "\n" + "客服电话：" + phone)
								.setPositiveButton("拨打", (dialog, which) -> ProxyActivity.getRemoteActivity2(adapter.context)
										.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
								.setNegativeButton("取消", null).create().show();
					}
				}
			});
			parser.startManager();
		} else {
			Intent intent = new Intent(adapter.context, LogisticsDetailsActivity.class);
			Bundle extras = new Bundle();
			extras.putString("SOID", soid);
			extras.putString("storeId", child.getStoreId());
			FileUtil2.putObject(intent, "myOrderFatherBean", adapter.getGroupBean(groupPosition));
			intent.putExtras(extras);
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
		}
	}
}
