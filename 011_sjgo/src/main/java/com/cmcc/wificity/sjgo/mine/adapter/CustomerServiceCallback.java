/*
 * Reacts to the lifecycle of a customer-service lookup. A loading indicator is shown on start and
 * dismissed on cancel, error or parse completion. A result with code 200 and non-null data opens a
 * dialog that offers to dial the returned phone number. All UI uses the context of the adapter
 * reached through the owning OrderClickListener.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.app.AlertDialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceBean;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceResult;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.manager.ManagerListener;

final class CustomerServiceCallback implements ManagerListener {
	/**
	 * 发起请求的点击监听
	 */
	final OrderClickListener owner;
	
	CustomerServiceCallback(OrderClickListener orderClickListener) {
		owner = orderClickListener;
	}
	@Override
	public final void OnCancel() {
		LoadingUtil.dismiss();
	}

	@Override
	public final void OnError(String result) {
		LoadingUtil.dismiss();
		MessageDialog.create(owner.mOrderListAdapter.context,R.string.order_customer_error).show();
	}

	@Override
	public final void OnPaserComplete(Object t) {
		// The cast assumes the parser delivers a CustomerServiceResult; any other type throws
		// ClassCastException before the loading indicator is dismissed.
		CustomerServiceResult result = (CustomerServiceResult) t;
		LoadingUtil.dismiss();
		if(result.code==200){
			CustomerServiceBean customerServiceBean = result.data;
			if(customerServiceBean!=null){
				final String phone = customerServiceBean.phone;
				final String text = customerServiceBean.text;
				AlertDialog.Builder builder = new AlertDialog.Builder(owner.mOrderListAdapter.context);
				// The server text and the phone number appear on separate lines, and the dial
				// button is given the same phone string shown here.
				builder.setMessage(text+"\n客服电话："+phone);
				builder.setPositiveButton("拨打",new DialClickListener(this, phone));
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}			
		}		
	}

	@Override
	public final void OnStart() {
		LoadingUtil.show(owner.mOrderListAdapter.context);
	}
	
}
