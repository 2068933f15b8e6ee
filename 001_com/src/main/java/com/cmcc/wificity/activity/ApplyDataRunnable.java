/*
 * Wraps a Serializable payload so that HomeCategoryActivityBase.saveResources runs for the given
 * activity on whatever thread or handler executes this Runnable.
 */
package com.cmcc.wificity.activity;

import java.io.Serializable;

final class ApplyDataRunnable implements Runnable {
	final HomeCategoryActivityBase activity;
	private final Serializable data;	
	
	ApplyDataRunnable(HomeCategoryActivityBase _a,Serializable data) {
		this.activity = _a;
		this.data = data;
	}

	@Override
	public final void run() {
		HomeCategoryActivityBase.saveResources(activity, data);
	}
	
}
