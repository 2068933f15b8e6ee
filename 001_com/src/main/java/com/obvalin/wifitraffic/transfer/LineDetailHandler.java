/*
 * Turns search-status messages into UI feedback on the owning LineDetailActivity. 5376 opens a
 * cancelable progress dialog and stores it in the activity's progressDialog field, 5377 closes it,
 * and 5378 closes it and reports the failure chosen by arg1.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.util.ErrorDialogHelper;

final class LineDetailHandler extends Handler {
	
	/**
	 * The dialog is kept on the activity, not here, so that a later 5377 or 5378 message can find
	 * and dismiss the dialog that 5376 opened.
	 */
	final LineDetailActivity activity;
	
	LineDetailHandler(LineDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
        // 5376: 查询中, 5377: 查询完成, 5378: 查询失败
        if(msg.what == 5376){
        	activity.progressDialog = ProgressDialog.show(activity, 
        			"", activity.getString(R.string.traffictransfer_searching)); 
        	activity.progressDialog.setCanceledOnTouchOutside(false);
        	activity.progressDialog.setCancelable(true);
        	// Cancelling the dialog, for example with the back key, hands control to
        	// SearchCancelListener.
        	activity.progressDialog.setOnCancelListener(new SearchCancelListener(this));
    	    activity.progressDialog.show();
        } else if(msg.what == 5377) {
        	// The null and isShowing checks let a completion message arrive even when no dialog
        	// was ever opened or it was already cancelled.
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        	}
        } else if(msg.what == 5378) {
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        	}
    		int resId = R.string.traffictransfer_search_error;
    		// Code 2 shows a dialog and returns without a toast. Codes 3, 4, 100, 200, 300 and 310
    		// each pick their own string, and any other arg1, such as 7, keeps the generic search
    		// error.
    		if (msg.arg1 == 2) {
    			ErrorDialogHelper.show(activity);
    			return;
    		} else {
    			if (msg.arg1 == 3) {
    				resId = R.string.traffictransfer_bmap_back_error_3;
    			} else if (msg.arg1 == 4) {
    				resId = R.string.traffictransfer_bmap_back_error_4;
    			} else if (msg.arg1 == 100) {
    				resId = R.string.traffictransfer_bmap_back_error_100;
    			} else if (msg.arg1 == 200) {
    				resId = R.string.traffictransfer_bmap_back_error_200;
    			} else if (msg.arg1 == 300) {
    				resId = R.string.traffictransfer_bmap_back_error_300;
    			} else if (msg.arg1 == 310) {
    				resId = R.string.traffictransfer_bmap_back_error_310;
    			}
    			Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    		}
        }
	}		
}
