/*
 * Receives the result of a line search for GoSearchActivity and expects a List of SmartBusDBean. A
 * non-empty list goes to showSearchResults, while a null or empty list shows a no-data message.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

final class GoSearchListCallback implements OnWebLoadListener {
	
	final GoSearchActivity activity;
	
	GoSearchListCallback(GoSearchActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(Object obj) {
		List<SmartBusDBean> list = (List<SmartBusDBean>) obj;
		activity.dismissProgress();
		if(list != null && list.size() > 0){
			activity.showSearchResults(list);
		}else{
			activity.showMessage("暂无数据");
		}
	}

	@Override
	public void OnError(String errMessage) {
		activity.dismissProgress();
		activity.showMessage(errMessage);
	}

	@Override
	public void OnStart() {
		activity.showProgress();
	}

	/**
	 * A cancel leaves the progress indicator from OnStart in place, because nothing here dismisses
	 * it.
	 */
	@Override
	public void OnCancel() {
		
	}

}
