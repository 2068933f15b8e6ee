/*
 * Deletes the bound resource by name from the cache database when its delete control is clicked.
 * It then reloads the owning activity's resources in mode 1 and notifies the adapter so the grid
 * redraws.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.entity.ResourceSchema;

final class HomeCategoryActivity1DeleteListener implements android.view.View.OnClickListener {

    /**
     * Adapter that created this listener; it supplies the context for the database and the
     * activity to reload.
     */
    final HomeCategoryActivity1.CollectGridAdapter owner;
    private final ResourceSchema schema;

    HomeCategoryActivity1DeleteListener(HomeCategoryActivity1.CollectGridAdapter homecategoryactivity1collectgridadapter, ResourceSchema resourceschema)
    {
        owner = homecategoryactivity1collectgridadapter;
        schema = resourceschema;
    }

    @Override
    public final void onClick(View view)
    {
    	CacheDatabase.getInstance(owner.context).deleteResourceByName(schema.getResname());
        owner.activity.loadResources(1);
        owner.activity.adapter.notifyDataSetChanged();
    }

}
