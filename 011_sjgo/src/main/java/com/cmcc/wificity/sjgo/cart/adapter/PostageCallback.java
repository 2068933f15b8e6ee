/*
 * Receives the postage reply for a CartExpandableAdapter: a non-null result with code 200 is
 * stored in its postageInfo, and any other reply or an error shows a failure dialog.
 */
package com.cmcc.wificity.sjgo.cart.adapter;

import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.http.ManagerListener;

/** 获取邮费信息的回调. */
final class PostageCallback implements ManagerListener {
	final CartExpandableAdapter adapter;

	PostageCallback(CartExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void OnPaserComplete(Object o) {
		ResultBean bean = (ResultBean) o;
		if (bean != null && bean.getResult() != null) {
			if ("200".equals(bean.getResult_code())) {
				// Only the field is set; group rows use it the next time they are bound.
				adapter.postageInfo = (PostageBean) bean.getResult();
			} else {
	        	MessageDialog.create(adapter.context, "获取邮费信息失败").show();				
			}
		} else {
        	MessageDialog.create(adapter.context, "获取邮费信息失败").show();			
		}
	}

	@Override
	public void OnError(String s) {
		MessageDialog.create(adapter.context, "获取邮费信息失败").show();
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
	}
}
