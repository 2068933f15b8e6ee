/*
 * Click handler bound to one ColumnSchema. A click passes that schema and the activity of the
 * adapter's fragment to AppsFragment.openColumn.
 */
package com.cmcc.wificity.activity.home;

import android.view.View;

import com.cmcc.wificity.entity.ColumnSchema;

final class SchemaClickListener implements View.OnClickListener {
    private final ColumnSchema schema;

    final AppsFragment.ColumnAdapter owner;

    SchemaClickListener(AppsFragment.ColumnAdapter owner, ColumnSchema schema) {
        this.owner = owner;
        this.schema = schema;
    }

    @Override
    public final void onClick(View v) {
        AppsFragment.openColumn(schema, owner.fragment.getActivity());
    }
}
