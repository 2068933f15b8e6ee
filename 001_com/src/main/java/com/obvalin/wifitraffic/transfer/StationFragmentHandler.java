/*
 * Drives StationFragment's progress dialog and error feedback from messages sent by the fragment
 * and its search listener. 5376 opens a cancellable dialog, 5377 closes it, and 5378 closes it and
 * reports an error. The dialog lives in the fragment's progressDialog field, so a later 5377 or
 * 5378 closes the one the last 5376 created.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.util.ErrorDialogHelper;

final class StationFragmentHandler extends Handler {
	final StationFragment fragment;

	StationFragmentHandler(StationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 5376) {
			fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", fragment.getString(R.string.traffictransfer_searching));
			fragment.progressDialog.setCanceledOnTouchOutside(false);
			fragment.progressDialog.setCancelable(true);
			// Cancelling with back clears the search callback through
			// StationFragmentCancelListener; touches outside the dialog do not cancel it.
			fragment.progressDialog.setOnCancelListener(new StationFragmentCancelListener(this));
			fragment.progressDialog.show();
		} else if (msg.what == 5377) {
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}
		} else if (msg.what == 5378) {
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}

			int result = R.string.traffictransfer_search_error;
			// arg1 chooses the feedback: 2 opens the error dialog with no toast, and each listed
			// code picks its own string. Any other value, including 0 from sendEmptyMessage, keeps
			// the generic error text.
			if (msg.arg1 == 2) {
				ErrorDialogHelper.show(fragment.getActivity());
			} else {
				if (msg.arg1 == 3) {
					result = R.string.traffictransfer_bmap_back_error_3;
				} else if (msg.arg1 == 4) {
					result = R.string.traffictransfer_bmap_back_error_4;
				} else if (msg.arg1 == 100) {
					result = R.string.traffictransfer_bmap_back_error_100;

				} else if (msg.arg1 == 200) {
					result = R.string.traffictransfer_bmap_back_error_200;

				} else if (msg.arg1 == 300) {
					result = R.string.traffictransfer_bmap_back_error_300;

				} else if (msg.arg1 == 310) {
					result = R.string.traffictransfer_bmap_back_error_310;
				}

				Toast.makeText(fragment.getActivity(), result, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
