/*
 * Runs on the transfer fragment's handler and turns search progress messages into UI. Message 5376
 * opens a cancelable progress dialog whose cancel clears the search callback. Message 5377 closes
 * the dialog. Message 5378 closes it and reports the error chosen by arg1.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.MKRouteAddrResult;
import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.util.ErrorDialogHelper;

/**
 * 处理查询反馈 <br>
 */
final class TransferHandler extends Handler {

	final TransferFragment fragment;

	TransferHandler(TransferFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {

		// A new dialog is created and stored on the fragment every time, so 5377 and 5378 always
		// dismiss the most recent one.
		if (msg.what == 5376) {// 开始查询
			fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", fragment.getString(R.string.traffictransfer_searching));
			fragment.progressDialog.setCanceledOnTouchOutside(false);
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.setOnCancelListener(new TransferCancelListener(this));
			fragment.progressDialog.show();

		} else if (msg.what == 5377) {// 查询完毕

			// The null and isShowing checks let 5377 or 5378 arrive before any dialog exists, or
			// after the user has cancelled it.
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}

		} else if (msg.what == 5378) {// 查询出错

			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}

			// Generic text, kept for any arg1 not listed below, including 0 from sendEmptyMessage.
			int error = R.string.traffictransfer_search_error;

			// Code 2 shows a dialog and returns early, so no toast follows.
			if (msg.arg1 == 2) {
				ErrorDialogHelper.show(fragment.getActivity());
				return;
			} else if (msg.arg1 == 3) {
				error = R.string.traffictransfer_bmap_back_error_3;
			} else if (msg.arg1 == 4) {
				// For code 4, TransitRouteListener puts the address result in msg.obj; a failed
				// cast falls back to the code 4 toast text.
				try {
					MKRouteAddrResult addresult = (MKRouteAddrResult) msg.obj;
					fragment.showAddressChoice(addresult);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					error = R.string.traffictransfer_bmap_back_error_4;
				}

			} else if (msg.arg1 == 100) {
				error = R.string.traffictransfer_bmap_back_error_100;
			} else if (msg.arg1 == 200) {
				error = R.string.traffictransfer_bmap_back_error_200;
			} else if (msg.arg1 == 300) {
				error = R.string.traffictransfer_bmap_back_error_300;
			} else if (msg.arg1 == 310) {
				error = R.string.traffictransfer_bmap_back_error_310;
			}
			Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT).show();
		}

	}

}
