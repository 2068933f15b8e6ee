/*
 * Deletes one collect from the local account store when its delete mark is clicked. It matches the
 * collect by resource name rather than business ID, then redraws the grid in mode 1 and notifies
 * the adapter.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;

final class RemoveFavoriteClickListener implements View.OnClickListener {

	final HomeCategoryActivityBase.GridAdapter holder;
	private final ResourceSchema schema;
	
	RemoveFavoriteClickListener(HomeCategoryActivityBase.GridAdapter holder, ResourceSchema schema) {
		super();
		this.holder = holder;
		this.schema = schema;
	}

	@Override
	public final void onClick(View view) {
		AccountDataStore.getInstance(this.holder.context).removeCollect(this.schema.getResname());
		this.holder.base.refreshGrid(1);
		this.holder.base.adapter.notifyDataSetChanged();
	}
}
