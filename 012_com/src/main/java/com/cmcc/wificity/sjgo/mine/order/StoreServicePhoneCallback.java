/*
 * Handles the store return-report request. OnStart shows the loading dialog on the adapter's
 * context, the other callbacks dismiss it, and a network error also shows a toast. On status 200
 * with data, it shows an AlertDialog with the report and the service phone; the dial button passes
 * the number to StoreDialClickListener, and cancel only closes the dialog. Other statuses or null
 * data end without a message.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.app.AlertDialog;
import android.app.Dialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportBean;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

final class StoreServicePhoneCallback implements ManagerListener {

	/**
	 * The link back to the adapter, whose context serves the loading dialog, the toast, the
	 * AlertDialog and dialing.
	 */
	final StoreRefundClickListener storeListener;

    StoreServicePhoneCallback(StoreRefundClickListener storeRefundClickListener) {
        storeListener = storeRefundClickListener;
    }

	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String errMsg) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(storeListener.adapter.context, R.string.error_check_net_str).show();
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
				AlertDialog.Builder builder = new AlertDialog.Builder(this.storeListener.adapter.context);
				// For example, report R and phone 123 give R, a newline, then 客服电话：123.
				builder.setMessage(returnReport+"\n客服电话："+servicePhone);
				builder.setPositiveButton("拨打", new StoreDialClickListener(this, servicePhone));
				builder.setNegativeButton("取消", null);
				Dialog dialog = builder.create();
				dialog.show();
			}
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(this.storeListener.adapter.context);
	}
}
