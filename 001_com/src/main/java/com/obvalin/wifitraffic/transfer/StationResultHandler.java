/*
 * Shows and hides StationResultActivity's progress dialog and reports errors, in the same way as
 * the fragment handler but bound to the activity. 5376 opens a cancellable dialog, 5377 closes it,
 * and 5378 closes it and reports an error. The dialog is kept in activity.progressDialog, and each
 * close first checks that it is non-null and showing, so a 5377 or 5378 with no dialog open leaves
 * it alone.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.util.ErrorDialogHelper;

final class StationResultHandler extends Handler {
	final StationResultActivity activity;

	StationResultHandler(StationResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 5376) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.traffictransfer_searching));
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setCancelable(true);
			// Cancelling with back clears the registered search callback through
			// StationResultCancelListener.
			activity.progressDialog.setOnCancelListener(new StationResultCancelListener(this));
			activity.progressDialog.show();
		} else if (msg.what == 5377) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		} else if (msg.what == 5378) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			int result = R.string.traffictransfer_search_error;
			// Example: obtainMessage(5378, 100, 0) shows traffictransfer_bmap_back_error_100. arg1
			// 2 shows the error dialog and no toast, and an unlisted value shows
			// traffictransfer_search_error.
			if (msg.arg1 == 2) {
				ErrorDialogHelper.show(activity);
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

				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
