/*
 * Opens a confirm dialog when the detail screen's call arrow is tapped. The positive button goes
 * to the confirm listener, which places the call, and the negative button goes to the cancel
 * listener, which only dismisses the dialog.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.R;

final class MobileCombineCallClickListener implements View.OnClickListener{
	final MobileCombineDetailActivity activity;
	
	MobileCombineCallClickListener(MobileCombineDetailActivity myActivity){
		activity = myActivity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setTitle("业务办理")
				.setMessage("咨询电话：10086")
				.setPositiveButton("拨打", new MobileCombineCallConfirmListener(this))
				.setNegativeButton(activity.getResources().getString(R.string.cancel),
						new MobileCombineCallCancelListener(this))
				.show();
	}

}
