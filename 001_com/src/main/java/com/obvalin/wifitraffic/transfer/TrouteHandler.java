/*
 * Handler for the line lookup screen that turns search progress messages into UI. Message 5376
 * opens a cancelable progress dialog whose cancel clears the search callback, 5377 closes it, and
 * 5378 closes it and reports an error. The error is chosen by arg1, and code 2 opens an error
 * dialog. Unlike the transfer handler, code 4 only shows a toast, since no address result is
 * attached on this screen.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.util.ErrorDialogHelper;

/**
 * 处理查询反馈 <br>
 * 
 * 
 */
final class TrouteHandler extends Handler {

	final TrouteFragment fragment;

	TrouteHandler(TrouteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {

		// A new dialog is stored on the fragment each time, and the 5377 and 5378 branches dismiss
		// it.
		if (msg.what == 5376) {// 开始查询
			fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", fragment.getString(R.string.traffictransfer_searching));
			fragment.progressDialog.setCanceledOnTouchOutside(false);
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.setOnCancelListener(new TrouteCancelListener(this));
			fragment.progressDialog.show();
		} else if (msg.what == 5377) {// 查询完毕

			// The checks let finish or error messages arrive before a dialog exists or after it
			// has been cancelled.
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}
		} else if (msg.what == 5378) {// 查询出错
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}
			// Any arg1 not listed, including 0 from an empty message, keeps this generic text.
			int error = R.string.traffictransfer_search_error;
			// Code 2 shows a dialog and returns early, so no toast follows.
			if (msg.arg1 == 2) {
				ErrorDialogHelper.show(fragment.getActivity());
				return;
			} else if (msg.arg1 == 3) {
				error = R.string.traffictransfer_bmap_back_error_3;
			} else if (msg.arg1 == 4) {
				error = R.string.traffictransfer_bmap_back_error_4;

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
