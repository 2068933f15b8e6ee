/*
 * Holds the label view of one category grid cell; CategoryAdapter.getView sets it as the cell's
 * tag.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.widget.TextView;

final class CategoryViewHolder {
    final CategoryAdapter adapter;
    TextView label;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
