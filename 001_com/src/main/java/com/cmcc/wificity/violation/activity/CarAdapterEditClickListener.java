/*
 * Opens CarAddActivity to edit one row of the car manager list, with a new bean holding a copy of
 * the row's fields and a flag extra of "0".
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarAdapterEditClickListener implements View.OnClickListener {

	final CarManagerActivity.BasicInfoAdapter adapter;
	private final BasicInfoBean info;

	CarAdapterEditClickListener(CarManagerActivity.BasicInfoAdapter basicInfoAdapter, BasicInfoBean bean) {
		this.adapter = basicInfoAdapter;
		this.info = bean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.getContext(), CarAddActivity.class);
		// Only plate number, car type, code, alias, seq and status are copied into the bean sent
		// with the intent.
		BasicInfoBean bibean = new BasicInfoBean();
		bibean.setPLATENUMBER(this.info.getPLATENUMBER());
		bibean.setCARTYPE(this.info.getCARTYPE());
		bibean.setCODE(this.info.getCODE());
		// Precondition: the alias must be non-null; the literal text "null" in any case is shown
		// as an empty field.
		bibean.setANOTHERNAME(this.info.getANOTHERNAME().equalsIgnoreCase(
				"null") ? "" : this.info.getANOTHERNAME());
		bibean.setSEQ(this.info.getSEQ());
		bibean.setSTATUS(this.info.getSTATUS());
		intent.putExtra("bean", bibean);
		intent.putExtra("flag", "0");
		this.adapter.getContext().startActivity(intent);
	}

}
