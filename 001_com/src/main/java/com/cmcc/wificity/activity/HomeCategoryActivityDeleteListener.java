/*
 * Removes a collected resource for the current user. The collect keyed by the schema's business id
 * and the stored user_userId is deleted from AccountDataStore. The schema is then removed from the
 * CategoryAdapter.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class HomeCategoryActivityDeleteListener implements android.view.View.OnClickListener {

    /**
     * Adapter that owns the grid; its context opens the data store and its remove updates the
     * visible list.
     */
    final HomeCategoryActivity.CategoryAdapter owner;
    private final ResourceSchema schema;

    HomeCategoryActivityDeleteListener(HomeCategoryActivity.CategoryAdapter adapter,
                                       ResourceSchema resourceschema) {
        owner = adapter;
        schema = resourceschema;
    }

    @Override
    public final void onClick(View view) {
        // Deletes the user's collect, then drops it from the grid, which stays in edit state.
        AccountDataStore.getInstance(owner.context).deleteCollect(schema.getmBusinessId(),
                PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
        owner.remove(schema);
    }
}
