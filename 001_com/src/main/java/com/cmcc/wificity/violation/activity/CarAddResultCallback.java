/*
 * Handles the reply to an add-car request for CarDetailActivity. Progress is shown on start and
 * dismissed when the request ends. The parsed "RESULT" code is turned into a toast, and then the
 * car list is refreshed. An error shows its message only when it is non-null, and it does not
 * refresh the list.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

/**
 * 添加结果回调
 *
 */
final class CarAddResultCallback implements AbstractWebLoadManager.OnWebLoadListener{

	final CarDetailActivity activity;
	
	CarAddResultCallback(CarDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object obj) {
		Map<String, Object> resultMap = (Map<String, Object>) obj;
		activity.dismissProgress();
		if(resultMap!=null){
			// The codes "0", "1", "2", "-1" and "-2" each refresh the list, and every one of them
			// except "1" also shows a toast. Any other code, or a missing key, does neither.
			String result = (String) resultMap.get("RESULT");
			if("0".equals(result)){
				NewToast.makeText(activity, "添加成功!", 3000).show();
				activity.refreshCarDetailList();			// 更新车辆信息
			}else if("1".equals(result)){
				activity.refreshCarDetailList();			// 更新车辆信息
			}else if("2".equals(result)){
				NewToast.makeText(activity, "已有5个车牌信息，不能继续添加!", 3000).show();
				activity.refreshCarDetailList();			// 更新车辆信息
			}else if("-1".equals(result)){
				NewToast.makeText(activity, "添加失败!", 3000).show();
				activity.refreshCarDetailList();			// 更新车辆信息
			}else if("-2".equals(result)){
				NewToast.makeText(activity, "车辆信息输入错误,请输入正确的车辆信息!", 3000).show();
				activity.refreshCarDetailList();			// 更新车辆信息
			}
		}else{
			// A null parse result is reported as an interface exception and is still followed by a
			// refresh.
			NewToast.makeText(activity, "接口异常!", 3000).show();
			activity.refreshCarDetailList();			// 更新车辆信息
		}
	}

	@Override
	public final void OnError(String errorMessage) {
		activity.dismissProgress();
		if(errorMessage!=null){
			NewToast.makeToast(activity, errorMessage, 3000).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}

}
