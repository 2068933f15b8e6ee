/*
 * Caches the icon, name and category-id views of one search-result row, so SearchResultAdapter can
 * refill a recycled row without looking them up again.
 */
package com.cmcc.wificity.guide.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ResultHolder {

    ImageView imageView;
    TextView nameView;
    TextView categoryView;
    final SearchResultAdapter adapter;

    ResultHolder(SearchResultAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
