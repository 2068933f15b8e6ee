/*
 * Handles the return-report request started from the order details screen. OnStart shows the
 * loading dialog, and the other callbacks dismiss it; a network error also shows a toast. On
 * status 200 with data, an AlertDialog shows the report text and the service phone. Its dial
 * button hands the number to ServicePhoneDialClickListener, and cancel only closes the dialog. Any
 * other status, or null data, ends silently.
 */
package com.cmcc.wificity.sjgo.mine;

import android.app.AlertDialog;
import android.app.Dialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportBean;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

final class OrderServicePhoneCallback implements ManagerListener {

	final OrderDetailsActivity activity;

    OrderServicePhoneCallback(OrderDetailsActivity orderdetailsactivity) {
        activity = orderdetailsactivity;
    }

	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String errMsg) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(activity.getActivity(), R.string.error_check_net_str).show();
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		ReturnReportResultBean returnReportResultBean = (ReturnReportResultBean)obj;
		DialogUtils2.dismissLoading();
		if (returnReportResultBean.status == 200) {
			ReturnReportBean returnReportBean = returnReportResultBean.data;
			if(returnReportBean != null){
				String servicePhone = returnReportBean.phone;
				String returnReport = returnReportBean.returnReport;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
				// The report comes first, then a line with the phone. For example, report R and
				// phone 123 give R, a newline, then 客服电话：123; a null field prints as null.
				builder.setMessage(returnReport+"\n客服电话："+servicePhone);
				builder.setPositiveButton("拨打", new ServicePhoneDialClickListener(this, servicePhone));
				builder.setNegativeButton("取消", null);
				Dialog dialog = builder.create();
				dialog.show();
			}
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
	}
}
