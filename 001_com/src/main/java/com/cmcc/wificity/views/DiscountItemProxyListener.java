/*
 * Shows a loading dialog while the proxy loads the goods plugin, then closes it and shows a toast
 * if loading failed.
 */
package com.cmcc.wificity.views;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 匿名内部类的外部类声明
 */
final class DiscountItemProxyListener implements ProxyManager2.ProxyListener {
	final DiscountItemClickListener itemClickListener;
	DiscountItemProxyListener(DiscountItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	@Override
	public final void OnProxyLoad() {
		DialogUtil2.showDialog(itemClickListener.loadListener.discountView.getContext(), "加载中...");
	}
	@Override
	public final void OnProxyEnd(ProxyModel model) {
		// A null model is the failure case.
		if (model == null) {
			Toast.makeText(itemClickListener.loadListener.discountView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
		}
		// The dialog closes whether loading worked or not.
		DialogUtil2.dismissDialog();
	}
}
