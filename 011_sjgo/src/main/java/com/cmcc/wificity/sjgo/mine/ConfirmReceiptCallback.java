/*
 * Handles the result of a confirm-receipt request for MineFragment, showing a loading indicator on
 * start and dismissing it on cancel, error or completion. A null result or a code other than "200"
 * shows a failure dialog. On success it shows a success dialog, clears the fragment's order list,
 * builds a new adapter over that same list and reloads the current tab from page 1.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.parser.ParseCallback;

/**
 * 确认收货回调类
 */
final class ConfirmReceiptCallback implements ParseCallback {
	final MineFragment fragment;
			
	ConfirmReceiptCallback(MineFragment paramMineFragment) {
		this.fragment = paramMineFragment;
	}
		
	public final void OnCancel() {
		LoadingUtil.dismiss();
	}
		
	public final void OnError(String error) {
		LoadingUtil.dismiss();
		MessageDialog.create(this.fragment.getActivity(), fragment.getString(2131165193))
					.show();
	}
		
	public final void OnPaserComplete(Object paramObject) {
		ResultBean resultbean = (ResultBean) paramObject;
		LoadingUtil.dismiss();
		// A null bean and a non-"200" code are both failures. The literal is compared first, so a
		// null code gives false instead of throwing.
		if (resultbean == null || !"200".equals(resultbean.getResult_code())) {
			MessageDialog.create(fragment.getActivity(), "确认收货失败").show();
			return;
		}else {
			MessageDialog.create(fragment.getActivity(),"确认收货成功").show();
			// The shared list is emptied before the reload so it starts from no entries, and the
			// new adapter wraps that same list object.
			fragment.orderFathers.clear();
			fragment.orderAdapter  = new MyOrderListAdapter(fragment.getActivity(), fragment.orderFathers, fragment);
			// Reload the current tab from the first page
			if(fragment.currentTab == 1){
				// Tabs 1 to 5 map to status strings "1", "3", "4", "5" and "6", with "2" skipped.
				// Any other tab value triggers no reload.
				fragment.loadOrders(LoginManager.getInstance(fragment.getActivity()).getString("user_userId"), "1", 1);
			}else if (fragment.currentTab == 2){
				fragment.loadOrders(LoginManager.getInstance(fragment.getActivity()).getString("user_userId"), "3", 1);
			}else if (fragment.currentTab == 3){
				fragment.loadOrders(LoginManager.getInstance(fragment.getActivity()).getString("user_userId"), "4", 1);
			}else if (fragment.currentTab == 4){
				fragment.loadOrders(LoginManager.getInstance(fragment.getActivity()).getString("user_userId"), "5", 1);
			}else if (fragment.currentTab == 5){
				fragment.loadOrders(LoginManager.getInstance(fragment.getActivity()).getString("user_userId"), "6", 1);
			}
			
			
		}
	}
		
	public final void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}
}
