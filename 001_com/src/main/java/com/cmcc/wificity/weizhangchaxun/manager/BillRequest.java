package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cylalix.wicity.core.DataUtils;

import java.util.List;

/**
 * One car's yearly bill (getBill): the first bill of the answer's "info", as ViolationBillManager
 * reads bills, with the answer's "isdisplay".
 */
public final class BillRequest extends AbstractWebLoadManager {

	public BillRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String result) {
		List<ViolationBillDetail> bills = ViolationBillManager.parseBillDetails(result);
		if (bills == null || bills.isEmpty()) {
			return null;
		}
		ViolationBillDetail bill = bills.get(0);
		bill.isdisplay = DataUtils.stringToJsonObject(result).optString("isdisplay");
		return bill;
	}
}
