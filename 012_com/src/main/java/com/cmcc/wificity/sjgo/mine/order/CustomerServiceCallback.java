/*
 * Handles the lifecycle of the refund-notes request started from an order child's right button. A
 * loading dialog is shown on start and dismissed on cancel, error or parse completion. When the
 * parsed result has status 200 and non-null data, it shows a dialog with the refund text and the
 * customer-service phone, and the dialog's confirm button dials that number. The context for all
 * of this comes through the owning OrderChildClickListener's adapter.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.app.AlertDialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportBean;
import com.cmcc.wificity.sjgo.mine.bean.ReturnReportResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

/**
 * 退款说明请求回调，成功后弹出客服电话对话框
 */
final class CustomerServiceCallback implements ManagerListener {

	/**
	 * Kept so that this callback, and the DialPhoneListener it creates, can reach the adapter's
	 * context.
	 */
	final OrderChildClickListener childListener;
	CustomerServiceCallback(OrderChildClickListener childListener) {
		this.childListener = childListener;
	}
	
	@Override
	public void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public void OnError(String error) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(childListener.adapter.context, R.string.mine_floor_requestfailure_alert).show();
	}

	@Override
	public void OnPaserComplete(Object result) {
		// The cast expects the parser to hand back a ReturnReportResultBean. A status other than
		// 200, or null data, only dismisses the loading dialog, with no toast.
		ReturnReportResultBean resultBean = (ReturnReportResultBean) result;
		DialogUtils2.dismissLoading();
		if (resultBean.status == 200) {
			ReturnReportBean applyDetailBean = resultBean.data;
			if (applyDetailBean != null) {
				String customerPhoneStr = applyDetailBean.phone;
				String introduceStr = applyDetailBean.returnReport;
				AlertDialog.Builder dialog = new AlertDialog.Builder(childListener.adapter.context);
				dialog.setMessage(introduceStr + "\n"
						+ "客服电话：" + customerPhoneStr);
				dialog.setPositiveButton("拨打", new DialPhoneListener(CustomerServiceCallback.this,customerPhoneStr));
				dialog.setNegativeButton("取消", null);
				dialog.create().show();
			}
		}
	}

	@Override
	public void OnStart() {
		DialogUtils2.showLoading(childListener.adapter.context);
	}

}
