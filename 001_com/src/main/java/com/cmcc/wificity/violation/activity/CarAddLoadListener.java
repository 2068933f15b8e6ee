/*
 * Handles the server reply to an add-car request made by the add-car activity. OnStart shows the
 * activity's progress indicator, and OnPaserComplete, OnCancel and OnError each hide it. A
 * successful reply shows a toast, broadcasts a page refresh, marks the car manager to reload,
 * reloads the car list and closes the activity. Any other reply opens an alert with the server's
 * error text, or a default message when that text is empty.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.views.ViolationDialog;

import java.util.Map;

/**
 * 车辆添加响应事件
 **/
final class CarAddLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
	final CarAddActivity activity;
	CarAddLoadListener(CarAddActivity carAddActivity) {
		this.activity = carAddActivity;
	}
	
	/**
	 * 加载完成
	 */
	public final void OnPaserComplete(Object resultObj) {
		Map<String, Object> response = (Map<String, Object>)resultObj;
		activity.dismissProgress();
		// A null reply only hides the progress indicator, with no message and no dialog.
		if (response == null) {
			return;
		}
		String returnCode = (String) response.get("returnCode");
		Object result = response.get("suc");
		// Success needs returnCode "000000" and suc "1" together. If either one differs, the reply
		// takes the error dialog branch.
		if("000000".equals(returnCode) && "1".equals(result)){
			//成功
			NewToast.makeToast(activity.getApplicationContext(), "添加成功!", NewToast.SHOWTIME).show();
			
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
				errormsg = "车辆信息输入错误,请输入正确的车辆信息";
			} 
			
			ViolationDialog.Builder builder=new ViolationDialog.Builder(activity.context);
			builder.title = "提示";
			builder.message = errormsg;
			builder.setPositiveButton("确定", -1, new AddErrorDialogListener(this));
			builder.create().show();
		}
	}

	public final void OnCancel() {
		activity.dismissProgress();
	}

	public final void OnError(String error) {
		activity.dismissProgress();
		// A null error only hides the progress indicator, with no toast.
		if (error!=null)
		{
			NewToast.makeToast(activity.getApplicationContext(), error, NewToast.SHOWTIME).show();
		}
	}

	public final void OnStart() {
		activity.showProgress();
	}
}
