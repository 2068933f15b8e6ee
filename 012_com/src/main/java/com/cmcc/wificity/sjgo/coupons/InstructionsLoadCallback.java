/*
 * Handles the single request for the coupon usage instructions. It shows a loading dialog on start
 * and, on completion, stores the text on the activity and shows it in an alert. Later taps on the
 * instructions button then reuse the cached text without a new request.
 */
package com.cmcc.wificity.sjgo.coupons;

import android.app.AlertDialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

final class InstructionsLoadCallback implements d {
	final MyCouponsActivity activity;
	InstructionsLoadCallback(MyCouponsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
		
	}

	@Override
	public final void OnError(String error) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(activity.getActivity(),
				R.string.loading_fail).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		// The cast expects the parser's result to be a String or null. The value is cached even
		// when null, and MyCouponsActivity fetches again only while this field is null.
		activity.instructions = (String) result;
		DialogUtils2.dismissLoading();
		if(activity.instructions!=null){
			new AlertDialog.Builder(activity.getActivity())
			.setTitle("用券说明")
			.setMessage(activity.instructions)
			.setPositiveButton(R.string.dialog_confirm_btn, null)
			.create().show();
		}else{
			CustomToast.createWithText(activity.getActivity(), "获取数据失败")
			.show();;
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(this.activity.getActivity());
	}

}
