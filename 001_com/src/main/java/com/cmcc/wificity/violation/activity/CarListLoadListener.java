/*
 * Fills CarManagerActivity's list from the car list request. Progress is shown on start and hidden
 * on every other callback. On completion a new BasicInfoAdapter is set on listView, and
 * selectedIndex records how many cars came back.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.ArrayList;
import java.util.List;

final class CarListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final CarManagerActivity activity;

	CarListLoadListener(CarManagerActivity carManagerActivity) {
		this.activity = carManagerActivity;
	}

	@Override
	public final void OnCancel() {
		this.activity.dismissProgress();
	}

	@Override
	public final void OnError(String e) {
		this.activity.dismissProgress();
		if (e != null) {
			NewToast.makeToast(this.activity.context, e, NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnPaserComplete(Object paser) {
		List clist = (List) paser;
		this.activity.dismissProgress();
		// A null or empty result shows an empty list and sets selectedIndex to zero, so the
		// add limit uses the current count.
		if (clist == null || clist.size() <= 0) {
			this.activity.selectedIndex = 0;
			// The this.activity.new form is needed because BasicInfoAdapter is an inner class
			// bound to that activity instance.
			CarManagerActivity.BasicInfoAdapter adapter = this.activity.new BasicInfoAdapter(this.activity.context, new ArrayList());
			this.activity.listView.setAdapter(adapter);
			return;
		}
		// For example, three cars give a selectedIndex of 3, which CarManagerAddClickListener
		// checks against its limit of 5.
		this.activity.selectedIndex = clist.size();
		CarManagerActivity.BasicInfoAdapter adapter = this.activity.new BasicInfoAdapter(this.activity.context, clist);
		this.activity.listView.setAdapter(adapter);
	}

	@Override
	public final void OnStart() {
		this.activity.showProgress();
	}

}
