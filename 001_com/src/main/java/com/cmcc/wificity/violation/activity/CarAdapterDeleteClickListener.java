/*
 * Starts deletion of one car row by asking CarManagerActivity to show its delete confirmation
 * dialog for the row's bean, on the adapter's host activity.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarAdapterDeleteClickListener implements View.OnClickListener {

	final CarManagerActivity.BasicInfoAdapter adapter;
	private final BasicInfoBean info;

	CarAdapterDeleteClickListener(CarManagerActivity.BasicInfoAdapter basicInfoAdapter, BasicInfoBean bean) {
		this.adapter = basicInfoAdapter;
		this.info = bean;
	}

	@Override
	public final void onClick(View v) {
		// A row built without a bean does nothing on click.
		if (this.info != null) {
			CarManagerActivity.showDeleteDialog(this.adapter.host, this.info);
		}
	}

}
