/*
 * Closes the dialog if it is showing, then picks the next step. A confirmed click on goods whose
 * grant fee is "1" calls wxCzCallback, other confirmed clicks call statisticalPayTypeMsg, and an
 * unconfirmed click sets ActivityStack.directPay before statisPayInfoMsg.
 */
package com.cmcc.wificity.sjgo.order;

import android.app.Dialog;
import android.view.View;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

final class PayConfirmClickListener implements View.OnClickListener {
	final OrderFragment fragment;
	private final Dialog dialog;
	private final boolean confirmed;

	PayConfirmClickListener(OrderFragment fragment, Dialog dialog, boolean confirmed) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.confirmed = confirmed;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// goodsList must be non-empty, because get(0) is read before confirmed is tested.
		if ("1".equals(fragment.goodsList.get(0).getGrantfee()) && confirmed) {
			fragment.wxCzCallback();
		} else if (confirmed) {
			fragment.statisticalPayTypeMsg();
		} else {
			ActivityStack.directPay = true;
			fragment.statisPayInfoMsg();
		}
	}
}
