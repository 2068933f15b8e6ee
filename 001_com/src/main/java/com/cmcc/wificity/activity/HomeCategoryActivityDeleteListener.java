package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.entity.ResourceSchema;

final class HomeCategoryActivityDeleteListener implements android.view.View.OnClickListener {

    final HomeCategoryActivity.HomeCategoryItemHolder owner;
    private final ResourceSchema schema;

    HomeCategoryActivityDeleteListener(HomeCategoryActivity.HomeCategoryItemHolder homecategoryitemholder,
                                       ResourceSchema resourceschema) {
        owner = homecategoryitemholder;
        schema = resourceschema;
    }

    @Override
    public final void onClick(View view) {
        // Deletes the cached row by resource name, then sets edit state 1 and refreshes the
        // adapter, so the grid redraws while it stays in edit state.
        CacheDatabase.getInstance(owner.context)
                .deleteResourceByName(schema.getResname());
        HomeCategoryActivity.setEditState(owner.activity, 1);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
