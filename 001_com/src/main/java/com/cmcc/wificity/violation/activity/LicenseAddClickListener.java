/*
 * Click handler for a license list row that opens LicenseAddActivity with a new BasicInfoBean
 * built from the row's bean, plus the extra "flag" set to "0". The row bean itself is not passed
 * on. Only the copied fields reach the next screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LicenseAddClickListener implements View.OnClickListener {

	private final BasicInfoBean bean;
	final LicenseManagerActivity.LicenseListAdapter adapter;
	
	LicenseAddClickListener(LicenseManagerActivity.LicenseListAdapter adapterParam, BasicInfoBean basicInfoBean) {
		adapter = adapterParam;
		bean = basicInfoBean;
	}

	@Override
	public final void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), LicenseAddActivity.class);
        // The extra holds just the six fields copied below, not any other state of the row bean.
        BasicInfoBean bundleBean = new BasicInfoBean();
        bundleBean.setPLATENUMBER(bean.getPLATENUMBER());
        bundleBean.setCARTYPE(bean.getCARTYPE());
        bundleBean.setCODE(bean.getCODE());
        // getANOTHERNAME() must not be null here, since equalsIgnoreCase is called on it. The
        // literal text "null", in any letter case, becomes an empty string.
        if (bean.getANOTHERNAME().equalsIgnoreCase("null")) {
            bundleBean.setANOTHERNAME("");
        } else {
            bundleBean.setANOTHERNAME(bean.getANOTHERNAME());
        }
        bundleBean.setSEQ(bean.getSEQ());
        bundleBean.setSTATUS(bean.getSTATUS());
        intent.putExtra("bean", bundleBean);
        intent.putExtra("flag", "0");
        adapter.getContext().startActivity(intent);
    }

}
