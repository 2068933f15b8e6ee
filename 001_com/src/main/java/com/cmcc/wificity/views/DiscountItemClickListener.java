/*
 * Opens the goods detail screen for one discount item by loading it through the plugin proxy, or
 * shows a toast when no item is bound.
 */
package com.cmcc.wificity.views;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.activity.fragment.RemaiTuiJianBean;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 匿名内部类的外部类声明
 */
final class DiscountItemClickListener implements View.OnClickListener {
	final DiscountLoadListener loadListener;
	private final RemaiTuiJianBean goodsBean;
	DiscountItemClickListener(DiscountLoadListener loadListener, RemaiTuiJianBean bean) {
		this.loadListener = loadListener;
		this.goodsBean = bean;
	}
	@Override
	public final void onClick(View v) {
		if (goodsBean != null) {
			// While AppUtils.isLoggingOut is true the click does nothing at all.
			if (!AppUtils.isLoggingOut) {
				// The listener is set on the shared ProxyManager2 instance before loadApp so the
				// load callbacks reach it; each click replaces the previous listener.
				ProxyManager2.getInstance().setListener(
						new DiscountItemProxyListener(this));
				Intent intent = new Intent();
				// The target activity class and both goods IDs travel as intent extras to the
				// loaded plugin.
				intent.putExtra("extra.class", "com.cmcc.wificity.sjgo.activity.GoodsDetailActivity");
				intent.putExtra("GOODSID", goodsBean.getId());
				intent.putExtra("GOODSEXTID", goodsBean.getCargoId());
				ProxyManager2.getInstance().loadApp("app_AP500000000000011274", intent);
			}
		} else {
			// A null bean means no activity is bound to this slot, so the user gets a notice
			// instead.
			Toast.makeText(loadListener.discountView.getContext(), "亲,暂时没有活动哦,请继续关注", Toast.LENGTH_SHORT).show();
		}
	}
}
