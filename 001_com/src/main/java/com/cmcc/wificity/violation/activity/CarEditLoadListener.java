/*
 * Handles the server reply to a car edit request sent from the add-car activity. OnStart shows the
 * progress indicator, and OnPaserComplete, OnCancel and OnError each hide it. A successful reply
 * shows a toast, broadcasts a page refresh with type "1", marks the car manager to reload, reloads
 * the car list and closes the activity. Any other reply shows an alert with the server's error
 * text, or a default failure message when that text is empty.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

/**
 * 编辑车辆响应事件
 * 
 */
final class CarEditLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CarAddActivity activity;
	CarEditLoadListener(CarAddActivity carAddActivity) {
		this.activity = carAddActivity;
	}
	@Override
	public final void OnPaserComplete(Object resultObj) {
		Map<String, Object> response = (Map<String, Object>)resultObj;
		activity.dismissProgress();
		// A null reply only hides the progress indicator.
		if (response == null) {
			return;
		}
		String returnCode = (String) response.get("returnCode");
		Object result = response.get("suc");
		// Both conditions must hold, returnCode "000000" and suc "1"; any other pair counts as
		// failure.
		if("000000".equals(returnCode) && "1".equals(result)){
			//成功
			NewToast.makeToast(activity.getApplicationContext(), "信息修改成功!", NewToast.SHOWTIME).show();
			//发送广播刷新页面
			Intent intent=new Intent("RefreshPage");
			intent.putExtra("type", "1");
			activity.context.sendBroadcast(intent);
			CarManagerActivity.IsLoadData=true;
			CarAddActivity.reloadCarList(activity);
			activity.finish();
		}else{
			String errormsg = (String) response.get("errorMsg");
			if(TextUtils.isEmpty(errormsg)) {
				errormsg = "修改失败";
			}
			ViolationDialog.Builder builder=new ViolationDialog.Builder(activity.context);
			builder.title = "提示";
			builder.message = errormsg;
			// The button listener only closes the dialog, so the activity stays open for the user
			// to correct the input.
			builder.setPositiveButton("确定", -1, new EditErrorDialogListener(this));
			builder.create().show();
		}
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}
	
	@Override
	public final void OnError(String error) {
		activity.dismissProgress();
		// A null error text hides the progress indicator without a toast.
		if (error!=null)
		{
			NewToast.makeToast(activity.getApplicationContext(), error, NewToast.SHOWTIME).show();
		}
	}
	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
