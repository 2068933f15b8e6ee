package com.cmcc.wificity.sjgo.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.pelvirex.plugin.ProxyActivity;

/** The store's refund rules with its service phone, which the user may call. */
final class RefundListener implements com.cylalix.afinal.a.d<Object> {

	final OrderDetailsActivity activity;

	RefundListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
	}

	@Override
	public void OnPaserComplete(Object result) {
		DialogUtils2.dismissLoading();
		ReturnReportResultBean report = (ReturnReportResultBean) result;
		if (report == null || report.status != 200 || report.data == null) {
			CustomToast.createWithResource(activity.getActivity(), R.string.data_error).show();
			return;
		}
		final String phone = report.data.phone;
		new AlertDialog.Builder(activity.getActivity())
				.setMessage(report.data.returnReport + "\n" + "客服电话：" + phone)
				.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ProxyActivity.a(activity.getActivity()).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton("取消", null).create().show();
	}

	@Override
	public void OnError(String error) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(activity.getActivity(), R.string.network_error).show();
	}
}
