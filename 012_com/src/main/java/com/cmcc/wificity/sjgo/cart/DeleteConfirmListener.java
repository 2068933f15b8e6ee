/*
 * Runs when the user confirms the delete dialog. It joins the cargo ids of all ticked goods with
 * commas and sends them in one deleteBaskets request, and DeleteBasketCallback handles the reply.
 */
package com.cmcc.wificity.sjgo.cart;

import android.content.DialogInterface;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.response.StatusParser;
import com.cmcc.wificity.sjgo.utils.WicityIntents;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 
 * @title：确认删除选中商品
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * @param fragment
	 */
	DeleteConfirmListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * CartFragment
	 */
	final CartFragment fragment;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 删除商品
	    Set set = fragment.selectedGoods.entrySet();
	    String goodsIds = "";
	    // Ids are appended in HashMap iteration order, each followed by a comma.
	    for (Iterator iterator = set.iterator(); iterator.hasNext();) {         
	        Map.Entry mapentry = (Map.Entry) iterator.next();
	        GoodsBean goods = (GoodsBean)mapentry.getValue();
	        goodsIds += goods.getCargoId() + ",";
	    }
	    // Drops the trailing comma. For example, ids A and B give "A,B".
	    goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
		String url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/deleteBaskets?userId=%s&specIds=%s", WicityIntents.getInstance(fragment.getActivity()).getPreferenceValue(""), goodsIds);
		StatusParser parser = new StatusParser(fragment.getActivity(), url);
		parser.setManagerListener(new DeleteBasketCallback(fragment));
		parser.startManager();
	}
}
