package com.cmcc.wificity.sjgo.mine.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.BaseBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;

/** Confirms that an order's goods arrived (its SOID posted as JSON). */
public final class ReceiveGoodsRequest extends CancelOrderRequest {

	public ReceiveGoodsRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected BaseBean newResult() {
		return new OrderListResult();
	}
}
